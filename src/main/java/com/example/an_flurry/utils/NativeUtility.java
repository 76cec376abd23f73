package com.example.an_flurry.utils;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class NativeUtility {
	/** The activity the game runs in. */
	public static Activity GetLauncherActivity() {
		return UnityPlayer.currentActivity;
	}
}
