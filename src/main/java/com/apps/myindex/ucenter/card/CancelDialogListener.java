/*
 * Negative-button handler for the delete confirmation dialog; it only cancels the dialog, so
 * cardList and the server are left untouched.
 */
package com.apps.myindex.ucenter.card;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
	
	final DeleteCardClickListener deleteListener;
	
	CancelDialogListener(DeleteCardClickListener  deleteListener)
	{
		this.deleteListener=deleteListener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.cancel();
	}

	
	
}
