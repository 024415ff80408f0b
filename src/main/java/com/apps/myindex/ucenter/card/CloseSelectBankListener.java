/*
 * Does the same as the close icon's listener, but from the overlay layout: result code 13 with nav
 * "无选择", then finish, so the add-card screen keeps its earlier bank.
 */
package com.apps.myindex.ucenter.card;

import android.content.Intent;
import android.view.View;

class CloseSelectBankListener implements View.OnClickListener{
	final ucenter_select_bank activity;

	
	CloseSelectBankListener( ucenter_select_bank activity)
	{
		this.activity= activity;
	}
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(activity,ucenter_AddBank.class);
		intent.putExtra("select_bank_nav","无选择");
		activity.setResult(13, intent); 
		
		activity.finish();
	}

	
	
}
