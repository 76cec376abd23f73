/*
 * Hosts the Unity player activity, starts Flurry with the device's Android ID as user ID, and ties
 * a Flurry session to the activity's start and stop. It exposes static methods that log named
 * events, optionally with parameters parsed from a single string.
 */
package com.wellarex.an_flurry;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class AN_FlurryManager extends UnityPlayerActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		Log.d("AN_FlurryBridge", "AN_FlurryBridge::onCreate");
		super.onCreate(savedInstanceState);

		FlurryAgent.setLogEnabled(false);
		    
		 final String android_id = Settings.Secure.getString(UnityPlayer.currentActivity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		    
		FlurryAgent.setUserId(android_id);   
		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStart() {
        Log.d("AN_FlurryBridge", "AN_FlurryBridge::onStart");
		super.onStart();
		// A session opens each time the activity starts and ends in onStop, so sending the app to
		// the background closes it.
		FlurryAgent.onStartSession(this);
	}
	
	@Override
	protected void onStop() {
        Log.d("AN_FlurryBridge", "AN_FlurryBridge::onStop");
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	public static void setSimpleEvent(String event_name) {
		FlurryAgent.logEvent(event_name);
	}
	
	// _params is a comma-separated list of key:value pairs
	public static void setComplexEvent(String event_name, String _params) {
		Map<String, String> event_params = new HashMap<String, String>();

		// An empty string splits into one empty element, which the check below skips, so the event
		// is logged with an empty map.
		String[] elements = _params.split(",");
		for (String s : elements) {
			String[] values = s.split(":");
			// Entries without a colon are dropped. For "level:3,mode:a:b", level maps to 3 and
			// mode maps to a, and a repeated key keeps its last value.
			if (values.length < 2) {
				continue;
			}
			
			Log.d("AN_FlurryBridge", "values " + values[0] + " " + values[1]);
			event_params.put(values[0], values[1]);
		}


		FlurryAgent.logEvent(event_name, event_params);
	}
		
}
