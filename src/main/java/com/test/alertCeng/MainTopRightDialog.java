/*
 * Shows the main_top_right_dialog layout as its own activity and sets a ToastClickListener, built
 * with this activity, as the click handler of main_dialog_layout.
 */
package com.test.alertCeng;

import android.app.Activity;
import android.os.Bundle;

import com.zalravo.qc_yutonghang.R;

/**
 * 右上角弹出的对话框样式页面 (TestCCCeng 的 c_click_mme 打开)；点一下菜单项出提示。
 */
public class MainTopRightDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_top_right_dialog);
		findViewById(R.id.main_dialog_layout).setOnClickListener(new ToastClickListener(this));
	}

}
