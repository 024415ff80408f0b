package com.zallario.myface;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;

public class UserZmyFace extends AsCommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.user_y_z_myface);

		FirstChoiceClickListener f1 = new FirstChoiceClickListener(this);
		SecondChoiceClickListener f2 = new SecondChoiceClickListener(this);
		ThirdChoiceClickListener f3 = new ThirdChoiceClickListener(this);

		((TextView) this.findViewById(R.id.mfa_ce)).setOnClickListener(f1);
		((TextView) this.findViewById(R.id.mfa_she)).setOnClickListener(f2);
		((TextView) this.findViewById(R.id.mfa_xiao)).setOnClickListener(f3);

	}

	private final int firstCode = 11; // 我的相册
	private final int secondCode = 12; // 我的拍摄
	private final int thirdCode = 13; // 应用

}
