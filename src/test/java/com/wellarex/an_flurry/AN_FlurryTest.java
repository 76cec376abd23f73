/*
 * Robolectric tests check the Flurry bridge, the game activity and the manifest by reading what
 * FlurryAgent and UnityPlayer write to the log under the tags FlurryAgent and Unity. Each test
 * compares the joined log with an exact expected text, so both the order and the number of calls
 * count.
 */
package com.wellarex.an_flurry;

import static org.junit.Assert.*;

import android.content.pm.PackageManager;
import android.provider.Settings;

import com.evmeren.stickmantrials.Manifest;
import com.example.an_flurry.AN_FlurryBridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AN_FlurryTest {
	/**
	 * Joins the tag's messages with newlines in logging order, so calls "a" then "b" give "a\nb".
	 */
	private static String logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return String.join("\n", messages);
	}

	@Before
	public void newBridge() throws Exception {
		// Reflection is needed because inst is private; nulling it keeps a key set by one test's
		// init from reaching the next test.
		Field inst = AN_FlurryBridge.class.getDeclaredField("inst");
		inst.setAccessible(true);
		inst.set(null, null);
	}

	@Test
	public void activityInitsFlurryAndRunsSessionWhileStarted() {
		// Fixes ANDROID_ID so the expected setUserId line reads device42.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device42");
		ActivityController<AN_FlurryManager> game = Robolectric.buildActivity(AN_FlurryManager.class).setup();
		// setup() runs create, start and resume, and stopping should end the session; a appears in
		// both session lines because FlurryAgent logs its context with toString.
		game.pause().stop();
		String a = game.get().toString();
		assertEquals("setLogEnabled false\nsetUserId device42\ninit YOUR_FLURRY_API_KEY\nonStartSession " + a
				+ "\nonEndSession " + a, logs("FlurryAgent"));
	}

	@Test
	public void eventsReachFlurryAndComplexParamsFollowTheRules() {
		FlurryBridge.setSimpleEvent("level");
		// Expected {a=b, k=2}: nocolon has no colon and is dropped, a:b:c keeps b, the later k:2
		// replaces k:1, and the empty entry after the last comma adds nothing.
		FlurryBridge.setComplexEvent("win", "nocolon,a:b:c,k:1,k:2,");
		assertEquals("logEvent level\nlogEvent win {a=b, k=2}", logs("FlurryAgent"));
	}

	@Test
	public void initActsOnlyOnFirstCall() {
		AN_FlurryBridge.GetInstance().init("KEY");
		// The second init must change nothing: the key stays KEY, with one
		// setLogEnabled/setLogLevel pair and one OnInit message.
		AN_FlurryBridge.GetInstance().init("OTHER");
		assertEquals("KEY", AN_FlurryBridge.GetInstance().APP_KEY);
		assertEquals("setLogEnabled true\nsetLogLevel 2", logs("FlurryAgent"));
		assertEquals("AN_FlurryManager.OnInit()", logs("Unity"));
	}

	@Test
	public void sessionUsesLauncherActivityKeyAndUser() {
		String a = Robolectric.setupActivity(AN_FlurryManager.class).toString();
		// Drops the activity's startup lines; endsWith still skips what init logs.
		ShadowLog.clear();
		AN_FlurryBridge.GetInstance().init("KEY");
		AN_FlurryBridge.GetInstance().startSession("user7");
		AN_FlurryBridge.GetInstance().stopSession();
		assertTrue(logs("FlurryAgent").endsWith("onStartSession " + a + " KEY\nsetUserId user7\nonEndSession " + a));
		assertEquals("AN_FlurryManager.OnInit()\nAN_FlurryManager.OnStartSession()\nAN_FlurryManager.OnStopSession()", logs("Unity"));
	}

	@Test
	public void bridgeSimpleAndMediumEvents() {
		AN_FlurryBridge.GetInstance().setSimpleEvent("jump");
		AN_FlurryBridge.GetInstance().setMediumEvent("buy", "item:sword,price:5");
		// An empty parameter string still logs the event, with an empty map.
		AN_FlurryBridge.GetInstance().setMediumEvent("quit", "");
		assertEquals("logEvent jump\nlogEvent buy {item=sword, price=5}\nlogEvent quit {}", logs("FlurryAgent"));
		assertEquals("AN_FlurryManager.OnSetSimpleEvent()\nAN_FlurryManager.OnSetMediumEvent()\nAN_FlurryManager.OnSetMediumEvent()", logs("Unity"));
	}

	@Test
	public void manifestDeclaresPermissionAndLauncher() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		String app = "com.evmeren.stickmantrials", c2d = Manifest.permission.C2D_MESSAGE;
		// The permission must be both defined and requested, and the launcher intent must open
		// AN_FlurryManager.
		assertNotNull(pm.getPermissionInfo(c2d, 0));
		assertTrue(Arrays.asList(pm.getPackageInfo(app, PackageManager.GET_PERMISSIONS).requestedPermissions).contains(c2d));
		assertEquals(AN_FlurryManager.class.getName(), pm.getLaunchIntentForPackage(app).getComponent().getClassName());
	}
}
