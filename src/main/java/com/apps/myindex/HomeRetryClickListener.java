/*
 * Retry handler that does the same as the refresh handler: it puts a new loading dialog on the
 * home screen, shows it, then reloads the index data.
 */
package com.apps.myindex;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class HomeRetryClickListener implements View.OnClickListener
{
	final index_a_home home;

	HomeRetryClickListener(index_a_home home)
	{
		this.home = home;
	}

	public void onClick(View v)
	{
		home.loadingDialog = new LoadingDialog(home.context);
		home.loadingDialog.show();
		home.load_index_data();
	}
}
