/*
 * Performs blocking HTTP GET and POST calls with Apache HttpClient and returns the reply body as
 * text. Each call builds its own client with a 3 s connect and 5 s read timeout. A 200 reply
 * yields the body, and any other status yields a short text prefix plus the code instead of an
 * exception.
 */
package com.as.c.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpRequester {
	/**
	 * The GET's query string is appended as given, and any failure is rethrown wrapped in a plain
	 * Exception.
	 */
	public String sendGet(String path, String params) throws Exception {
		path = (params == null || params.equals("")) ? path : path + "?"
				+ params;
		BasicHttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
		HttpConnectionParams.setSoTimeout(httpParameters, 5000);
		HttpClient client = new DefaultHttpClient(httpParameters);
		HttpGet get = new HttpGet(path);
		HttpResponse response;
		try {
			response = client.execute(get);
			int rpsCode = response.getStatusLine().getStatusCode();
			if (rpsCode == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				String respContent = EntityUtils.toString(entity);
				return respContent;
			}
			// Non-200 statuses return text, so callers cannot rely on an exception to detect them.
			return "返回码：" + rpsCode;
		} catch (Exception e) {
			throw new Exception(e);
		}
	}

	/**
	 * Sends params as a UTF-8 form body. IOExceptions from execute propagate to the caller
	 * unwrapped.
	 */
	public String sendPost(String path, HashMap<String, Object> params)
			throws IOException {

		BasicHttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
		HttpConnectionParams.setSoTimeout(httpParameters, 5000);
		HttpClient client = new DefaultHttpClient(httpParameters);

		HttpPost post = new HttpPost(path);
		if (params.size() >= 0) {
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
					toNameValuePairs(params), HTTP.UTF_8);
			post.setEntity(entity);
		}
		HttpResponse httpResponse = client.execute(post);
		int rpsCode = httpResponse.getStatusLine().getStatusCode();
		if (rpsCode == HttpStatus.SC_OK) {
			return EntityUtils.toString(httpResponse.getEntity());
		}
		return "返回码：" + rpsCode;

	}

	/**
	 * Converts each entry with toString. An Integer 5 becomes "5", a null value throws, and the
	 * order follows HashMap iteration.
	 */
	private List<BasicNameValuePair> toNameValuePairs(
			HashMap<String, Object> params) {
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			final String key = entry.getKey().toString(); // 参数名 
			final String value = entry.getValue().toString(); // 参数值 
			pairs.add(new BasicNameValuePair(key, value));
		}
		return pairs;
	}

}
