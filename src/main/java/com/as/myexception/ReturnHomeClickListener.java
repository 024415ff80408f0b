/*
 * Click handler for the error page's return button; it starts the home screen on top of the error
 * page without finishing the error page.
 */
package com.as.myexception;

import android.content.Intent;
import android.view.View;

import com.apps.myindex.index_a_home;

 class ReturnHomeClickListener implements View.OnClickListener
{
	final AsException404 exception404;
	
	ReturnHomeClickListener(AsException404 exception404)
	{
		this.exception404 = exception404;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(exception404, index_a_home.class);
		exception404.startActivity(intent);
	}
	
}
