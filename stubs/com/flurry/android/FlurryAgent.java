// Stand-in for Flurry Analytics, whose service is shut down: each call and its arguments go to the log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	private static void log(String call) {
		Log.i("FlurryAgent", call);
	}

	public static void setLogEnabled(boolean enabled) { log("setLogEnabled " + enabled); }

	public static void setLogLevel(int level) { log("setLogLevel " + level); }

	/**
	 * This stub ignores the context and only logs the key, while Flurry's init starts its agent
	 * with that context.
	 */
	public static void init(Context context, String apiKey) { log("init " + apiKey); }

	public static void onStartSession(Context context) { log("onStartSession " + context); }

	public static void onStartSession(Context context, String apiKey) { log("onStartSession " + context + " " + apiKey); }

	public static void onEndSession(Context context) { log("onEndSession " + context); }

	public static void setUserId(String userId) { log("setUserId " + userId); }

	public static void logEvent(String eventName) { log("logEvent " + eventName); }

	public static void logEvent(String eventName, Map<String, String> parameters) { log("logEvent " + eventName + " " + parameters); }
}
