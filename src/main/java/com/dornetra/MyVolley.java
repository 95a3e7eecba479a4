package com.dornetra;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

/**
 * The app's Application. It makes the one Volley queue when the process starts, so every screen
 * has it however it is opened.
 */
public class MyVolley extends Application {

	private static RequestQueue mRequestQueue;

	@Override
	public void onCreate() {
		super.onCreate();
		// Cached responses are kept under the app's cache directory.
		mRequestQueue = new RequestQueue(new DiskBasedCache(getCacheDir()),
				new BasicNetwork(new HurlStack()));
		// start() launches the dispatcher threads; without it, added requests are never served.
		mRequestQueue.start();
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static RequestQueue getRequestQueue() {
		return mRequestQueue;
	}
}
