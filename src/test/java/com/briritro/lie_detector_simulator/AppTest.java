/*
 * Starts the app under Robolectric from the launcher intent, goes from the menu into GameData, and
 * checks views, scan timing and how often the full-screen ad shows. The ad stubs log under the tag
 * "Ads", so adLogs counts loads and shows by message prefix. setUp zeroes both VarsData flags
 * because they are static fields and would otherwise carry over between tests. Helpers build
 * activities, read the next started intent, advance the main looper's clock and read drawable
 * resource ids.
 */
package com.briritro.lie_detector_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Before
	public void setUp() {
		VarsData.admob_preload = 0;
		VarsData.admob_showed = 0;
	}

	// The start: the app as Android starts it, from the manifest's launcher
	@Test
	public void launcherOpensMenuAndPreloadsAd() {
		PreloadData menu = openMenu();
		assertTrue(viewWithText(menu, "Start").isShown());
		// The flag plus exactly one load log show that the preload branch in onCreate ran once.
		assertEquals(1, VarsData.admob_preload);
		assertEquals(1, adLogs("full-screen ad loaded"));
	}

	@Test
	public void menuOpensGameWithScannerBannerAndHiddenReset() {
		GameData game = openGame(openMenu());
		assertTrue(game.main_pic.isShown());
		// AdView logs its listener's toString, which starts with the class name unless AdmobData
		// overrides it, so this matches an AdmobData listener set before loadAd.
		assertEquals(1, adLogs("banner loaded, listener " + AdmobData.class.getName()));
		assertEquals(View.INVISIBLE, game.put.getVisibility());
		assertFalse(game.put.isEnabled());
	}

	@Test
	public void scanShowsVerdictAfterSixSeconds() {
		GameData game = openGame(openMenu());
		// The first touch is consumed and disables the scanner, so the second touch returns false
		// and cannot start another scan.
		assertTrue(touch(game.main_pic));
		assertFalse(game.main_pic.isEnabled());
		assertFalse(touch(game.main_pic));
		idle(1);
		assertTrue(((AnimationDrawable) game.anim_view.getDrawable()).isRunning());
		// Idle time adds up: there is no verdict at 5801 ms and there is one at 6001 ms, which
		// pins the six-second delay.
		idle(5800);
		assertNull(game.res.getDrawable());
		idle(200);
		int verdict = resId(game.res.getDrawable());
		// The verdict is either image, so both outcomes are accepted.
		assertTrue(verdict == R.drawable.tr_e || verdict == R.drawable.fl_e);
		assertEquals(R.drawable.r_e, resId(game.put.getDrawable()));
		assertTrue(game.put.isShown() && game.put.isEnabled());
		assertTrue(game.main_pic.isEnabled());
	}

	@Test
	public void answerZeroIsTruthAndOneIsLie() {
		GameData game = openGame(openMenu());
		// An answer of 0 maps to tr_e and an answer of 1 maps to fl_e.
		game.set_answer(0);
		assertEquals(R.drawable.tr_e, resId(game.res.getDrawable()));
		game.set_answer(1);
		assertEquals(R.drawable.fl_e, resId(game.res.getDrawable()));
	}

	@Test
	public void resetClearsScreen() {
		GameData game = openGame(openMenu());
		touch(game.main_pic);
		// Waits the full six seconds so the verdict and the reset control are in place before the
		// reset.
		idle(6000);
		game.put.performClick();
		assertNull(game.res.getDrawable());
		assertNull(game.anim_view.getDrawable());
		assertEquals(View.INVISIBLE, game.put.getVisibility());
		assertFalse(game.put.isEnabled());
	}

	@Test
	public void backControlAndBackKeyOpenMenu() {
		GameData game = openGame(openMenu());
		viewWithText(game, "Back").performClick();
		assertEquals(PreloadData.class.getName(), started(game));
		// started() takes the intent it reads off the queue, so this check sees only the intent
		// from the back key.
		game.onBackPressed();
		assertEquals(PreloadData.class.getName(), started(game));
	}

	@Test
	public void fullScreenAdShowsEveryOtherTime() {
		// Show counts after each step follow the alternation: 1 on open, still 1 after the first
		// reset (flag back to 0), 2 after the second reset, unchanged after the Back control, 3
		// after the back key.
		GameData game = openGame(openMenu());
		assertEquals(1, adLogs("full-screen ad showed"));
		assertEquals(1, VarsData.admob_showed);
		game.put.performClick();
		assertEquals(1, adLogs("full-screen ad showed"));
		assertEquals(0, VarsData.admob_showed);
		game.put.performClick();
		assertEquals(2, adLogs("full-screen ad showed"));
		viewWithText(game, "Back").performClick();
		assertEquals(2, adLogs("full-screen ad showed"));
		game.onBackPressed();
		assertEquals(3, adLogs("full-screen ad showed"));
	}

	@Test
	public void gameOpensMenuWhenNothingPreloaded() {
		// Built without the menu, so admob_preload stays 0 and no ad exists; GameData sends the
		// user to the menu and shows nothing.
		GameData game = Robolectric.buildActivity(GameData.class).setup().get();
		assertEquals(PreloadData.class.getName(), started(game));
		assertEquals(0, adLogs("full-screen ad showed"));
	}

	private static PreloadData openMenu() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Checks that the manifest's launcher is PreloadData, so the tests begin where Android
		// would.
		assertEquals(PreloadData.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(PreloadData.class, launch).setup().get();
	}

	private static GameData openGame(PreloadData menu) {
		viewWithText(menu, "Start").performClick();
		// peekNextStartedActivity leaves the intent queued, so started() can still take it and
		// check its class.
		Intent start = shadowOf(menu).peekNextStartedActivity();
		assertEquals(GameData.class.getName(), started(menu));
		return Robolectric.buildActivity(GameData.class, start).setup().get();
	}

	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static View viewWithText(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		// Exactly one view must match, so an ambiguous label fails the test at once.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		return found.get(0);
	}

	private static boolean touch(View view) {
		// A lone ACTION_DOWN at (0,0); the result tells whether the view consumed it.
		return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private static void idle(long millis) {
		// Moves the main looper's clock forward and runs any delayed messages that fall due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static long adLogs(String message) {
		return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith(message)).count();
	}
}
