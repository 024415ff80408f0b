/*
 * Handles a tap on a bank in the selection list. It reads that row's nav, ka_type and ka_logo from
 * the activity's bankList, hands them back with result code 12, and closes the picker.
 */
package com.apps.myindex.ucenter.card;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class BankItemClickListener implements AdapterView.OnItemClickListener{
	final ucenter_select_bank activity;

	BankItemClickListener( ucenter_select_bank activity)
	{
		this.activity= activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
	{
		// Every row map needs all three keys; a missing key makes get return null, and toString
		// then throws.
		String nav=((HashMap<String,Object>) activity.bankList.get(position)).get("nav").toString();
		String ka_type=((HashMap<String,Object>) activity.bankList.get(position)).get("ka_type").toString();
		String ka_logo=((HashMap<String,Object>) activity.bankList.get(position)).get("ka_logo").toString();
		Intent intent = new Intent(activity,ucenter_AddBank.class);
		intent.putExtra("select_bank_nav",nav);
		intent.putExtra("select_bank_ka_type",ka_type);
		intent.putExtra("select_bank_ka_logo",ka_logo);
		// Code 12 is the case where ucenter_AddBank.onActivityResult reads these three extras.
		activity.setResult(12, intent); 
		
		activity.finish();
	}

}
