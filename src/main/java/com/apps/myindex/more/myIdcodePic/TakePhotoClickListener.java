/*
 * Closes UserZmyIdC with result code 12, the value UploadMyidcodePic calls takePhotoCode; the
 * intent only carries an empty title extra back.
 */
package com.apps.myindex.more.myIdcodePic;

import android.content.Intent;
import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {
  final UserZmyIdC activity;

  TakePhotoClickListener(UserZmyIdC activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent(activity, UploadMyidcodePic.class);
    intent.putExtra("title", "");
    activity.setResult(activity.photoCode, intent);//int resultCode, Intent data
    activity.finish();
  }
}
