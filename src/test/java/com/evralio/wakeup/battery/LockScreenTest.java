/*
 * Checks the lock-screen ad flow in LockActivity under Robolectric: which network a load uses, how
 * a served ad fills the views, the fallback case and the cases with the ids YOUR_ADMOBID and
 * fbAdID, plus the gradient layout, its colour evaluator, the scroll view and the battery
 * receiver. Ads come from the static fill fields of AdLoader and the Facebook NativeAd, which
 * serve what a test puts there and otherwise fail with no fill. start builds a fresh activity
 * before each test and the fields are emptied after it, so no ad leaks into the next test. Report
 * collects callback events in order for the assertions.
 */
package com.evralio.wakeup.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evralio.wakeup.battery.LockScreenExample.LockActivity;
import com.evralio.wakeup.battery.LockScreenExample.Report;
import com.evralio.wakeup.battery.service.BatteryBroadcastReceiver;
import com.evralio.wakeup.battery.view.ColorEvaluator;
import com.evralio.wakeup.battery.view.ColorRelativeLayout;
import com.evralio.wakeup.battery.view.MyScrollview;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	private LockActivity activity;
	private final Report report = new Report();
	private final Drawable cover = new ColorDrawable(Color.RED);
	private final Drawable icon = new ColorDrawable(Color.BLUE);

	@Before
	public void start() {
		activity = Robolectric.setupActivity(LockActivity.class);
	}

	@After
	public void emptyStandIns() {
		AdLoader.fill = null;
		NativeAd.fill = null;
	}

	/**
	 * Stores the Facebook share under fbpr before loading; the tests show 0 sends the load to
	 * AdMob and 100 to Facebook. commit writes at once, so the value is there when the load reads
	 * it.
	 */
	private void loadWithFacebookShare(int fbpr, String fbNativeId) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("fbpr", fbpr).commit();
		activity.adAutoUtil("admob-native-unit", fbNativeId).loadNativeAd(report, report);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private Drawable image(int id) {
		return ((ImageView) activity.findViewById(id)).getDrawable();
	}

	@Test
	public void admobAppInstallAdFillsTheViews() {
		AdLoader.fill = new NativeAppInstallAd("Snake", "Eat apples", "Install", new NativeAppInstallAd.Image(cover), new NativeAppInstallAd.Image(icon));
		loadWithFacebookShare(0, "fb-native-placement");

		assertEquals(Arrays.asList("Snake", "Eat apples", "Install"), Arrays.asList(text(LockScreenExample.TITLE), text(LockScreenExample.SUBTITLE), text(LockScreenExample.ACTION)));
		assertSame(cover, image(LockScreenExample.COVER));
		assertSame(icon, image(LockScreenExample.ICON));
		// An app-install ad leaves the ad-choice slot hidden and shows the wrapper.
		assertEquals(View.GONE, activity.findViewById(LockScreenExample.AD_CHOICE).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(LockScreenExample.WRAP).getVisibility());
		assertEquals(Collections.singletonList("AdMob ad loaded"), report.events);
	}

	@Test
	public void admobContentAdUsesItsLogoAsIcon() {
		AdLoader.fill = new NativeContentAd("News", "Read", "Open", new NativeContentAd.Image(cover), new NativeContentAd.Image(icon));
		loadWithFacebookShare(0, "fb-native-placement");

		assertEquals("News", text(LockScreenExample.TITLE));
		// A content ad's second image lands in the icon view.
		assertSame(icon, image(LockScreenExample.ICON));
		assertEquals(Collections.singletonList("AdMob ad loaded"), report.events);
	}

	@Test
	public void admobNoFillAndPlaceholderId() {
		loadWithFacebookShare(0, "fb-native-placement");
		// Error code 3 is the no-fill code AdRequest defines.
		assertEquals(Collections.singletonList("AdMob ad failed: 3"), report.events);

		// The id YOUR_ADMOBID reports nothing, so the event count stays at one.
		activity.adAutoUtil("YOUR_ADMOBID", "fb-native-placement").loadAdmobAd(report);
		assertEquals(1, report.events.size());
	}

	@Test
	public void facebookAdFillsTheViewsAndReportsItsClick() {
		NativeAd.fill = new String[] {"Snake", "Eat apples", "Install", "file:///cover.png", "file:///icon.png"};
		loadWithFacebookShare(100, "fb-native-placement");

		assertEquals(Arrays.asList("Snake", "Eat apples", "Install"), Arrays.asList(text(LockScreenExample.TITLE), text(LockScreenExample.SUBTITLE), text(LockScreenExample.ACTION)));
		Context app = activity.getApplicationContext();
		// Cover width is the screen width less 48 dp, and the height follows at 9:16: a 320 px
		// screen at density 1 gives 272 wide and 153 high.
		int coverWidth = app.getResources().getDisplayMetrics().widthPixels - (int) (48 * app.getResources().getDisplayMetrics().density + 0.5f);
		assertEquals((int) (coverWidth * 9f / 16f), activity.findViewById(LockScreenExample.COVER).getLayoutParams().height);
		assertEquals(View.VISIBLE, activity.findViewById(LockScreenExample.WRAP).getVisibility());

		// The click on the wrapper reaches the Facebook click callback, showing the wrapper was
		// registered for interaction.
		activity.findViewById(LockScreenExample.WRAP).performClick();
		assertEquals(Arrays.asList("Facebook ad loaded: Snake", "Facebook ad clicked"), report.events);
	}

	@Test
	public void facebookFailureFallsBackToAdmob() {
		loadWithFacebookShare(100, "fb-native-placement");
		// The Facebook failure is not reported; only the AdMob fallback's no-fill failure reaches
		// the Report.
		assertEquals(Collections.singletonList("AdMob ad failed: 3"), report.events);
	}

	@Test
	public void facebookPlaceholderIdOnlyShowsAToast() {
		NativeAd.fill = new String[] {"Snake", "Eat apples", "Install", "file:///cover.png", "file:///icon.png"};
		loadWithFacebookShare(100, "fbAdID");
		// With the id fbAdID no load happens at all, even though an ad is waiting in fill.
		assertEquals("FB ad id error", ShadowToast.getTextOfLatestToast());
		assertTrue(report.events.isEmpty());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void colorLayoutPaintsItsGradientBehindTheChildren() {
		View content = activity.findViewById(android.R.id.content);
		Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
		content.draw(new Canvas(bitmap));
		// Drawn once, then the looper runs a second of animation and the tree is drawn again; the
		// bottom-right corner must then be non-transparent.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		content.draw(new Canvas(bitmap));
		assertNotEquals(0, Color.alpha(bitmap.getPixel(content.getWidth() - 1, content.getHeight() - 1)));
	}

	@Test
	public void colorLayoutAnimatesOnlyWhileAttached() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		View layout = new ColorRelativeLayout(activity);
		content.addView(layout);
		// Attaching starts one animation, detaching stops it and re-attaching starts it again.
		assertEquals(1, ValueAnimator.getCurrentAnimationsCount());
		content.removeView(layout);
		assertEquals(0, ValueAnimator.getCurrentAnimationsCount());
		content.addView(layout);
		assertEquals(1, ValueAnimator.getCurrentAnimationsCount());
	}

	@Test
	public void colorEvaluatorOffsetsAndWrapsTheHue() {
		ColorEvaluator evaluator = new ColorEvaluator(0.6f, 0.6f, 40);
		// Hue is fraction times the range plus the 40 offset: 0.5 of 0..360 gives 180 + 40 = 220,
		// and 1.0 gives 400, which wraps to 40.
		assertEquals(ColorUtils.HSLToColor(new float[] {220, 0.6f, 0.6f}), evaluator.evaluate(0.5f, 0, 360));
		assertEquals(ColorUtils.HSLToColor(new float[] {40, 0.6f, 0.6f}), evaluator.evaluate(1f, 0, 360));
	}

	@Test
	public void scrollviewNeverOverscrolls() {
		// Each of the three constructors must turn overscroll off.
		for (ScrollView view : new ScrollView[] {new MyScrollview(activity), new MyScrollview(activity, null), new MyScrollview(activity, null, 0)}) {
			assertEquals(View.OVER_SCROLL_NEVER, view.getOverScrollMode());
		}
	}

	@Test
	public void batteryReceiverIsDeclaredAndTakesNoAction() throws Exception {
		ComponentName receiver = new ComponentName(activity, BatteryBroadcastReceiver.class);
		// getReceiverInfo throws NameNotFoundException when the receiver is not declared, which
		// fails the test.
		activity.getPackageManager().getReceiverInfo(receiver, PackageManager.GET_META_DATA);
		// A power-connected broadcast must start neither an activity nor a service.
		new BatteryBroadcastReceiver().onReceive(activity, new Intent(Intent.ACTION_POWER_CONNECTED));
		assertNull(Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
		assertNull(Shadows.shadowOf(activity.getApplication()).getNextStartedService());
	}
}
