/*
 * Activity that shows the click_c_ceng layout and wires its c_click_mme view to
 * StartDialogClickListener, which opens MainTopRightDialog.
 */
package com.test.alertCeng;

import android.os.Bundle;

import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;

public class TestCCCeng extends  AsCommonActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.click_c_ceng);
		findViewById(R.id.c_click_mme).setOnClickListener(new StartDialogClickListener(this));
	}

}
