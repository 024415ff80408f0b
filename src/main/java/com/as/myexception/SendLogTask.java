package com.as.myexception;

import com.app.util.RemoteLogger;

class SendLogTask implements Runnable
{
	final LogUploader task;
	
	SendLogTask(LogUploader task)
	{
		this.task = task;
	}
	
	@Override
	public void run(){
		if (task.isNetworkAvailable(task.activity))
		{
			RemoteLogger.logRemote("出错拉，有网络，直接写到服务器上");
			task.postLogWithTime(task.info,"有网络，是直接写到服务器上提供："+
					task.projectName,task.packageName,task.appName,task.activityName
			);
		}else{
			RemoteLogger.logRemote("出错拉，没有网络，写到sqlite");
			task.saveLogLocally(task.info,task.projectName,task.packageName,task.appName,task.activityName,task.activity); 
		}
	}
}
