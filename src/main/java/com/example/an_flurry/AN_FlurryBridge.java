/*
 * Forwards analytics calls from Unity to FlurryAgent and reports each completed call back to a
 * Unity object through UnitySendMessage. Callers reach one shared instance through GetInstance.
 * init stores the app key that startSession later passes to Flurry, so init must run before a
 * session starts. Medium events turn a comma-and-colon encoded string into a parameter map before
 * logging.
 */
package com.example.an_flurry;

import android.util.Log;

import com.example.an_flurry.utils.NativeUtility;
import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class AN_FlurryBridge {

	/**
	 * Name of the Unity GameObject that receives every callback this bridge sends.
	 */
	public static final String FLURRY_MANAGER = "AN_FlurryManager";
	
	public static final String UNITY_SPLITTER = "|";
	public static final String UNITY_EOF = "endofline";
    public static final String TAG = "FlurryAnalytics";	
	
    
	
	/**
	 * Set only by the first init call and null until then.
	 */
	public String APP_KEY;
	
	private boolean IsInited = false;
	
	private static AN_FlurryBridge inst = null; 

	
	public static AN_FlurryBridge GetInstance() {
		if(inst == null) inst = new AN_FlurryBridge();
		return inst;
	}
	
	public String GetAPP_KEY() {
		return  APP_KEY;
	}
	
	
	
	public void init(String mAPP_KEY) {
		
		// Later calls are ignored, so the first key passed wins and OnInit is sent at most once.
		if(IsInited == false) {
			IsInited = true;
			
			APP_KEY = mAPP_KEY;
	        Log.d("Flurry", APP_KEY);
	
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(Log.VERBOSE);
			

			UnityPlayer.UnitySendMessage(FLURRY_MANAGER, "OnInit", "");
		} 
	}
	
	public void startSession(String user_id) {
		
       Log.d("Flurry", "startSession");

		// Uses the APP_KEY stored by init and binds the session to the launcher activity.
		FlurryAgent.onStartSession(NativeUtility.GetLauncherActivity(), APP_KEY);
		Log.d("Flurry", "Setting user");
		FlurryAgent.setUserId(user_id);
		UnityPlayer.UnitySendMessage(FLURRY_MANAGER, "OnStartSession", "");
	}
	
	public void stopSession () {
		Log.d("Flurry", "stopSession");
		FlurryAgent.onEndSession(NativeUtility.GetLauncherActivity());
		UnityPlayer.UnitySendMessage(FLURRY_MANAGER, "OnStopSession", "");
	}
	
	public void setSimpleEvent(String event_name) {
		
		Log.d(TAG, event_name);
		FlurryAgent.logEvent(event_name);
		UnityPlayer.UnitySendMessage(FLURRY_MANAGER, "OnSetSimpleEvent", "");
	}
	
	/**
	 * For example, params "level:3,mode:hard" yields the map {level=3, mode=hard}.
	 */
	public void setMediumEvent(String event_name, String params) {	
		
		Map<String, String> event_params = new HashMap<String, String>();
				
		Log.d(TAG, params);

		// params has the form "key1:value1,key2:value2"
		String pairs[] = params.split(",");
		for(int i = 0; i < pairs.length; i++) {
			// A pair without a colon is skipped; text after a second colon is dropped; a repeated
			// key keeps the last value.
			String pair[] = pairs[i].split(":");
			if(pair.length > 1) event_params.put(pair[0], pair[1]);
			
		}
		
		
		Log.d(TAG, event_name);
		FlurryAgent.logEvent(event_name, event_params);
		UnityPlayer.UnitySendMessage(FLURRY_MANAGER, "OnSetMediumEvent", "");
	}
	
	
}
