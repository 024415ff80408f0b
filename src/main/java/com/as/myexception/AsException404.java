/*
 * Error page opened after a crash. It hides the title bar, loads the error layout, shows a tip,
 * and wires the return button to ReturnHomeClickListener, which opens the home screen.
 */
package com.as.myexception;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.app.util.TipsToastHelper;
import com.zalravo.qc_yutonghang.R;

/**
 * 错误页面
 */
public class AsException404 extends Activity {
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.base404);
		context = this;
		Button btntouming = (Button) this.findViewById(R.id.clickReturn);
		btntouming.setOnClickListener(new ReturnHomeClickListener(this));//返回首页
		TipsToastHelper.show(context, "");
	} 
}
