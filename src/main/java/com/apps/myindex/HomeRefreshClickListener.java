/*
 * Click handler that gives the home screen a new loading dialog, shows it, and then asks the home
 * screen to reload its index data, in that order.
 */
package com.apps.myindex;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class HomeRefreshClickListener implements View.OnClickListener
{
	final index_a_home home;

	HomeRefreshClickListener(index_a_home home)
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
