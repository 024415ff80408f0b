/*
 * Decides where links clicked inside the app's WebView open. Pages on the same host as the url
 * given at construction load in this WebView, while links to any other host go to the system
 * through an ACTION_VIEW intent. Load errors and a missing handler app each show a toast.
 */
package com.app.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.util.RemoteLogger;
import com.app.util.TipsToastHelper;

final class AppWebViewClient extends WebViewClient {
	
	final Context context ;
	final String host ; // setupWebView 打开的本站页面的主机
	
	
	AppWebViewClient( Context context , String url ){
		
		this.context = context ;
		// Only the host is kept, so scheme and port are ignored when links are compared; a url
		// without a host gives null, and TextUtils.equals treats two nulls as equal.
		this.host = Uri.parse( url ).getHost() ;
		
	}
	
	
		 @Override
		 public boolean shouldOverrideUrlLoading(WebView view, String url) {
			 
			 RemoteLogger.logRemote("好像都不经过这里....");
			 if ( !TextUtils.equals( host, Uri.parse(url).getHost() ) ) { // 站外链接交给系统打开，不在带 javatojs 的本 WebView 中加载
				 // ActivityNotFoundException means no installed app handles the link; the toast is
				 // shown, and true is still returned, so the WebView does not load the external
				 // page.
				 try { view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))); } catch (ActivityNotFoundException e) { TipsToastHelper.show(context, ""); }
				 return true;
			 }
			 view.loadUrl(url); // 在当前WebView中加载被点击的本站链接
			 return true; // 返回true，表示由当前WebView处理该URL
		 }
		 
		 
		 @Override
		 public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			 TipsToastHelper.show(context, "");
		 }

	}
