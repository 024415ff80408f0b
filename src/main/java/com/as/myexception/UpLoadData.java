/*
 * Sends error details to a remote HTTP endpoint, or keeps them in the local SQLite table when
 * there is no network and sends them later. UpLoad copies its arguments into fields and, on a new
 * thread, either posts them at once through upToServer or stores a row through writeToSqlite.
 * checkSqliteErrorInfo, if the network is up, reads every stored row on a background thread, posts
 * each with its saved time through upToServerForIndex, and empties the table only when every post
 * got ret 1. Both post paths send the same form fields through httpPost.
 */
package com.as.myexception;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UpLoadData {
	
	
	/**
	 * Hold UpLoad's arguments for its worker thread; another UpLoad call on the same instance
	 * overwrites them.
	 */
	private String info_x;
	private String project_name_x;
	private String activity_name_x;
	private String package_name_x;
	private String packgeName_x;
	
	private Activity myActivity_x;
	
	private Context contextx = null;
	
	public Boolean is_net_ok(Context context)
	{
		if (NetworkUtil.isNetworkAvailable(context))
		{
			//有网络
			return true;
		}
		else
		{
			//没有网络
			return false;
		}
		
	}
	
	//只在首页进行检测
	@SuppressLint("SimpleDateFormat")
	public void checkSqliteErrorInfo(Context context)
	{
		// Kept in a field so the anonymous Runnable below can reach it.
		contextx = context;
		
		// The network is tested once, on the calling thread, before any background work starts.
		if(!is_net_ok(contextx))
		{
			RemoteLogger.logRemote("没有网络，，就不检测本地sqlite中是否有错误记录了，即使检测出来也不能上传");
			return;//没有网络，，就不检测本地sqlite中是否有错误记录了，即使检测出来也不能上传
		}
		
		new Thread(new Runnable()
		{
			
			@Override
			public void run()
			{

				UpLoadDBAdapterData dbAdapterForindex = new UpLoadDBAdapterData(contextx);
				dbAdapterForindex.open();

				RemoteLogger.logRemote("仅仅首页检测本地sqlite中是否有错误记录，有记录的话->上传之后，并删除之");
				// Used only as an emptiness test; null means the table has no rows.
				ArrayList<HashMap<String, Object>> oneData = dbAdapterForindex.getOne();
				if (oneData == null)
				{
					RemoteLogger.logRemote("本地sqlite没有错误信息！");
				}
				else if (oneData != null)
				{
					RemoteLogger.logRemote("本地sqlite有错误信息，现在上传到服务器！");

					ArrayList<HashMap<String, Object>> allData = dbAdapterForindex.getAllData();

					boolean allSent = true;
					for (int i = 0; i < allData.size(); i++)
					{
						
						SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						// savetime holds milliseconds as text, so it is parsed back to a long and
						// formatted in the device's local time zone.
						String LogSavetime = formats.format(Long.parseLong(allData.get(i).get("savetime").toString()));
						RemoteLogger.logRemote("savetime="+LogSavetime);
						UpLoadData myUp = new UpLoadData();
						// With &= the right side is still evaluated, so each row is posted even
						// after an earlier one fails, and allSent stays false once any post fails.
						allSent &= myUp.upToServerForIndex(allData.get(i).get("info").toString(),
								"由本地sqlite提供："+allData.get(i).get("project_name").toString(),
								allData.get(i).get("packgeName").toString(),
								allData.get(i).get("package_name").toString(),
								allData.get(i).get("activity_name").toString(),LogSavetime);
					}

					// Runs only when every row was uploaded; otherwise all rows stay for the next check.
					if (allSent)
					{
						RemoteLogger.logRemote("上传成功！现在清空本地sqlite中的所有错误记录");
						dbAdapterForindex.deleteALLData();// 清除sqlite中的数据
					}
				}

			}
		}).start();

		
	}
	
	
	/**
	 * Same request as upToServer, but it sends the stored time instead of the current time.
	 * Returns true only when the server answers ret 1.
	 */
	@SuppressLint("SimpleDateFormat")
	public boolean upToServerForIndex(String info,String project_name,String packgeName,
			String package_name,String activity_name,String savetime)
	{
		
		try
		{
			
			HashMap<String, String> params4 = new HashMap<String, String>();
			params4.put("pass_code", "<PASS_CODE>");
			// The time sent is the stored one, formatted by the caller, not the current time.
			params4.put("AsTime", savetime);
			params4.put("project_name", project_name);
			params4.put("packgeName", packgeName);
			params4.put("pack_name", package_name);
			params4.put("activity_name", activity_name);
			params4.put("info", info);
			
			String url2 = "http://log.example/s/sstest/sql.php";
			// On a non-200 status the result is plain status text, so JSON parsing throws and the
			// catch below returns false.
			String retStr2 = httpPost(url2, params4);//返回：{"ret":1}  失败：0

			// A missing ret key also throws and ends as false.
			return 1 == new JSONObject(retStr2).getInt("ret");

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	@SuppressLint("SimpleDateFormat")
	public void upToServer(String info,String project_name,String packgeName,
			String package_name,String activity_name)
	{
		
		try
		{
			
			long timetamps = System.currentTimeMillis();
			SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The record is stamped with the time of sending, as "yyyy-MM-dd HH:mm:ss" in local
			// time.
			String AsTime = formats.format(Long.valueOf(timetamps));
			
			HashMap<String, String> params4 = new HashMap<String, String>();
			params4.put("pass_code", "<PASS_CODE>");
			params4.put("AsTime", AsTime);
			params4.put("project_name", project_name);
			params4.put("packgeName", packgeName);
			params4.put("pack_name", package_name);
			params4.put("activity_name", activity_name);
			params4.put("info", info);
			
			String url2 = "http://log.example/s/sstest/sql.php";
			String retStr2 = httpPost(url2, params4);//返回：{"ret":1}  失败：0

			int oneret = new JSONObject(retStr2).getInt("ret");
			// Any value other than 1, like an exception, only goes unlogged here; the record is
			// not written to SQLite.
			if (1 == oneret)
			{
				RemoteLogger.logRemote("成功::成功写到服务器上：AsTime=" + AsTime);

			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void UpLoad(String info,String project_name,String packgeName,String package_name,String activity_name,Activity myActivity)
	{
		this.info_x = info ;
		this.project_name_x = project_name;
		this.packgeName_x = packgeName;
		this.package_name_x = package_name;
		this.activity_name_x = activity_name;
		this.myActivity_x = myActivity;
		new Thread(new Runnable()
		{
			
			@Override
			public void run()
			{
				if (is_net_ok(myActivity_x))
				{
					//有网络
					RemoteLogger.logRemote("出错拉，有网络，直接写到服务器上");
					// The marker prefix on project_name tells the server this record came straight
					// from the error, not from SQLite.
					upToServer(info_x,"有网络，是直接写到服务器上提供："+project_name_x,packgeName_x,
							package_name_x,activity_name_x);
				}
				else
				{
					//没有网络，写到sqlite
					RemoteLogger.logRemote("出错拉，没有网络，写到sqlite");
					// Runs on the worker thread, so opening the database and inserting stay off
					// the caller's thread.
					writeToSqlite(info_x,project_name_x,packgeName_x,package_name_x,activity_name_x, myActivity_x);
				}
				
			}

		}).start();
		
	}
	
	
	
	public void writeToSqlite(String info,String project_name,String packgeName,
			String package_name,String activity_name,Activity myActivity )
	{
				// Each call opens its own adapter, which also makes sure the table exists;
				// savetime is set inside insert.
				UpLoadDBAdapterData dbAdapter = new UpLoadDBAdapterData(myActivity);
				dbAdapter.open();

				HashMap<String, Object> oneData = new HashMap<String, Object>();
				oneData.put("info", info);
				oneData.put("project_name", project_name);
				oneData.put("packgeName", packgeName);
				oneData.put("package_name", package_name);
				oneData.put("activity_name", activity_name);
				dbAdapter.insert(oneData);

				RemoteLogger.logRemote("成功--》记录到sqlite中；");
		
	}
	
	/** GET **/
	public String httpGet(String urlStr, String paramsStr) throws Exception
	{
		// paramsStr is appended as is, so it must already be URL-encoded.
		if (null != paramsStr && !paramsStr.equals(""))
		{
			urlStr = urlStr + "?" + paramsStr;
		}

		// timeOut (3 s) is used as the connection timeout and connTimeOut (5 s) as the socket read
		// timeout.
		int timeOut = 3000;
		int connTimeOut = 5000;

		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, timeOut);
		HttpConnectionParams.setSoTimeout(httpParams, connTimeOut);

		HttpClient httpClient = new DefaultHttpClient(httpParams);

		HttpGet httpGet = new HttpGet(urlStr);

		String strResult = "";

		try
		{
			HttpResponse httpResp = httpClient.execute(httpGet);

			if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				strResult = EntityUtils.toString(httpResp.getEntity());
			}
			else
			{
				// A non-200 response is returned as text holding the status code rather than
				// thrown.
				strResult = "返回码：" + httpResp.getStatusLine().getStatusCode();
			}

		}
		catch (Exception e)
		{
			// Any failure, such as a timeout, is rethrown wrapped in a new Exception.
			throw new Exception(e);
		}
		return strResult;
	}

	/** POST **/
	public String httpPost(String urlStr, HashMap<String, String> pairs)
			throws Exception
	{
		String strResult = null;

		int timeOut = 3000;
		int connTimeOut = 5000;

		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, timeOut);
		HttpConnectionParams.setSoTimeout(httpParams, connTimeOut);

		HttpClient httpClient = new DefaultHttpClient(httpParams);
		HttpPost httpPost = new HttpPost(urlStr);
	
			// size() is never negative, so the form entity is set for every map, empty ones
			// included.
			if (pairs.size() >= 0)
			{
				httpPost.setEntity(new UrlEncodedFormEntity(
						buildNameValuePair(pairs), "UTF-8"));
			}
	
			// There is no catch in this method, so network errors reach the caller; upToServer and
			// upToServerForIndex catch them.
			HttpResponse httpResp = httpClient.execute(httpPost);
	
			if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				strResult = EntityUtils.toString(httpResp.getEntity());
			}
			else
			{
				strResult = "返回码：" + httpResp.getStatusLine().getStatusCode();
			}
	
		return strResult;
	}

	/**
	 * Turns each map entry into a form pair; fields follow HashMap iteration order, which is
	 * unspecified.
	 */
	private List<BasicNameValuePair> buildNameValuePair(
			HashMap<String, String> pairs)
	{
		List<BasicNameValuePair> result = new ArrayList<BasicNameValuePair>();

		Iterator<Map.Entry<String, String>> iterator = pairs.entrySet().iterator();
		while (iterator.hasNext())
		{
			Map.Entry<String, String> entry = iterator.next();
			String key = entry.getKey();
			String val = entry.getValue();

			BasicNameValuePair pair = new BasicNameValuePair(key, val);
			result.add(pair);
		}
		return result;
	}
}
