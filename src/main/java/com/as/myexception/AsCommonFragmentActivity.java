/*
 * FragmentActivity version of AsCommonActivity: on creation it registers with the application and
 * installs the crash handler, without the click or login helpers.
 */
package com.as.myexception;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 基本活动-通用配置
 */
public class AsCommonFragmentActivity extends FragmentActivity {
	public AsExceptionApplication application ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = ((AsExceptionApplication) getApplication());
		application.addActivity(this);
		application.setCrashHandler(this);
	}
}
