/*
 * Builds a screen of 29 buttons from the zs_activity_list layout and sends their clicks to other
 * screens. onCreate sets the layout, shows a tip toast, and only then calls ViewUtils.inject. That
 * call fills the @ViewInject button fields and wires the @OnClick handler, so it needs the views
 * to exist already. Every click lands in onClick, which switches on the clicked view's id. btn1
 * opens the shop search screen with an int extra, btn14 opens the logistics screen, and every
 * other id returns without acting.
 */
package com.zs.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.app.util.TipsToastHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zs.activities.zs_ShopSearchActivity;
import com.zs.activities.zs_WuLiuInfoActivity;

public class zs_ListActivity extends AsCommonActivity {
	private String shop_id = "36";
	/**
	 * These button fields stay null until ViewUtils.inject runs in onCreate, so nothing may touch
	 * them before that call.
	 */
	@ViewInject(R.id.btn1)
	private Button btn1;
	@ViewInject(R.id.btn2)
	private Button btn2;
	@ViewInject(R.id.btn3)
	private Button btn3;
	@ViewInject(R.id.btn4)
	private Button btn4;
	@ViewInject(R.id.btn5)
	private Button btn5;
	@ViewInject(R.id.btn6)
	private Button btn6;
	@ViewInject(R.id.btn7)
	private Button btn7;
	@ViewInject(R.id.btn8)
	private Button btn8;
	@ViewInject(R.id.btn9)
	private Button btn9;
	@ViewInject(R.id.btn10)
	private Button btn10;
	@ViewInject(R.id.btn11)
	private Button btn11;
	@ViewInject(R.id.btn12)
	private Button btn12;
	@ViewInject(R.id.btn13)
	private Button btn13;
	@ViewInject(R.id.btn14)
	private Button btn14;
	@ViewInject(R.id.btn15)
	private Button btn15;
	@ViewInject(R.id.btn16)
	private Button btn16;
	@ViewInject(R.id.btn17)
	private Button btn17;
	@ViewInject(R.id.btn18)
	private Button btn18;
	@ViewInject(R.id.btn19)
	private Button btn19;
	@ViewInject(R.id.btn20)
	private Button btn20;
	@ViewInject(R.id.btn21)
	private Button btn21;
	@ViewInject(R.id.btn22)
	private Button btn22;
	@ViewInject(R.id.btn23)
	private Button btn23;
	@ViewInject(R.id.btn24)
	private Button btn24;
	@ViewInject(R.id.btn25)
	private Button btn25;
	@ViewInject(R.id.btn26)
	private Button btn26;
	@ViewInject(R.id.btn27)
	private Button btn27;
	@ViewInject(R.id.btn28)
	private Button btn28;
	@ViewInject(R.id.btn29)
	private Button btn29;
	/**
	 * Holds this activity, assigned in onCreate and used as the context for the toast.
	 */
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ViewUtils.inject, because injection looks the buttons up
		// by id in the inflated content view.
		setContentView(R.layout.zs_activity_list);
		context = this;
		// Runs on every onCreate, so the toast appears again whenever the activity is recreated,
		// for example after a rotation.
		TipsToastHelper.show(context, "我是提示框！");
		ViewUtils.inject(this);
	}

	/**
	 * 
	 * 按钮的点击事件
	 */
	@OnClick({ R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
			R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10,
			R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14, R.id.btn15,
			R.id.btn16, R.id.btn17, R.id.btn18, R.id.btn19, R.id.btn20,
			R.id.btn21, R.id.btn22, R.id.btn23, R.id.btn24, R.id.btn25,
			R.id.btn26, R.id.btn27, R.id.btn28, R.id.btn29 })
	public void onClick(View v) {
		// Stays null for every id except the two that start a screen, and it is only used inside
		// those cases.
		Intent intent = null;
		// The ids here must match the @OnClick list above; an id listed there but missing here
		// falls through the switch and does nothing.
		switch (v.getId()) {
		case R.id.btn1:// 查找商铺
			intent = new Intent(this, zs_ShopSearchActivity.class);
			// Passes the int 0 under the key "flag", so the receiving screen must read it as an
			// int extra under that exact key.
			intent.putExtra("flag", 0);
			startActivity(intent);
			break;
		case R.id.btn2:
			break;
		case R.id.btn3:
			break;
		case R.id.btn4:
			break;
		case R.id.btn5:
			break;
		case R.id.btn6:
			break;
		case R.id.btn7:
			break;
		case R.id.btn8:
			break;
		case R.id.btn9:
			break;
		case R.id.btn10:
			break;
		case R.id.btn11:
			break;
		case R.id.btn12:
			break;
		case R.id.btn13:// 发表评价
			break;
		case R.id.btn14:// 物流信息
			// Unlike btn1, this starts the logistics screen with no extras.
			intent = new Intent(this, zs_WuLiuInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.btn15:// 退货
			break;
		case R.id.btn16:
			break;
		case R.id.btn17:
			break;
		case R.id.btn18:
			break;
		case R.id.btn19:
			break;
		case R.id.btn20:
			break;
		case R.id.btn21:
			break;
		case R.id.btn22:
			break;
		case R.id.btn23:
			break;
		case R.id.btn24:
			break;
		case R.id.btn25:// 收藏商品
			break;
		case R.id.btn26:// 我的商铺
			break;
		case R.id.btn27:// 商家待发货
			break;
		case R.id.btn28:// 发件箱
			break;
		case R.id.btn29:
			break;

		}
	}
}
