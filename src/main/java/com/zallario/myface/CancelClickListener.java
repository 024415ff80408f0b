/*
 * Finishes UserZmyFace with its cancelCode result and an intent carrying an empty title extra. The
 * intent is only handed back as result data and is never started.
 */
package com.zallario.myface;

import android.content.Intent;
import android.view.View;

class  CancelClickListener  implements View.OnClickListener{
	UserZmyFace faceActivity;
	
	public CancelClickListener(UserZmyFace faceActivity) {
		super();
		this.faceActivity = faceActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(faceActivity, UploadMyface.class);
		intent.putExtra("title",
				"");
		// 结果码，让上级页面知道是哪里返回的！
		faceActivity.setResult(faceActivity.cancelCode, intent);
		// 结束时使用finish，不finish的话，无法将intent返回到上一级页面
		faceActivity.finish();
	}

}
