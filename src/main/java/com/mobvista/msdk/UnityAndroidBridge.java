/*
 * Exposes the mobvista msdk ad formats to Unity script calls on this activity and relays SDK
 * callbacks back to Unity through UnityPlayer.UnitySendMessage, addressed to one fixed game object
 * per format (interstitialBridge, offerwallBridge, rewardwallBridge, nativeBridge). Each format
 * follows an init-then-use order: an init method builds a handler and stores it in a field, and
 * the later show, load and preload methods act on that field, most of them behind a null check.
 * Interstitial and offerwall handlers are built by reflection and kept as an Object plus its
 * Class, so their methods are looked up by name on every call. Loaded native campaigns build up in
 * campaignList, and their positions become the string indexes that Unity later passes back to
 * registerView and unRegisterView to lay transparent views over the player.
 */
package com.mobvista.msdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.InterstitialListener;
import com.mobvista.msdk.out.MVOfferWallRewardListener;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.MvWallHandler;
import com.mobvista.msdk.out.NativeListener.NativeAdListener;
import com.mobvista.msdk.out.NativeListener.NativeTrackingListener;
import com.mobvista.msdk.out.NativeListener.Template;
import com.mobvista.msdk.out.OfferWallListener;
import com.mobvista.msdk.out.OfferWallRewardInfo;
import com.mobvista.msdk.out.RewardVideoListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnityAndroidBridge extends UnityPlayerActivity {
	/**
	 * Handler built by reflection in initInterstitialHandler. It stays null until that call
	 * succeeds, and showInterstitial and preloadInterstitial check it before invoking.
	 */
	private Object invoke_interstitial=null;

	/**
	 * Runtime class used to look up show and preload by name on invoke_interstitial.
	 */
	private Class clazz_interstitial=null;
	/**
	 * Offerwall counterpart of invoke_interstitial and clazz_interstitial, set by
	 * initOfferwallHandler and used by show, load and the rewards query.
	 */
	private Object invoke_offerwall=null;
	private Class clazz_offerwall=null;
	/**
	 * Becomes non-null once the connectivity receiver class has been found. Because of that,
	 * repeated initRewardHandler calls do not register a second receiver.
	 */
	private Class clazz_netstate=null;
	/**
	 * Registered in initRewardHandler and unregistered in onDestroy.
	 */
	BroadcastReceiver netstateReceiver;
	/**
	 * Last campaign assigned while iterating a loaded batch in onAdLoaded. onDownloadProgress
	 * reads it again.
	 */
	private Campaign campaign;
	/**
	 * Every native campaign loaded so far, in arrival order. A campaign's position here is the
	 * index string sent to Unity and later passed back to registerView and unRegisterView. Entries
	 * are only appended, so earlier indexes keep pointing at the same campaign.
	 */
	private List<Campaign> campaignList = new ArrayList<Campaign>();
	/**
	 * Maps a campaign index string to the overlay view registered for it. It is read and written
	 * only inside runOnUiThread tasks.
	 */
	private Map<String,View> mapRegisteredView = new HashMap<String,View>();
	MvNativeHandler nativeHandle;
	private MvWallHandler mvAppwallHandler;
	private MVRewardVideoHandler mMvRewardVideoHandler;
	/**
	 * Holds this activity once onCreate has run. It is null before that.
	 */
	public static Context context;
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
    }  	
	
    /**
     * Init SDK
     * @param appId
     * @param applicationId
     */
    public void initApplication(String appId,String appKey,String applicationId){
    	// Takes the SDK's configuration map for the id and key, adds applicationID only when a
    	// non-empty value is given, then initialises the SDK with this activity as the context.
    	MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
    	Map<String,String> map = sdk.getMVConfigurationMap(appId, appKey);
    	if (!TextUtils.isEmpty(applicationId)) {
			map.put("applicationID", applicationId);
		}
    	sdk.init(map, this);
    }
    /**
     * Interstitial video ad
     */
    
    public void initInterstitialHandler(String unitId,String categoryType){

    	// The key strings, including "catetory", go verbatim into the map passed to the handler
    	// constructor. Editing them changes the keys the handler receives.
    	HashMap<String, Object> hashMap = new HashMap<String, Object>();
    	hashMap.put("unit_id", unitId);
    	hashMap.put("catetory", categoryType);
		// If forName fails, both fields stay null. If the constructor lookup fails, the class is
		// set but the instance is null. Either way the guards in show and preload turn those calls
		// into no-ops.
		try {
			clazz_interstitial = Class.forName("com.mobvista.msdk.out.MVInterstitialHandler");
			Constructor con = clazz_interstitial.getConstructor(Context.class,Map.class);
			invoke_interstitial = con.newInstance(UnityAndroidBridge.this,hashMap);
			// The listener is attached right after construction, so load and show results reach
			// the interstitialBridge object. Events without a payload send their own method name
			// as the message string.
			Method listenerMethod=clazz_interstitial.getMethod("setInterstitialListener", InterstitialListener.class);
			listenerMethod.invoke(invoke_interstitial,new InterstitialListener(){

				@Override
				public void onInterstitialLoadSuccess() {
					UnityPlayer.UnitySendMessage("interstitialBridge", "onInterstitialLoadSuccess", "onInterstitialLoadSuccess");
				}

				@Override
				public void onInterstitialLoadFail(String error) {
					UnityPlayer.UnitySendMessage("interstitialBridge", "onInterstitialLoadFail", error);
				}

				@Override
				public void onInterstitialShowSuccess() {
					UnityPlayer.UnitySendMessage("interstitialBridge", "onInterstitialShowSuccess", "onInterstitialShowSuccess");
				}

				@Override
				public void onInterstitialShowFail(String error) {
					UnityPlayer.UnitySendMessage("interstitialBridge", "onInterstitialShowFail", error);
				}

				@Override
				public void onInterstitialClosed() {
					UnityPlayer.UnitySendMessage("interstitialBridge", "onInterstitialClosed", "onInterstitialClosed");
				}

				@Override
				public void onInterstitialAdClick() {
					UnityPlayer.UnitySendMessage("interstitialBridge", "onInterstitialAdClick", "onInterstitialAdClick");
				}
				
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
    /**
     * Looks up show on the stored class on every call. It does nothing until
     * initInterstitialHandler has produced an instance.
     */
    public void showInterstitial(){
    	if (clazz_interstitial==null || invoke_interstitial==null) {
			return;
		}
    	try {
			Method showMethod=clazz_interstitial.getMethod("show");
			showMethod.invoke(invoke_interstitial);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    
    /**
     * Same pattern as showInterstitial, invoking the handler's preload.
     */
    public void preloadInterstitial(){
    	if (clazz_interstitial==null || invoke_interstitial==null) {
			return;
		}
    	try {
			Method preloadMethod=clazz_interstitial.getMethod("preload");
			preloadMethod.invoke(invoke_interstitial);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Offerwall async
     */
	public void initOfferwallHandler(String unitId,String uid,String categoryType,String alertMessage){

    	// Builds the offerwall options. The colour, title text, font size and typeface are fixed
    	// here and do not come from the caller.
    	HashMap<String, Object> hashMap = new HashMap<String, Object>();
    	hashMap.put("unit_id", unitId);
    	hashMap.put("offerwall_user_id", uid);
    	hashMap.put("catetory", categoryType);
    	hashMap.put("offerwall_backgroud_color" , Color.parseColor("#ffffff"));
    	hashMap.put("offerwall_text" , "MobistaOfferWall");
    	hashMap.put("offerwall_title_font_color" , Color.parseColor("#00ff00"));
    	hashMap.put("offerwall_font_size" , 50);
    	hashMap.put("offerwall_foint_typeface", 2);

    	// open_warn is sent together with the three warning texts set below.
    	hashMap.put("open_warn", true);
    	try {
			// alertMessage is JSON with leftButtonTitle, rightButtonTitle and alertContent, and
			// optString gives an empty string for any missing key. A non-empty but malformed
			// string throws JSONException, which is printed; the three text keys are then left
			// unset while handler creation goes on.
			if(!TextUtils.isEmpty(alertMessage)){
				 JSONObject jsonObject = new JSONObject(alertMessage);
				 hashMap.put("offerwall_reward_video_stop_text",jsonObject.optString("leftButtonTitle"));
				 hashMap.put("offerwall_reward_video_resume_text", jsonObject.optString("rightButtonTitle"));
				 hashMap.put("offerwall_reward_video_wanr_text", jsonObject.optString("alertContent"));
			}else{
				 // An empty or null alertMessage falls back to these built-in texts.
				 hashMap.put("offerwall_reward_video_stop_text","关闭");
				 hashMap.put("offerwall_reward_video_resume_text", "继续看");
				 hashMap.put("offerwall_reward_video_wanr_text", "不要关闭好么");
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
    	
		try {
			// Built by reflection like the interstitial handler. A failure prints the exception
			// and leaves the fields in a state that the show and load guards reject.
			clazz_offerwall = Class.forName("com.mobvista.msdk.out.MVOfferWallHandler");
			Constructor con = clazz_offerwall.getConstructor(Context.class,Map.class);
			invoke_offerwall = con.newInstance(UnityAndroidBridge.this,hashMap);
			Method listenerMethod=clazz_offerwall.getMethod("setOfferWallListener", OfferWallListener.class);
			listenerMethod.invoke(invoke_offerwall,new OfferWallListener(){

				@Override
				public void onOfferWallLoadSuccess() {
					UnityPlayer.UnitySendMessage("offerwallBridge", "onOfferWallLoadSuccess", "onOfferWallLoadSuccess");
				}

				@Override
				public void onOfferWallLoadFail(String error) {
					UnityPlayer.UnitySendMessage("offerwallBridge", "onOfferWallLoadFail", error);
				}

				@Override
				public void onOfferWallOpen() {
					UnityPlayer.UnitySendMessage("offerwallBridge", "onOfferWallOpen", "onOfferWallOpen");
				}

				@Override
				public void onOfferWallShowFail(String error) {
					UnityPlayer.UnitySendMessage("offerwallBridge", "onOfferWallShowFail", error);
				}

				@Override
				public void onOfferWallClose() {
					UnityPlayer.UnitySendMessage("offerwallBridge", "onOfferWallClose", "onOfferWallClose");
				}

				@Override
				public void onOfferWallCreditsEarned(String name,int amount) {
					// Credits are packed as name|amount, so a reward named Gold worth 50 arrives
					// as "Gold|50" and the receiver has to split on the pipe.
					UnityPlayer.UnitySendMessage("offerwallBridge", "onOfferWallCreditsEarned", name+"|"+amount);
				}

				@Override
				public void onOfferWallAdClick() {
					UnityPlayer.UnitySendMessage("offerwallBridge", "onOfferWallAdClick", "onOfferWallAdClick");
				}
				
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
    
    }
	
    /**
     * No-op until initOfferwallHandler has produced both the class and the instance.
     */
    public void showOfferwall(){
    	if (clazz_offerwall==null || invoke_offerwall==null) {
			return;
		}
    	try {
			Method showMethod=clazz_offerwall.getMethod("show");
			showMethod.invoke(invoke_offerwall);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * The result arrives asynchronously in responseRewardInfo. If initOfferwallHandler has not
     * run, getMethod on the null class throws, the catch below prints it, and nothing reaches
     * Unity.
     */
    public void queryOfferwallRewards(){
    	try {
			Method queryMethod=clazz_offerwall.getMethod("queryOfferWallRewards", MVOfferWallRewardListener.class);
			queryMethod.invoke(invoke_offerwall,new MVOfferWallRewardListener(){

				@Override
				public void responseRewardInfo(List<OfferWallRewardInfo> infos) {
					// A null or empty list sends nothing, so Unity gets no callback when there are
					// no rewards.
					if (infos == null || infos.size()<=0) {
						return;
					}
					// The reply has the shape
					// {"objects":[{"rewardName":...,"rewardAmount":"..."}]}. The amount is
					// converted to a string, so 100 becomes "100".
					JSONObject jsonObject = new JSONObject();
					JSONArray jsonArray = new JSONArray();
					JSONObject jsonObjectReward = null;
					try {
						for(OfferWallRewardInfo info : infos){
							jsonObjectReward = new JSONObject();
							jsonObjectReward.put("rewardName", info.getRewardName());
							jsonObjectReward.put("rewardAmount", ""+info.getRewardAmount());
							jsonArray.put(jsonObjectReward);
						}	
						jsonObject.put("objects", jsonArray);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					UnityPlayer.UnitySendMessage("offerwallBridge", "callback_android_reward_data", jsonObject.toString());
				}
				
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Starts an offerwall load, with the same guard as showOfferwall.
     */
    public void loadOfferwall(){
    	if (clazz_offerwall==null || invoke_offerwall==null) {
			return;
		}
    	try {
			Method loadMethod=clazz_offerwall.getMethod("load");
			loadMethod.invoke(invoke_offerwall);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Reward video ad
     */
    public void initRewardHandler(String unitId){
    	// Sets a static SDK flag before the handler is created, so the flag holds for the whole
    	// process and not only for this handler.
    	MobVistaConstans.IS_DOWANLOAD_FINSH_PLAY=true;
    	// Each call replaces the previous handler. The show, load, clean and isReady methods act
    	// on the latest one.
    	mMvRewardVideoHandler = new MVRewardVideoHandler(UnityAndroidBridge.this,unitId);
    	mMvRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
			
			@Override
			public void onVideoLoadSuccess(String id) {
				UnityPlayer.UnitySendMessage("rewardwallBridge", "onVideoLoadSuccess", "onVideoLoadSuccess");
			}
			
			@Override
			public void onVideoLoadFail(String error) {
				UnityPlayer.UnitySendMessage("rewardwallBridge", "onVideoLoadFail", "onVideoLoadFail");
			}
			
			@Override
			public void onShowFail(String errorMsg) {
				UnityPlayer.UnitySendMessage("rewardwallBridge", "onShowFail", errorMsg);
			}
			
			@Override
			public void onAdShow() {
				UnityPlayer.UnitySendMessage("rewardwallBridge", "onAdShow", "onAdShow");
			}
			
			@Override
			public void onAdClose(boolean rewardinfo, String name, float amount) {
				// The onAdClose payload carries rewardName, rewardAmount as text (a float 10
				// becomes "10.0") and converted as "1" or "0" from rewardinfo.
				JSONObject jsonObjectReward = new JSONObject();
				try {
					jsonObjectReward.put("rewardName", name);
					jsonObjectReward.put("rewardAmount", ""+amount);
					if (rewardinfo) {
						jsonObjectReward.put("converted", "1");
					}else{
						jsonObjectReward.put("converted", "0");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				UnityPlayer.UnitySendMessage("rewardwallBridge", "onAdClose", jsonObjectReward.toString());
			}
			
			@Override
			public void onVideoAdClicked(String id) {
				UnityPlayer.UnitySendMessage("rewardwallBridge", "onVideoAdClicked", id);
			}
		});
    	// The receiver class is loaded by name and registered only on the first call. If forName
    	// fails, clazz_netstate stays null and a later call tries again; once it is set, later
    	// calls skip this block.
    	try {
    		if(clazz_netstate == null){
    			clazz_netstate = Class.forName("com.mobvista.msdk.videocommon.download.NetStateOnReceive");
    			netstateReceiver = (BroadcastReceiver) clazz_netstate.newInstance();
    			IntentFilter filter = new IntentFilter();
    	        // The receiver listens for the connectivity-change broadcast. onDestroy
    	        // unregisters it.
    	        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    	        registerReceiver(netstateReceiver, filter);
    		}
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    	
    /**
     * cu is passed straight to the handler's show. Both show overloads do nothing before
     * initRewardHandler.
     */
    public void showRewardView(String cu){
    	if (mMvRewardVideoHandler != null) {
			mMvRewardVideoHandler.show(cu);
		}
    }
    
    /**
     * Same as the one-argument overload, forwarding ressd as the handler's second show argument.
     */
    public void showRewardView(String cu,String ressd){
    	if (mMvRewardVideoHandler != null) {
			mMvRewardVideoHandler.show(cu,ressd);
		}
    }
    
    /**
     * Starts loading a reward video. Its outcome arrives through onVideoLoadSuccess or
     * onVideoLoadFail.
     */
    public void loadRewardView(){
    	if (mMvRewardVideoHandler != null) {
			mMvRewardVideoHandler.load();
		}
    }
    /**
     * Clears the handler's cached videos. Does nothing if no handler exists.
     */
    public void cleanRewardView(){
    	if (mMvRewardVideoHandler != null) {
			mMvRewardVideoHandler.clearVideoCache();
		}
    }
    
    /**
     * Returns false instead of failing when initRewardHandler has not run.
     */
    public boolean isReady(){
    	if (mMvRewardVideoHandler != null) {
			return mMvRewardVideoHandler.isReady();
		}else{
			return false;
		}
    }
    	
    /**
     * App wall
     */
    
    
    public void initAppwallHandler(String defineWall_unitId){
    	// Builds the wall handler from the SDK's default properties for this unit. openWall
    	// depends on it.
    	Map<String, Object> properties = MvWallHandler.getWallProperties(defineWall_unitId);
    	mvAppwallHandler = new MvWallHandler(properties, UnityAndroidBridge.this);
    }
    	
    /**
     * Preloads through the SDK singleton, not through mvAppwallHandler, so initAppwallHandler is
     * not needed first. layout_type is fixed at 3 here and at 0 in preloadNative.
     */
    public void preloadWall(String defineWall_unitId){
		MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
		Map<String,Object> preloadMap = new HashMap<String, Object>();
		preloadMap.put("layout_type", 3);
		preloadMap.put("unit_id",defineWall_unitId);
		sdk.preload(preloadMap);
		
	}
    
	/**
	 * Opens the wall bound in initAppwallHandler. Does nothing if that has not run, and logs any
	 * exception under the MVActivity tag.
	 */
	public void openWall(String defineWall_unitId){
		try {
				if (mvAppwallHandler != null) {
					mvAppwallHandler.startWall();
				}
		} catch (Exception e) {
			Log.e("MVActivity","",e);
		}
	}
	
	/**
	 * Native
	 * @param unitId
	 * @param fb_placement_id
	 */
	
	public void preloadNative(String unitId,String fb_placement_id,String categoryType,String template){
		MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
		Map<String,Object> preloadMap = new HashMap<String, Object>();
		// template must be JSON like {"objects":[{"templateType":n,"adsNum":m}]}. optInt gives 0
		// for a missing field.
		preloadMap.put("layout_type", 0);
		preloadMap.put("facebook_placementid", fb_placement_id);
		preloadMap.put("unit_id", unitId);
		
		List<Template> templates = new ArrayList<Template>();
		try {
			// If template is malformed or lacks objects, native_info is skipped, but the category
			// is still added and the preload still runs.
			JSONObject temp = new JSONObject(template);
			JSONArray templateArray = temp.getJSONArray("objects");
			for(int i = 0; i<templateArray.length();i++){
				temp = templateArray.getJSONObject(i);
				templates.add(new Template(temp.optInt("templateType"), temp.optInt("adsNum")));
			}
			preloadMap.put("native_info",MvNativeHandler.getTemplateString(templates));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		preloadMap.put("catetory", categoryType);
		sdk.preload(preloadMap);
	}
	
	/**
	 * Creates nativeHandle from the unit's default properties plus the placement id, then adds one
	 * template per entry of the same objects array that preloadNative reads. If parsing fails
	 * partway, nativeHandle already exists with only the templates added before the failure.
	 */
	public void initNative(String unitId,String fb_placement_id,String categoryType,String template){
		try {
			Map<String, Object> properties = MvNativeHandler.getNativeProperties(unitId);
			properties.put("facebook_placementid", fb_placement_id);
			nativeHandle = new MvNativeHandler(properties, this);
			JSONObject temp = new JSONObject(template);
			JSONArray templateArray = temp.getJSONArray("objects");
			for(int i = 0; i<templateArray.length();i++){
				temp = templateArray.getJSONObject(i);
				nativeHandle.addTemplate(new Template(temp.optInt("templateType"), temp.optInt("adsNum")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Attaches the ad and tracking listeners and then starts the load, so every result is
	 * delivered to them. nativeHandle must first be created by initNative.
	 */
	public void loadNative(){
		nativeHandle.setAdListener(new NativeAdListener() {
			
			@Override
			public void onAdLoaded(List<Campaign> list, int template) {
				if (list==null || list.size() <=0) {
					return;
				}
				JSONObject jsonObject = new JSONObject();
				JSONArray jsonArray = new JSONArray();
				try {
					// New indexes continue from the campaigns already stored: with 3 stored and a
					// batch of 2, the new ones get "3" and "4". campaignList still holds the old
					// count during this loop because the batch is appended after it.
					for(int i = 0;i< list.size();i++){
						campaign = list.get(i);
						JSONObject jsonObjectCam = processCampaignToJsonObject(campaign);
						jsonObjectCam.put("index", ""+(campaignList.size()+i));
						jsonArray.put(jsonObjectCam);
					}	
					jsonObject.put("objects", jsonArray);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The batch is appended before Unity receives its indexes, so a registerView call
				// for those indexes finds its campaign.
				campaignList.addAll(list);
				UnityPlayer.UnitySendMessage("nativeBridge", "callback_android_data", jsonObject.toString());
			}


			
			@Override
			public void onAdLoadError(String message) {
				// Errors are logged with an empty tag as well as forwarded to Unity.
				Log.e("","onAdLoadError"+message);
				UnityPlayer.UnitySendMessage("nativeBridge", "onAdLoadError", message);
			}
			
			@Override
			public void onAdFramesLoaded(List<Frame> frame) {
			}

			@Override
			public void onAdClick(Campaign campaign) {
				// The click is forwarded under the name onAdLoadClick, with the campaign's JSON as
				// the message.
				UnityPlayer.UnitySendMessage("nativeBridge", "onAdLoadClick", processCampaignToJsonObject(campaign).toString());
			}

			

		});
		nativeHandle.setTrackingListener(new NativeTrackingListener() {

	            @Override
	            public void onStartRedirection(Campaign ca, String url) {
	                // The three redirection callbacks send {"campaign":{...},"url":...}. The
	                // finish event reaches Unity as onRedirectionFinished.
	                JSONObject jsonObjectCam = processCampaignToJsonObject(ca);
	                JSONObject jsonObjectTrack = new JSONObject();
	                try {
						jsonObjectTrack.put("campaign", jsonObjectCam);
						jsonObjectTrack.put("url", url);
					} catch (JSONException e) {
						e.printStackTrace();
					}
	                UnityPlayer.UnitySendMessage("nativeBridge", "onStartRedirection", jsonObjectTrack.toString());
	            }

	            @Override
	            public void onRedirectionFailed(Campaign ca, String url) {
	                JSONObject jsonObjectCam = processCampaignToJsonObject(ca);
	                JSONObject jsonObjectTrack = new JSONObject();
	                try {
						jsonObjectTrack.put("campaign", jsonObjectCam);
						jsonObjectTrack.put("url", url);
					} catch (JSONException e) {
						e.printStackTrace();
					}
	                UnityPlayer.UnitySendMessage("nativeBridge", "onRedirectionFailed", jsonObjectTrack.toString());
	            }

	            @Override
	            public void onFinishRedirection(Campaign ca, String url) {
	                JSONObject jsonObjectCam = processCampaignToJsonObject(ca);
	                JSONObject jsonObjectTrack = new JSONObject();
	                try {
						jsonObjectTrack.put("campaign", jsonObjectCam);
						jsonObjectTrack.put("url", url);
					} catch (JSONException e) {
						e.printStackTrace();
					}
	                UnityPlayer.UnitySendMessage("nativeBridge", "onRedirectionFinished", jsonObjectTrack.toString());
	            }

	            @Override
	            public void onDownloadStart(Campaign campaign) {
	            	Log.e("pro","start---");
	                UnityPlayer.UnitySendMessage("nativeBridge", "onDownloadStart", processCampaignToJsonObject(campaign).toString());
	            }

	            @Override
	            public void onDownloadFinish(Campaign campaign) {
	            	Log.e("pro","finish---");
	            	UnityPlayer.UnitySendMessage("nativeBridge", "onDownloadFinish", processCampaignToJsonObject(campaign).toString());
	            }

	            @Override
	            public void onDownloadProgress(int progress) {
	            	Log.e("pro","progress----"+progress);
	            	processCampaignToJsonObject(campaign);
	            	// Only the progress number is sent, as text, so 42 becomes "42".
	            	UnityPlayer.UnitySendMessage("nativeBridge", "onDownloadProgress",""+progress);
	            }

	            @Override
	            public boolean onInterceptDefaultLoadingDialog() {
	            	UnityPlayer.UnitySendMessage("nativeBridge", "onInterceptDefaultLoadingDialog", "onInterceptDefaultLoadingDialog");
	                return false;
	            }

	            @Override
	            public void onShowLoading(Campaign campaign) {
	            	UnityPlayer.UnitySendMessage("nativeBridge", "onShowLoading", processCampaignToJsonObject(campaign).toString());
	            }

	            @Override
	            public void onDismissLoading(Campaign campaign) {
	            	UnityPlayer.UnitySendMessage("nativeBridge", "onDismissLoading", processCampaignToJsonObject(campaign).toString());
	            }
	        });
		nativeHandle.load();
	}
	
	
	/**
	 * Flattens a campaign into the JSON that native callbacks send to Unity. campaign must be
	 * non-null and a CampaignEx because of the cast below. If a put throws, the object is returned
	 * with only the fields set up to that point.
	 */
	private JSONObject processCampaignToJsonObject(Campaign campaign){
		JSONObject jsonObjectCam = new JSONObject();
		try {
			jsonObjectCam.put("adId", campaign.getId());
			jsonObjectCam.put("packageName", campaign.getPackageName());
			jsonObjectCam.put("appName", campaign.getAppName());
			jsonObjectCam.put("appDesc", campaign.getAppDesc());
			jsonObjectCam.put("appSize", campaign.getSize());
			jsonObjectCam.put("iconUrl", campaign.getIconUrl());
			jsonObjectCam.put("imageUrl", campaign.getImageUrl());
			jsonObjectCam.put("adCall", campaign.getAdCall());
			jsonObjectCam.put("type", campaign.getType());
			jsonObjectCam.put("timestamp", campaign.getTimestamp());
			CampaignEx tempCam = (CampaignEx)campaign;
			// The template value is converted to a string before it is stored.
			jsonObjectCam.put("dataTemplate", ""+tempCam.getTemplate());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObjectCam;
	}
	
	/**
	 * The view is transparent and placed by top-left margins in the Unity player's layout, so
	 * x=100, y=200, width=300, height=150 covers the area from (100,200) to (400,350). It is added
	 * as the player's last child, above the existing children.
	 */
	public void registerView(final int x, final int y,final int width, final int height, final String campaignIndex){
		runOnUiThread(new Runnable(){

			@Override
			public void run() {
				// A repeat call for an index already registered does nothing, so moving a view
				// requires unRegisterView first.
				if (mapRegisteredView.get(campaignIndex) == null) {
						View subView = new View(UnityAndroidBridge.this);
						FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
						layoutParams.leftMargin = x;
						layoutParams.topMargin = y;
						layoutParams.gravity=Gravity.LEFT | Gravity.TOP;
						subView.setLayoutParams(layoutParams);
						subView.setBackgroundColor(Color.parseColor("#00000000"));
						mUnityPlayer.addView(subView, mUnityPlayer.getChildCount());
						mapRegisteredView.put(campaignIndex, subView);
						// campaignIndex must parse as an int and be a valid position in
						// campaignList.
						nativeHandle.registerView(subView, campaignList.get(Integer.parseInt(campaignIndex)));
				}
				
			}
			
		});
	}
	
	public void unRegisterView(final String index){
		// Queued on the UI thread, where registerView keeps the map, so any pending registration
		// runs first. The index must have been registered before.
		runOnUiThread(new Runnable(){

			@Override
			public void run() {
				// The handler is unregistered while the map still holds the view. The view then
				// leaves the layout, and the mapping is dropped last so the index can be
				// registered again.
				nativeHandle.unregisterView(mapRegisteredView.get(index), campaignList.get(Integer.parseInt(index)));
				mUnityPlayer.removeView(mapRegisteredView.get(index));
				mapRegisteredView.remove(index);
			}
			
		});
	}

    public void showToast(String text){
    	// Shows a short toast with this activity as its context.
    	Toast.makeText(UnityAndroidBridge.this, text, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	// Applies the new configuration to the base context's resources with the current display
    	// metrics, so later resource lookups follow the change.
    	DisplayMetrics dm = getBaseContext().getResources().getDisplayMetrics();
        getBaseContext().getResources().updateConfiguration(newConfig, dm);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Unregisters only when initRewardHandler has created a receiver; otherwise the field is
    	// null and this step is skipped.
    	if(netstateReceiver!=null)
    	unregisterReceiver(netstateReceiver);
    }
}
