/*
 * Closes UserZmyIdC with result code 11 (albumCode) for its caller; the class named in the intent
 * is not launched, and the intent just returns as result data.
 */
package com.apps.myindex.more.myIdcodePic;

import android.content.Intent;
import android.view.View;

class ChooseAlbumClickListener implements View.OnClickListener {
  final UserZmyIdC activity;

  ChooseAlbumClickListener(UserZmyIdC activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
      
    Intent intent = new Intent(activity, UploadMyidcodePic.class);
    intent.putExtra("title", "");
    activity.setResult(activity.albumCode, intent);//int resultCode, Intent data
    activity.finish();
  }
}
