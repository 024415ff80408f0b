/*
 * Click listener for TestCCCeng. A click on the c_click_mme view starts the MainTopRightDialog
 * activity from that screen, and clicks on any other view do nothing.
 */
package com.test.alertCeng;

import android.content.Intent;
import android.view.View;

import com.zalravo.qc_yutonghang.R;

 class StartDialogClickListener  implements View.OnClickListener{

	private TestCCCeng parent;
	
	public StartDialogClickListener(TestCCCeng parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.c_click_mme:
			
			Intent intent = new Intent(parent,
					MainTopRightDialog.class);
			parent.startActivity(intent);
			break;

		default:
			break;
		}
	}
	
}
