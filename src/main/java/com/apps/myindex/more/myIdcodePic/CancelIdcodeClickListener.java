/*
 * Ends the chooser with result code 13, the value UploadMyidcodePic calls cancelCode; the intent
 * is not started and only carries an empty title extra back.
 */
package com.apps.myindex.more.myIdcodePic;

import android.content.Intent;
import android.view.View;

class CancelIdcodeClickListener implements View.OnClickListener {
  final UserZmyIdC activity;

  CancelIdcodeClickListener(UserZmyIdC activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
  
    Intent intent = new Intent(activity, UploadMyidcodePic.class);
    intent.putExtra("title", "");
    activity.setResult(activity.cancelCode, intent);//int resultCode, Intent data
    activity.finish();
    
  }
}
