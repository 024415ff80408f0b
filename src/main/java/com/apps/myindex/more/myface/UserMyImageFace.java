/*
 * Same three-button chooser as UserZmyIdC with the face layout: the album, camera and cancel
 * buttons each finish the screen with result code 11, 12 or 13. The no-title request must come
 * before setContentView, as Android requires window features to be set before content is added.
 */
package com.apps.myindex.more.myface;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;

public class UserMyImageFace extends AsCommonActivity {
  final int albumCode  = 11;
  final int photoCode  = 12;
  final int cancelCode = 13;//取消

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.user_y_z_myface);
    TextView albumButton = (TextView) findViewById(R.id.mfa_ce);
    albumButton.setOnClickListener(new FaceChooseAlbumListener(this));// 选择照片
    TextView photoButton = (TextView) findViewById(R.id.mfa_she);
    photoButton.setOnClickListener(new FaceTakePhotoListener(this));//拍照
    TextView cancelButton = (TextView) findViewById(R.id.mfa_xiao);
    cancelButton.setOnClickListener(new FaceCancelListener(this));//取消
  }
}
