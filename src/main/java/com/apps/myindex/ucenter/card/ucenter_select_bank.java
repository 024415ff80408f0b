/*
 * Bank picker whose choice returns to ucenter_AddBank.onActivityResult. It binds BankListAdapter
 * over bankList. The close icon and the overlay finish it with result 13, and a tapped bank
 * finishes it with result 12 through BankItemClickListener. The list is filled by BankListRunnable
 * on a new thread, with a BankSelectHandler held in handler.
 */
package com.apps.myindex.ucenter.card;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ucenter_select_bank extends AsCommonActivity 
{
	Context context;
	private ListView listView;
	BankListAdapter adapter;//适配器
	/**
	 * Every row map must carry nav, ka_type and ka_logo, because BankItemClickListener reads all
	 * three.
	 */
	ArrayList<HashMap<String, Object>> bankList=new ArrayList<HashMap<String,Object>>();//数据源
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ucenter_bank_select);
		context=this;
		
		((ImageView) this.findViewById(R.id.mfa_close)).setOnClickListener(new CancelSelectBankListener(this));
		((RelativeLayout) this.findViewById(R.id.ceng_close)).setOnClickListener(new CloseSelectBankListener(this));
		
		//自定义ListView
		listView=(ListView)findViewById(R.id.my_bank_main_listview);
		adapter=new BankListAdapter(this,this);
		listView.setAdapter(adapter);//添加adapter
		listView.setOnItemClickListener(new BankItemClickListener(this));
		loadData();
	}

	
	private void loadData()
	{
		// 获取银行列表
		fetchBankList();
	}
	
	private void fetchBankList()
	{
		new Thread(new BankListRunnable(this)).start();
	}
	
	//handler对象，用来接收消息、
	Handler handler = new BankSelectHandler(this);
}
