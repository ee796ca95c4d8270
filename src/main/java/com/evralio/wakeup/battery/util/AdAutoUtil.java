/*
 * Fills one shared set of native-ad views in an Activity with either a Facebook native ad or an
 * AdMob native ad. The constructor looks up every view once. loadNativeAd then picks a network
 * from a stored percentage, and a Facebook load error falls back to AdMob. Both paths write into
 * the same title, subtitle, action button, cover and icon views. The AdMob path also binds those
 * views to the NativeAppInstallAdView wrapper. Callers hear about results only through the
 * callbacks passed to loadNativeAd or loadAdmobAd.
 */
package com.evralio.wakeup.battery.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evralio.wakeup.battery.bean.FacebookNativeAdBean;
import com.evralio.wakeup.splash.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.squareup.picasso.Picasso;

public class AdAutoUtil {
	private static final String TAG = "AdAutoUtil";
	public static String ADMOB_NATIVE_ID = "YOUR_ADMOB_NATIVE_ID";
	public static String FB_NATIVE_ID = "YOUR_FB_NATIVE_ID";
	private Context context;
	private String admobNativeId;
	private String fbNativeId;
	private NativeAppInstallAdView adWrap;
	private View adChoice;
	private ImageView mAdCoverImg;
	private ImageView mAdIconImg;
	private TextView mAdTitle, mAdSubTitle;
	private Button mAdAction;

	/**
	 * The context must be an Activity, because it is cast to look up views. Each id must already
	 * resolve in its content view, since the views are fetched only here. The wrapper id must name
	 * a NativeAppInstallAdView, or the assignment fails with a ClassCastException.
	 */
	public AdAutoUtil(Context context, String admobNativeId, String fbNativeId, int admobWrapResId, int admobAdCoverResId, int admobAdLogoResId, int admobAdTitleResId, int admobAdSubtitleResId, int admobAdActionResId, int adChoiceResId) {
		this.context = context;
		this.admobNativeId = admobNativeId;
		this.fbNativeId = fbNativeId;
		this.mAdCoverImg = ((Activity) context).findViewById(admobAdCoverResId);
		this.mAdIconImg = ((Activity) context).findViewById(admobAdLogoResId);
		this.mAdTitle = ((Activity) context).findViewById(admobAdTitleResId);
		this.mAdSubTitle = ((Activity) context).findViewById(admobAdSubtitleResId);
		this.mAdAction = ((Activity) context).findViewById(admobAdActionResId);
		this.adWrap = ((Activity) context).findViewById(admobWrapResId);
		this.adChoice = ((Activity) context).findViewById(adChoiceResId);
	}

	public void loadNativeAd(final FacebookAdCallbackDtail facebookAdCallbackDtail, final AdmobAdCallback admobAdCallback) {

		// fbpr is the share of loads, out of 100, that go to Facebook. For example, fbpr 30 with
		// random 25 loads Facebook, while random 31 loads AdMob. An fbpr of 0 or less always loads
		// AdMob.
		int fbpr = Utils.getIntValue(context, "fbpr");
		int random = Utils.getRandom(0, 100);
		if (fbpr > 0 && random <= fbpr) {
			Log.d("screenLock", "show fb ad");
			loadFbAd(facebookAdCallbackDtail, admobAdCallback);
		} else {
			Log.d("screenLock", "show admob ad");
			loadAdmobAd(admobAdCallback);
		}
	}

	private void loadFbAd(final FacebookAdCallbackDtail facebookAdCallbackDtail, final AdmobAdCallback admobAdCallback) {
		// An id equal to "fbAdID" counts as unset. A toast is shown, no ad loads and no callback
		// fires.
		if (fbNativeId.equals("fbAdID")) {
			Toast.makeText(context, "FB ad id error", Toast.LENGTH_LONG).show();
		} else {
			AdUtil.loadNativeAd(context, fbNativeId, new FacebookAdCallbackDtail() {
				@Override
				public void onNativeAdLoaded(FacebookNativeAdBean ad) {
					adWrap.setVisibility(View.VISIBLE);
					if (facebookAdCallbackDtail != null) {
						facebookAdCallbackDtail.onNativeAdLoaded(ad);
					}
					try {
						ViewGroup.LayoutParams layoutParams = mAdCoverImg.getLayoutParams();
						// The cover is as wide as the screen minus dip2px of 48 and has a 16:9
						// height. For example, with a 1080 px screen and 144 from dip2px, the
						// width is 936 and the height is 526.
						int screenWidth = Utilities.getScreenWidth(context.getApplicationContext()) - Utilities.dip2px(context.getApplicationContext(), 48);
						layoutParams.height = (int) (screenWidth * 9f / 16f);
						mAdCoverImg.setLayoutParams(layoutParams);

						// The margins move the AdChoices view onto the cover's top right, 5 px
						// inside each edge. The negative top margin lifts it by the cover's
						// height. This assumes a LinearLayout parent, and it is placed only while
						// it is not already shown.
						if (!adChoice.isShown()) {
							ViewGroup.LayoutParams layoutParams1 = adChoice.getLayoutParams();
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(layoutParams1.width, layoutParams1.height);
							lp.setMargins(screenWidth - layoutParams1.width - 5, -layoutParams.height + 5, 0, 0);
							adChoice.setLayoutParams(lp);
							adChoice.setVisibility(View.VISIBLE);
						}

						mAdTitle.setText(ad.title);
						mAdSubTitle.setText(ad.subTitle);
						mAdAction.setText(ad.actionBtnText);
						// Picasso fetches both images asynchronously, so text can appear before
						// the images.
						Picasso.with(context.getApplicationContext()).load(ad.coverImgUrl).into(mAdCoverImg);
						Picasso.with(context.getApplicationContext()).load(ad.iconForAdUrl).into(mAdIconImg);
						// Registering the whole wrapper makes a tap anywhere on it count as an ad
						// click.
						ad.nativeAd.registerViewForInteraction(adWrap);
					} catch (Exception e) {
						// A half-filled ad that takes no clicks is hidden.
						Log.e("screenLock", "fb ad fill error", e);
						adWrap.setVisibility(View.GONE);
					}
				}

				@Override
				public void onNativeAdLoadError(AdError adError) {
					// The caller's onNativeAdLoadError is not called; the failure instead triggers
					// an AdMob load with the same AdMob callback.
					Log.d("screenLock", "fb ad error:" + adError.getErrorMessage());
					loadAdmobAd(admobAdCallback);
				}

				@Override
				public void onNativeAdClick(Ad ad) {
					// The ad is destroyed before the click is forwarded, so the caller gets an
					// already destroyed ad.
					ad.destroy();
					if (facebookAdCallbackDtail != null) {
						facebookAdCallbackDtail.onNativeAdClick(ad);
					}
				}
			});
		}
	}

	public void loadAdmobAd(final AdmobAdCallback admobAdCallback) {
		// An id containing "ADMOBID" counts as unset; it is only logged, and admobAdCallback hears
		// nothing.
		if (admobNativeId.contains("ADMOBID")) {
			Log.e("screenLock", "ADMOB id error");
		} else {
			AdLoader.Builder builder = new AdLoader.Builder(context, admobNativeId);

			// Both app-install and content formats are requested; whichever arrives is drawn into
			// the same views.
			AdLoader adLoader = builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
				@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd nativeAd) {
					Log.d("AdmobNew", "screenLock onAppInstallAdLoaded");
					// This uses the first image and assumes the image list is non-empty and the
					// headline, body and call to action are non-null.
					showAdmobNativeAd(admobAdCallback, nativeAd.getImages().get(0), nativeAd.getIcon(),
							nativeAd.getHeadline().toString(), nativeAd.getBody().toString(), nativeAd.getCallToAction().toString(), nativeAd);
				}
			}).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
				@Override
				public void onContentAdLoaded(NativeContentAd nativeContentAd) {
					Log.d("AdmobNew", "screenLock onContentAdLoaded");
					// Content ads have no icon, so their logo fills the icon view.
					showAdmobNativeAd(admobAdCallback, nativeContentAd.getImages().get(0), nativeContentAd.getLogo(),
							nativeContentAd.getHeadline().toString(), nativeContentAd.getBody().toString(), nativeContentAd.getCallToAction().toString(), nativeContentAd);
				}
			}).withAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.d("AdmobNew", "screenLock onAdFailedToLoad:" + errorCode);
					// This is the only failure path that reaches the AdMob callback.
					if (admobAdCallback != null) {
						admobAdCallback.onNativeAdLoadError(errorCode);
					}
				}

				@Override
				public void onAdLoaded() {
					// This only logs; the views are filled by the format listeners above.
					super.onAdLoaded();
					Log.d("AdmobNew", "screenLock onAdLoaded");
				}
			}).withNativeAdOptions(new NativeAdOptions.Builder()
					// Methods in the NativeAdOptions.Builder class can be
					// used here to specify individual options settings.
					.setVideoOptions(new VideoOptions.Builder()
							.setStartMuted(true)
							.build())
					.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
					.build())
					.build();
			AdRequest request = new AdRequest.Builder().build();
			// The load returns at once, and its outcome arrives later through the listeners above.
			adLoader.loadAd(request);
		}
	}

	/**
	 * Reused for both AdMob formats.
	 */
	private void showAdmobNativeAd(AdmobAdCallback admobAdCallback, NativeAd.Image cover, NativeAd.Image icon, String headline, String body, String callToAction, NativeAd nativeAd) {
		// Content ads also trigger onAppinstallNativeAdLoaded; onContentNativeAdLoaded is not
		// called in this class.
		if (admobAdCallback != null) {
			admobAdCallback.onAppinstallNativeAdLoaded();
		}
		// The custom AdChoices view is hidden because the AdMob options place the SDK's own
		// AdChoices at the top right.
		adChoice.setVisibility(View.GONE);
		if (!adWrap.isShown()) {
			adWrap.setVisibility(View.VISIBLE);
		}
		mAdTitle.setText(headline);
		mAdSubTitle.setText(body);
		mAdAction.setText(callToAction);
		// Without a drawable, the earlier image stays, for example one from a previous Facebook
		// ad.
		if (cover != null && cover.getDrawable() != null) {
			mAdCoverImg.setImageDrawable(cover.getDrawable());
		}
		if (icon != null && icon.getDrawable() != null) {
			mAdIconImg.setImageDrawable(icon.getDrawable());
		}

		// Each asset view is registered before setNativeAd, so the SDK ties impressions and clicks
		// on these views to this ad.
		adWrap.setHeadlineView(mAdTitle);
		adWrap.setBodyView(mAdSubTitle);
		adWrap.setImageView(mAdCoverImg);
		adWrap.setIconView(mAdIconImg);
		adWrap.setCallToActionView(mAdAction);
		adWrap.setNativeAd(nativeAd);
	}
}
