/*
 * Loads and shows one app-open ad held in static state, for splash screens at launch or on
 * wake-up. load requests an ad only when none is held or loading and AdSdk.adOptions is set. On
 * success it stores the ad, attaches the revenue and full-screen callbacks, then tells the load
 * listener. show sets the scene from isFromWakeUp, sends tracking events step by step, and shows
 * the held ad. The ad is dropped when it is dismissed or fails to show, and nothing in this class
 * then loads a replacement.
 */
package ad.manager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ad.wrap.manager.LoadListener;
import ad.wrap.manager.ShowListener;
import app.adjust.AdjustManager;
import app.report.core.ReportManager;
import app.report.events.AdEvents;
import app.util.Logger;

public class SplashAdManager {

    private static final String TAG = "TAG_SplashAdManager";
    private static AppOpenAd appOpenAd;
    /**
     * Comes from the latest show call and is read at callback time through getSplashListener, so a
     * later show call changes who gets the events of an ad already on screen.
     */
    private static ShowListener splashListener;
    private static String sceneKey = "";
    private static LoadListener loadListener;
    /**
     * True from the start of a request until either load callback runs; while it is true, load
     * returns without doing anything.
     */
    private static boolean loading;
    private static boolean showing;
    private static boolean enabled = true;

    public static LoadListener getLoadListener() {
        return loadListener;
    }

    public static boolean setLoading(boolean isloading) {
        loading = isloading;
        return loading;
    }

    public static AppOpenAd getAppOpenAd() {
        return appOpenAd;
    }

    public static AppOpenAd setAppOpenAd(AppOpenAd ad) {
        appOpenAd = ad;
        return appOpenAd;
    }

    public static ShowListener getSplashListener() {
        return splashListener;
    }

    public static String getSceneKey() {
        return sceneKey;
    }


    /**
     * Only checks whether an ad is held; there is no expiry check here.
     */
    public static boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public static boolean setShowing(boolean showing) {
        SplashAdManager.showing = showing;
        return showing;
    }

    /**
     * Returns without calling the listener when a load is running, when an ad is already held, or
     * when adOptions is null, so in those cases the listener hears nothing.
     */
    public static void load(Activity activity, LoadListener listener) { //加载
        if(loading || isAdAvailable()) return;
        if(null == AdSdk.adOptions) return;

        // Stored statically; both load callbacks read it through getLoadListener when they run.
        loadListener = listener;

        loading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a portrait ad; the ID from getSplashAdId follows AdConfig's testMode.
        AppOpenAd.load(activity, AdSdk.adOptions.getSplashAdId(), adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Logger.logDebug(TAG, "onAdFailedToLoad = "+loadAdError.getCode()+":"+loadAdError.getCause()+":"+loadAdError.getMessage());

                        loading = false;
                        // A failed load is not retried here, so the next load() call, also one
                        // made from the listener below, has to start it again.
                        appOpenAd = null;

                        if (getLoadListener() != null) {
                            getLoadListener().onLoadFailed(4,loadAdError.getCode()+":"+loadAdError.getCause()+":"+loadAdError.getMessage());
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        Logger.logDebug(TAG, "onAdLoaded");
                        appOpenAd = ad;
                        loading = false;

                        // Forwards the paid value in micros with its currency code.
                        getAppOpenAd().setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                Logger.logDebug(TAG, "onPaidEvent");
                                AdjustManager.trackAdMobRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                            }
                        });

                        // Attached once per load, so these callbacks serve whichever show call
                        // displays this ad.
                        getAppOpenAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                Logger.logDebug(TAG, "onAdClicked");
                                if (getSplashListener() != null) {
                                    getSplashListener().onClick();
                                }
                                ReportManager.sendAdEvent(AdEvents.initSplashClick.withSceneKey(getSceneKey()));
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Logger.logDebug(TAG, "onAdDismissedFullScreenContent ");
                                if (getSplashListener() != null) {
                                    getSplashListener().onClose();
                                }

                                // Dropping the ad makes isAdAvailable false, so the next load call
                                // can request a new one.
                                appOpenAd = null;
                                showing = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Unlike the load-failure text, this message carries no error
                                // code.
                                Logger.logDebug(TAG, "onAdFailedToShowFullScreenContent = "+adError.getCause()+":"+adError.getMessage());

                                if (getSplashListener() != null) {
                                    getSplashListener().onShowFailed(adError.getCause()+":"+adError.getMessage());
                                }

                                appOpenAd = null;
                                showing = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Logger.logDebug(TAG, "onAdShowedFullScreenContent");
                                if (getSplashListener() != null) {
                                    getSplashListener().onShow();
                                }

                                ReportManager.sendAdEvent(AdEvents.initSplashShowSucc.withSceneKey(getSceneKey()));
                                // Only this callback sets showing to true, and the dismiss and
                                // failure callbacks clear it; show() itself never sets it.
                                showing = true;
                            }
                        });

                        // The listener is told once the ad and its callbacks are set, so a show()
                        // call made from onLoaded shows it.
                        if (getLoadListener() != null) {
                            getLoadListener().onLoaded(4);
                        }
                    }
                });
    }

    /**
     * The listener is stored before any check, so even the activity-null failure reaches it. The
     * try-enter event is always sent, the enter-scene event is sent after the activity check, and
     * the trigger-show event only when an ad is held.
     */
    public static void show(Activity activity, String sceneKey, boolean isFromWakeUp, ShowListener listener) {
        splashListener = listener;
        if(isFromWakeUp){
            SplashAdManager.sceneKey = "awake_loading";
            ReportManager.sendAdEvent(AdEvents.initSplashTryEnter.withSceneKey("awake_loading"));
        }else{
            SplashAdManager.sceneKey = "comm_loading";
            ReportManager.sendAdEvent(AdEvents.initSplashTryEnter.withSceneKey("comm_loading"));
        }
        if(activity == null){
            if(splashListener != null) splashListener.onShowFailed("activity is null");
            return;
        }
        if(isFromWakeUp){
            ReportManager.sendAdEvent(AdEvents.initSplashEnterScene.withSceneKey("awake_loading"));
        }else{
            ReportManager.sendAdEvent(AdEvents.initSplashEnterScene.withSceneKey("comm_loading"));
        }
        // No load is started when nothing is held; the caller has to call load and try again.
        if(!isAdAvailable()){
            if(splashListener != null) splashListener.onShowFailed("ad is not available");
            return;
        }
        if(isFromWakeUp){
            ReportManager.sendAdEvent(AdEvents.initSplashTriggerShow.withSceneKey("awake_loading"));
        }else{
            ReportManager.sendAdEvent(AdEvents.initSplashTriggerShow.withSceneKey("comm_loading"));
        }

        // The ad stays held until its dismiss or show-failure callback clears it.
        appOpenAd.show(activity);
    }
}
