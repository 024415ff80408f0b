/*
 * Watches page load progress for a WebView whose settings start with network images blocked. When
 * progress reaches 100 it unblocks network images, so text appears before pictures. Every other
 * progress value is only logged.
 */
package com.app.web;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.app.util.RemoteLogger;

// 页面加载完成后再放开网络图片的加载
final class AppWebChromeClient extends WebChromeClient {
	
	final WebSettings settings ;
	AppWebChromeClient( WebSettings settings ){
		this.settings = settings ;
	}
	
	
	@Override
	public void onProgressChanged(WebView view, int progress) {

		if (progress == 100 ) {
			RemoteLogger.logRemote("文本加载完成！！现在放开图片....");
			settings.setBlockNetworkImage(false);
		 }else{
			 RemoteLogger.logRemote( progress + "" );
		 }
	}

}
