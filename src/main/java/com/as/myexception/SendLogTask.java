/*
 * Background job started by LogUploader.startReport: with a connected network it posts the report
 * at once; otherwise it writes the report to SQLite for UploadSavedLogsTask to resend.
 */
package com.as.myexception;

import com.app.util.RemoteLogger;

class SendLogTask implements Runnable
{
	final LogUploader uploader;
	
	SendLogTask(LogUploader uploader)
	{
		this.uploader = uploader;
	}
	
	@Override
	public void run(){
		if (uploader.isNetworkAvailable(uploader.activity))
		{
			RemoteLogger.logRemote("出错拉，有网络，直接写到服务器上");
			uploader.postLogWithTime(uploader.info,"有网络，是直接写到服务器上提供："+
					uploader.projectName,uploader.packageName,uploader.activityPackage,uploader.activityName
			);
		}else{
			RemoteLogger.logRemote("出错拉，没有网络，写到sqlite");
			uploader.saveLogLocally(uploader.info,uploader.projectName,uploader.packageName,uploader.activityPackage,uploader.activityName,uploader.activity); 
		}
	}
}
