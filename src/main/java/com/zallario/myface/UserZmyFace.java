/*
 * Chooser screen without a title bar. Its three text views, for album, camera and cancel, each get
 * their own click listener that holds this activity.
 */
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

		((TextView) this.findViewById(R.id.mfa_ce)).setOnClickListener(new ChooseAlbumClickListener(this));
		((TextView) this.findViewById(R.id.mfa_she)).setOnClickListener(new TakePhotoClickListener(this));
		((TextView) this.findViewById(R.id.mfa_xiao)).setOnClickListener(new CancelClickListener(this));

	}

	/**
	 * Codes 11, 12 and 13 mirror the result codes that UploadMyface switches on.
	 */
	final int albumCode = 11; // 我的相册
	final int photoCode = 12; // 我的拍摄
	final int cancelCode = 13; // 应用

}
