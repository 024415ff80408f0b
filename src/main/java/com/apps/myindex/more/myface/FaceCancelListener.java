/*
 * Closes UserMyImageFace with result code 13 for its caller; the UploadMyface class in the intent
 * is not launched, and the intent only returns an empty title extra.
 */
package com.apps.myindex.more.myface;

import android.content.Intent;
import android.view.View;

import com.zallario.myface.UploadMyface;

class FaceCancelListener implements View.OnClickListener {
  final UserMyImageFace activity;

  FaceCancelListener(UserMyImageFace activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent(activity, UploadMyface.class);
    intent.putExtra("title", "");
    activity.setResult(activity.cancelCode, intent);//int resultCode, Intent data
    activity.finish();
  }
}
