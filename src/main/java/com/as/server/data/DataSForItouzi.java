/*
 * Static helpers that each send one request through HttpRequester, parse the JSON reply and
 * flatten it into a list of string-keyed maps for screens to read. Most use POST with a parameter
 * map; the paging and count helpers use GET with a prebuilt query string. Every parser expects an
 * envelope with an integer "state", and only state 1 leads on to "data", read either as a
 * "newslist" array (one map per element) or as a single object (one map). All exceptions are
 * printed and swallowed, so failures reach callers as an empty list, or as null from the count
 * helpers. The only state kept between calls is the preferences file that getCachedProductDetails
 * writes online and reads offline.
 */
package com.as.server.data;

import com.as.c.a.HttpRequester;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class has no fields and each method builds its own HttpRequester, so calls do not affect one
 * another; each method waits for the full reply before parsing it.
 */
public class DataSForItouzi {

	/**
	 * 获取所有项目接口
	 */
	 public static ArrayList<HashMap<String, Object>> getProductList(String url,HashMap<String,Object> params){
		 // The list starts empty and is only ever appended to, so a failed request, a non-1 state
		 // or an early parse error all return an empty list rather than null.
		 ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 // A null or non-JSON reply makes the JSONObject constructor throw, which lands in the
			 // catch below.
			 String retStr=syncHttp.sendPost(url,params);
			 JSONObject jsonObject = new JSONObject(retStr);
				// getInt throws if "state" is missing or not numeric; any number other than 1
				// skips parsing and returns the empty list without logging anything.
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
					JSONArray newslist = dataObject.getJSONArray("newslist");
					for (int i = 0; i < newslist.length(); i++) {
						// The cast throws ClassCastException for an element that is not an object;
						// maps added for earlier elements stay in the list, so a bad element can
						// leave a partial result.
						JSONObject newsObject = (JSONObject) newslist.opt(i);
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						// id and nav_id are stored as Integer and every other field as String. For
						// example, an element {"id":7,"nav_id":2,...} yields a map where get("id")
						// is 7, so readers must cast by key. A missing key throws and ends the
						// loop at that element.
						hashMap.put("id", newsObject.getInt("id"));
						hashMap.put("nav_id", newsObject.getInt("nav_id"));
						hashMap.put("title", newsObject.getString("title"));
						hashMap.put("time", newsObject.getString("time"));
						hashMap.put("totalmoney", newsObject.getString("totalmoney"));
						hashMap.put("readymoney", newsObject.getString("readymoney"));
						hashMap.put("timelimit", newsObject.getString("timelimit"));
						hashMap.put("yearpro", newsObject.getString("yearpro"));
						hashMap.put("repaytype", newsObject.getString("repaytype"));
						hashMap.put("risker", newsObject.getString("risker"));
						newsList.add(hashMap);
					}
				}
		 }catch(Exception e){
			 // Only the stack trace is printed; the caller cannot tell a failure from an empty
			 // page.
			 e.printStackTrace();
		 }
		 return newsList;
	 }

	
	/**
	 * 获取项目分页缓存
	 */
	public static ArrayList<HashMap<String, Object>> getProductPageCache(
			String Url, String params) {
		// Same product parsing as getProductList, but the request is a GET and params is an
		// already-built query string.
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		HttpRequester syncHttp = new HttpRequester();
		try {
			// A failure here or in parsing is caught below and yields the empty list.
			String retString = syncHttp.sendGet(Url, params);
			JSONObject jsonObject = new JSONObject(retString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {
				JSONObject dataObject = jsonObject.getJSONObject("data");
				JSONArray newslist = dataObject.getJSONArray("newslist");
				for (int i = 0; i < newslist.length(); i++) {
					JSONObject newsObject = (JSONObject) newslist.opt(i);
					HashMap<String, Object> hashMap = new HashMap<String, Object>();	
					hashMap.put("id", newsObject.getInt("id"));
					hashMap.put("nav_id", newsObject.getInt("nav_id"));
					hashMap.put("title", newsObject.getString("title"));
					hashMap.put("time", newsObject.getString("time"));
					hashMap.put("totalmoney", newsObject.getString("totalmoney"));
					hashMap.put("readymoney", newsObject.getString("readymoney"));
					hashMap.put("timelimit", newsObject.getString("timelimit"));
					hashMap.put("yearpro", newsObject.getString("yearpro"));
					hashMap.put("repaytype", newsObject.getString("repaytype"));
					hashMap.put("risker", newsObject.getString("risker"));
					newsList.add(hashMap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newsList;
	}
	
	/**
	 * 获取项目总数量(分页中用到)
	 */
	public static String getProductTotalCount(String Url,
			String params) {
		// Stays null if the request throws, so callers must check for null before using the count.
		String recordCount = null;
		HttpRequester syncHttp = new HttpRequester();
		try {
			// The raw reply body is returned as-is, with no JSON parsing, so the caller extracts
			// the number itself.
			recordCount = syncHttp.sendGet(Url, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return recordCount;
	}
	
	
	/**
	 *  项目详情
	 */
	public static ArrayList<HashMap<String, Object>> getProductDetails(String url,HashMap<String,Object> params){
		// "data" is a single object here, so the list holds at most one map: one on state 1 with
		// every key present, otherwise none.
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 	String retStr=syncHttp.sendPost(url,params);
			 	JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("id", dataObject.getInt("id"));
						hashMap.put("nav_id", dataObject.getInt("nav_id"));
						hashMap.put("title", dataObject.getString("title"));
						hashMap.put("time", dataObject.getString("time"));
						hashMap.put("totalmoney", dataObject.getString("totalmoney"));
						hashMap.put("readymoney", dataObject.getString("readymoney"));
						// Keys are copied under exactly the spelling the reply uses, including
						// readyMoneyJindu and startmoey, so renaming one means changing both the
						// server reply and every reader.
						hashMap.put("readyMoneyJindu", dataObject.getString("readyMoneyJindu"));
						hashMap.put("timelimit", dataObject.getString("timelimit"));
						hashMap.put("yearpro", dataObject.getString("yearpro"));
						hashMap.put("repaytype", dataObject.getString("repaytype"));
						hashMap.put("startmoey", dataObject.getString("startmoey"));
						hashMap.put("risker", dataObject.getString("risker"));
						newsList.add(hashMap);
						
				}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return newsList;	
	}
	
	
	
		/**
		 * 项目基本情况/项目详情
		 * 在线时从服务器获取并缓存到 SharedPref，离线时读取缓存
		 */
		public static ArrayList<HashMap<String, Object>> getCachedProductDetails(Context context,String url,HashMap<String,Object> params,int id){
			// Online, this fetches the reply and caches a good one. Offline, it reads the last cached
			// reply for this id. Both branches feed the same parser below.
			ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
			 // Online, the reply comes from the network; offline, it comes from the preferences
			 // entry for this id. Both paths end in the same parse.
			 HttpRequester syncHttp = new HttpRequester();
			 try {
				 // Overwritten in both branches before use, so this empty value is never parsed.
				 String retStr="";
				 
				 // The branch is chosen once per call, so a network loss during sendPost is not
				 // retried from the cache; the exception goes to the catch and the list stays
				 // empty.
				 if(NetworkUtil.isNetworkAvailable(context)){
					 retStr=syncHttp.sendPost(url,params);
					 // The whole reply is logged before its state is checked, so failed replies
					 // are logged too.
					 RemoteLogger.logRemote("保存到 SharedPref 中："+retStr);
					 // Entries live in the private file "companyANDgoodsPic" under "add" plus the
					 // id, e.g. id 12 uses key "add12"; the offline branch must use the same file
					 // and key.
					 SharedPreferences mySharedPreferences= context.getSharedPreferences("companyANDgoodsPic",Context.MODE_PRIVATE);
					 SharedPreferences.Editor editor=mySharedPreferences.edit();
					 // Only a reply that parses with state 1 replaces the earlier entry for this id,
					 // which the offline branch will later read back.
					 if (1 == new JSONObject(retStr).getInt("state")) {
						 // A later good reply for the same id overwrites this entry, so the cache
						 // holds only the latest state-1 reply per id.
						 editor.putString("add"+id, retStr);
						 // commit writes synchronously, so the entry is stored before parsing
						 // continues. A reply that is not JSON throws in the check above, so
						 // nothing is cached.
						 editor.commit();
					 }
				 }else{
					 SharedPreferences sharedPreferences= context.getSharedPreferences("companyANDgoodsPic",Context.MODE_PRIVATE); 
					 // Returns null when this id was never cached; parsing null then fails in the
					 // next step and the catch returns an empty list.
					 retStr=sharedPreferences.getString("add"+id,null);  
					 RemoteLogger.logRemote("从 SharedPref 获取中（因为离线）："+retStr);
				  }
				 
				 // Offline input was cached only after passing the state check, so it reaches the
				 // data parsing unless the stored structure lacks a required field.
				 JSONObject jsonObject = new JSONObject(retStr);
				
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("id", dataObject.getInt("id"));
						hashMap.put("nav_id",dataObject.getInt("nav_id"));
						hashMap.put("title", dataObject.getString("title"));
						hashMap.put("time", dataObject.getString("time"));
						// The map's "companypic" value is itself an ArrayList of maps with
						// thumbnail and thumbnail_info strings. A missing array or field throws
						// and discards the whole entry, not just the pictures.
						ArrayList<HashMap<String, Object>> companyPicList = new ArrayList<HashMap<String, Object>>();
						JSONArray companypiclist=dataObject.getJSONArray("companypic");
						for (int i=0;i<companypiclist.length();i++){
							JSONObject companypObject = (JSONObject)companypiclist.opt(i);
							HashMap<String, Object> companyPicMap = new HashMap<String, Object>();
							companyPicMap.put("thumbnail", companypObject.getString("thumbnail"));
							companyPicMap.put("thumbnail_info", companypObject.getString("thumbnail_info"));
							companyPicList.add(companyPicMap);
						}
						hashMap.put("companypic",companyPicList);
					   
						// Built the same way as companypic and stored under "goodspic"; both
						// arrays must be present for the entry to be added.
						ArrayList<HashMap<String, Object>> goodsPicList = new ArrayList<HashMap<String, Object>>();
						JSONArray goodspiclist=dataObject.getJSONArray("goodspic");
						for (int i=0;i<goodspiclist.length();i++){
						JSONObject goodspicObject = (JSONObject)goodspiclist.opt(i);
						HashMap<String, Object> goodsPicMap = new HashMap<String, Object>();
						goodsPicMap.put("thumbnail", goodspicObject.getString("thumbnail"));
						goodsPicMap.put("thumbnail_info", goodspicObject.getString("thumbnail_info"));
						goodsPicList.add(goodsPicMap);
						}
						hashMap.put("goodspic",goodsPicList);
						// Added only after both picture lists are complete, so the single map is
						// never partial.
						newsList.add(hashMap);
				}
			 }catch(Exception e){
				 e.printStackTrace();
			 }
			 
			 return newsList;
			
		}
		
	/**
	 * 附件下载地址
	 */
	public static ArrayList<HashMap<String, Object>> getSoftInfo(String url,HashMap<String,Object> params){
		// Returns at most one map holding the numeric id and the filepath string from "data".
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 	String retStr=syncHttp.sendPost(url,params);
			 	JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						// getInt throws on a missing or non-numeric id, which drops filepath as
						// well.
						hashMap.put("id", dataObject.getInt("id"));
						hashMap.put("filepath", dataObject.getString("filepath"));
						newsList.add(hashMap);	
				}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return newsList;	
	}
		

	
	
	/**
	 * getUserState用户状态
	 */
	public static ArrayList<HashMap<String, Object>> getUserState(String url,HashMap<String,Object> params){
		// Returns one map with StringState and StringCode copied as strings, or an empty list when
		// state is not 1.
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 	String retStr=syncHttp.sendPost(url,params);
			 	JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("StringState", dataObject.getString("StringState"));
						hashMap.put("StringCode",dataObject.getString("StringCode"));
						newsList.add(hashMap);
					
				}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return newsList;

	}
	
	
	

	
	/**
	 * 用户状态
	 */
	public static ArrayList<HashMap<String, Object>> CheakUserState(String url,HashMap<String,Object> params){
		// Like getUserState but copies only StringState, so it tolerates replies without
		// StringCode.
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 	String retStr=syncHttp.sendPost(url,params);
			 	JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("StringState", dataObject.getString("StringState"));
						newsList.add(hashMap);
					
				}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return newsList;
	}
	
	
	/**
	 * 获取所有新闻接口
	 */
	 public static ArrayList<HashMap<String, Object>> getNewsList(String url,HashMap<String,Object> params){
		 // Same envelope and loop as getProductList, but each news element supplies thumbnail and
		 // info instead of the money fields.
		 ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 String retStr=syncHttp.sendPost(url,params);
			 JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
					JSONArray newslist = dataObject.getJSONArray("newslist");
					// Each element must carry all six keys; the first element missing one stops
					// the loop and leaves the earlier maps in the list.
					for (int i = 0; i < newslist.length(); i++) {
						JSONObject newsObject = (JSONObject) newslist.opt(i);
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("id", newsObject.getInt("id"));
						hashMap.put("nav_id", newsObject.getInt("nav_id"));
						hashMap.put("title", newsObject.getString("title"));
						hashMap.put("time", newsObject.getString("time"));
						hashMap.put("thumbnail", newsObject.getString("thumbnail"));
						hashMap.put("info", newsObject.getString("info"));
						newsList.add(hashMap);
					}
				}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return newsList;
	 }
	
	/**
	 * 获取分页缓存
	 */
	public static ArrayList<HashMap<String, Object>> getNewsPageCache(
			String Url, String params) {
		// GET variant of getNewsList that reads the same six keys from each element.
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		HttpRequester syncHttp = new HttpRequester();
		try {
			// params is sent as an already-formed query string rather than a map.
			String retString = syncHttp.sendGet(Url, params);
			JSONObject jsonObject = new JSONObject(retString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {
				JSONObject dataObject = jsonObject.getJSONObject("data");
				JSONArray newslist = dataObject.getJSONArray("newslist");
				for (int i = 0; i < newslist.length(); i++) {
					JSONObject newsObject = (JSONObject) newslist.opt(i);
					HashMap<String, Object> hashMap = new HashMap<String, Object>();
					hashMap.put("id", newsObject.getInt("id"));
					hashMap.put("nav_id", newsObject.getInt("nav_id"));
					hashMap.put("title", newsObject.getString("title"));
					hashMap.put("time", newsObject.getString("time"));
					hashMap.put("thumbnail", newsObject.getString("thumbnail"));
					hashMap.put("info", newsObject.getString("info"));
					newsList.add(hashMap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newsList;
	}
	
	/**
	 * 获取新闻总数量(分页中用到)
	 */
	public static String getNewsTotalCount(String Url,
			String params) {
		// Null on request failure, otherwise the unparsed reply body, as in getProductTotalCount.
		String recordCount = null;
		HttpRequester syncHttp = new HttpRequester();
		try {
			recordCount = syncHttp.sendGet(Url, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return recordCount;
	}
	
	
	/**
	 * 获取推广公告接口
	 */
	 public static ArrayList<HashMap<String, Object>> getTuiNotice(String url,HashMap<String,Object> params){
		 // Each notice map has only id, nav_id, title and info; there is no time or thumbnail.
		 ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 	String retStr=syncHttp.sendPost(url,params);
			 	JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
					JSONArray newslist = dataObject.getJSONArray("newslist");
					for (int i = 0; i < newslist.length(); i++) {
						JSONObject newsObject = (JSONObject) newslist.opt(i);
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("id", newsObject.getInt("id"));
						hashMap.put("nav_id", newsObject.getInt("nav_id"));
						hashMap.put("title", newsObject.getString("title"));
						hashMap.put("info", newsObject.getString("info"));
						newsList.add(hashMap);
					}
				}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return newsList;
	 }
	
	
	/**
	 * 获取 新浪账号状态
	 */
	 public static ArrayList<HashMap<String, Object>> getUserForSinaLogin(String url,HashMap<String,Object> params){
		 // Reached only on state 1, so error_code here is an inner code carried inside "data" and
		 // is kept as a string for the caller to compare.
		 ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 	String retStr=syncHttp.sendPost(url,params);
			 	JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						// Both error_code and uname_token must be present; if either is missing,
						// no map is added.
						hashMap.put("error_code", dataObject.getString("error_code"));
						hashMap.put("uname_token", dataObject.getString("uname_token"));
						newsList.add(hashMap);
						
				}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return newsList;
	 }
	
	 /**
	  * 获取账号导入
	  */
	 public static ArrayList<HashMap<String, Object>> getUserForGetImport(String url,HashMap<String,Object> params){
		 // Returns one map with error_code and user_name, or an empty list.
		 ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 	String retStr=syncHttp.sendPost(url,params);
			 	JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("error_code", dataObject.getString("error_code"));
						hashMap.put("user_name", dataObject.getString("user_name"));
						newsList.add(hashMap);
						
				}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return newsList;
	 }
	 
	 /**
	  * 如果自动邦定参数
	  */
	 public static ArrayList<HashMap<String, Object>> getUserForJiebuang(String url,HashMap<String,Object> params){
		 // Copies only error_code from "data", so the caller learns the outcome solely from that
		 // string or from an empty list.
		 ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 	String retStr=syncHttp.sendPost(url,params);
			 	JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("error_code", dataObject.getString("error_code"));
						newsList.add(hashMap);
						
				}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return newsList;
	 }
	 
	 
	 /**
	  * 获取人人账号导入
	  */
	 public static ArrayList<HashMap<String, Object>> getUserForRenRenLogin(String url,HashMap<String,Object> params){
		 // Like getUserForSinaLogin, with renren_id added as a string.
		 ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		 HttpRequester syncHttp = new HttpRequester();
		 try {
			 	String retStr=syncHttp.sendPost(url,params);
			 	JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("state");
				if (1 == retCode) {
					JSONObject dataObject = jsonObject.getJSONObject("data");
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("error_code", dataObject.getString("error_code"));
						hashMap.put("uname_token", dataObject.getString("uname_token"));
						// getString is used even if the reply holds renren_id as a number, so
						// readers should treat the value as text.
						hashMap.put("renren_id",dataObject.getString("renren_id"));
						newsList.add(hashMap);
						
				}
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 return newsList;
	 }
	 
}
