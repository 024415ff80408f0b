/*
 * Pay-type chooser screen: it reads the current my_pay_type from its launch extras, makes the
 * matching check-mark image visible, and wires the close area and the three pay options to click
 * listeners. Choosing and closing are handled by PayTypeClickListener and CloseClickListener; the
 * pay activity expects result code 12 with my_pay_type for a choice and 13 for a cancel.
 */
package com.apps.pay.zhongbiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.app.util.RemoteLogger;

public class pay_zhongbiao_select_pay_type extends AsCommonActivity {
	private Context context;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.pay_select_a_pay_type);
	context = this;
	
	final Intent mIntent = this.getIntent();
	final Bundle mBundle = mIntent.getExtras();
	// Extras and my_pay_type must be present: a null bundle or value throws before any view is
	// wired.
	String my_pay_type = mBundle.getString("my_pay_type");
	RemoteLogger.logRemote("my_pay_type="+my_pay_type);
	// At most one branch runs, and an unmatched type makes no image visible here.
	if (my_pay_type.equals("")) {
		
		ImageView pic = (ImageView)this.findViewById(R.id.c_yue);
		pic.setVisibility(View.VISIBLE);
		
	}else if (my_pay_type.equals("")) {
		ImageView pic = (ImageView)this.findViewById(R.id.c_zhifubao);
		pic.setVisibility(View.VISIBLE);
	}else if (my_pay_type.equals("weixin")) {
		ImageView pic = (ImageView)this.findViewById(R.id.c_weixin);
		pic.setVisibility(View.VISIBLE);
	}
	
	
	RelativeLayout ceng_close = (RelativeLayout)this.findViewById(R.id.ceng_close);
	ceng_close.setOnClickListener(new CloseClickListener(this));
	// One listener instance serves all three pay options.
	PayTypeClickListener myclickLIstener = new PayTypeClickListener(this);
	this.findViewById(R.id.select_pay_yue).setOnClickListener(myclickLIstener);
	this.findViewById(R.id.select_pay_zhifubao).setOnClickListener(myclickLIstener);
	this.findViewById(R.id.select_pay_weixin).setOnClickListener(myclickLIstener);
}
}
