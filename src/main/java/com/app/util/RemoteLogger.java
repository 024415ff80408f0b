/*
 * Logs messages tagged with the calling class, method and line to Android's log, and can also post
 * them to an HTTP endpoint on a new thread. Each public log method reads the caller's frame from
 * the current stack, builds a tag and a message marked up with span and strong tags, then, if its
 * own switch allows, passes the text to sendInfoAsync or sendJsonAsync. Those two methods put the
 * text in static pending fields and start a thread. That thread runs PrintInfoTask or
 * PrintJsonTask, which read the fields and call postPrintLog or postJsonLog, and those build a
 * form for postForm. Every public log method does nothing unless ENABLE_LOG is true.
 */
package com.app.util;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * 远程记录日志
 */
public class RemoteLogger {

	/**
	 * 输出调试日志的总开关
	 */
	private final static Boolean ENABLE_LOG = false;

	/**
	 * 远程记录日志的总开关
	 */
	private final static Boolean ENABLE_REMOTE_LOG = false;

	/**
	 * 远程记录json数据的开关
	 */
	private final static Boolean ENABLE_REMOTE_JSON = false;

	/**
	 * 远程记录内存的开关
	 */
	private final static Boolean ENABLE_REMOTE_MEMORY = false;

	/**
	 * 远程记录简单堆栈信息的开关
	 */
	private final static Boolean ENABLE_REMOTE_STACK = true;

	/**
	 * 远程记录object的开关
	 */
	private final static Boolean ENABLE_REMOTE_OBJECT = true;

	/**
	 * 本地输出日志
	 * 
	 * @param logInfo 日志内容
	 */
	public static void logMessage(String logInfo) {
		// Nothing is logged, not even locally, unless ENABLE_LOG is true.
		if (ENABLE_LOG) {
			final StackTraceElement[] stackTraceElements = Thread
					.currentThread().getStackTrace();
			if (stackTraceElements.length < 3) {
				// With too few frames to find a caller, only this fixed notice is logged and
				// logInfo is dropped.
				Log.e("TagMy", "Stack to shallow");
			} else {
				final String callerClazzName = stackTraceElements[3]
						.getClassName();
				// 不包含包名的类本名
				final String simpleClazzName = callerClazzName.substring(
						callerClazzName.lastIndexOf(".") + 1, callerClazzName
								.length());
				// 方法名
				final String methodName = stackTraceElements[3].getMethodName();
				// 所在行数
				final int Linenumber = stackTraceElements[3].getLineNumber();
				// Log.e puts every entry at error level, whatever its content.
				Log.e(Linenumber + "行," + simpleClazzName + "." + methodName,
						logInfo);
			}
		}
	}

	/**
	 * 异步远程记录日志
	 * 
	 * @param logInfo 日志内容
	 */
	public static void logRemote(String logInfo) {
		if (ENABLE_LOG) {
			final StackTraceElement[] stackTraceElements = Thread
					.currentThread().getStackTrace();
			// These stay null when the stack is too short, so the tag and message below then show
			// the text "null" in their place.
			String simpleClazzName = null;
			String methodName = null;
			Integer Linenumber = null;
			String rowInfo = null;
			if (stackTraceElements.length < 3) {
				Log.e("TagMy", "Stack to shallow");
			} else {
				final String callerClazzName = stackTraceElements[3]
						.getClassName();
				// 不包含包名的类本名
				simpleClazzName = callerClazzName.substring(callerClazzName
						.lastIndexOf(".") + 1, callerClazzName.length());
				// 方法名
				methodName = stackTraceElements[3].getMethodName();
				// 所在行数
				Linenumber = stackTraceElements[3].getLineNumber();
				rowInfo = "<span style='color:blue;'>" + Linenumber + "行:"
						+ simpleClazzName + "->" + methodName + "</span><br>";
			}

			// Here the tag puts the line last, e.g. "MainActivity->onCreate | 42行".
			Log.e(simpleClazzName + "->" + methodName + " | " + Linenumber
					+ "行", logInfo);
			// Posting to the server needs ENABLE_REMOTE_LOG as well as ENABLE_LOG.
			if (ENABLE_REMOTE_LOG) {
				// The remote text wraps the line number in blue and logInfo in a red strong span,
				// so it is meant to be shown as HTML.
				String message = simpleClazzName
						+ "->"
						+ methodName
						+ "<strong>  |  <span style='color:blue;'>"
						+ Linenumber
						+ "</span></strong>  |  行<br><strong><span class=red>"
						+ logInfo + "</span></strong>";
				// Returns at once; the post itself runs on a new thread.
				sendInfoAsync(message);
			}
		}

	}

	/**
	 * 异步远程记录日志（必须记录所属类和方法名）
	 * 
	 * @param logInfo 日志内容
	 */
	public static void logRemoteWithTag(String logInfo) {
		if (ENABLE_LOG) {
			final StackTraceElement[] stackTraceElements = Thread
					.currentThread().getStackTrace();
			String simpleClazzName = null;
			String methodName = null;
			Integer Linenumber = null;
			String rowInfo = null;
			if (stackTraceElements.length < 3) {
				Log.e("TagMy", "Stack to shallow");
			} else {
				final String callerClazzName = stackTraceElements[3]
						.getClassName();
				// 不包含包名的类本名
				simpleClazzName = callerClazzName.substring(callerClazzName
						.lastIndexOf(".") + 1, callerClazzName.length());
				// 方法名
				methodName = stackTraceElements[3].getMethodName();
				// 所在行数
				Linenumber = stackTraceElements[3].getLineNumber();
				rowInfo = "<span style='color:blue;'>" + Linenumber + "行:"
						+ simpleClazzName + "->" + methodName + "</span><br>";
			}

			// Unlike logRemote, this tag puts the line first, e.g. "42行:MainActivity->onCreate".
			Log.e(Linenumber + "行:" + simpleClazzName + "->" + methodName,
					logInfo);
			// This check uses ENABLE_REMOTE_STACK rather than ENABLE_REMOTE_LOG, so this method
			// can post while logRemote does not. The message format matches logRemote's.
			if (ENABLE_REMOTE_STACK) {
				String message = simpleClazzName
						+ "->"
						+ methodName
						+ "<strong>  |  <span style='color:blue;'>"
						+ Linenumber
						+ "</span></strong>  |  行<br><strong><span class=red>"
						+ logInfo + "</span></strong>";
				sendInfoAsync(message);
			}
		}

	}

	/**
	 * 异步记录内存信息
	 */
	public static void logMemory() {
		if (ENABLE_LOG) {
			final StackTraceElement[] stackTraceElements = Thread
					.currentThread().getStackTrace();
			String simpleClazzName = null;
			String methodName = null;
			Integer Linenumber = null;
			String rowInfo = null;
			if (stackTraceElements.length < 3) {
				Log.e("TagMy", "Stack to shallow");
			} else {
				final String callerClazzName = stackTraceElements[3]
						.getClassName();
				// 不包含包名的类本名
				simpleClazzName = callerClazzName.substring(callerClazzName
						.lastIndexOf(".") + 1, callerClazzName.length());
				// 方法名
				methodName = stackTraceElements[3].getMethodName();
				// 所在行数
				Linenumber = stackTraceElements[3].getLineNumber();
				rowInfo = "<span style='color:blue;'>" + Linenumber + "行:"
						+ simpleClazzName + "->" + methodName + "</span><br>";
			}

			// 最大分配内存
			int maxMemory = (int) Runtime.getRuntime().maxMemory() / 1024 / 1024;

			// 已分配内存
			long totalMemory = (int) Runtime.getRuntime().totalMemory() / 1024
					/ 1024;
			// 已分配内存中的剩余空间
			long freeMemory = (int) Runtime.getRuntime().freeMemory() / 1024
					/ 1024;
			// Each figure is in whole megabytes, truncated by integer division: a total of
			// 50,331,648 bytes gives 48.
			Log.e(Linenumber + "行:" + simpleClazzName + "->" + methodName,
					"--->最大可用内存: " + maxMemory + "M");
			Log.e(Linenumber + "行:" + simpleClazzName + "->" + methodName,
					"--->应用程序已获得内存: " + totalMemory + "M");
			Log.e(Linenumber + "行:" + simpleClazzName + "->" + methodName,
					"--->已获得内存中未使用内存: " + freeMemory + "M");

			// The three figures are joined with br tags, and the call site follows the last "M"
			// with no separator, e.g. "12M42行:MainActivity->onCreate".
			String result = "--->最大可用内存: " + maxMemory
					+ "M<br/>--->应用程序已获得内存: " + totalMemory
					+ "M<br/>--->已获得内存中未使用内存: " + freeMemory + "M"
					+ Linenumber + "行:" + simpleClazzName + "->" + methodName;

			// The memory report is posted only when ENABLE_REMOTE_MEMORY is also true.
			if (ENABLE_REMOTE_MEMORY) {
				sendInfoAsync(result);
			}
		}
	}

	/**
	 * 异步记录json数据
	 * 
	 * @param o 要记录的对象
	 */
	public static void logObject(Object o) {
		if (ENABLE_LOG) {
			final StackTraceElement[] stackTraceElements = Thread
					.currentThread().getStackTrace();
			String simpleClazzName = null;
			String methodName = null;
			Integer Linenumber = null;
			String rowInfo = null;
			if (stackTraceElements.length < 3) {
				Log.e("TagMy", "Stack to shallow");
			} else {
				final String callerClazzName = stackTraceElements[3]
						.getClassName();
				// 不包含包名的类本名
				simpleClazzName = callerClazzName.substring(callerClazzName
						.lastIndexOf(".") + 1, callerClazzName.length());
				// 方法名
				methodName = stackTraceElements[3].getMethodName();
				// 所在行数
				Linenumber = stackTraceElements[3].getLineNumber();
				// This call-site block is sent beside the JSON as its own form field, with one
				// line each for the class, the method and the line number.
				rowInfo = "<br><span style='color:blue'>类本名：" + simpleClazzName
						+ "<br>方法名：" + methodName + "<br>所在行：" + Linenumber
						+ "</span><br>";
			}

			// Gson serializes the fields of o, and a null o gives the string "null".
			Gson gson = new Gson();
			String json = gson.toJson(o);
			// The local tag separates class and method with a comma, e.g.
			// "42行:MainActivity,onCreate".
			Log.e(Linenumber + "行:" + simpleClazzName + "," + methodName, json);
			// This check uses ENABLE_REMOTE_OBJECT. logObjectRemote differs from this method only
			// in checking ENABLE_REMOTE_JSON.
			if (ENABLE_REMOTE_OBJECT) {
				sendJsonAsync(json, rowInfo);
			}
		}
	}

	/**
	 * 异步远程记录json数据
	 * 
	 * @param o 要记录的对象
	 */
	public static void logObjectRemote(Object o) {
		if (ENABLE_LOG) {
			final StackTraceElement[] stackTraceElements = Thread
					.currentThread().getStackTrace();
			String simpleClazzName = null;
			String methodName = null;
			Integer Linenumber = null;
			String rowInfo = null;
			if (stackTraceElements.length < 3) {
				Log.e("TagMy", "Stack to shallow");
			} else {
				final String callerClazzName = stackTraceElements[3]
						.getClassName();
				// 不包含包名的类本名
				simpleClazzName = callerClazzName.substring(callerClazzName
						.lastIndexOf(".") + 1, callerClazzName.length());
				// 方法名
				methodName = stackTraceElements[3].getMethodName();
				// 所在行数
				Linenumber = stackTraceElements[3].getLineNumber();
				rowInfo = "<br><span style='color:blue'>类本名：" + simpleClazzName
						+ "<br>方法名：" + methodName + "<br>所在行：" + Linenumber
						+ "</span><br>";
			}

			Gson gson = new Gson();
			String json = gson.toJson(o);
			Log.e(Linenumber + "行:" + simpleClazzName + "," + methodName, json);
			if (ENABLE_REMOTE_JSON) {
				sendJsonAsync(json, rowInfo);
			}
		}
	}

	/**
	 * sendInfoAsync使用
	 */
	static String pendingMessage;

	/**
	 * 运行异步远程日志任务
	 * 
	 * @param message 日志内容
	 */
	private static void sendInfoAsync(String message) {
		// The text is passed through a static field, not through the Runnable, so PrintInfoTask
		// sends whatever pendingMessage holds when its thread runs. A second call made before then
		// replaces the first message.
		pendingMessage = message;
		// Each message gets its own new thread, with no pool or queue.
		new Thread(new PrintInfoTask()).start();
	}

	/**
	 * 发送json数据 pendingInfo,pendingRowInfo使用
	 */
	static String pendingInfo;
	/**
	 * PrintJsonTask reads this together with pendingInfo, and both are set just before each JSON
	 * thread starts.
	 */
	static String pendingRowInfo;

	/**
	 * 运行异步远程json任务
	 * 
	 * @param json json数据
	 * @param rowInfo 调用位置信息
	 */
	private static void sendJsonAsync(String json, String rowInfo) {
		// ENABLE_LOG is checked again here, so JSON is queued only while that flag is true.
		if (ENABLE_LOG) {
			pendingInfo = json;
			pendingRowInfo = rowInfo;
			new Thread(new PrintJsonTask()).start();
		}
	}

	/**
	 * 发送json数据到服务器端口
	 * 
	 * @param prmInfo json数据
	 * @param prmRowInfo 调用位置信息
	 */
	static void postJsonLog(String prmInfo, String prmRowInfo) {
		try {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			long mTimeNow = System.currentTimeMillis();
			// The send time uses the device's default time zone, formatted as yyyy-MM-dd HH:mm:ss,
			// and goes in the localtime field.
			String mTimetemp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(mTimeNow);

			// This fixed pass code field is sent with every post.
			hashMap.put("pass_code", "YOUR_PASS_CODE");
			hashMap.put("localtime", mTimetemp);
			// The call-site block and the JSON go in separate fields, and a null rowInfo is put in
			// as a null value.
			hashMap.put("RowInfo", prmRowInfo);
			hashMap.put("info", prmInfo);

			String url = "http://debug.example/s/sstest/print_json.php";
			// The reply from postForm is discarded; only a thrown exception is noticed.
			postForm(url, hashMap);
		} catch (Exception e) {
			// Any exception, including a timeout from postForm, is printed and dropped, so it does
			// not escape the worker thread.
			e.printStackTrace();

		}
	}

	/**
	 * 发送String数据到服务器端口
	 * 
	 * @param info 日志内容
	 */
	static void postPrintLog(String info) {
		try {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			long mTimeNow = System.currentTimeMillis();
			String mTimetemp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(mTimeNow);

			hashMap.put("pass_code", "YOUR_PASS_CODE");
			hashMap.put("localtime", mTimetemp);
			// The form matches postJsonLog's but has no RowInfo field, because the call site is
			// already inside the message text.
			hashMap.put("info", info);
			// Plain text goes to a different script than JSON does.
			String url = "http://debug.example/s/sstest/print.php";
			postForm(url, hashMap);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * 根据url发送表单，获取返回值
	 * 
	 * @param url 请求地址
	 * @param maps 表单键值对
	 * @return 返回内容，非200时返回状态码说明
	 * @throws IOException
	 */
	public static String postForm(String url, HashMap<String, String> maps)
			throws IOException {
		// Each call builds a new client with its own parameters, so no connection is reused
		// between posts.
		BasicHttpParams httpParameters = new BasicHttpParams();
		// 连接超时时间
		int timeoutConnection = 3000;
		// Connecting must finish within 3000 ms and each read may wait at most 5000 ms. Otherwise
		// execute throws an IOException subclass, which reaches the caller.
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// 定义了通信的超时时间
		int timeoutSocket = 5000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClient client = new DefaultHttpClient(httpParameters);
		HttpPost httpPost = new HttpPost(url);
		// 填入各个表单域的值
		if (maps.size() >= 0) {
			// 创建httpEntity对象
			UrlEncodedFormEntity uefEntity;

			// 用uefEntity封装表单的键值对
			uefEntity = new UrlEncodedFormEntity(toNameValuePairs(maps), "UTF-8");

			// The body is the map URL-encoded as UTF-8, so "info" with the value "a b" is sent as
			// info=a+b.
			httpPost.setEntity(uefEntity);
		}

		// This blocks until a response arrives or a timeout fires, so on Android it must run off
		// the main thread, as the log tasks do.
		HttpResponse reponse = client.execute(httpPost);
		int sCode = reponse.getStatusLine().getStatusCode();
		// Only status 200 returns the body. Any other status, such as 404, returns the text
		// "返回码：404" instead of throwing.
		if (sCode == 200) {
			// 返回的结果
			String result = EntityUtils.toString(reponse.getEntity());
			return result;
		} else {
			return "返回码：" + sCode;
		}
	}

	/**
	 * 获取表单的键值对
	 * 
	 * @param maps 表单键值对
	 * @return 键值对列表
	 */
	private static List<BasicNameValuePair> toNameValuePairs(
			HashMap<String, String> maps) {
		// Pairs follow HashMap iteration order, not the order of the put calls, so the field order
		// in the body is not fixed.
		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		// 迭代表单的所有键key
		for (Map.Entry<String, String> entry : maps.entrySet()) {
			// 从表单key中获得所有表单域的名字
			String key = entry.getKey();
			// 从表单中获取表单域每个key的值
			String value = entry.getValue();
			// Null values go into the pair unchanged.
			nvps.add(new BasicNameValuePair(key, value));
		}
		return nvps;
	}
}
