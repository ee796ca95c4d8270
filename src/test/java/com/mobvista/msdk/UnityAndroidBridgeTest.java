/*
 * Drives the UnityAndroidBridge activity under Robolectric through each ad type the game calls:
 * interstitial, reward video, native, offer wall and app wall, plus toast, application setup and
 * configuration changes. What the game receives is read back from log lines under the tag Unity,
 * each shaped gameObject.method payload, while calls into the ad SDK are read from their own log
 * tags. Handlers serve whatever a test places in their static fill fields and report failures
 * otherwise; each test gets a freshly set-up activity and the fields are emptied afterwards.
 */
package com.mobvista.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MVInterstitialHandler;
import com.mobvista.msdk.out.MVOfferWallHandler;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.OfferWallRewardInfo;
import com.mobvista.msdk.videocommon.download.NetStateOnReceive;
import com.unity3d.player.UnityPlayer;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityAndroidBridgeTest {
	private ActivityController<UnityAndroidBridge> controller;
	private UnityAndroidBridge bridge;
	private UnityPlayer player;

	@Before
	public void start() {
		// setup runs the activity through create, start and resume, so the bridge is live before
		// any call.
		controller = Robolectric.buildActivity(UnityAndroidBridge.class).setup();
		bridge = controller.get();
		// The UnityPlayer is the first child of the content frame; native overlays are added to
		// it.
		player = (UnityPlayer) ((FrameLayout) bridge.findViewById(android.R.id.content)).getChildAt(0);
	}

	@After
	public void emptyStandIns() {
		MVInterstitialHandler.fill = null;
		MVOfferWallHandler.fill = null;
		MVRewardVideoHandler.fill = null;
		MvNativeHandler.fill = null;
	}

	/** What reached the game, as "gameObject.method payload". */
	static List<String> game() {
		List<String> messages = new ArrayList<String>();
		// Log lines accumulate through the test, so indexes into this list count every message
		// sent so far.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static String logged(String tag) {
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
		// Empty when nothing was logged under the tag, which lets a test assert that a call did
		// not reach the SDK.
		return items.isEmpty() ? "" : items.get(items.size() - 1).msg;
	}

	private static JSONObject payload(String message) throws Exception {
		// Everything after the first space is parsed, so the gameObject.method prefix is dropped
		// and only the JSON object remains.
		return new JSONObject(message.substring(message.indexOf(' ') + 1));
	}

	@Test
	public void startHostsTheUnityPlayer() {
		// The bridge publishes itself in the static context field and adds no view to the player
		// at start.
		assertSame(bridge, UnityAndroidBridge.context);
		assertEquals(0, player.getChildCount());
	}

	@Test
	public void unstockedAdsReachTheGameAsFailures() {
		bridge.initInterstitialHandler("interstitial-unit", "game");
		bridge.preloadInterstitial();
		bridge.initRewardHandler("reward-unit");
		bridge.loadRewardView();
		bridge.initNative("native-unit", "fb-placement", "game", "{\"objects\":[{\"templateType\":2,\"adsNum\":1}]}");
		bridge.loadNative();
		bridge.initOfferwallHandler("wall-unit", "user", "game", "");
		bridge.loadOfferwall();

		// With nothing in fill, each load sends its own failure message, in call order, and the
		// reward video is not ready.
		assertEquals(Arrays.asList("interstitialBridge.onInterstitialLoadFail no fill",
				"rewardwallBridge.onVideoLoadFail onVideoLoadFail",
				"nativeBridge.onAdLoadError no fill",
				"offerwallBridge.onOfferWallLoadFail no fill"), game());
		assertFalse(bridge.isReady());
	}

	@Test
	public void nativeCampaignsAreIndexedAcrossLoadsAndRegisteredAsViews() throws Exception {
		// The assertions below tie the four CampaignEx arguments to adId, packageName, appName and
		// dataTemplate.
		MvNativeHandler.fill = Arrays.<Campaign>asList(new CampaignEx("c0", "com.example.zero", "Zero", 2),
				new CampaignEx("c1", "com.example.one", "One", 3));
		bridge.initNative("native-unit", "fb-placement", "game", "{\"objects\":[{\"templateType\":2,\"adsNum\":2}]}");
		bridge.loadNative();
		// Loaded twice so the index numbering can be seen to carry on across loads.
		bridge.loadNative();

		JSONArray first = payload(game().get(0)).getJSONArray("objects");
		assertTrue(game().get(0).startsWith("nativeBridge.callback_android_data "));
		assertEquals("c1", first.getJSONObject(1).getString("adId"));
		assertEquals("com.example.one", first.getJSONObject(1).getString("packageName"));
		assertEquals("One", first.getJSONObject(1).getString("appName"));
		assertEquals("3", first.getJSONObject(1).getString("dataTemplate"));
		// Values arrive as strings; indexes run 0 and 1 in the first load, and the second load
		// starts at 2.
		assertEquals("0", first.getJSONObject(0).getString("index"));
		assertEquals("1", first.getJSONObject(1).getString("index"));
		assertEquals("2", payload(game().get(1)).getJSONArray("objects").getJSONObject(0).getString("index"));

		// registerView takes x, y, width and height in that order: 10, 20, 300, 150 become left
		// margin, top margin, width and height.
		bridge.registerView(10, 20, 300, 150, "1");
		// Registering index 1 again adds no second overlay and leaves the first position and size
		// in place.
		bridge.registerView(50, 60, 70, 80, "1");
		assertEquals(1, player.getChildCount());
		View overlay = player.getChildAt(0);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) overlay.getLayoutParams();
		assertEquals(Arrays.asList(300, 150, 10, 20), Arrays.asList(params.width, params.height, params.leftMargin, params.topMargin));

		// A click on the overlay reports the campaign registered at index 1.
		overlay.performClick();
		String click = game().get(2);
		assertTrue(click.startsWith("nativeBridge.onAdLoadClick "));
		assertEquals("c1", payload(click).getString("adId"));

		bridge.unRegisterView("1");
		assertEquals(0, player.getChildCount());
	}

	@Test
	public void preloadNativeHandsTheSdkItsTemplatesUnlessMalformed() {
		bridge.preloadNative("native-unit", "fb-placement", "game", "{\"objects\":[{\"templateType\":2,\"adsNum\":3},{\"templateType\":3}]}");
		String preload = logged("MobVistaSDK");
		assertTrue(preload, preload.startsWith("preload "));
		// Each template becomes type:count, a missing adsNum counting as 0, so type 2 with 3 ads
		// and type 3 without gives 2:3,3:0.
		for (String entry : new String[] {"unit_id=native-unit", "facebook_placementid=fb-placement", "catetory=game", "native_info=2:3,3:0", "layout_type=0"}) {
			assertTrue(preload, preload.contains(entry));
		}

		// Malformed JSON still preloads, only without native_info.
		bridge.preloadNative("native-unit", "fb-placement", "game", "{objects");
		preload = logged("MobVistaSDK");
		assertTrue(preload, preload.contains("catetory=game"));
		assertFalse(preload, preload.contains("native_info"));
	}

	@Test
	public void rewardVideoShowsAndClosesWithItsReward() throws Exception {
		MVRewardVideoHandler.fill = new AbstractMap.SimpleEntry<String, Float>("Gold", 5f);
		bridge.initRewardHandler("reward-unit");
		// A second init must not register a second network-state receiver, as the count of one
		// below checks.
		bridge.initRewardHandler("reward-unit");
		bridge.loadRewardView();
		assertTrue(bridge.isReady());
		bridge.showRewardView("reward-id");
		// Showing the video uses it up, so the bridge is no longer ready.
		assertFalse(bridge.isReady());

		assertEquals(Arrays.asList("rewardwallBridge.onVideoLoadSuccess onVideoLoadSuccess", "rewardwallBridge.onAdShow onAdShow"), game().subList(0, 2));
		JSONObject close = payload(game().get(2));
		assertTrue(game().get(2).startsWith("rewardwallBridge.onAdClose "));
		assertEquals("Gold", close.getString("rewardName"));
		// The Float amount 5 is sent as 5.0, its Java string form.
		assertEquals("5.0", close.getString("rewardAmount"));
		assertEquals("1", close.getString("converted"));

		bridge.loadRewardView();
		// Cleaning discards the loaded video, so the next show fails with no video loaded.
		bridge.cleanRewardView();
		bridge.showRewardView("reward-id", "user");
		assertEquals("rewardwallBridge.onShowFail no video loaded", game().get(game().size() - 1));

		assertEquals(1, netStateReceivers());
		// Destroying the activity unregisters the receiver.
		controller.pause().stop().destroy();
		assertEquals(0, netStateReceivers());
	}

	private static int netStateReceivers() {
		int count = 0;
		for (ShadowApplication.Wrapper wrapper : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			// Counts only NetStateOnReceive instances among the application's registered
			// receivers.
			count += wrapper.broadcastReceiver instanceof NetStateOnReceive ? 1 : 0;
		}
		return count;
	}

	@Test
	public void offerWallPassesItsAlertTextsAndReportsRewards() throws Exception {
		bridge.initOfferwallHandler("wall-unit", "user", "game", "{\"leftButtonTitle\":\"Stop\",\"rightButtonTitle\":\"Go on\",\"alertContent\":\"Stay?\"}");
		String created = logged("MVOfferWallHandler");
		// The alert JSON keys map to the stop, resume and warning texts of the reward video inside
		// the offer wall, and the user id is passed on.
		for (String entry : new String[] {"offerwall_reward_video_stop_text=Stop", "offerwall_reward_video_resume_text=Go on", "offerwall_reward_video_wanr_text=Stay?", "offerwall_user_id=user"}) {
			assertTrue(created, created.contains(entry));
		}
		bridge.initOfferwallHandler("wall-unit", "user", "game", "");
		// An empty alert string still sets the stop text, to a fixed default.
		assertTrue(logged("MVOfferWallHandler").contains("offerwall_reward_video_stop_text=关闭"));

		MVOfferWallHandler.fill = Arrays.asList(new OfferWallRewardInfo("Gold", 50));
		bridge.loadOfferwall();
		bridge.showOfferwall();
		// Rewards come back as one JSON message with the amount as a string.
		bridge.queryOfferwallRewards();
		assertEquals(Arrays.asList("offerwallBridge.onOfferWallLoadSuccess onOfferWallLoadSuccess", "offerwallBridge.onOfferWallOpen onOfferWallOpen",
				"offerwallBridge.callback_android_reward_data {\"objects\":[{\"rewardName\":\"Gold\",\"rewardAmount\":\"50\"}]}"), game());

		MVOfferWallHandler.fill = Collections.emptyList();
		// With no rewards waiting nothing is sent, so the message count stays at three.
		bridge.queryOfferwallRewards();
		assertEquals(3, game().size());
	}

	@Test
	public void interstitialLoadsAndShowsOnlyAfterInit() {
		MVInterstitialHandler.fill = "interstitial-ad";
		// Before init, show and preload do nothing, even with an ad waiting in fill.
		bridge.showInterstitial();
		bridge.preloadInterstitial();
		assertTrue(game().isEmpty());

		bridge.initInterstitialHandler("interstitial-unit", "game");
		bridge.preloadInterstitial();
		bridge.showInterstitial();
		assertEquals(Arrays.asList("interstitialBridge.onInterstitialLoadSuccess onInterstitialLoadSuccess",
				"interstitialBridge.onInterstitialShowSuccess onInterstitialShowSuccess"), game());
	}

	@Test
	public void applicationIdIsPassedOnlyWhenGiven() {
		bridge.initApplication("app", "key", "com.example.game");
		assertTrue(logged("MobVistaSDK"), logged("MobVistaSDK").contains("applicationID=com.example.game"));
		// An empty application id leaves the applicationID entry out while the other values still
		// go through.
		bridge.initApplication("app", "key", "");
		assertTrue(logged("MobVistaSDK"), logged("MobVistaSDK").contains("appKey=key"));
		assertFalse(logged("MobVistaSDK"), logged("MobVistaSDK").contains("applicationID"));
	}

	@Test
	public void appWallPreloadsAndOpensOnlyAfterInit() {
		// Preloading the wall needs no init; opening does, and logs nothing until the handler
		// exists.
		bridge.preloadWall("wall-unit");
		assertEquals("preload {layout_type=3, unit_id=wall-unit}", logged("MobVistaSDK"));
		bridge.openWall("wall-unit");
		assertEquals("", logged("MvWallHandler"));
		bridge.initAppwallHandler("wall-unit");
		bridge.openWall("wall-unit");
		assertEquals("startWall {unit_id=wall-unit}", logged("MvWallHandler"));
	}

	@Test
	public void showToastShowsTheText() {
		bridge.showToast("Snake grew");
		assertEquals("Snake grew", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void configurationChangeReachesTheResources() {
		Configuration landscape = new Configuration(bridge.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The same activity instance survives the change, and the new orientation reaches the base
		// context's resources.
		controller.configurationChange(landscape);
		assertSame(bridge, controller.get());
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, bridge.getBaseContext().getResources().getConfiguration().orientation);
	}
}
