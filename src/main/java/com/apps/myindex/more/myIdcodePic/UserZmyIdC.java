/*
 * Shows a three-button chooser with no title bar; the album, camera and cancel buttons finish it
 * with result code 11, 12 or 13 for the activity that started it. The codes are package-private so
 * the listeners can read them, and they must match what the caller switches on.
 */
package com.apps.myindex.more.myIdcodePic;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;

public class UserZmyIdC extends AsCommonActivity {
  final int albumCode  = 11;
  final int photoCode  = 12;
  final int cancelCode = 13;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.user_y_z_myidcode);
    TextView albumButton = (TextView) findViewById(R.id.mfa_ce);
    albumButton.setOnClickListener(new ChooseAlbumClickListener(this));
    TextView photoButton = (TextView) findViewById(R.id.mfa_she);
    photoButton.setOnClickListener(new TakePhotoClickListener(this));
    TextView cancelButton = (TextView) findViewById(R.id.mfa_xiao);
    cancelButton.setOnClickListener(new CancelIdcodeClickListener(this));
  }
}
