package com.mobvista.msdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app on its Android host and plays the game's part: it calls the bridge as the game's
 * scripts do and prints each message that comes back to the game. Run it with:
 * mvn test -Dtest=UnityStart
 */
@RunWith(RobolectricTestRunner.class)
public class UnityStart {

	@Test
	public void play() {
		// Nothing is asserted; no fill is set, so each ad load reports a failure to the game.
		UnityAndroidBridge bridge = Robolectric.setupActivity(UnityAndroidBridge.class);
		bridge.initApplication("app-id", "app-key", "com.garnobex.landsnake");
		bridge.initInterstitialHandler("interstitial-unit", "game");
		bridge.preloadInterstitial();
		bridge.showInterstitial();
		bridge.initOfferwallHandler("offerwall-unit", "player-1", "game", "");
		bridge.loadOfferwall();
		bridge.showOfferwall();
		bridge.queryOfferwallRewards();
		bridge.initRewardHandler("reward-unit");
		bridge.loadRewardView();
		// Prints false here, as no reward video fills.
		System.out.println("isReady: " + bridge.isReady());
		bridge.showRewardView("reward-id");
		bridge.initAppwallHandler("wall-unit");
		bridge.preloadWall("wall-unit");
		bridge.openWall("wall-unit");
		bridge.preloadNative("native-unit", "fb-placement", "game", "{\"objects\":[{\"templateType\":2,\"adsNum\":1}]}");
		bridge.initNative("native-unit", "fb-placement", "game", "{\"objects\":[{\"templateType\":2,\"adsNum\":1}]}");
		bridge.loadNative();
		bridge.showToast("Welcome to the game");
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		// Printed in the order the bridge sent them.
		for (String message : UnityAndroidBridgeTest.game()) {
			System.out.println("to the game: " + message);
		}
	}
}
