/*
 * Builds, in a Robolectric Activity, the view tree AdAutoUtil fills and runs one native ad load
 * against it, printing each callback. The view ids are plain constants set by withId and handed to
 * AdAutoUtil in the same order, so the two must agree. Report serves both the Facebook and AdMob
 * callback interfaces and keeps the events in order for LockScreenTest to compare.
 */
package com.evralio.wakeup.battery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evralio.wakeup.battery.bean.FacebookNativeAdBean;
import com.evralio.wakeup.battery.util.AdAutoUtil;
import com.evralio.wakeup.battery.util.AdmobAdCallback;
import com.evralio.wakeup.battery.util.FacebookAdCallbackDtail;
import com.evralio.wakeup.battery.view.ColorRelativeLayout;
import com.evralio.wakeup.battery.view.MyScrollview;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lock-screen pieces in a caller's Activity: a ColorRelativeLayout holding a MyScrollview
 * holding the ad views, which AdAutoUtil fills. Run it with: mvn test -Dtest=LockScreenExample
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenExample {
	/**
	 * View ids for the ad layout, in the order the AdAutoUtil constructor takes them; each must be
	 * unique in the tree so findViewById finds the right view.
	 */
	static final int WRAP = 1, COVER = 2, ICON = 3, TITLE = 4, SUBTITLE = 5, ACTION = 6, AD_CHOICE = 7;

	public static class LockActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			LinearLayout column = new LinearLayout(this);
			column.setOrientation(LinearLayout.VERTICAL);
			// The cover starts at 200 px high; a Facebook load resets its height from the screen
			// width, as LockScreenTest checks.
			column.addView(withId(new ImageView(this), COVER), LinearLayout.LayoutParams.MATCH_PARENT, 200);
			View adChoice = withId(new View(this), AD_CHOICE);
			// The ad-choice slot starts hidden; the AdMob test expects it still hidden after an
			// app-install ad.
			adChoice.setVisibility(View.GONE);
			column.addView(adChoice, 40, 40);
			column.addView(withId(new ImageView(this), ICON), 96, 96);
			column.addView(withId(new TextView(this), TITLE));
			column.addView(withId(new TextView(this), SUBTITLE));
			column.addView(withId(new Button(this), ACTION));
			// The wrapper holding every ad view stays hidden until an ad fills it, and is the view
			// whose click counts as the Facebook ad's click in the tests.
			NativeAppInstallAdView wrap = withId(new NativeAppInstallAdView(this), WRAP);
			wrap.addView(column);
			wrap.setVisibility(View.GONE);
			MyScrollview scroll = new MyScrollview(this);
			scroll.addView(wrap);
			ColorRelativeLayout root = new ColorRelativeLayout(this);
			root.addView(scroll);
			setContentView(root);
		}

		/**
		 * Returns the view typed as passed, so construction, id and addView fit in one expression.
		 */
		private <V extends View> V withId(V view, int id) {
			view.setId(id);
			return view;
		}

		AdAutoUtil adAutoUtil(String admobNativeId, String fbNativeId) {
			return new AdAutoUtil(this, admobNativeId, fbNativeId, WRAP, COVER, ICON, TITLE, SUBTITLE, ACTION, AD_CHOICE);
		}
	}

	/** Prints and keeps what the callbacks report. */
	static class Report implements FacebookAdCallbackDtail, AdmobAdCallback {
		final List<String> events = new ArrayList<String>();

		private void report(String event) {
			System.out.println(event);
			events.add(event);
		}

		@Override
		public void onNativeAdLoaded(FacebookNativeAdBean ad) {
			report("Facebook ad loaded: " + ad.title);
		}

		@Override
		public void onNativeAdLoadError(AdError adError) {
			report("Facebook ad failed: " + adError.getErrorMessage());
		}

		@Override
		public void onNativeAdClick(Ad ad) {
			report("Facebook ad clicked");
		}

		/**
		 * Overload taking the AdMob error code; the AdError overload above serves Facebook.
		 */
		@Override
		public void onNativeAdLoadError(int errorCode) {
			report("AdMob ad failed: " + errorCode);
		}

		@Override
		public void onAppinstallNativeAdLoaded() {
			report("AdMob ad loaded");
		}

		@Override
		public void onContentNativeAdLoaded() {
			report("AdMob content ad loaded");
		}
	}

	@Test
	public void run() {
		LockActivity activity = Robolectric.setupActivity(LockActivity.class);
		Report report = new Report();
		// The same Report is passed for both networks' callbacks.
		activity.adAutoUtil("admob-native-unit", "fb-native-placement").loadNativeAd(report, report);
	}
}
