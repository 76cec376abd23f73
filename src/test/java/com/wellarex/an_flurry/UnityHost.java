/*
 * Plays one game session without assertions: starts the activity, logs two events through
 * FlurryBridge, drives AN_FlurryBridge from init through events to stopSession, then pauses and
 * stops the activity.
 */
package com.wellarex.an_flurry;

import com.example.an_flurry.AN_FlurryBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: plays Unity's part, launching the game activity and making the calls a game's scripts make. */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	@Test
	public void play() {
		// Printing the log to System.out shows every FlurryAgent and Unity call in order.
		ShadowLog.stream = System.out;
		ActivityController<AN_FlurryManager> game = Robolectric.buildActivity(AN_FlurryManager.class).setup();
		FlurryBridge.setSimpleEvent("level_start");
		FlurryBridge.setComplexEvent("level_end", "level:1,score:250");
		AN_FlurryBridge bridge = AN_FlurryBridge.GetInstance();
		bridge.init("YOUR_FLURRY_API_KEY");
		bridge.startSession("player1");
		bridge.setSimpleEvent("jump");
		bridge.setMediumEvent("purchase", "item:sword,price:100");
		bridge.stopSession();
		game.pause().stop();
	}
}
