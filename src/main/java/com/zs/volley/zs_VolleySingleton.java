package com.zs.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.app.my.cache.ImageCache;

/**
 * One Volley request queue and one image loader (over one in-memory image cache) for the whole
 * app; callers pass the application context.
 */
public class zs_VolleySingleton {
	private static zs_VolleySingleton volleySingleton;
	private final RequestQueue requestQueue;
	private final ImageLoader imageLoader;

	private zs_VolleySingleton(Context context) {
		requestQueue = Volley.newRequestQueue(context);
		imageLoader = new ImageLoader(requestQueue, new ImageCache());
	}

	public static synchronized zs_VolleySingleton getVolleySingleton(Context context) {
		if (volleySingleton == null) {
			volleySingleton = new zs_VolleySingleton(context);
		}
		return volleySingleton;
	}

	public <T> void addToRequestQueue(Request<T> req) {
		requestQueue.add(req);
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
