/*
 * Fetches news data through HttpRequester and converts the JSON replies into HashMaps, or lists of
 * HashMaps, for callers. Each parsing method sends a request with sendGet or sendPost, parses the
 * reply as a JSON object, and reads fields only when its "state" equals 1, taking either one
 * "data" object or the "newslist" array inside "data". Single-record methods return null on any
 * exception or on another state, while list methods return a list that may be empty or partly
 * filled. Every exception is printed and swallowed, and getStringByGet hands back the raw reply
 * without parsing it.
 */
package com.as.server.data;

import com.as.c.a.HttpRequester;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataS {

	/**
	 * 本函数用于读取需要根据ID取出详细新闻信息.
	 * 
	 * 待取出的字段有:　news_id,nav_id,title,info,time,img,content
	 * 
	 * @param news_id
	 *            新闻列表中所需要读取的新闻的ID.
	 * @return 返回取出的新闻信息(包括:　news_id,nav_id,title,info,time,img,content).
	 */
	public static HashMap<String, Object> getNewsDetails2(String Url,int news_id) {
		String news_id_x ;
		String nav_id ;
		String title ;
		String info ;
		String time ;
		String img ;
		String content ;
		HashMap<String, Object> resultData = new HashMap<String, Object>();
		HttpRequester syncHttp = new HttpRequester();
		String url = Url;
		// Built by plain concatenation, so news_id 42 gives the text "news_id=42"; sendGet
		// receives the url and this text as separate arguments.
		String params = "news_id=" + news_id;
		try {
			String retString = syncHttp.sendGet(url, params);

			JSONObject jsonObject = new JSONObject(retString);
			// A reply whose state is anything but 1 skips the branch and ends at the final return
			// null.
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {// 正常取出.
				JSONObject dataObject = jsonObject.getJSONObject("data");
				news_id_x = dataObject.getString("news_id");
				nav_id = dataObject.getString("nav_id");
				title = dataObject.getString("title");
				info = dataObject.getString("info");
				time = dataObject.getString("time");
				img = dataObject.getString("img");
				// Every field is read before any is stored, so one missing key throws and the
				// method returns null rather than a map with gaps.
				content = dataObject.getString("content");
				
				resultData.put("news_id", news_id_x);
				resultData.put("nav_id", nav_id);
				resultData.put("title", title);
				resultData.put("info", info);
				resultData.put("time", time);
				resultData.put("img", img);
				resultData.put("content", content);
				return resultData;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached both on a state other than 1 and after a caught exception, so callers must check
		// for null; the empty resultData is never returned.
		return null;
	}
	
	/**
	 * 本函数用于读取需要根据ID取出详细新闻信息.
	 * 
	 * 待取出的字段有:　news_id,nav_id,title,info,content
	 * 
	 * @param news_id
	 *            新闻列表中所需要读取的新闻的ID.
	 * @return 返回取出的新闻信息(包括:　news_id,nav_id,title,info,content).
	 */
	public static HashMap<String, Object> getNewsDetails(String Url,int news_id) {
		String news_id_x ;
		String nav_id ;
		String title ;
		String info ;
		String content ;
		HashMap<String, Object> resultData = new HashMap<String, Object>();
		HttpRequester syncHttp = new HttpRequester();
		String url = Url;
		String params = "news_id=" + news_id;
		try {
			String retString = syncHttp.sendGet(url, params);

			JSONObject jsonObject = new JSONObject(retString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {// 正常取出.
				// Same flow as getNewsDetails2, but time and img are not read, so the map ends up
				// with five keys.
				JSONObject dataObject = jsonObject.getJSONObject("data");
				news_id_x = dataObject.getString("news_id");
				nav_id = dataObject.getString("nav_id");
				title = dataObject.getString("title");
				info = dataObject.getString("info");
				content = dataObject.getString("content");
				
				resultData.put("news_id", news_id_x);
				resultData.put("nav_id", nav_id);
				resultData.put("title", title);
				resultData.put("info", info);
				resultData.put("content", content);
				return resultData;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}	
	
	/**
	 * 函数说明: 根据提供的url和参数表,取得数据,放到列表中.
	 * @param Url 取数据连接
	 * @param Params 参数表
	 * @return 返回数组列表,里面是表(也就是hashMap)
	 */
	public static ArrayList<HashMap<String, Object>> getListByGet(String Url,String Params) {
		// Created before the try so the method never returns null; it comes back empty after a
		// failed request, unparsable text or a state other than 1.
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		
		String retString;
		HttpRequester syncHttp = new HttpRequester();
		try {
			retString = syncHttp.sendGet(Url, Params);
			
			JSONObject jsonObject = new JSONObject(retString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {// 正常取出.
				// Both "data" and its "newslist" array must be present, otherwise getJSONObject or
				// getJSONArray throws and the result stays empty.
				JSONArray jsonArr = jsonObject.getJSONObject("data").getJSONArray("newslist");
				for (int i=0; i < jsonArr.length(); i++){
					// An element that is not a JSON object makes the cast throw, and the catch
					// keeps the maps already added, so a bad third element returns a list of two.
					JSONObject json_dataObject = (JSONObject) jsonArr.opt(i);
					HashMap<String, Object> newsObj = new HashMap<String, Object>();
					// news_id is stored as an Integer from getInt, while the other four fields are
					// stored as Strings.
					newsObj.put("news_id", json_dataObject.getInt("news_id"));
					newsObj.put("title", json_dataObject.getString("title"));
					newsObj.put("info", json_dataObject.getString("info"));
					newsObj.put("img", json_dataObject.getString("img"));
					newsObj.put("time", json_dataObject.getString("time"));
					newsList.add(newsObj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return newsList;
	}

	/**
	 * 函数说明: 根据提供的url和参数表,取得数据,放到列表中.
	 * @param Url 取数据连接
	 * @param Params 参数表
	 * @return 返回数组列表,里面是表(也就是hashMap)
	 */
	public static ArrayList<HashMap<String, Object>> getListForItouziByGet(String Url,String Params) {
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		
		String retString;
		HttpRequester syncHttp = new HttpRequester();
		try {
			retString = syncHttp.sendGet(Url, Params);
			
			JSONObject jsonObject = new JSONObject(retString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {// 正常取出.
				JSONArray jsonArr = jsonObject.getJSONObject("data").getJSONArray("newslist");
				for (int i=0; i < jsonArr.length(); i++){
					JSONObject json_dataObject = (JSONObject) jsonArr.opt(i);
					HashMap<String, Object> newsObj = new HashMap<String, Object>();
					// Each map holds id and nav_id as Integers and title as a String; the info,
					// img and time fields read by getListByGet are not read here.
					newsObj.put("id", json_dataObject.getInt("id"));
					newsObj.put("nav_id", json_dataObject.getInt("nav_id"));
					newsObj.put("title", json_dataObject.getString("title"));
					newsList.add(newsObj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return newsList;
	}

	/**
	 * 函数说明: 根据提供的url和参数表,取得数据,放到列表中,取得是一组Title标题文本.
	 * @param Url 取数据连接
	 * @param Params 参数表
	 * @return 返回数组列表,里面是表(也就是hashMap)
	 */
	public static ArrayList<HashMap<String, Object>> getListForItouziByGetContent(String Url,String Params) {
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		
		String retString;
		HttpRequester syncHttp = new HttpRequester();
		try {
			retString = syncHttp.sendGet(Url, Params);
			
			JSONObject jsonObject = new JSONObject(retString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {// 正常取出.
				// Reads the same "data" and "newslist" path and the same three keys as
				// getListForItouziByGet, so both methods build equal lists from the same reply.
				JSONArray jsonArr = jsonObject.getJSONObject("data").getJSONArray("newslist");
				for (int i=0; i < jsonArr.length(); i++){
					JSONObject json_dataObject = (JSONObject) jsonArr.opt(i);
					HashMap<String, Object> newsObj = new HashMap<String, Object>();
					newsObj.put("id", json_dataObject.getInt("id"));
					newsObj.put("nav_id", json_dataObject.getInt("nav_id"));
					newsObj.put("title", json_dataObject.getString("title"));
					newsList.add(newsObj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return newsList;
	}	
	
	/**
	 * 函数说明: 根据提供的url和参数表,取得数据,放到列表中.
	 * @param Url 取数据连接
	 * @param Params 参数表
	 * @return 返回数组列表,里面是表(也就是hashMap)
	 */
	public static ArrayList<HashMap<String, Object>> getListByGetContent(String Url,String Params) {
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		
		String retString;
		HttpRequester syncHttp = new HttpRequester();
		try {
			retString = syncHttp.sendGet(Url, Params);
			
			JSONObject jsonObject = new JSONObject(retString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {// 正常取出.
				JSONArray jsonArr = jsonObject.getJSONObject("data").getJSONArray("newslist");
				for (int i=0; i < jsonArr.length(); i++){
					JSONObject json_dataObject = (JSONObject) jsonArr.opt(i);
					HashMap<String, Object> newsObj = new HashMap<String, Object>();
					// Seven keys per entry, with news_id and nav_id as Integers and the rest as
					// Strings; an entry missing any of them stops the loop, and the earlier
					// entries are kept.
					newsObj.put("news_id", json_dataObject.getInt("news_id"));
					newsObj.put("nav_id", json_dataObject.getInt("nav_id"));
					newsObj.put("title", json_dataObject.getString("title"));
					newsObj.put("info", json_dataObject.getString("info"));
					newsObj.put("img", json_dataObject.getString("img"));
					newsObj.put("time", json_dataObject.getString("time"));
					newsObj.put("content", json_dataObject.getString("content"));
					newsList.add(newsObj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return newsList;
	}	
	
	/**
	 * 函数说明: 根据提供的url和参数表,取得数据,返回字符串.
	 * @param Url 取数据连接
	 * @param params 参数表
	 * @return 返回取出的内容
	 */
	public static String getStringByGet(String Url,String params) {
		String retString;
		HttpRequester syncHttp = new HttpRequester();
		try {
			// The reply is returned unparsed and its state is never checked; null comes back only
			// when sendGet throws.
			retString = syncHttp.sendGet(Url, params);
			return retString;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 本函数用于读取需要根据ID取出详细新闻信息.
	 * 
	 * 待取出的字段有:　title,info,body
	 * 
	 * @param news_id
	 *            新闻列表中所需要读取的新闻的ID.
	 * @return 返回取出的新闻信息(包括:　title,info,body).
	 */
	public static HashMap<String, Object> getDataByGet(int news_id) {
		HashMap<String, Object> resultData = new HashMap<String, Object>();
		HttpRequester syncHttp = new HttpRequester();
		// The endpoint is fixed here rather than passed in, so news_id is the only input that
		// changes between calls.
		String url = "http://203.0.113.10/my_news/news_json_one.php";
		String params = "news_id=" + news_id;
		try {
			String retString = syncHttp.sendGet(url, params);

			JSONObject jsonObject = new JSONObject(retString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {// 正常取出.
				JSONObject dataObject = jsonObject.getJSONObject("data");
				String TitleStr = dataObject.getString("title");
				String InfoStr = dataObject.getString("info");
				// The text is read from the key "body", not "content" as in getNewsDetails, and
				// stored under "body".
				String InfoBody = dataObject.getString("body");
				resultData.put("title", TitleStr);
				resultData.put("info", InfoStr);
				resultData.put("body", InfoBody);
				return resultData;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 本函数用于用POST方式取出新闻信息.
	 * 
	 * 待取出的字段有:　title,info,body
	 * 
	 * @param news_id
	 *            新闻的ID.
	 * @return 返回取出的新闻信息(包括:　title,info,body).
	 */
	public static HashMap<String, Object> getDataByPost(int news_id) {
		HttpRequester syncHttp = new HttpRequester();
		HashMap<String, Object> resultData = new HashMap<String, Object>();
		String retStr2;
		try {
			HashMap<String, Object> par2 = new HashMap<String, Object>();
			// news_id is turned into its decimal text before it goes into the parameter map, so 7
			// is sent as "7".
			par2.put("news_id", String.valueOf(news_id));
			par2.put("nav_id", "nav_id");
			par2.put("nav_title", "nav_title");
			// Posts to the same fixed endpoint that getDataByGet queries, and parses the reply the
			// same way into title, info and body.
			String url2 = "http://203.0.113.10/my_news/news_json_one.php";
			retStr2 = syncHttp.sendPost(url2, par2);
			
			JSONObject jsonData2 = new JSONObject(retStr2);
			int state2 = jsonData2.getInt("state");
			if (state2 == 1) {
				JSONObject data2 = jsonData2.getJSONObject("data");
				String TitleStr = data2.getString("title");
				String InfoStr = data2.getString("info");
				String InfoBody = data2.getString("body");
				resultData.put("title", TitleStr);
				resultData.put("info", InfoStr);
				resultData.put("body", InfoBody);
				return resultData;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when state is not 1 or when sending, parsing or reading a field throws.
		return null;
	}

}
