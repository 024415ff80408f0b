/*
 * Turns JSON response strings into HashMaps, or in one case a list of HashMaps, for each kind of
 * server reply. Every method follows the same path: it parses the text, requires the top-level
 * state to equal 1, and then copies named fields out of the data object as strings under the same
 * keys. Nothing is thrown to the caller. Any JSON error is printed, and whatever was gathered so
 * far is returned, so an empty or partial map signals failure. The methods share no state and can
 * be called in any order.
 */
package com.app.ascommon;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

// 解析器
public class JsonParser {
	

	/***************  result *******************/
	
	// 通用结果
	public static HashMap<String, Object> parseResult(String jsonString ){
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		try {
			JSONObject localJSONObject = new JSONObject(jsonString);
			
			// Any state other than 1 skips the data object entirely, so the caller gets an empty
			// map rather than an error; getInt throws, and is caught below, if state is absent or
			// not numeric.
			if ( 1 == localJSONObject.getInt("state")) {
				JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
				
				// getString throws when a field is missing and turns numbers or booleans into
				// text, so every value is a String; fields are copied in order, so a missing
				// res_info leaves a map with only res_code.
				map.put("res_code", dataJSONObject.getString("res_code"));
				map.put("res_info", dataJSONObject.getString("res_info"));
				
			} 
		} catch (Exception e) {
			// Malformed text, a missing data object and a missing field all end up here; the map
			// is returned as filled up to the failing step.
			e.printStackTrace();
		}
		
		return map;
	}
	
	// 联系方式
	public static HashMap<String, Object> parseContact( String jsonStr ){
		
		// Copies the contact fields phone, address, qq and email from data; the first missing
		// field stops the copy, so every field after it is absent from the map.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		try {
			JSONObject localJSONObject = new JSONObject( jsonStr );
			
			if ( 1 == localJSONObject.getInt("state")) {
				JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
				
				map.put( "" , dataJSONObject.getString(""));
				map.put( "phone" , dataJSONObject.getString("phone"));
				map.put( "" , dataJSONObject.getString(""));
				map.put( "address" , dataJSONObject.getString("address"));
				map.put( "qq" , dataJSONObject.getString("qq"));
				map.put( "email" , dataJSONObject.getString("email"));
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}
	
	// 店铺联系方式
	public static HashMap<String, Object> parseShopInfo(String jsonStr ){
		
		// Reads only the shop telephone and the return address: if dianpu_tel is missing the map
		// stays empty, and if only dianpu_tui_address is missing the map holds just the telephone.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		try {
			JSONObject localJSONObject = new JSONObject(jsonStr );
			
			if ( 1 == localJSONObject.getInt("state")) {
				JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
				
				map.put( "dianpu_tel",  dataJSONObject.getString( "dianpu_tel" ) ); // 店铺电话
				map.put( "dianpu_tui_address" , dataJSONObject.getString( "dianpu_tui_address" ) ); // 退货地址
				
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}
	
	
	/**
	 * Uses the same state and data check as parseResult; each value goes into the map under the
	 * same key it is read from.
	 */
	public static HashMap<String, Object> parseExtras(String jsonString ){
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		try {
			JSONObject localJSONObject = new JSONObject(jsonString);
			
			if ( 1 == localJSONObject.getInt("state")) {
				JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
				
				map.put( "" , dataJSONObject.getString( "" ) );
				map.put( "" , dataJSONObject.getString( "" ) );
				map.put( "" , dataJSONObject.getString( "" ) );
				map.put( "" , dataJSONObject.getString( "" ) );
				
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}
	
	
	// 最大金额
	public static HashMap<String, Object> parseMaxPrice( String jsonString ){
		
	// Returns a one-entry map holding all_max_price as text, so callers must parse it before doing
	// arithmetic; the map is empty on any failure.
	HashMap<String, Object> map = new HashMap<String, Object>();
		
		try {
			JSONObject localJSONObject = new JSONObject( jsonString );
			
			if ( 1 == localJSONObject.getInt("state")) {
				JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
				map.put( "all_max_price" , dataJSONObject.getString("all_max_price"));
				
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
		
	}
	
	
	// 商户订单号 out_trade_no
	public static HashMap<String, Object> parseTradeNo( String jsonString ){
		
		// Returns a one-entry map with out_trade_no, or an empty map when state is not 1 or the
		// field is absent.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		try {
			JSONObject localJSONObject = new JSONObject(jsonString);
			
			if ( 1 == localJSONObject.getInt("state")) {
				JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
				map.put( "out_trade_no" , dataJSONObject.getString("out_trade_no") );
				
			}  
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
		
	}
	
	// 登录
	public static HashMap<String, Object> parseLoginResult(String jsonString){
		// Reads res_code and res_info as parseResult does, plus uname_token; a map that holds
		// res_code but lacks uname_token means the token field was absent from the response.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		try {
			JSONObject localJSONObject = new JSONObject(jsonString);
			
			if ( 1 == localJSONObject.getInt("state")) {
				JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
				
				map.put( "res_code", dataJSONObject.getString( "res_code" ) );
				map.put( "res_info", dataJSONObject.getString( "res_info" ) );
				
				// 用户登录认证
				map.put( "uname_token", dataJSONObject.getString( "uname_token" ) );
				
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}

	
	/***************  user *****************/
	
	public static HashMap<String, Object> parseUserInfo(String jsonStr){
		// Copies the profile fields in a fixed order from uid to idcode_S; because copying stops
		// at the first missing field, callers that need a later field such as nickname should
		// check for that key rather than for a non-empty map.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		try {
			JSONObject localJSONObject = new JSONObject(jsonStr);
			
			if ( 1 == localJSONObject.getInt("state")) {
				JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
				
				map.put( "uid" , dataJSONObject.getString( "uid" ) );
				map.put( "uname" , dataJSONObject.getString( "uname" ) );
				map.put( "uname_S" , dataJSONObject.getString( "uname_S" ) );
				map.put( "money" , dataJSONObject.getString( "money" ) );
				map.put( "shoucang_product_count" , dataJSONObject.getString( "shoucang_product_count" ) );
				map.put( "" , dataJSONObject.getString( "" ) );
				
				map.put( "dianpu_id" , dataJSONObject.getString( "dianpu_id" ) );
				
				map.put( "is_set_idcode_pic" , dataJSONObject.getString( "is_set_idcode_pic" ) );
				
				map.put( "face" , dataJSONObject.getString( "face" ) );
				map.put( "nickname" , dataJSONObject.getString( "nickname" ) );
				map.put( "" , dataJSONObject.getString( "" ) );
				map.put( "xingming" , dataJSONObject.getString( "xingming" ) );
				map.put( "idcode_S" , dataJSONObject.getString( "idcode_S" ) );
				
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}
	
	
	// 用户收货地址
		public static HashMap<String, Object> parseUserAddress(String jsonStr){
			
			// Reads the delivery address fields uid, xingming, shengshixian and details from data,
			// each kept as the text sent.
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			try {
				JSONObject localJSONObject = new JSONObject(jsonStr);
				
				if ( 1 == localJSONObject.getInt("state")) {
					JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
					
				
					map.put( "uid" , dataJSONObject.getString( "uid" ) );
					map.put( "xingming" , dataJSONObject.getString( "xingming" ) );
					map.put( "" , dataJSONObject.getString( "" ) );
					
					map.put( "shengshixian" , dataJSONObject.getString( "shengshixian" ) );
					map.put( "details" , dataJSONObject.getString( "details" ) );
					
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return map;
			
		}
		
		// 地址详情
		public static HashMap<String, Object> parseAddressItem(String jsonString ){
			
			// Reads the same fields as parseUserAddress, except that uid is left out and zipcode
			// and is_default are added; is_default stays a string and is not turned into a
			// boolean.
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			try {
				JSONObject localJSONObject = new JSONObject(jsonString);
				
				if ( 1 == localJSONObject.getInt("state")) {
					JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
					
					map.put( "xingming" , dataJSONObject.getString( "xingming" ) );
					map.put( "" , dataJSONObject.getString( "" ) );
					
					map.put( "zipcode" , dataJSONObject.getString( "zipcode" ) );
					map.put( "shengshixian" , dataJSONObject.getString( "shengshixian" ) );
					map.put( "details" , dataJSONObject.getString( "details" ) );
					
					map.put( "is_default" , dataJSONObject.getString( "is_default" ) );
					
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return map;
			
		}
		
		
		
	/***************** product ******************/
		
		// 商品详情
		public static HashMap<String, Object> parseProductDetail( String jsonString ){
			
			// Copies the product detail fields, including prices, auction (pm_ and paimai) fields
			// and shop (dianpu_) fields, all as strings; no price or time field is converted to a
			// number here.
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			try {
				JSONObject localJSONObject = new JSONObject( jsonString );
				
				if ( 1 == localJSONObject.getInt("state")) {
					JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
					
					map.put( "" , dataJSONObject.getString( "" ) );
					map.put( "uid" , dataJSONObject.getString( "uid" ) );
					
					map.put( "title" , dataJSONObject.getString( "title" ) );
					map.put( "nav" , dataJSONObject.getString( "nav" ) );
					map.put( "price" , dataJSONObject.getString("price"));
					
					map.put( "is_shoucang" , dataJSONObject.getString( "is_shoucang" ) );
					map.put( "is_shouchu" , dataJSONObject.getString( "is_shouchu" ) );
					map.put( "paimai_price" , dataJSONObject.getString( "paimai_price" ) );
					
					map.put( "pm_index_id" , dataJSONObject.getString( "pm_index_id" ) );
					map.put( "jingpai_money" , dataJSONObject.getString( "jingpai_money" ) );
					
					map.put( "shichang_price" , dataJSONObject.getString( "shichang_price" ) );
					map.put( "thumbnail" , dataJSONObject.getString("thumbnail") );
					map.put( "dianpu_face" , dataJSONObject.getString("dianpu_face") );
					
					map.put( "dianpu_id" , dataJSONObject.getString("dianpu_id") );
					map.put( "dianpu_title" , dataJSONObject.getString("dianpu_title") );
					
					map.put( "product_is_paimai" , dataJSONObject.getString("product_is_paimai"));
					map.put( "pm_start_time" , dataJSONObject.getString("pm_start_time" ) );
					map.put( "pm_end_time" , dataJSONObject.getString("pm_end_time" ) );
					map.put( "pm_now_state" , dataJSONObject.getString("pm_now_state" ) );
					
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return map;
			
		}
		
		
	public static HashMap<String, Object> parseUnreadCount(String jsonStr){
		// Returns res_code and nread_num from data; the count stays a string.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		try {
			JSONObject localJSONObject = new JSONObject(jsonStr);
			
			if ( 1 == localJSONObject.getInt("state")) {
				JSONObject dataJSONObject = localJSONObject.getJSONObject("data");
				
				map.put( "res_code" , dataJSONObject.getString( "res_code" ) );
				map.put( "nread_num" , dataJSONObject.getString( "nread_num" ) );
				
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return map;
	}
		
	
	public static ArrayList<HashMap<String, Object>> parseNewsList(String jsonString ){
			
		// Unlike the other methods, this returns a list: one map per element of data.newslist,
		// each holding that element's thumbnail and url.
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		
		try {
			JSONObject localJSONObject = new JSONObject(jsonString);
			
			if ( 1 == localJSONObject.getInt("state")) {
				
				JSONArray localJSONArray = localJSONObject.getJSONObject("data").getJSONArray("newslist");
				for (int i = 0; i < localJSONArray.length(); i++) {
					// opt returns the raw element; an element that is not a JSON object throws on
					// the cast or on getString, which ends the loop and keeps the items already
					// added.
					JSONObject newsObject = (JSONObject) localJSONArray.opt(i);
					
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put( "thumbnail" , newsObject.getString( "thumbnail" ) );
					map.put( "url" , newsObject.getString( "url" ) );
					
					list.add(map);
				}
				 
			} 
		} catch (Exception e) {
			// A state other than 1 or a missing newslist gives an empty list; an error partway
			// through keeps the earlier items.
			e.printStackTrace();
		}
		
		return list;
	}
	
}
