/*
 * Closes UserMyImageFace with result code 12 for its caller; the UploadMyface class in the intent
 * is not launched, and the intent only returns an empty title extra.
 */
package com.apps.myindex.more.myface;

import android.content.Intent;
import android.view.View;

import com.zallario.myface.UploadMyface;

class FaceTakePhotoListener implements View.OnClickListener {
  final UserMyImageFace activity;

  FaceTakePhotoListener(UserMyImageFace activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent(activity, UploadMyface.class);
    intent.putExtra("title", "");
    activity.setResult(activity.photoCode, intent);//int resultCode, Intent data
    activity.finish();
  }
}
