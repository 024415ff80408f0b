/*
 * Handles a tap on the my_face row by opening UserZmyFace for a result under request code 10; any
 * other view id falls through the switch and does nothing.
 */
package com.apps.myindex.more.myIdcodePic;

import android.content.Intent;
import android.view.View;

import com.app.util.RemoteLogger;
import com.zalravo.qc_yutonghang.R;
import com.zallario.myface.UserZmyFace;

class FacePhotoClickListener implements View.OnClickListener {
	final UploadMyidcodePic activity;
		FacePhotoClickListener(UploadMyidcodePic activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.my_face:
			RemoteLogger.logRemote("点击了设置头像");
			Intent showFacePopup = new Intent(activity, UserZmyFace.class);
			// The code this screen returns, not the request code, decides album or camera in
			// UploadMyidcodePic.onActivityResult.
			activity.startActivityForResult(showFacePopup,  activity.faceRequestCode);
			
			break;
		}

	}
}
