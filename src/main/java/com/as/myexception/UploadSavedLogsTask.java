package com.as.myexception;

import com.app.util.RemoteLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

class UploadSavedLogsTask implements Runnable
{
	final LogUploader task;
	
	UploadSavedLogsTask(LogUploader task)
	{
		this.task = task;
	}
	
	@Override
	public void run(){
		//create数据库
		ErrorLogDatabase database = new ErrorLogDatabase(task.context);
		database.open();
		
		RemoteLogger.logRemote("仅仅首页检测本地sqlite中是否有错误记录，有记录的话->上传之后，并删除之");
		//先取出一条记录的时间，判断是否有记录
		ArrayList<HashMap<String, Object>> userList_ctime = database.queryLatestSavetime(); 
		if (null == userList_ctime) {
			RemoteLogger.logRemote("本地sqlite没有错误信息！");
			
		} else {
			if(null != userList_ctime ){
				//取出全部记录，。。然后上传。。。然后删除本地全部记录。
				
				RemoteLogger.logRemote("本地sqlite有错误信息，现在上传到服务器！");
				//1.取出全部数据
				ArrayList<HashMap<String, Object>> userList = database.queryAllLogs();
				boolean allSent = true;
				for(int i = 0;i<userList.size();i++){
					//格式化存进去的安卓系统对象，为服务器识别 时间
					String pattern = "yyyy-MM-dd HH:mm:ss";   
					SimpleDateFormat sdf = new SimpleDateFormat(pattern);    
					long num = Long.parseLong(userList.get(i).get("savetime").toString()) ;  
					Date dt = new Date(num);  
					String savetime__00 = sdf.format(dt);	
					RemoteLogger.logRemote("savetime="+savetime__00);
					
					//2.上传至服务器
					LogUploader task = new LogUploader();
					allSent &= task.postLogToServer(userList.get(i).get("info").toString(),"由本地sqlite提供："+userList.get(i).get("project_name").toString(),userList.get(i).get("packgeName").toString(),userList.get(i).get("package_name").toString(),userList.get(i).get("activity_name").toString(),savetime__00);
				}
				
				//3.全部上传成功才清空所有内容，否则留到下次检测
				if (allSent) {
				RemoteLogger.logRemote("上传成功！现在清空本地sqlite中的所有错误记录");
				database.deleteAllLogs();
				}
			}
		}
	}
	
}
