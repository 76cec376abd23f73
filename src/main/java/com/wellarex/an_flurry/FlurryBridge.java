/*
 * Static entry points that log each call to Logcat and pass event names and parameter strings
 * unchanged to AN_FlurryManager's matching methods.
 */
package com.wellarex.an_flurry;

import android.util.Log;

public class FlurryBridge {
		public static void setSimpleEvent(String event_name) {
        	Log.d("AN_FlurryBridge", "setSimpleEvent  " + event_name);
			AN_FlurryManager.setSimpleEvent(event_name);
		}
		
		public static void setComplexEvent(String event_name, String _params) {
        	Log.d("AN_FlurryBridge", "setComplexEvent " + event_name + " " + _params);
			AN_FlurryManager.setComplexEvent(event_name, _params);
		}

}
