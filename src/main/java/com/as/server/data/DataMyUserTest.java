/*
 * Posts a parameter map to a given URL through HttpRequester.sendPost and turns the JSON reply
 * into a list holding at most one map. Every method takes the same path: send, parse the reply
 * text as a JSON object, check that its "state" is 1, then copy string fields from its "data"
 * object into a new map. MyUserReg and MyUserLogin copy error_code, uname_token and error_info,
 * while the other two copy only error_code. Any exception along the way is printed and swallowed,
 * and the caller gets an empty list instead.
 */
package com.as.server.data;

import com.as.c.a.HttpRequester;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DataMyUserTest {
	
	/**
	 * 函数说明: 根据提供的url和参数表,取得数据,放到列表中.
	 * @param url2 取数据连接
	 * @param par2 参数表
	 * @return 返回数组列表,里面是表(也就是hashMap)
	 */
	public static ArrayList<HashMap<String, Object>> MyUserReg(String url2,HashMap<String, Object> par2) {
		// The list is created before the request, so every failure path still returns a non-null,
		// empty list.
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		
		String retStr2;
		HttpRequester syncHttp = new HttpRequester();
		try {
			retStr2 = syncHttp.sendPost(url2, par2);
			
			JSONObject jsonData2 = new JSONObject(retStr2);
			// getInt throws when "state" is absent or not numeric, and the catch below then leaves
			// the list empty; a parsed state other than 1, such as 0, also gives an empty list.
			int state2 = jsonData2.getInt("state");
			if (state2 == 1) {
				JSONObject data2 = jsonData2.getJSONObject("data");
				HashMap<String, Object> RetSet2 = new HashMap<String, Object>();
				
				RetSet2.put("error_code",data2.getString("error_code"));
				RetSet2.put("uname_token",data2.getString("uname_token"));
				RetSet2.put("error_info",data2.getString("error_info"));
				
				// The map is added only after all three keys are read, so a reply whose data
				// lacks, say, uname_token yields an empty list, never a partial map.
				newsList.add(RetSet2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return newsList;
	}

	/**
	 * 函数说明: 根据提供的url和参数表,取得数据,放到列表中.
	 * @param url2 取数据连接
	 * @param par2 参数表
	 * @return 返回数组列表,里面是表(也就是hashMap)
	 */
	public static ArrayList<HashMap<String, Object>> MyUserLogin(String url2,HashMap<String, Object> par2) {
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		
		String retStr2;
		HttpRequester syncHttp = new HttpRequester();
		try {
			retStr2 = syncHttp.sendPost(url2, par2);
			
			JSONObject jsonData2 = new JSONObject(retStr2);
			int state2 = jsonData2.getInt("state");
			if (state2 == 1) {
				JSONObject data2 = jsonData2.getJSONObject("data");
				HashMap<String, Object> RetSet2 = new HashMap<String, Object>();
				
				// Same three keys as MyUserReg, so callers of the two methods can read the result
				// the same way.
				RetSet2.put("error_code",data2.getString("error_code"));
				RetSet2.put("uname_token",data2.getString("uname_token"));
				RetSet2.put("error_info",data2.getString("error_info"));
				
				newsList.add(RetSet2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return newsList;
	}	
	
	/**
	 * 函数说明: 将UName和Token交给服务器验证.
	 * @param url2 取数据连接
	 * @param par2 参数表
	 * @return 返回数组列表,里面是表(也就是hashMap)
	 */
	public static ArrayList<HashMap<String, Object>> CheakUname_token(String url2,HashMap<String, Object> par2) {
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		
		String retStr2;
		HttpRequester syncHttp = new HttpRequester();
		try {
			retStr2 = syncHttp.sendPost(url2, par2);
			
			JSONObject jsonData2 = new JSONObject(retStr2);
			int state2 = jsonData2.getInt("state");
			if (state2 == 1) {
				JSONObject data2 = jsonData2.getJSONObject("data");
				HashMap<String, Object> RetSet2 = new HashMap<String, Object>();
				
				// Only error_code is copied; a "data" object without it throws and leaves the list
				// empty.
				RetSet2.put("error_code",data2.getString("error_code"));
				
				newsList.add(RetSet2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return newsList;
	}	
	
	/**
	 * 函数说明: 根据提供的url和参数表,向服务器提交数据,取得error_code.
	 * @param url2 取数据连接
	 * @param par2 参数表
	 * @return 返回数组列表,里面是表(也就是hashMap)
	 */
	public static ArrayList<HashMap<String, Object>> return_error_code(String url2,HashMap<String, Object> par2) {
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		
		String retStr2;
		HttpRequester syncHttp = new HttpRequester();
		try {
			retStr2 = syncHttp.sendPost(url2, par2);
			
			JSONObject jsonData2 = new JSONObject(retStr2);
			int state2 = jsonData2.getInt("state");
			if (state2 == 1) {
				JSONObject data2 = jsonData2.getJSONObject("data");
				HashMap<String, Object> RetSet2 = new HashMap<String, Object>();
				
				RetSet2.put("error_code",data2.getString("error_code"));
				
				newsList.add(RetSet2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return newsList;
	}	
}
