package com.as.printinfo;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.app.util.TipsToast;
import com.zalravo.qc_yutonghang.R;

public class MyToast {

	private static TipsToast tipsToast;

	/**
	 * 原生提示Toast显示.
	 * 
	 * @param context
	 * @param MsgString
	 */
	public static void show( Context context, String MsgString) {
		// One toast is built with the first caller's context and reused. Below API 14 it is
		// cancelled before being shown again.
		if (null != tipsToast) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				tipsToast.cancel();
			}
		} else {
			tipsToast = TipsToast.create(context, MsgString, Toast.LENGTH_SHORT);
		}

		// The reused instance gets the new message only through setText, because TipsToast.create runs
		// once.
		tipsToast.show();
		tipsToast.setIcon(R.drawable.tips_smile);
		tipsToast.setText(MsgString);
	}

}
