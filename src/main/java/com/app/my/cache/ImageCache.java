/*
 * Holds decoded bitmaps in memory for Volley's ImageLoader, keyed by URL; the LruCache evicts
 * least recently used entries once their summed byte counts exceed 10 MiB.
 */
package com.app.my.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley 图片内存缓存
 */
public class ImageCache implements ImageLoader.ImageCache {
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(10 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	@Override
	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
