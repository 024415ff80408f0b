/*
 * Sends HTTP requests through HttpRequester and turns the JSON replies into lists of string-keyed
 * maps for callers. Each list method posts form parameters to path and expects a top-level object
 * whose integer "state" is 1. It then walks the array at data.newslist and copies a fixed set of
 * keys from each element into a new HashMap. fetchVersionInfo instead reads two keys straight from
 * "data" and returns at most one map, and getRaw hands back the raw GET reply text. No state is
 * shared: every call builds its own HttpRequester, and failures are printed and become an empty
 * list, or null from getRaw, instead of being thrown.
 */
package com.as.c.a;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so calls need no set-up or order and do not affect each
 * other. Each call blocks until the HTTP exchange finishes or its timeout runs out.
 */
public class FeedApi {

	/**
	 * getRaw
	 * 
	 * @Title: getRaw
	 * @return String
	 */
	public static String getRaw(String path, String params) {
		// A fresh requester per call, so no client or connection is reused between calls.
		HttpRequester request = new HttpRequester();
		String response = null;
		try {
			// sendGet joins path and params with "?" unless params is null or empty, so params
			// must already be an encoded query string such as "a=1&b=2".
			response = request.sendGet(path, params);
		} catch (Exception e) {
			// Any failure, including a timeout or bad URL, is printed here and leaves response as
			// null.
			e.printStackTrace();
		}
		// Null means the request threw. A non-200 reply is not null: it comes back as the text
		// prefix followed by the status code, for example that prefix plus "404", so callers
		// parsing JSON must expect that text too.
		return response;
	}

	/**
	 * 获取新闻列表
	 * 
	 * @Title: fetchNewsList
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchNewsList(String path,
			HashMap<String, Object> params) {
		// The returned list is never null. It stays empty whenever the request, the parse or the
		// state check fails before the first element is added.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			// params must be non-null and hold no null values, because HttpRequester calls size()
			// on it and toString() on every value. Keys and values are sent as a UTF-8 form body.
			String response = request.sendPost(path, params);
			// On a non-200 reply sendPost returns plain text rather than JSON, so this constructor
			// throws and the catch below returns the empty list.
			JSONObject object = new JSONObject(response);
			// Only a "state" equal to 1 is read further. Any other number gives an empty list with
			// no error printed, while a missing or non-numeric "state" throws and is printed.
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				// Every list method in this class reads its rows from this same "newslist" array,
				// whatever kind of record it holds.
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					// opt stays in range here, so it never returns null. An element that is not an
					// object, including a JSON null, fails the cast and ends the loop through the
					// catch.
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					// "id" is stored as an Integer, so readers of this map must cast it to
					// Integer, not String.
					item.put("id", news.getInt("id"));
					item.put("title", news.getString("title"));
					item.put("time", news.getString("time"));
					// Items are added one by one, so a bad element keeps the earlier ones. With
					// three elements where the third lacks "time", the list comes back with two
					// maps and the error is printed.
					data.add(item);
				}

			}
		} catch (Exception e) {
			// Errors are printed and swallowed, never rethrown, so callers can tell failure from
			// an empty feed only by other means.
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取导航和卡类型列表
	 * 
	 * @Title: fetchCardTypes
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchCardTypes(
			String path, HashMap<String, Object> params) {
		// Same request, state check and "newslist" walk as fetchNewsList, with each element mapped
		// to "nav", "ka_type" and "ka_logo".
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					// "nav" is kept as an Integer here, as in fetchNavTitles, but fetchFavorites
					// stores its own "nav" as a String.
					item.put("nav", news.getInt("nav"));
					item.put("ka_type", news.getString("ka_type"));
					item.put("ka_logo", news.getString("ka_logo"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取卡列表
	 * 
	 * @Title: fetchKahaoList
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchKahaoList(
			String path, HashMap<String, Object> params) {
		// Copies both "kahao_S" and "kahao_T". fetchCardEntries reads the same kind of rows but
		// without "kahao_T".
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					// Only "id" is read with getInt. The four other fields are kept as Strings, so
					// any missing key here drops the current element and all later ones.
					item.put("id", news.getInt("id"));
					item.put("kahao_S", news.getString("kahao_S"));
					item.put("kahao_T", news.getString("kahao_T"));
					item.put("ka_title", news.getString("ka_title"));
					item.put("ka_logo", news.getString("ka_logo"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取我的金额
	 * 
	 * @Title: fetchMoneyList
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchMoneyList(
			String path, HashMap<String, Object> params) {
		// Same flow as fetchNewsList, plus "money" per element.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("id", news.getInt("id"));
					// "money" is copied as text and not parsed, so callers do any number
					// conversion and formatting themselves.
					item.put("money", news.getString("money"));
					item.put("title", news.getString("title"));
					item.put("time", news.getString("time"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取存款的产品
	 * 
	 * @Title: fetchDepositProducts
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchDepositProducts(
			String path, HashMap<String, Object> params) {
		// Each element yields five fields. "bzj_state" is the only Integer, and the two time
		// fields are kept as the server's text.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("bzj_state", news.getInt("bzj_state"));
					item.put("product_title", news.getString("product_title"));
					item.put("product_thumbnail",
							news.getString("product_thumbnail"));
					item.put("pm_start_time", news.getString("pm_start_time"));
					item.put("pm_end_time", news.getString("pm_end_time"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取卡列表
	 * 
	 * @Title: fetchCardEntries
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchCardEntries(
			String path, HashMap<String, Object> params) {
		// Same as fetchKahaoList but without "kahao_T", so a server row lacking that key still
		// comes through here.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("id", news.getInt("id"));
					item.put("kahao_S", news.getString("kahao_S"));
					item.put("ka_title", news.getString("ka_title"));
					item.put("ka_logo", news.getString("ka_logo"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取拍卖列表
	 * 
	 * @Title: fetchAuctionProducts
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchAuctionProducts(
			String path, HashMap<String, Object> params) {
		// Builds twelve fields per element. "product_id" is an Integer here, while
		// fetchProductList stores a key of the same name as a String.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					// If any one of the twelve keys is missing, the exception stops the loop, so
					// the whole element and every later one are lost.
					item.put("product_id", news.getInt("product_id"));
					item.put("product_title", news.getString("product_title"));
					item.put("product_thumbnail",
							news.getString("product_thumbnail"));
					item.put("product_paimai_price",
							news.getString("product_paimai_price"));
					item.put("jingpai_who_buy_uid",
							news.getString("jingpai_who_buy_uid"));
					item.put("jingpai_money", news.getString("jingpai_money"));
					item.put("jingpai_who_buy_uname",
							news.getString("jingpai_who_buy_uname"));
					item.put("my_height_hanjia",
							news.getString("my_height_hanjia"));
					item.put("pm_index_id", news.getString("pm_index_id"));
					item.put("pm_is_over", news.getString("pm_is_over"));
					item.put("pm_start_time", news.getString("pm_start_time"));
					item.put("pm_end_time", news.getString("pm_end_time"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取拍品列表
	 * 
	 * @Title: fetchAuctionItems
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchAuctionItems(
			String path, HashMap<String, Object> params) {
		// Same flow, reading ten fields per element, with "id" as an Integer and all payment and
		// time fields as Strings.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("id", news.getInt("id"));
					item.put("title", news.getString("title"));
					item.put("thumbnail", news.getString("thumbnail"));
					item.put("jingpai_who_buy_uid",
							news.getString("jingpai_who_buy_uid"));
					item.put("jingpai_money", news.getString("jingpai_money"));
					item.put("jingpai_is_pay",
							news.getString("jingpai_is_pay"));
					item.put("jingpai_pay_end_time",
							news.getString("jingpai_pay_end_time"));
					item.put("pm_is_over", news.getString("pm_is_over"));
					item.put("pm_start_time", news.getString("pm_start_time"));
					item.put("pm_end_time", news.getString("pm_end_time"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取提现数据
	 * 
	 * @Title: fetchWithdrawals
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchWithdrawals(
			String path, HashMap<String, Object> params) {
		// Same flow, reading five String fields per element.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("tixian_ka_title",
							news.getString("tixian_ka_title"));
					item.put("tixian_kahao_S", news.getString("tixian_kahao_S"));
					item.put("money", news.getString("money"));
					// This per-row "state" is read as a String and is separate from the integer
					// top-level "state" checked above, so it can be any text.
					item.put("state", news.getString("state"));
					item.put("time", news.getString("time"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取商品列表
	 * 
	 * @Title: fetchProductList
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchProductList(
			String path, HashMap<String, Object> params) {
		// Unlike most methods here, every field, including "id" and "product_id", is stored as a
		// String. Casting them to Integer would fail.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					// The fourteen getString calls run in order, so the first missing key stops
					// processing of this element and all the rest.
					item.put("id", news.getString("id"));
					item.put("uid", news.getString("uid"));
					item.put("product_id", news.getString("product_id"));
					item.put("who_sell_uid", news.getString("who_sell_uid"));
					item.put("product_title", news.getString("product_title"));
					item.put("product_price", news.getString("product_price"));
					item.put("product_thumbnail",
							news.getString("product_thumbnail"));
					item.put("is_shenhe", news.getString("is_shenhe"));
					item.put("is_paimai", news.getString("is_paimai"));
					item.put("is_shouchu", news.getString("is_shouchu"));
					item.put("is_xiajia", news.getString("is_xiajia"));
					item.put("is_delete", news.getString("is_delete"));
					item.put("dianpu_id", news.getString("dianpu_id"));
					item.put("dianpu_title", news.getString("dianpu_title"));
					item.put("time", news.getString("time"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取导航和卡title
	 * 
	 * @Title: fetchNavTitles
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchNavTitles(
			String path, HashMap<String, Object> params) {
		// The smallest row mapping: "nav" as an Integer and "title" as a String.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("nav", news.getInt("nav"));
					item.put("title", news.getString("title"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取我的收藏
	 * 
	 * @Title: fetchFavorites
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchFavorites(
			String path, HashMap<String, Object> params) {
		// Ten String fields per element. Counts and prices such as "shoucang_count" and "price"
		// stay as text.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("id", news.getString("id"));
					item.put("uid", news.getString("uid"));
					item.put("title", news.getString("title"));
					// "nav" is a String in this map, unlike the Integer "nav" built by
					// fetchCardTypes and fetchNavTitles.
					item.put("nav", news.getString("nav"));
					item.put("price", news.getString("price"));
					item.put("shichang_price",
							news.getString("shichang_price"));
					item.put("thumbnail", news.getString("thumbnail"));
					item.put("shoucang_count",
							news.getString("shoucang_count"));
					item.put("is_shoucang", news.getString("is_shoucang"));
					item.put("add_time", news.getString("add_time"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取收货地址
	 * 
	 * @Title: fetchAddresses
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchAddresses(
			String path, HashMap<String, Object> params) {
		// Same flow, copying six String fields per address row.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("shouhuo_id", news.getString("shouhuo_id"));
					item.put("xingming", news.getString("xingming"));
					item.put("tel", news.getString("tel"));
					item.put("shengshixian", news.getString("shengshixian"));
					item.put("details", news.getString("details"));
					item.put("is_default", news.getString("is_default"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取展会列表
	 * 
	 * @Title: fetchHalls
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchHalls(
			String path, HashMap<String, Object> params) {
		// Same flow, six String fields per element. "ts_now_time" is copied from each row and is
		// not computed here.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("huichang_id", news.getString("huichang_id"));
					item.put("huichang_title",
							news.getString("huichang_title"));
					item.put("huichang_thumbnail",
							news.getString("huichang_thumbnail"));
					item.put("pm_start_time", news.getString("pm_start_time"));
					item.put("pm_end_time", news.getString("pm_end_time"));
					item.put("ts_now_time", news.getString("ts_now_time"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取展会里的拍品列表
	 * 
	 * @Title: fetchHallLots
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchHallLots(
			String path, HashMap<String, Object> params) {
		// Ten String fields per element, including the row's own "ts_now_time" for comparison with
		// its start and end times.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("id", news.getString("id"));
					item.put("title", news.getString("title"));
					item.put("thumbnail", news.getString("thumbnail"));
					item.put("paimai_price", news.getString("paimai_price"));
					item.put("jingpai_is_over",
							news.getString("jingpai_is_over"));
					item.put("jingpai_who_buy_uid",
							news.getString("jingpai_who_buy_uid"));
					item.put("jingpai_who_buy_uname",
							news.getString("jingpai_who_buy_uname"));
					item.put("pm_start_time", news.getString("pm_start_time"));
					item.put("pm_end_time", news.getString("pm_end_time"));
					item.put("ts_now_time", news.getString("ts_now_time"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 获取出价列表
	 * 
	 * @Title: fetchBidders
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchBidders(String path,
			HashMap<String, Object> params) {
		// Same flow, four String fields per bid row, kept in the server's array order.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				JSONArray array = o.getJSONArray("newslist");
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject news = (JSONObject) array.opt(i);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("who_buy_uname", news.getString("who_buy_uname"));
					item.put("who_buy_face", news.getString("who_buy_face"));
					item.put("money", news.getString("money"));
					item.put("jingpai_time", news.getString("jingpai_time"));
					data.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * fetchVersionInfo
	 * 
	 * @Title: fetchVersionInfo
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> fetchVersionInfo(
			String path, HashMap<String, Object> params) {
		// Does not use "newslist". The two values are read straight from the "data" object, so the
		// list holds one map on success and none otherwise.
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		HttpRequester request = new HttpRequester();
		try {
			String response = request.sendPost(path, params);
			JSONObject object = new JSONObject(response);
			if (1 == object.getInt("state")) {
				JSONObject o = object.getJSONObject("data");
				HashMap<String, Object> item = new HashMap<String, Object>();
				// "android_app_version_code" must be numeric for getInt. If it fails, nothing is
				// added and the list stays empty.
				item.put("android_app_version_code",
						o.getInt("android_app_version_code"));
				item.put("android_app_down_url",
						o.getString("android_app_down_url"));
				// Only added after both keys were read, so a partial map is never returned.
				data.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

}
