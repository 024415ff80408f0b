/*
 * Background job that resends crash reports stored in SQLite. It first asks for the newest save
 * time to find out whether any row exists. It then posts every row with its stored time formatted
 * as text, and clears the table only if every post succeeded.
 */
package com.as.myexception;

import com.app.util.RemoteLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

class UploadSavedLogsTask implements Runnable
{
	final LogUploader uploader;
	
	UploadSavedLogsTask(LogUploader uploader)
	{
		this.uploader = uploader;
	}
	
	@Override
	public void run(){
		//create数据库
		ErrorLogDatabase database = new ErrorLogDatabase(uploader.context);
		database.open();
		
		RemoteLogger.logRemote("仅仅首页检测本地sqlite中是否有错误记录，有记录的话->上传之后，并删除之");
		//先取出一条记录的时间，判断是否有记录
		ArrayList<HashMap<String, Object>> latestSavetime = database.queryLatestSavetime(); 
		// queryLatestSavetime returns null for an empty table, so this branch means nothing is
		// stored.
		if (null == latestSavetime) {
			RemoteLogger.logRemote("本地sqlite没有错误信息！");
			
		} else {
			if(null != latestSavetime ){
				//取出全部记录，。。然后上传。。。然后删除本地全部记录。
				
				RemoteLogger.logRemote("本地sqlite有错误信息，现在上传到服务器！");
				//1.取出全部数据
				ArrayList<HashMap<String, Object>> logs = database.queryAllLogs();
				boolean allSent = true;
				for(int i = 0;i<logs.size();i++){
					//格式化存进去的安卓系统对象，为服务器识别 时间
					String pattern = "yyyy-MM-dd HH:mm:ss";   
					SimpleDateFormat sdf = new SimpleDateFormat(pattern);    
					// savetime comes back as epoch milliseconds in text form, is parsed to a Date,
					// and is formatted in the device's time zone.
					long num = Long.parseLong(logs.get(i).get("savetime").toString()) ;  
					Date dt = new Date(num);  
					String savetime = sdf.format(dt);	
					RemoteLogger.logRemote("savetime="+savetime);
					
					//2.上传至服务器
					LogUploader rowUploader = new LogUploader();
					// &= does not short-circuit, so every remaining row is still posted after a
					// failure, and a single false keeps allSent false.
					allSent &= rowUploader.postLogToServer(logs.get(i).get("info").toString(),"由本地sqlite提供："+logs.get(i).get("project_name").toString(),logs.get(i).get("packgeName").toString(),logs.get(i).get("package_name").toString(),logs.get(i).get("activity_name").toString(),savetime);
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
