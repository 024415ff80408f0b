/*
 * Web helpers for the shop pages: a check on url results, one-time WebView setup, and price
 * arithmetic that returns money as two-decimal strings or as whole cents. setupWebView configures
 * the settings, starts the load, and then installs AppWebViewClient and AppWebChromeClient. It
 * blocks network images so that AppWebChromeClient can release them at full progress; those two
 * steps must stay paired, or images never appear. The price helpers share no state and log their
 * intermediate values remotely.
 */
package com.app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;
import com.app.util.TipsToastHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class WebUtils {
	
	
	/**
	 * 是否是有效的webview的url返回结果
	 */
	public static boolean isValid(Context context , String url , boolean showTipsIfInvalid){
		
		boolean is = false;
		
		// A url equal to "error" is rejected, along with the other listed values; a null url
		// throws NullPointerException instead of returning false.
		if(  !url.equals( "" ) && !url.equals("") && !url.equals("") && !url.equals("error")  ){
			is = true;
		}else{
			if(showTipsIfInvalid)TipsToastHelper.show(context, "");
			is = false;
		}
		
		return is;
	}
	
	
	
	
	/**
	 * 设置webview的一些通用的属性，如js、cache、通用字符集 ...等等等
	 */
	@SuppressLint("JavascriptInterface")
	public static void setupWebView(WebView webview , String url , Context context ){
		
		// This plain client is replaced by AppWebChromeClient at the end of the method.
		webview.setWebChromeClient(new WebChromeClient());
		// 通过addJavascriptInterface()将Java对象映射到JS对象（仅 4.2 及以上：更早的系统里页面可经反射调用任意 Java 代码）
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) webview.addJavascriptInterface(context, "javatojs");
	    
		webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// Removes any interface registered under this name, so pages cannot reach it from
		// JavaScript.
		webview.removeJavascriptInterface("searchBoxJavaBredge_");  // 移除系统默认注入的接口
		
		
		// webview 功能初始化
	    WebSettings settings = webview.getSettings();
	    settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
	    // Text loads first while network images are held back; AppWebChromeClient clears this flag
	    // when progress reaches 100.
	    settings.setBlockNetworkImage(true);
	    RemoteLogger.logRemote("");
	    settings.setLoadWithOverviewMode(false);
	    settings.setJavaScriptEnabled(true);  // 启用 js
	    settings.setJavaScriptCanOpenWindowsAutomatically(true);
	    settings.setDefaultTextEncodingName("utf-8");
	    settings.setNeedInitialFocus(false);  // 默认不获取焦点啊
	    settings.setSupportZoom(true); 

	    // 根据网络连接情况设置 cache 模式
	    if (NetworkUtil.isNetworkAvailable(context)) {// 有网络的时候加载更新
	    	// The cache mode is chosen once, from connectivity at setup; a WebView set up offline
	    	// keeps preferring the cache after the network returns.
	    	settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 此配置，会使网速慢一些，但是加载最新数据
	    } else {
	    	settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 没网优先使用cache
	    }

		
		webview.loadUrl(url);
		
		// The same url is passed so that the client treats its host as the in-app site.
		webview.setWebViewClient(new AppWebViewClient( context , url ));
		webview.setWebChromeClient(new AppWebChromeClient( settings ));
	}
	
	// 计算总价
	public static String sumPrices( ArrayList< HashMap<String, Object> > productList ){
		
		double dTotal = 0;
		
		for( int i=0 ; i < productList.size() ; i++ ){
			HashMap<String, Object> productRow = productList.get(i);
			// Each row needs a product_price whose text parses as a double; a missing key throws
			// NullPointerException and bad text throws NumberFormatException, and neither is
			// caught here.
			String priceStr = productRow.get("product_price").toString();
			RemoteLogger.logRemote(priceStr);
			double priceDouble = Double.parseDouble( priceStr );
			dTotal += priceDouble ;
		}
		String summarize = null ;
		
		// Rows of 12.5 and 3 sum to 15.5, which formats as "15.50"; a zero sum returns "0.00"
		// directly, the same text the formatter would give.
		if( dTotal == 0  ) summarize = "0.00";
		else {
			RemoteLogger.logRemote( dTotal + "" );
			DecimalFormat df = new DecimalFormat("0.00");
			summarize = df.format( dTotal );
		}
		
		return summarize;
	}
	
	
	
	// 根据加减类型计算价格
	public static String calculatePrice( String addsubtract , double price , double adjust ){
		
		double total = 0;
		
		// The first branch adds, "off" subtracts, and any other type leaves total at 0, so the
		// result is "0.00"; for example, price 10 and adjust 2.5 with "off" give "7.50".
		if( addsubtract.equals("") ) total = price + adjust ;
		else if( addsubtract.equals( "off" ) ) total = price - adjust ;
		
		String summarize = null ;
		
		if( total == 0  ) summarize = "0.00";
		else {
			RemoteLogger.logRemote( total + "" );
			DecimalFormat df = new DecimalFormat("0.00");
			summarize = df.format( total );
		}
		
		return summarize;
	}
	
	
	// 转换为分，四舍五入到整分。
	public static String toCents( String str ){
		// A string that is not numeric throws NumberFormatException to the caller.
		double priceDouble = Double.parseDouble( str );
		RemoteLogger.logRemote( priceDouble + "" );
		priceDouble = priceDouble * 100;
		RemoteLogger.logRemote( priceDouble + "" );
		// Rounding absorbs binary error: "19.99" times 100 is 1998.9999999999998, which rounds to
		// 1999; the int cast assumes the cent amount fits in an int.
		int priceInt = (int) Math.round(priceDouble);
		RemoteLogger.logRemote( priceInt + "强制整型的（分）" );
		return priceInt + "";
	}
	
	
	
}
