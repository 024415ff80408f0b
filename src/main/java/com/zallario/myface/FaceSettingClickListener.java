/*
 * Handles clicks on UploadMyface's my_face area. It logs the click remotely and opens UserZmyFace
 * for a result under the page's faceRequestCode, so the option chosen there returns to
 * UploadMyface.onActivityResult; other view ids are ignored.
 */
package com.zallario.myface;

import android.content.Intent;
import android.view.View;

import com.zalravo.qc_yutonghang.R;
import com.app.util.RemoteLogger;

class  FaceSettingClickListener  implements View.OnClickListener{
	private  UploadMyface uploadPage ;
	
	public FaceSettingClickListener(UploadMyface uploadPage) {
		super();
		this.uploadPage = uploadPage;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_face:
			RemoteLogger.logRemoteWithTag("点击了设置头像");
			Intent intent = new Intent(uploadPage,
					UserZmyFace.class);
			uploadPage.startActivityForResult(intent, uploadPage.faceRequestCode);
			break;

		default:
			break;
		}
	}

}
