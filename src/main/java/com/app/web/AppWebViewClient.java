package com.app.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.util.RemoteLogger;
import com.app.util.TipsToastHelper;

final class AppWebViewClient extends WebViewClient {
	
	final Context context ;
	
	
	AppWebViewClient( Context context ){
		
		this.context = context ;
		
	}
	
	
		 @Override
		 public boolean shouldOverrideUrlLoading(WebView view, String url) {
			 
			 RemoteLogger.logRemote("好像都不经过这里....");
			 view.loadUrl(url); // 在当前WebView中加载被点击的链接
			 return true; // 返回true，表示由当前WebView处理该URL
		 }
		 
		 
		 @Override
		 public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			 TipsToastHelper.show(context, "");
		 }

	}
