/*
 * Positive-button handler for the delete dialog. It takes the card id at the row position captured
 * by DeleteCardClickListener, logs it, and asks the activity to delete it on the server. It then
 * drops that row from cardList and redraws the list.
 */
package com.apps.myindex.ucenter.card;

import android.content.DialogInterface;

import com.app.util.RemoteLogger;

import java.util.HashMap;

class ConfirmDeleteListener implements DialogInterface.OnClickListener
{
	final DeleteCardClickListener deleteListener;
	
	ConfirmDeleteListener(DeleteCardClickListener deleteListener)
	{
		this.deleteListener=deleteListener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		String card_id=((HashMap<String,Object>) deleteListener.adapter.activity.cardList.get(deleteListener.position))
				.get("id").toString();
		RemoteLogger.logRemote("删除这张银行卡；card_id="+card_id);
		// deleteCard only queues a Volley request, so the row below is removed before any server
		// reply arrives.
		deleteListener.adapter.activity.deleteCard(card_id);
		//从内存中清除
		deleteListener.adapter.activity.cardList.remove(deleteListener.position);
		//更新Listview
		deleteListener.adapter.activity.adapter.notifyDataSetChanged();
	}
}
