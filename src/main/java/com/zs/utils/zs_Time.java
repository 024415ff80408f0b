/*
 * Saves and reads one string under a single key in a private preferences file. getTime returns an
 * empty string until modifyTime has stored a value, and commit writes that value synchronously.
 */
package com.zs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class zs_Time {
	private static final String File_Name = "Time";
	private static final String Last_Time = "time";

	public static String getTime(Context ctx) {
		String Time = "";
		SharedPreferences sPreferences = ctx.getSharedPreferences(File_Name,
				Context.MODE_PRIVATE);
		Time = sPreferences.getString(Last_Time, "");
		return Time;
	}

	public static void modifyTime(Context ctx, String time) {
		SharedPreferences sharedPreferences = ctx.getSharedPreferences(
				File_Name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(Last_Time, time);
		editor.commit();
	}
}
