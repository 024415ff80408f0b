package com.zs.myview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.zalravo.qc_yutonghang.R;

/**
 * The search type picker: 产品 / 商铺. Its layout is inflated from the Activity, whose
 * OnclickTestListener(View) the two choices name as their onClick.
 */
public class zs_PopView2 extends PopupWindow {
	public zs_PopView2(Activity context) {
		super(LayoutInflater.from(context).inflate(R.layout.zs_popwindow2, null),
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
