package com.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.zalravo.qc_yutonghang.R;

/**
 * 提示工具类
 */
public class TipsToastHelper
{
	/**
	 * A single toast is kept for the whole process so repeated calls update one bubble instead of
	 * queueing new ones.
	 */
	@SuppressLint("ShowToast")
	private static TipsToast currentToast = null;

	/**
	 * 显示唯一ToastView
	 * 
	 * @param context 上下文
	 * @param info 提示文字
	 */
	public static void show(Context context, String info)
	{
		// When a toast already exists it is reused; below API 14 it is cancelled first and then
		// shown again.
		if (currentToast != null)
		{
			if (Build.VERSION.SDK_INT < 14)
			{
				currentToast.cancel();
			}
		} else
		{
			// Created only on the first call, from the application context of the first context
			// passed in, so the kept toast holds no Activity; later contexts are ignored.
			currentToast = TipsToast.create(context.getApplicationContext(), info, Toast.LENGTH_SHORT);
		}
		// Icon and text are written into the same view after show(), so a reused toast displays
		// the latest info.
		currentToast.show();
		currentToast.setIcon(R.drawable.tips_smile);
		currentToast.setText(info);
	}
}
