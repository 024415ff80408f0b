/*
 * Writes a bitmap to a file path as JPEG at the given quality (0-100); an IOException is printed
 * and swallowed, and the method still returns normally.
 */
package com.app.tools;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片按 JPEG 保存到本地文件（目录由调用者先建好）
 */
public class BitmapSaver {
	public static void save(Bitmap bitmap, String path, int quality) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
