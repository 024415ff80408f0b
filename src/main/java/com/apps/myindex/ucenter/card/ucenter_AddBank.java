/*
 * Screen for adding a bank card. On creation it checks login, requests the user's info from the
 * server, and routes both the bank picker and the submit button to one AddBankClickListener. A
 * bank chosen on ucenter_select_bank comes back with result code 12, and its nav, type and logo
 * fill the three bank fields and the on-screen name and logo; code 13 is only logged. submitCard
 * needs holderName and all three bank fields set and a card number of at least 15 characters. Only
 * then does it post the nav and the URI-encoded number to the add-card endpoint.
 */
package com.apps.myindex.ucenter.card;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zs.volley.zs_VolleySingleton;
import com.app.my.cache.ImageCache;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.as.myexception.UnameTokenRequest;
import com.app.util.RemoteLogger;
import com.app.util.TipsToastHelper;

public class ucenter_AddBank extends AsCommonActivity 
{
	
	Context context;
	/**
	 * Compared in onActivityResult; as a final field with a constant initializer it can serve as a
	 * case label there.
	 */
	final int requestCode=10;
	String holderName=null;//持卡人姓名
	private String bankNav=null;	//银行nav
	private String bankKaType=null;	//银行
	private String bankLogo=null;	//银行logo

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ucenter_bank_add);
		
		context=this;
		check_user_login_IsOk(context);
		
		loadUserInfo();

		
		AddBankClickListener clickListener=new AddBankClickListener(this);
		this.findViewById(R.id.my_select_bank).setOnClickListener(clickListener);//选择银行
		this.findViewById(R.id.submit_bank_card).setOnClickListener(clickListener);//“提交”按钮
		
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		String log_string;
		switch(reqCode)
		{
		// Only logs; what happens next is decided by resultCode below.
		case requestCode:
			log_string="去的时候：你点的是选择银行卡";
			RemoteLogger.logRemote(log_string);
		    break;
		}
		
		// These codes match the picker's listeners: 12 for a tapped bank, 13 for a close. A back
		// press gives RESULT_CANCELED (0), which falls through both cases.
		switch(resultCode)
		{	
			case 12:
		
				// These three fields are what submitCard later checks for null and sends.
				bankNav=data.getStringExtra("select_bank_nav");
				bankKaType=data.getStringExtra("select_bank_ka_type");
				bankLogo=data.getStringExtra("select_bank_ka_logo");
					
				log_string="回来时候，你点的是某个银行  nav="+bankNav;
				RemoteLogger.logRemote(log_string);
				log_string="ka_type="+bankKaType+"；ka_logo="+bankLogo;
				RemoteLogger.logRemote(log_string);	
				
				
				TextView tv_bank_ka_type=(TextView) findViewById(R.id.my_select_ka_type);
				NetworkImageView imgV=(NetworkImageView) findViewById(R.id.my_select_ka_logo);
				tv_bank_ka_type.setText(bankKaType);
				imgV.setVisibility(View.VISIBLE);
				// A new ImageLoader is built on the shared request queue each time a bank comes
				// back.
				RequestQueue mQueue =zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();  
				ImageLoader mImageLoader = new ImageLoader(mQueue, new ImageCache()); 
				// 获取图片
				String src=bankLogo;
				// A null or empty logo URL skips loading, so the view is shown with no image
				// requested.
				if(src!=null&&!src.equals(""))
				{
					imgV.setDefaultImageResId(R.drawable.image_error);
					imgV.setErrorImageResId(R.drawable.image_error);
					imgV.setImageUrl(src, mImageLoader);
				}
		    	break;
			case 13:
					log_string="回来时候，你点的是取消  select_bank_nav="+data.getStringExtra("select_bank_nav");
					RemoteLogger.logRemote(log_string);	
				break;
		}
	}
	
	
	//从网络更新个人信息
	private void loadUserInfo() 
	{
		String urlString="http://api.service.example/index.php/index_ucenter/getUserInfo?uname_token="+application.unameToken;
		//取得全应用共用的一个请求队列，内部管理它的工作线程组
		RequestQueue mQueue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();

		//发送POST请求
		UnameTokenRequest stringRequest=new UnameTokenRequest(this,Request.Method.POST, urlString,new UserInfoResponseListener(this),new UserInfoErrorListener(this));
		// The reply arrives asynchronously at UserInfoResponseListener or UserInfoErrorListener.
		mQueue.add(stringRequest);
	}
	
	
	//提交数据，添加银行卡
	final void submitCard()
	{
		// Checks run in order and stop at the first failure, each showing its own toast.
		if(holderName==null)
		{
			TipsToastHelper.show(context,"持卡人姓名不能为空！");
			return ;
		}
		// True when any of the three bank fields is still null, that is, when no bank has come
		// back with code 12 yet.
		if(bankNav==null|bankKaType==null|bankLogo==null)
		{
			TipsToastHelper.show(context,"请选择银行卡！");
			return ;
		}
		String card_no=((EditText)findViewById(R.id.amy_kahao)).getText().toString();
		if(card_no.equals(""))
		{
			TipsToastHelper.show(context,"卡号不能为空");
			return ;
		}
		// Only the length is checked: a 14-character entry is rejected, while 15 or more
		// characters of any kind pass.
		if(card_no.length()<15)
		{
			TipsToastHelper.show(context,"卡号格式错误");
			return ;
		}
		//添加一张银行卡
		String urlString="http://api.service.example/index.php/User_myCard/true_addCard?uname_token="+application.unameToken+"&nav="+bankNav+"&kahao="+Uri.encode(card_no);
		//取得全应用共用的一个请求队列，内部管理它的工作线程组
		RequestQueue mQueue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();
		//发送POST请求
		UnameTokenRequest stringRequest=new UnameTokenRequest(this,Request.Method.POST, urlString,new AddCardResponseListener(this),new AddCardErrorListener(this));
		// The outcome is handled asynchronously by AddCardResponseListener or
		// AddCardErrorListener.
		mQueue.add(stringRequest);	
	}
}
