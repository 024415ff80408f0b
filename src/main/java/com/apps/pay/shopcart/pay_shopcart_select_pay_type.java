/*
 * Screen for picking a payment method. It reads the current choice from the my_pay_type extra,
 * shows the check image beside the matching row, and passes clicks on the close layer and on the
 * three option rows to CloseLayerListener and PayTypeSelectListener.
 */
package com.apps.pay.shopcart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.app.util.RemoteLogger;

public class pay_shopcart_select_pay_type extends AsCommonActivity {

	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_select_a_pay_type);
		context = this;
		
        // 获取传递的参数
 		
 		Bundle bundle_xiugai = this.getIntent().getExtras();
 		// getExtras is null without extras and getString is null when the key is absent; either
 		// case makes the equals call below throw, so the caller must always pass my_pay_type.
 		String c_pay_type = bundle_xiugai.getString("my_pay_type");
 		RemoteLogger.logRemote("my_pay_type=" +  c_pay_type);
 		
 		// At most one of the three check images is made visible here; the others keep the
 		// visibility set in the layout.
 		if(c_pay_type.equals("")) {
 			ImageView pic = (ImageView) findViewById(R.id.c_yue);
	   	  	  	pic.setVisibility(View.VISIBLE);  // 0,4,8，VISIBLE , INVISIBLE , GONE
 		} else if(c_pay_type.equals("")) {
 			ImageView pic = (ImageView) findViewById(R.id.c_zhifubao);
 	      	  	pic.setVisibility(View.VISIBLE);  // 0,4,8，VISIBLE , INVISIBLE , GONE
 		} else if(c_pay_type.equals("weixin")) {
 			ImageView pic = (ImageView) findViewById(R.id.c_weixin);
 	      	  	pic.setVisibility(View.VISIBLE);  // 0,4,8，VISIBLE , INVISIBLE , GONE
 		}
	
 		
	    RelativeLayout ceng_close = (RelativeLayout) findViewById(R.id.ceng_close);
	    // The close layer gets its own listener, separate from the pay-type rows.
	    ceng_close.setOnClickListener(new CloseLayerListener(this));
	    
	    //选择额支付方式，是余额支付还是别的支付
	    final PayTypeSelectListener pay_type_listener= new PayTypeSelectListener(this);
	    // One PayTypeSelectListener object is shared by all three option rows.
	    findViewById(R.id.select_pay_yue).setOnClickListener(pay_type_listener);
	    findViewById(R.id.select_pay_zhifubao).setOnClickListener(pay_type_listener);
	    findViewById(R.id.select_pay_weixin).setOnClickListener(pay_type_listener);
	
	}
  
	

}
