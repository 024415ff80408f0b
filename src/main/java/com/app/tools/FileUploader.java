/*
 * Posts one local image file to the upload endpoint as a multipart/form-data body built by hand.
 * The saved login token, read from the key-value store under local_uname_token, and the caller's
 * extra text go in as form fields ahead of the file bytes. The connection and reads block, so
 * upload must run off the main thread. Any exception along the way returns null instead of the
 * server's reply.
 */
package com.app.tools;

import com.app.as.db.KeyValueStore;
import com.app.util.RemoteLogger;
import com.as.myexception.AsExceptionApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * 上传本地图片（头像、身份证照片）到服务器：multipart/form-data，带上本地保存的登录令牌。
 * 字段：uname_token、info（调用者给的附加信息）、file（文件内容，文件名取本地文件名）。
 */
public class FileUploader {
	public static final String UPLOAD_URL = "http://app.example/index.php/User_upload/upload_pic";

	/** 在工作线程中调用；返回服务器的回复，失败时返回 null */
	public static String upload(String localPath, String extra) {
		String token = new KeyValueStore(AsExceptionApplication.getInstance()).load("local_uname_token").get("value");
		// Each part opens with -- plus this boundary, and the body closes with the boundary
		// followed by --.
		String boundary = "----upload" + System.currentTimeMillis();
		File file = new File(localPath);
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
			con.setConnectTimeout(3000);
			con.setReadTimeout(5000);
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = con.getOutputStream();
			write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"uname_token\"\r\n\r\n" + token + "\r\n");
			write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"info\"\r\n\r\n" + extra + "\r\n");
			write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n");
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			// Copies the file in 8 KiB chunks until read returns -1 at end of file.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			in.close();
			write(out, "\r\n--" + boundary + "--\r\n");
			out.close();
			// The \A delimiter makes next() return the whole response body as a single token.
			String reply = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A").next();
			RemoteLogger.logRemote("上传结果：" + reply);
			return reply;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Header text is encoded as UTF-8, so non-ASCII file names and info text go out as UTF-8
	 * bytes.
	 */
	private static void write(OutputStream out, String s) throws IOException {
		out.write(s.getBytes("UTF-8"));
	}
}
