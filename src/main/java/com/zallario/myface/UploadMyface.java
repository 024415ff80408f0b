/*
 * Lets the user pick or shoot a face picture, crop it square, show it, save it and upload it.
 * onActivityResult is re-entered at each step. The chooser's result code (11 album, 12 camera)
 * starts the gallery under request 21 or the camera under 22, and either return goes to cropping
 * under request 3. The crop result is then shown, saved, uploaded on a background thread, and the
 * camera file is removed.
 */
package com.zallario.myface;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.tools.BitmapSaver;
import com.app.web.AppUtils;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.app.util.RemoteLogger;
import com.app.util.TipsToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class UploadMyface extends AsCommonActivity {
	private ImageView picture = null;
	/**
	 * Package-visible so that FaceSettingClickListener can launch the chooser with it.
	 */
	int faceRequestCode = 10; // 请求图片的请求码

	/**
	 * These three values match albumCode, photoCode and cancelCode in UserZmyFace, and
	 * onActivityResult compares result codes against them.
	 */
	private final int pickResultCode = 11; // 请求图片结果：我的相册
	private final int cameraResultCode = 12; // 请求图片结果：我的拍摄
	private final int cancelResultCode = 13; // 请求图片结果：应用

	private Context context;

	/**
	 * Paths are built both with File(dir, name) and by string concatenation, so this string is
	 * expected to end with a separator.
	 */
	private String cameraDir = AppUtils.appDirectory; // 拍摄的目录
	private String cameraFileName = "paishe_user_face.jpg";// 拍摄文件名称

	String cropDir = AppUtils.appDirectory; // 剪切完之后保存到本地目录
	String cropFileName = "cut_face.jpg";// 剪切完之后保存到本地名称

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.upload_my_face);
		context = this;
		/**
		 * 创建目录
		 */
		File dir = new File(cameraDir);
		if (!(dir.exists())) {
			dir.mkdirs();
		}

		picture = (ImageView) this.findViewById(R.id.my_piccca);

		// Replaces the default crop file name, so the file that is saved and uploaded is
		// us193.jpg.
		cropFileName = "us193.jpg";

		((RelativeLayout) findViewById(R.id.my_face)).setOnClickListener(new FaceSettingClickListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 根据选择页面返回的结果码，打开相机或相册
		switch (resultCode) {
		// The first switch keys on resultCode; any other value, including 13 and RESULT_OK,
		// launches nothing here.
		case cameraResultCode:
			RemoteLogger.logRemoteWithTag("");
			if (!(hasCamera(context))) {
				RemoteLogger.logRemoteWithTag("");
				return;
			}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			RemoteLogger.logRemoteWithTag("拍摄的文件（本文件固定，本次拍摄覆盖上一次拍摄的）：" + cameraDir + cameraFileName);
			// The camera writes the full picture to this fixed file, so the 22 branch below reads
			// the file rather than the returned intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraDir, cameraFileName)));
			this.startActivityForResult(intent, 22);
			break;

		case pickResultCode:
			RemoteLogger.logRemoteWithTag("");
			Intent intent2 = new Intent(Intent.ACTION_PICK);
			intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			this.startActivityForResult(intent2, 21);
			break;

		default:
			break;
		}

		// 当用户选择了 某一张图片之后的 返回值类型
		switch (requestCode) {
		// Codes 21 and 22 come from the launches above and 3 comes from cropImage; for example, a
		// gallery pick returns here under 21 and is then cropped.
		case 21:
			if (data == null || data.getData() == null) {
				RemoteLogger.logRemoteWithTag("剪切（相册中）图片：：【没有选择】");
				return;
			}
			Uri bUri = data.getData();
			RemoteLogger.logRemoteWithTag("" + bUri.toString());
			cropImage(bUri, 3);
			break;
		case 22:
			// 本文件固定，本次拍摄覆盖上一次拍摄的
			File photoFile = new File(cameraDir + cameraFileName);
			if (!photoFile.exists()) {
				RemoteLogger.logRemoteWithTag("拍摄图片：：拍摄的图片不存在");
				return;
			}
			RemoteLogger.logRemoteWithTag("拍摄的路径：" + (cameraDir + cameraFileName));
			Uri photoUri = Uri.fromFile(new File(cameraDir, cameraFileName));

			RemoteLogger.logRemoteWithTag("" + photoUri.toString());
			cropImage(photoUri, 3);
			break;
		case 3:
			RemoteLogger.logRemoteWithTag("");
			if (data == null) {
				return;
			}
			// The cropped picture is taken from the returned URI's file path if that decodes;
			// otherwise it comes from the data extra that cropImage requests with return-data.
			Bitmap bitmap = null;
			Uri uri = data.getData();
			if (uri != null) {
				RemoteLogger.logRemoteWithTag("");
				bitmap = BitmapFactory.decodeFile(uri.getPath());
			}
			if (bitmap == null) {
				RemoteLogger.logRemoteWithTag("");
				Bundle bundle = data.getExtras();
				if (bundle != null && bundle.get("data") != null) {
					bitmap = (Bitmap) bundle.get("data");// 从中获取图片
					ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpegStream);
				}
			}
			if (bitmap == null) {
				return;
			}
			picture.setImageBitmap(bitmap);

			RemoteLogger.logRemoteWithTag("剪切好之后保存到本地，供稍后上传到服务器用：" + (cropDir + cropFileName));
			File dir = new File(cropDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// Saved before uploadFace runs, because the upload thread reads this same path.
			BitmapSaver.save(bitmap, (cropDir + cropFileName), 80);

			RemoteLogger.logRemote("选取相册，或者拍摄-->>然后截取好之后；；保存到本地之后，，下面进行上传到服务器！");
			// 上传到服务器，在本地删除刚才拍摄的图片
			uploadFace();

			String cameraFileString = (cameraDir + cameraFileName);
			RemoteLogger.logRemoteWithTag("如果有拍摄的图片，删除之：" + cameraFileString);
			File cameraFile = new File(cameraFileString);
			if (cameraFile.isFile()) {
				cameraFile.delete();
				RemoteLogger.logRemoteWithTag("" + cameraFileString);
			}

			break;

		default:
			break;
		}

	}

	/**
	 * Starts the upload on a new thread and shows the tip at once, without waiting for the upload
	 * to finish.
	 */
	public void uploadFace() {
		new Thread(new UploadRunnable(this)).start();
		TipsToastHelper.show(context, "");
	}

	
	private boolean hasCamera(Context context) {
		return context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);
	}
	

	/**
	 * Asks the system crop screen for a 1:1, 200 by 200 JPEG returned in the data extra; the
	 * result arrives under requestCode, which is 3 in every call here.
	 */
	public void cropImage(Uri uri, int requestCode) { // uri----文件在本地目录
		Intent intent = new Intent("com.android.camera.action.CROP");// 准备建立一个新Activity
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1); // 输出是X方向的比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);// 输出X方向的像素
		intent.putExtra("outputY", 200);
		intent.putExtra("scale", true);// 是否保持比例 不压缩
		intent.putExtra("scaleUpIfNeeded", true); // 当图片小于指定的输出比例尺寸时，是否放大
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true); // 设置为返回数据
		startActivityForResult(intent, requestCode);

	}

}
