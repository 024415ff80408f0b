/*
 * Sends crash reports to the server as form-encoded POSTs and falls back to the local SQLite
 * store. startReport copies the report into fields and starts SendLogTask. That task posts at once
 * with the current time when a network is connected, and otherwise saves the row. uploadSavedLogs
 * starts UploadSavedLogsTask to resend stored rows with their saved times. Both post paths build
 * the same parameters, send them through httpPost and treat a JSON reply code of 1 as success.
 */
package com.as.myexception;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class LogUploader {
	
	/**
	 * Filled by startReport or uploadSavedLogs and read by the background tasks, so these fields
	 * must be set before the thread starts.
	 */
	Context context ;
	String info,projectName,packageName,activityPackage,activityName;
	Activity activity;
	
	//判断网络
	 public Boolean isNetworkAvailable(Context context) { 
		 // The result reflects connectivity only at the moment of the call.
		 if (NetworkUtil.isConnected(context)) {
			return true;
		}else{
			return false;
		}
}
	//有网络时，上传本地sqlite中的错误记录
	@SuppressLint("SimpleDateFormat") 
	public void uploadSavedLogs(Context _ctx){
		context = _ctx; 
		
		
		   // When offline nothing is scheduled, and stored rows wait for a later call.
		   if (!isNetworkAvailable(context)) {
			   RemoteLogger.logRemote("没有网络，，就不检测本地sqlite中是否有错误记录了，即使检测出来也不能上传");
			   
		   }else{ 
			   //启动线程
			   new Thread(new UploadSavedLogsTask(this)).start();
		   } 
	} 

//上传到服务器
 @SuppressLint("SimpleDateFormat") 
 public boolean postLogToServer(String info, String projectName, String packageName,String activityPackage,String activityName,String savetime){
		try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("pass_code", "");
            params.put("AsTime", savetime);//格式化好的时间
            params.put("project_name", projectName);
            params.put("packgeName", packageName);//包名
            params.put("pack_name", activityPackage);
            params.put("activity_name", activityName);       
            params.put("info", info);
            // A non-200 reply comes back as the status code text, such as "500"; JSONObject
            // rejects that, so the catch returns false.
            String json_string = httpPost("", params);
            JSONObject json = new JSONObject(json_string);
            int replyCode = json.getInt("");
            // Any other reply code, parse failure or I/O error gives false, which stops
            // UploadSavedLogsTask from clearing the stored rows.
            return 1 == replyCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
	}
 
 
//以当前时间上传到服务器
@SuppressLint("SimpleDateFormat") 
public void postLogWithTime(String info, String projectName, String packageName,String activityPackage,String activityName){

    try {  
        long s = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        // The time is formatted in the device's default time zone.
        String new_time =  sdf.format(s);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pass_code", "");
        params.put("AsTime", new_time);
        params.put("project_name", projectName);
        params.put("packgeName", packageName);
        params.put("pack_name", activityPackage);
        params.put("activity_name", activityName);       
        params.put("info", info);
        String json_string = httpPost("", params);
        JSONObject json = new JSONObject(json_string);
        int replyCode = json.getInt("");
		// A reply code other than 1 is only skipped, not stored; only an exception leads to saving
		// the report locally.
		if (1 == replyCode) {
        	RemoteLogger.logRemote("成功::成功写到服务器上：AsTime="+new_time);
		}
    } catch (Exception e) {
        e.printStackTrace();
        // Exceptions here include connection timeouts and non-JSON replies; the report then goes
        // to SQLite to be retried later.
        saveLogLocally(info, this.projectName, packageName, activityPackage, activityName, activity);
    }
}
 

//开始发送
public void startReport(String info,String projectName,String packageName,String activityPackage,String activityName,Activity activity){
	this.info = info;
	this.projectName = projectName;
	this.packageName = packageName;
	this.activityPackage = activityPackage;
	this.activityName = activityName;
	

	this.activity = activity;	

   // The network work runs off the calling thread because Android forbids network I/O on the main
   // thread, and this also lets the crash handler continue without waiting.
   new Thread(new SendLogTask(this)).start();
}


//将异常信息存储到本地数据库
public void saveLogLocally(String info,String projectName,String packageName,String activityPackage,String activityName,Activity ctx){
	// Opens a new database wrapper on every call; insertLog stamps the row with the insert time,
	// and a later upload reports that time.
	ErrorLogDatabase database = new ErrorLogDatabase(ctx);
	database.open();
	HashMap<String,Object> log = new HashMap<String, Object>();
	log.put("info",info);
	log.put("project_name", projectName);
	log.put("packgeName", packageName);
	log.put("package_name", activityPackage);
	log.put("activity_name", activityName);
	database.insertLog(log);
	RemoteLogger.logRemote("成功》》记录到sqlite中；");
}
 
/** @param url 请求的url , @param params 请求的参数  */
public  String httpPost(String url, HashMap<String, String> params)
        throws IOException {
    BasicHttpParams httpParams = new BasicHttpParams();
    //设置链接的超时时间
    HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
    //设置链接的响应时间
    HttpConnectionParams.setSoTimeout(httpParams, 5000);
    HttpClient client = new DefaultHttpClient(httpParams);

     HttpPost request = new HttpPost(url);
    // 添加post请求参数
    if(params.size() >= 0){
        request.setEntity(new UrlEncodedFormEntity(toNameValuePairs(params),"UTF-8"));
    }
    HttpResponse response = client.execute(request);
    final int code = response.getStatusLine().getStatusCode();
    // Only status 200 returns the response body; any other status returns its number as text,
    // which callers cannot tell apart from a body without parsing it.
    if (code == HttpStatus.SC_OK ) {
       return EntityUtils.toString(response.getEntity());
    }
    return code + "" ; 
 
}
 

/** 将map集合装换为List<NameValuePair> @param params @return */
private List<BasicNameValuePair> toNameValuePairs(HashMap<String, String> map) {
    // One pair per map entry, in HashMap iteration order.
    List<BasicNameValuePair> result = new ArrayList<BasicNameValuePair>();
    for (Map.Entry<String, String> entry : map.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        result.add(new BasicNameValuePair(key, value));
    }
    return result;
}
}
