/*
 * Downloads images over HTTP into directories under the external storage root and writes scaled
 * copies of them to disk. Down and DownReturnBitmap build the target path with getImagePath, skip
 * the network when that file already exists, and otherwise stream the response through
 * downloadImage. DownForJunChengBao instead writes to the exact path it is given, with no
 * existence check. thumb_SetWidthHeight_ReturnBitmap takes a local path, such as the one
 * DownReturnBitmap returns, and caches its scaled result next to the source;
 * getThumb_img_local_path rebuilds that cached name from the URL.
 */
package com.app.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import com.app.util.RemoteLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDown {
	//=============================================
//	从网络端下载指定URL图片，返回本地路径
	public static String DownReturnBitmap(String netUrl,String LocalFile){
		// getImagePath also creates the directory, so the check below is only about the file
		// itself.
		String TmpFileName=getImagePath(netUrl,LocalFile);

		File f = new File(TmpFileName);
		// An existing file is treated as a finished download. This relies on downloadImage
		// deleting the file when a transfer throws.
		if(!f.exists()){
			RemoteLogger.logMessage("@@@@去下载");
			downloadImage(netUrl,LocalFile);
		}else{
			RemoteLogger.logRemote("sd卡中，已经有此文件了【源图】直接返回路径："+getImagePath(netUrl,LocalFile));
		}
		// A failed download leaves no file (downloadImage only logs its errors), so null then.
		return f.exists() ? getImagePath(netUrl,LocalFile) : null;
	}
	
	//=============================================
	//传入本地图片路径 和 宽度 和高度，返回BitMap对象
	//对图片的宽高进行缩放，生成新的bitmap,并保存在SD卡 ,已知宽度和高度 缩放
	public static Bitmap thumb_SetWidthHeight_ReturnBitmap(String PicFileString,double newWidth,double newHeight)
	{
		Bitmap bitmap_new=null;//eg:  /sdcard/007.jpg
		String FileName=PicFileString;
		// The path must contain a slash and the file name a dot. Otherwise lastIndexOf returns -1
		// and the substring calls throw StringIndexOutOfBoundsException.
		int FileNameIndex=FileName.lastIndexOf("/");
		String ShortFileName=FileName.substring(FileNameIndex+1);//  007.jpg
		String FilePath=FileName.substring(0,FileNameIndex);// /sdcard
		int  FileDotIndex=ShortFileName.lastIndexOf(".");
		String FileExtension=ShortFileName.substring(FileDotIndex);//   .jpg
		String BaseFileName=ShortFileName.substring(0,FileDotIndex);//007
		// The cached copy sits beside the source: /sdcard/007.jpg becomes
		// /sdcard/007_AsynaTask_setLimitHeight.jpg, the same name getThumb_img_local_path builds.
		String compressFileNameString=FilePath+"/"+BaseFileName+"_AsynaTask_setLimitHeight"+FileExtension;
		// Once a cached copy exists, newWidth and newHeight are ignored, so a later call with
		// other sizes still gets the first size.
		if(new File(compressFileNameString).exists()){
			RemoteLogger.logRemote("磁盘中已经有缩略图了(不用缩放（压缩）了)，直接返回Bitmap："+compressFileNameString);
			bitmap_new= BitmapFactory.decodeFile(compressFileNameString, null);
		}else{
			Bitmap bitmap_old  = BitmapFactory.decodeFile(FileName, null);
			if(bitmap_old == null) return null; // 源图不存在或无法解码（如下载失败）
			float old_Width  = bitmap_old.getWidth();    // 得到图片的宽，高  
		    float old_Height  = bitmap_old.getHeight();    // 得到图片的宽，高  
			    
			    // 计算出各个方向的比例  
			    float scale_x = (float) newWidth/ old_Width;  
			    // Each axis is scaled on its own, so the aspect ratio is not kept: scaling 800x600
			    // to 200x100 gives scale_x 0.25 and scale_y about 0.167.
			    float scale_y = (float) newHeight/ old_Height;  
			    // 设置缩放矩阵  
			    Matrix matrix = new Matrix();  
			    matrix.postScale(scale_x, scale_y); //长和宽放大缩小的比例  
			    // 获取放缩后的图片  
			    bitmap_new= Bitmap.createBitmap(bitmap_old, 0, 0,(int)old_Width, (int)old_Height, matrix, true);  
			    
			    RemoteLogger.logRemote("缩略图（压缩）后的文件保存到："+compressFileNameString);
				// The scaled bitmap is written to disk before it is returned, so the next call for
				// the same source takes the cached branch.
				BitmapSaver.save(bitmap_new,compressFileNameString, 80);

		}

		return bitmap_new;
	}

	// 缩略图的本地路径（去 thumb_SetWidthHeight_ReturnBitmap方法里面 保存但是的路径）
	// 传入 PicUrl：缩略图的网络路径，LocalPath：本地存放的目录（比如：/app/SourceImg/）
	public static String getThumb_img_local_path(String PicUrl,String local_path){
		//获取缩略图存放在本地的路径
		String FileName=PicUrl;
		
		// Only the URL's last segment is used, as in getImagePath, so the result matches the path
		// thumb_SetWidthHeight_ReturnBitmap writes for a file downloaded into the same directory.
		int FileNameIndex=FileName.lastIndexOf("/"); 
		String ShortFileName=FileName.substring(FileNameIndex+1);
		int  FileDotIndex=ShortFileName.lastIndexOf(".");
		String FileExtension=ShortFileName.substring(FileDotIndex);//.jpg
		String BaseFileName=ShortFileName.substring(0,FileDotIndex);
		
		String SdCard=Environment.getExternalStorageDirectory().toString();
		// local_path is joined with no separator added, so it needs both a leading and a trailing
		// slash.
		String compressFileNameString=SdCard+local_path+BaseFileName+"_AsynaTask_setLimitHeight"+FileExtension;
		return compressFileNameString;
	}

//=============================================
//	从网络端下载指定URL图片，直接保存到 LocalFile（不检查是否已存在）
	public static void DownForJunChengBao(String netUrl,String LocalFile){
			RemoteLogger.logMessage("@@去下载");
			downloadImageJunChengBao(netUrl,LocalFile);
	}
	/**
	 * Here LocalFile is a complete file path, unlike in downloadImage, and its parent directory is
	 * not created. An exception is only printed, and any bytes already written stay in the file.
	 */
	private static void downloadImageJunChengBao(String netUrl, String LocalFile) {
		// 结果未被使用
		Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		//1\获得网络图片的地址:注意此路径必须真实有效
		String url = netUrl;
		HttpURLConnection con = null;
		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;
		try {
			//2\获得连接并连接网络图片
			RemoteLogger.logMessage("从网络去下载图片:"+url);
			URL netUrlURL = new URL(url);
			con = (HttpURLConnection)netUrlURL.openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(15000);
			con.setDoInput(true);
			con.setDoOutput(false); // GET：置 true 会把请求变成 POST
			
			//3\获取网络图片输入流
			bis = new BufferedInputStream(con.getInputStream());
			RemoteLogger.logRemote("网络URL："+url);
			RemoteLogger.logRemote("下载的文件已经保存到本地："+LocalFile);
			//4\创建SD卡文件
			File imageFile = new File(LocalFile);
			FileOutputStream fos = new FileOutputStream(imageFile);
			bos=new BufferedOutputStream(fos);
			
			//5\将图片下载到本地SD卡上
			byte[] b = new byte[1024];
			int index;
			// read returns -1 at end of stream. Each chunk of up to 1024 bytes is written and
			// flushed at once.
			while((index=bis.read(b))!=-1){
				bos.write(b,0,index);
				bos.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			//6\关闭流
			try {
				if(bis!= null){
					bis.close();
				}
				if(bos!= null){
					bos.close();
				}
				if(con!=null){
					con.disconnect();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void Down(String netUrl,String LocalFile){
		String TmpFileName=getImagePath(netUrl,LocalFile);

		File f = new File(TmpFileName);
		if(!f.exists()){
			RemoteLogger.logMessage("@@去下载");
			downloadImage(netUrl,LocalFile);
		}else{
			RemoteLogger.logRemote("sd卡中，已经有此文件了"+getImagePath(netUrl,LocalFile));
		}
	}
	/**
	 * Failures are printed, not thrown, so callers can only tell success by whether the file
	 * exists afterwards.
	 */
	private static void downloadImage(String netUrl, String LocalFile) {
		// The mount state is only logged; the download is attempted either way.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Log.d("TAG", "monted sdcard");
		} else {
			Log.d("TAG", "has no sdcard");
		}
		//1\获得网络图片的地址:注意此路径必须真实有效
		String url = netUrl;
		HttpURLConnection con = null;
		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;
		try {
			//2\获得连接并连接网络图片
			RemoteLogger.logMessage("从网络去下载图片:"+url);
			URL netUrlURL = new URL(url);
			con = (HttpURLConnection)netUrlURL.openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(15000);
			con.setDoInput(true);
			con.setDoOutput(false); // GET：置 true 会把请求变成 POST
			
			//3\获取网络图片输入流
			bis = new BufferedInputStream(con.getInputStream());
			RemoteLogger.logRemote("网络URL："+url);
			RemoteLogger.logRemote("下载的文件已经保存到本地："+getImagePath(netUrl,LocalFile));
            //4\创建SD卡文件
			File imageFile = new File(getImagePath(netUrl,LocalFile));
			FileOutputStream fos = new FileOutputStream(imageFile);
			bos=new BufferedOutputStream(fos);
			
			//5\将图片下载到本地SD卡上
			byte[] b = new byte[1024];
			int index;
			while((index=bis.read(b))!=-1){
				bos.write(b,0,index);
				bos.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
			new File(getImagePath(netUrl,LocalFile)).delete(); // 不留下不完整的文件，否则以后会被当作已下载
		}finally{
			try {
				if(bis!= null){
					bis.close();
				}
				if(bos!= null){
					bos.close();
				}
				if(con!=null){
					con.disconnect();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For a URL ending in /img/007.jpg and LocalFile /app/SourceImg/, the result is the storage
	 * root followed by /app/SourceImg/007.jpg. LocalFile needs a trailing slash, or the file name
	 * is joined onto the last directory name.
	 */
	private static String getImagePath(String netUrl, String LocalFile) {//LocalFile 本地目录
		int netFileNameIndex = netUrl.lastIndexOf("/");
		String netFileName = netUrl.substring(netFileNameIndex + 1);
		LocalFile = Environment.getExternalStorageDirectory().getPath()
				+ LocalFile;// 文件路径
		File path = new File(LocalFile);
		// 文件夹不存在，则循环建立文件夹
		if (!path.exists()) {
			// mkdirs also creates any missing parent directories. Its result is not checked, so a
			// failure only shows up later when the file is opened for writing.
			path.mkdirs();
		}
		LocalFile += netFileName;
		return LocalFile;
	}

}
