/*
 * Holds app-wide state in the Application object. It keeps a static instance set in onCreate, the
 * login token and user info strings, and a list of registered activities. It also installs a
 * default uncaught-exception handler, and finishAllActivities finishes every registered activity
 * and then kills the process.
 */
package com.as.myexception;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局应用：登录令牌、已打开的activity列表、异常捕获
 */
public class AsExceptionApplication extends Application {
	private static AsExceptionApplication instance;
	/**
	 * Entries are added only by addActivity and removed only by the clear in finishAllActivities.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();
	public String unameToken = "";
	/** 用户信息，"@_@" 连接，第一段是 uid（取自 getUserInfo） */
	public String userInfo = "";

	/**
	 * Returns null until onCreate has run.
	 */
	public static AsExceptionApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void setCrashHandler(Activity activity) {
		// Sets the handler for all threads. Each call replaces the previous handler with a new
		// CrashHandler bound to the given activity.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, activity));
	}

	/** 关闭所有activity，并结束进程 */
	public void finishAllActivities() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
		// The process is killed right after finish has been called on every activity and the list
		// has been cleared.
		Process.killProcess(Process.myPid());
	}
}
