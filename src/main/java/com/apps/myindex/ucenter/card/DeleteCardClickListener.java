/*
 * Opens a dark confirmation dialog for deleting the card at a fixed row. Confirm goes to
 * ConfirmDeleteListener and cancel to CancelDialogListener, and both are given this listener.
 */
package com.apps.myindex.ucenter.card;

import android.app.AlertDialog;
import android.view.View;

//删除前弹出确认对话框
class DeleteCardClickListener implements View.OnClickListener
{
	final BankCardAdapter adapter;
	/**
	 * Row index captured when the listener was made; ConfirmDeleteListener uses it to index into
	 * cardList.
	 */
	final int position;
		
	DeleteCardClickListener(BankCardAdapter  adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) 
	{
		new AlertDialog.Builder(adapter.activity,AlertDialog.THEME_DEVICE_DEFAULT_DARK).setTitle("提示")
		.setMessage("确定要删除吗？").setPositiveButton("确定",new ConfirmDeleteListener(this))
		.setNegativeButton("取消",new CancelDialogListener(this)).create().show();
	}

	
	
}
