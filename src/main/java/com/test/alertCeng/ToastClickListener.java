/*
 * Click listener that, for any clicked view, shows a short toast through the application context
 * of the MainTopRightDialog it holds.
 */
package com.test.alertCeng;

import android.view.View;
import android.widget.Toast;

class ToastClickListener implements  View.OnClickListener{
	private MainTopRightDialog parent ;
	
	public ToastClickListener(MainTopRightDialog parent ) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {

		Toast.makeText(parent.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
	}
	
}
