/*
 * Lets the user pick or shoot a picture, crop it to 2:1, show it and upload it. A tap on the
 * my_face row opens a chooser for a result, and its result code 11 or 12 starts the gallery
 * (request 21) or the camera writing to a fixed file (request 22). Either picture then goes to the
 * crop intent under request 3, which writes to cropOutputUri. On request 3 the crop is decoded,
 * shown, saved as cacheDir + cutFileName and handed to IdcodeUploadTask on a new thread, and the
 * temporary files are deleted. cacheDir and cutFileName are the state shared with that task.
 */
package com.apps.myindex.more.myIdcodePic;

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
import com.app.util.RemoteLogger;
import com.app.util.TipsToastHelper;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UploadMyidcodePic extends AsCommonActivity {
	private ImageView avatarView  = null;

	/**
	 * Package-private so FacePhotoClickListener can use it; no requestCode case handles 10, so
	 * that reply acts only through its result code.
	 */
	int faceRequestCode         = 10;
	
	/**
	 * These must equal the result codes set by UserZmyIdC (11, 12, 13); as finals with constant
	 * values they can serve as case labels, and 13 matches no case.
	 */
	private final int pickAlbumCode = 11;// 选取相册照片
	private final int takePhotoCode = 12; //拍一张照片
	private final int cancelCode 		= 13;

	
	/**
	 * File names are joined to this path without a separator, so it is expected to end in one;
	 * IdcodeUploadTask reads it too.
	 */
	String cacheDir     = AppUtils.appDirectory;
	
	/**
	 * Fixed name, so each capture overwrites the last one; the crop step deletes it.
	 */
	private String photoFileName  = "paishe_user_idcode.jpg";
	/**
	 * Default only; onCreate replaces it with a name built from the user info before any upload
	 * can run.
	 */
	String cutFileName            = "cut_face.jpg";
	 
	/**
	 * Where the crop activity writes its output; request 3 decodes from here, then deletes the
	 * same path built again from AppUtils.appDirectory.
	 */
	Uri cropOutputUri            = Uri.parse("file://" + AppUtils.appDirectory + "idcode_cut_temp.jpg"); 
    private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.user_info_upload_my_idcode); 
		context = this; 
		
		check_user_login_IsOk(context);
	
		// Made up front because the camera, crop and save steps all write into this directory.
		File temp_file = new File(cacheDir);
		if(!temp_file.exists()){
			temp_file.mkdirs();
		}
		
		avatarView  = (ImageView)findViewById(R.id.my_picccacc); 
		
		// The first @_@-separated token names the saved file, for example "42@_@x" gives
		// idcode42.jpg; with no separator the whole string is used.
		String[] tmp = application.userInfo.split("@_@"); 
 		
 		RemoteLogger.logObjectRemote(tmp);
 		
 		this.cutFileName = "idcode" + tmp[0] + ".jpg";
		
		FacePhotoClickListener facePhotoListener = new FacePhotoClickListener(UploadMyidcodePic.this);
		
		RelativeLayout rl = (RelativeLayout)findViewById(R.id.my_face); 
		rl.setOnClickListener(facePhotoListener);
  		 
		
	}
	
	
	/**
	 * 上传身份证图片到服务器
	 */
	public void uploadPicture(){
		
		// The upload runs on its own thread so it stays off the UI thread; the toast shows at once
		// and does not wait for it.
		new Thread(new IdcodeUploadTask(UploadMyidcodePic.this)).start();
		
		TipsToastHelper.show(context, ""); 
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {     
        super.onActivityResult(requestCode, resultCode, data);

        // This switch acts on the result code whatever the request was: 11 opens the gallery, 12
        // the camera; other codes, such as RESULT_OK from the child intents, match neither case.
        switch(resultCode){ 
	        case pickAlbumCode://从相册选取照片
	        	RemoteLogger.logRemote(""); 
	        	Intent getAlbum = new Intent(Intent.ACTION_PICK);     
	            getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");   
	            startActivityForResult(getAlbum, 21);
	            
	            break;    
	        case takePhotoCode: //拍照，要实现拍照功能，首先需要设置拍照完毕后保存图片的URI（保存到sdcard）
	        	RemoteLogger.logRemote(""); 
	        	
	        	// Without a camera the method returns before the requestCode switch is reached.
	        	if( ! hasCamera(context)){
	        		RemoteLogger.logRemote("");
	        		return;
	        	}
	        	
	        	Intent photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);     
	        	RemoteLogger.logRemote("拍摄的文件（本文件固定，本次拍摄覆盖上一次拍摄的）：" + (cacheDir + photoFileName));
	            // The camera writes the full picture to this file instead of returning it; request
	            // 22 reads it back from the same path.
	            photo.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cacheDir, photoFileName)));     
	            startActivityForResult(photo, 22);
	        	
	        	break;
        }        
        // Cases here run on the request code alone, whatever result code came with it.
        switch (requestCode) {   
            case 3: //裁切完成的返回
            	
            	    // The captured photo is deleted before the crop is read, so it is gone even
            	    // when no crop output exists.
            	    String urlstrpai = cacheDir + photoFileName;
            	    
	            	RemoteLogger.logRemote("如果有拍摄的图片，删除之：" + urlstrpai);
	            	
	            	File temp_filepai = new File(urlstrpai);
	        	    if(temp_filepai.isFile()){
	        	    	temp_filepai.delete();
	        	    	RemoteLogger.logRemote("拍摄好的图片，，删除成功：" + urlstrpai);
	        	    }
            	    
            	    RemoteLogger.logRemote("");
	            	
		            if(cropOutputUri != null){
		            	RemoteLogger.logRemote("CHOOSE_BIG_PICTURE: data = " + data);  
	            	    // A missing crop file makes openInputStream throw, so decodeUri returns
	            	    // null and nothing is saved or uploaded.
	            	    Bitmap bitmap = decodeUri(cropOutputUri);//读取剪切过的图片
	            	    if(bitmap == null){
	            	    	RemoteLogger.logRemote("没有剪切的图片.....");
	            	    	return;
	            	    }
	            		
	            	    avatarView.setImageBitmap(bitmap);
	            	    
	            	    //保存图片 到本地
	            		BitmapSaver.save(bitmap, cacheDir + cutFileName, 80);
	            	    
	            	    RemoteLogger.logRemote("选取相册，或者拍摄-->>然后截取好之后；；保存到本地之后，，下面进行上传到服务器！");
	            	    
	            		
		                // Must follow the save above, because the upload task reads cacheDir +
		                // cutFileName from disk.
		                uploadPicture();
		                
		                
		                // Same path as cropOutputUri; the bitmap is already in memory and saved
		                // under cutFileName, so the temporary crop file is no longer needed.
		                String tempurl = AppUtils.appDirectory + "idcode_cut_temp.jpg";
		                RemoteLogger.logRemote("如果存在【剪切好的图片】，删除之：" + tempurl);
	            	    File temp_file = new File(tempurl);
	            	    if(temp_file.isFile()){
	            	    	temp_file.delete();
	            	    	RemoteLogger.logRemote("【剪切好的图片存在：】删除成功：" + tempurl);
	            	    }
		            } 
            	
                break;    
            case 21: 
            	 // A cancelled pick brings no data or no URI, and then no crop is started.
            	 if (data != null && data.getData() != null) {
 	            	Uri origUri = data.getData();
	            	RemoteLogger.logRemote( "" +  origUri.toString());
	            	cropImage(origUri, 3);
	            }else{
	            	RemoteLogger.logRemote( "剪切（相册中）图片：：【没有选择】");
	            }
	            break;
	            
	        case 22:
	            File temp = new File(cacheDir + photoFileName);
	            // The camera may not have written the file, for example when capture was
	            // cancelled, and then there is nothing to crop.
	            if(temp.exists()){
	            	RemoteLogger.logRemote( "拍摄的路径：" + (cacheDir + photoFileName));
	            	Uri origUri = Uri.fromFile(new File(cacheDir, photoFileName));
	            	RemoteLogger.logRemote( "" +  origUri.toString());
	            	cropImage(origUri, 3);
	            } else {
	            	RemoteLogger.logRemote( "拍摄图片：：拍摄的图片不存在");
	            }
	            break;
	       
        }
    }
	
	/**
	 * 测试手机是否有相机
	 */
	private boolean hasCamera(Context context){
		
		PackageManager pgManager = context.getPackageManager();
		
		// FEATURE_CAMERA means a camera facing away from the screen, so a device with only a front
		// camera reports false.
		return pgManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}
		
	/**
	 * 得到转换好 的bitmap
	 */
    private Bitmap decodeUri(Uri uri) {   
        // try-with-resources closes the stream; decodeStream also returns null for data it cannot
        // decode, so callers must check for null either way.
        try (InputStream in = getContentResolver().openInputStream(uri)) {   //加载图片  
        	return BitmapFactory.decodeStream(in);   
        } catch (IOException e) {   
        	e.printStackTrace();   
	        return null;   
        }	   
    }  
    
    /**
     * 裁切图片
     * @param uriinfo
     * @param ffcode  请求码
     */
    public void cropImage(Uri uriinfo,int ffcode){  
        // The crop result returns to onActivityResult under ffcode; both callers here pass 3.
        Intent intent = new Intent("com.android.camera.action.CROP");    
        intent.setDataAndType(uriinfo, "image/*");    
        intent.putExtra("crop", "true");   
       
        
        //aspectX 和 aspectY 是宽高的比例，这里设置为 2:1
        intent.putExtra("aspectX", 2);    
        intent.putExtra("aspectY", 1);   
        
        
        //outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 800);     
        // With outputX 800 this keeps the 2:1 ratio set above, so the crop box and output size
        // agree.
        intent.putExtra("outputY", 400);   
        
        
        intent.putExtra("scale", true);  
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());    
        intent.putExtra("noFaceDetection", true);
        
        //return-data为true时，会直接返回bitmap，但是大多比较小，返回false，会将裁剪的图保存到指定Uri: 
        intent.putExtra("return-data", false); //不允许返回数据
        // Since return-data is false, the picture is only in this file, which request 3 decodes.
        intent.putExtra("output", cropOutputUri);
        
        startActivityForResult(intent, ffcode);
    } 
	
	
}
