/*
 * Turns JSON response strings into HashMaps, or a list of HashMaps, keyed by the same field names
 * the JSON uses. Every method follows one pattern: parse the text, read the integer "state", and
 * only when it equals 1 copy a fixed set of fields from the "data" object with getString. A state
 * other than 1 gives an empty result. Any exception is printed and swallowed, so the result holds
 * whatever was copied before the failure. The methods are static, share no state and may be called
 * in any order.
 */
package com.app.ascommon;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonToJava {
	
	/**res_code 成功1 失败0：-1用户名重复，-2邮箱已注册，-3数据库操作失败
	 * res_info 客户端显示的内容*/
	public static HashMap<String, Object> json_to_java_user_check(String resString) {
		// The map is built before parsing, so every call returns a non-null map. It is empty when
		// state is not 1 or the text fails to parse, and partly filled when a later field is
		// missing.
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			// getInt throws JSONException when "state" is absent or cannot be read as an int; that
			// lands in the catch and leaves the map empty.
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				JSONObject dataObject = jsonObject.getJSONObject("data");
				// res_code is stored as the String returned by getString, not as an int, so the
				// codes listed above reach callers as text.
				hashMap.put("res_code", dataObject.getString("res_code"));
				hashMap.put("res_info", dataObject.getString("res_info"));
			}
		} catch (Exception e) {
			// Nothing is rethrown and no error value is set: the stack trace is the only signal,
			// and the caller sees just the map built so far.
			e.printStackTrace();
		}
		return hashMap;
	}

	
	
	/**客服 tel phone fax address qq email*/
	public static HashMap<String, Object> switch_data_kefu(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				// Fields are copied one at a time in this order, so a missing key stops the copy
				// partway. Example: if "fax" is absent, the map keeps tel and phone, then
				// getString throws and address, qq and email are never added.
				hashMap.put("tel", dataObject.getString("tel"));
				hashMap.put("phone", dataObject.getString("phone"));
				hashMap.put("fax", dataObject.getString("fax"));
				hashMap.put("address", dataObject.getString("address"));
				hashMap.put("qq", dataObject.getString("qq"));
				hashMap.put("email", dataObject.getString("email"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	
	
	
	/**客服 dianpu_tel	dianpu_tui_address*/
	public static HashMap<String, Object> switch_get_dianpu(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				
				
				// Without dianpu_tel neither shop field is stored; without dianpu_tui_address only
				// dianpu_tel is.
				hashMap.put("dianpu_tel", dataObject.getString("dianpu_tel"));
				hashMap.put("dianpu_tui_address", dataObject.getString("dianpu_tui_address"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	

	
	/**df = 待付款
	 * ds = 待发货
	 * dp = 待评价
	 * tk = 退货*/
	public static HashMap<String, Object> switch_red_num(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				
				
				// The four counters keep the short keys df, ds, dp and tk exactly as the JSON
				// names them.
				hashMap.put("df", dataObject.getString("df"));
				hashMap.put("ds", dataObject.getString("ds"));
				hashMap.put("dp", dataObject.getString("dp"));
				hashMap.put("tk", dataObject.getString("tk"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	


	/**
	 * Reads a single field: the result holds all_max_price when state is 1 and is empty in every
	 * other case.
	 */
	public static HashMap<String, Object> switch_data_max_price(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				hashMap.put("all_max_price", dataObject.getString("all_max_price"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	
	

	/**
	 * Same single-field shape, returning only out_trade_no when state is 1.
	 */
	public static HashMap<String, Object> get_out_trade_no(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				hashMap.put("out_trade_no", dataObject.getString("out_trade_no"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	
	
	
	/**res_code 成功1 失败0：-1用户名重复，-2邮箱已注册，-3数据库操作失败
	 * res_info 客户端显示的内容
	 * uname_token 客户端得到这个凭证*/
	public static HashMap<String, Object> json_to_java_user_reg(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				
				
				hashMap.put("res_code", dataObject.getString("res_code"));
				hashMap.put("res_info", dataObject.getString("res_info"));
				// uname_token is read last, so a response that has res_code and res_info but no
				// token still yields those two entries.
				hashMap.put("uname_token", dataObject.getString("uname_token"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	
	
	
	/**uid string , uname string , uname_S = 验证用户名 string , 
	money = vip余额
	face = 头像url
	shoucang_product_count = 赞过的产品数量
	
	disnpu_state = 店铺审核状态 0无店铺/1审核通过/2未审核通过/3待填审核表单/.../5已关闭/6商城已被回收（逻辑同会员停用）
	dianpu_id = 得到id可进店铺*/
	public static HashMap<String, Object> json_to_java_user_info_common(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				
				
				// Thirteen fields are copied, and the map is complete only if data holds all of
				// them. Keys match the JSON names, including the spelling disnpu_state, so readers
				// must use that exact key.
				hashMap.put("uid", dataObject.getString("uid"));
				hashMap.put("uname", dataObject.getString("uname"));
				hashMap.put("uname_S", dataObject.getString("uname_S"));
				hashMap.put("money", dataObject.getString("money"));
				hashMap.put("shoucang_product_count", dataObject.getString("shoucang_product_count"));
				hashMap.put("disnpu_state", dataObject.getString("disnpu_state"));
				hashMap.put("dianpu_id", dataObject.getString("dianpu_id"));
				hashMap.put("is_set_idcode_pic", dataObject.getString("is_set_idcode_pic"));
				hashMap.put("face", dataObject.getString("face"));
				hashMap.put("nickname", dataObject.getString("nickname"));
				hashMap.put("sex", dataObject.getString("sex"));
				hashMap.put("xingming", dataObject.getString("xingming"));
				hashMap.put("idcode_S", dataObject.getString("idcode_S"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	
	
	
	/**默认收货地址：uid , xingming , tel , shengshixian , details*/
	public static HashMap<String, Object> json_to_java_Default_shouhuo_address(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				
				
				// uid is copied first, so a response lacking it yields an empty map even when
				// state is 1.
				hashMap.put("uid", dataObject.getString("uid"));
				hashMap.put("xingming", dataObject.getString("xingming"));
				hashMap.put("tel", dataObject.getString("tel"));
				hashMap.put("shengshixian", dataObject.getString("shengshixian"));
				hashMap.put("details", dataObject.getString("details"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	
	
	
	public static HashMap<String, Object> switch_data_shouhuo_address_details(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				
				
				// Same fields as the default-address parser minus uid, plus zipcode and
				// is_default, all kept as strings.
				hashMap.put("xingming", dataObject.getString("xingming"));
				hashMap.put("tel", dataObject.getString("tel"));
				hashMap.put("zipcode", dataObject.getString("zipcode"));
				hashMap.put("shengshixian", dataObject.getString("shengshixian"));
				hashMap.put("details", dataObject.getString("details"));
				hashMap.put("is_default", dataObject.getString("is_default"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	
	
	
	public static HashMap<String, Object> switch_data_product_details(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				
				
				// Nineteen product fields are copied in this order; if paimai_price is missing,
				// only the seven fields before it are kept.
				hashMap.put("id", dataObject.getString("id"));
				hashMap.put("uid", dataObject.getString("uid"));
				hashMap.put("title", dataObject.getString("title"));
				hashMap.put("nav", dataObject.getString("nav"));
				hashMap.put("price", dataObject.getString("price"));
				hashMap.put("is_shoucang", dataObject.getString("is_shoucang"));
				hashMap.put("is_shouchu", dataObject.getString("is_shouchu"));
				hashMap.put("paimai_price", dataObject.getString("paimai_price"));
				hashMap.put("pm_index_id", dataObject.getString("pm_index_id"));
				hashMap.put("jingpai_money", dataObject.getString("jingpai_money"));
				hashMap.put("shichang_price", dataObject.getString("shichang_price"));
				hashMap.put("thumbnail", dataObject.getString("thumbnail"));
				hashMap.put("dianpu_face", dataObject.getString("dianpu_face"));
				hashMap.put("dianpu_id", dataObject.getString("dianpu_id"));
				hashMap.put("dianpu_title", dataObject.getString("dianpu_title"));
				hashMap.put("product_is_paimai", dataObject.getString("product_is_paimai"));
				hashMap.put("pm_start_time", dataObject.getString("pm_start_time"));
				hashMap.put("pm_end_time", dataObject.getString("pm_end_time"));
				hashMap.put("pm_now_state", dataObject.getString("pm_now_state"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	
	
	
	/**res_code 结果码
	 * nread_num 未读信息数量*/
	public static HashMap<String, Object> json_to_java_sixin_num(String resString) {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				
				
				// res_code and nread_num are both kept as strings; a missing nread_num leaves only
				// res_code.
				hashMap.put("res_code", dataObject.getString("res_code"));
				hashMap.put("nread_num", dataObject.getString("nread_num"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hashMap;
	}
	
	
	
	/**获取图片*/
	public static ArrayList<HashMap<String, Object>> switch_flash_net_url(String resString) {
		// The list is created before parsing, so the method always returns a list, empty when
		// state is not 1 or parsing fails.
		ArrayList<HashMap<String, Object>> newsList = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> hashMap;
		try {
			JSONObject jsonObject = new JSONObject(resString);
			int retCode = jsonObject.getInt("state");
			if (1 == retCode) {  //成功了返回的数据
				//state , data : 
				JSONObject dataObject = jsonObject.getJSONObject("data");
				
				// Unlike the other parsers, data must hold an array named newslist; each element
				// becomes its own map with thumbnail and url, in array order.
				JSONArray newslist = dataObject.getJSONArray("newslist");
				JSONObject newsObject;
				for (int i = 0; i < newslist.length(); i++) {
					// opt returns the raw element, and the cast throws ClassCastException when it
					// is not an object; the catch keeps the maps added so far. Example: with three
					// elements where the second is a string, the list holds only the first map.
					newsObject = (JSONObject) newslist.opt(i);
					hashMap = new HashMap<String, Object>();
					hashMap.put("thumbnail", newsObject.getString("thumbnail"));
					hashMap.put("url", newsObject.getString("url"));
					newsList.add(hashMap);
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newsList;
	}

}
