/*
 * Runnable that passes the saved crop, cacheDir + cutFileName, and the activity's userInfo string
 * to FileUploader, off the UI thread.
 */
package com.apps.myindex.more.myIdcodePic;

import com.app.tools.FileUploader;

class IdcodeUploadTask implements Runnable {

    final UploadMyidcodePic activity;
	 
	
	IdcodeUploadTask(UploadMyidcodePic activity){
	   this.activity = activity;
	   
	}
	
	public void run() {
		
		String fullpath = activity.cacheDir + activity.cutFileName;
		
		FileUploader.upload(fullpath , activity.application.userInfo);
		
	}
	
}
