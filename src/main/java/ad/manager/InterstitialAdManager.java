/*
 * Loads and shows one AdMob interstitial held in static fields, and reports each show stage as an
 * event. doLoad sends a request unless a load is already running or a fresh ad is cached. A failed
 * load retries through scheduleLoad until the failure count passes a remote-configured limit.
 * showAd records the scene, first-show flag and listener, then does one of two things. If no fresh
 * ad is cached, it fails at once while ensureLoaded starts a background load. Otherwise it
 * attaches a full-screen callback and shows the ad, and dismissal or a failed show clears the ad
 * and starts the next load.
 */
package ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ad.wrap.manager.LoadListener;
import ad.wrap.manager.ShowListener;
import app.adjust.AdjustManager;
import app.report.core.ReportManager;
import app.report.events.AdEvents;
import app.util.Logger;

import androidx.annotation.NonNull;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Static, process-wide holder for a single AdMob interstitial: one cached ad, one load in flight
 * and one active show at a time. Scene, first-show flag and show listener always belong to the
 * latest showAd call that passed the activity and showing checks.
 */
public class InterstitialAdManager {
    private final static String tag = "TAG_IntAdmManager";
    /**
     * Serves two purposes: after a failure, scheduleLoad loads at once only when more than 12 000
     * ms have passed, and otherwise it posts a retry with this same delay.
     */
    private static final long RETRY_DELAY_MS = 12000;
    /**
     * Measured from lastLoadedTime and compared with a strict less-than, so an ad exactly 1 800
     * 000 ms old already counts as stale.
     */
    private static final long CACHE_VALIDITY_MS = 1800000;
    private static InterstitialAd interstitialAd;
    /**
     * The listener of the load in flight. doLoad sets it just before sending a request, and the
     * load callbacks read it through getLoadListener.
     */
    private static LoadListener pendingListener;
    private static ShowListener showListener;
    /**
     * Bound to the main looper, so delayed retries run on the main thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set just before a request is sent and cleared in both load callbacks. While it is true,
     * doLoad and scheduleLoad start nothing.
     */
    private static boolean isLoading = false;
    /**
     * Set by showAd before show() is called, and cleared on dismissal or a failed show.
     */
    private static boolean isShowing = false;
    /**
     * Starts at 0, so the first scheduleLoad call is due at once and loads without delay.
     */
    private static long lastFailTime = 0;
    private static long lastLoadedTime = 0;
    /**
     * Counts load failures since the last success and is compared against the remote retry limit.
     */
    private static int retryCount = 0;
    private static boolean isFirstShow = true;

    private static String sceneKey = "";

    public static void loadAd(Activity activity, LoadListener loadListener) {
        doLoad(activity, loadListener);
    }

    public static LoadListener getLoadListener() {
        return pendingListener;
    }

    public static ShowListener getShowListener() {
        return showListener;
    }

    public static boolean setShowing(boolean showing) {
        InterstitialAdManager.isShowing = showing;
        return showing;
    }

    public static long setLastFailTime(long currentTimeMillis) {
        lastFailTime = currentTimeMillis;
        return currentTimeMillis;
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static InterstitialAd setInterstitialAd(InterstitialAd interstitialAd) {
        InterstitialAdManager.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    public static boolean setLoading(boolean loading) {
        isLoading = loading;
        return loading;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int setRetryCount(int retryCount) {
        InterstitialAdManager.retryCount = retryCount;
        return retryCount;
    }

    /**
     * Post-increment, so the value returned is the count before the increment. The failure
     * callback ignores it and reads getRetryCount afterwards.
     */
    public static int incrementRetryCount() {
        return retryCount++;
    }

    /**
     * Goes through scheduleLoad, so nothing happens while a load runs, and the load is delayed if
     * the last failure is under 12 s old.
     */
    public static void retryLoad(Activity activity, LoadListener loadListener) {
        scheduleLoad(activity, loadListener);
    }

    public static long setLastLoadedTime(long currentTimeMillis) {
        lastLoadedTime = currentTimeMillis;
        return currentTimeMillis;
    }

    public static boolean isFirstShow() {
        return isFirstShow;
    }

    public static String getSceneKey() {
        return sceneKey;
    }

    // A loaded ad is reused for up to 30 minutes.
    private static boolean isAdValid() {
        if (interstitialAd == null) return false;
        return System.currentTimeMillis() - lastLoadedTime < CACHE_VALIDITY_MS;
    }

    private static boolean isRetryDue() {
        // Example: a failure at t=100 000 makes a retry due from t=100 001 only after 12 000 ms
        // have passed, that is from t=112 001 onward.
        return System.currentTimeMillis() - lastFailTime > RETRY_DELAY_MS;
    }

    public static boolean isLoading() {
        return isLoading;
    }

    /**
     * Returns true only for a fresh cached ad. Otherwise it requests a load, possibly delayed, and
     * returns false, so the caller fails now and a later call can use the ad once it arrives.
     */
    public static boolean ensureLoaded(Activity activity, LoadListener loadListener) {
        if (interstitialAd != null && isAdValid()) {
            return true;
        }
        scheduleLoad(activity, loadListener);
        return false;
    }

    public static boolean isShowing() {
        return isShowing;
    }

    /**
     * The three checks run in order: missing activity or options, a load already running, then a
     * fresh cached ad. Each reports through the listener with code 4 and returns without sending a
     * request.
     */
    private static void doLoad(final Activity activity, final LoadListener loadListener) {
        if (activity == null || AdSdk.adOptions == null) {
            if (loadListener != null) {
                loadListener.onLoadFailed(4, "activity is null or AdmManager un init");
            }
            return;
        }
        if (isLoading()) {
            if (loadListener != null) {
                loadListener.onLoadFailed(4, "is loading or isReady");
            }
            return;
        }
        if (interstitialAd != null && isAdValid()) {
            if (loadListener != null) {
                loadListener.onLoaded(4);
            }
            return;
        }
        // The listener is stored and the loading flag raised before the asynchronous request, so
        // the callback can reach the listener and re-entrant calls return early.
        pendingListener = loadListener;
        isLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();
        // Reads the ad unit id from AdSdk.adOptions, which the first check requires init to have
        // set.
        InterstitialAd.load(activity, AdSdk.adOptions.getIntAdId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        Logger.logDebug(tag, "onAdLoaded success ");
                        // A success resets the failure count, so a later run of failures gets the
                        // full retry budget again.
                        InterstitialAdManager.setRetryCount(0);
                        InterstitialAdManager.setInterstitialAd(ad);
                        InterstitialAdManager.setLastLoadedTime(System.currentTimeMillis());
                        InterstitialAdManager.setLoading(false);
                        // Each paid event forwards its value in micros and its currency code to
                        // AdjustManager.
                        InterstitialAdManager.getInterstitialAd().setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                AdjustManager.trackAdMobRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                            }
                        });
                        // The listener runs after the new ad is stored, so it may show it at once.
                        if (getLoadListener() != null) {
                            getLoadListener().onLoaded(4);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Logger.logDebug(tag, "onAdFailedToLoad = " + loadAdError.getCause() + ":" + loadAdError.getMessage());
                        // The listener is told before the state is cleared. At this point
                        // isLoading is still true, so a loadAd call made from inside onLoadFailed
                        // is rejected as loading.
                        if (getLoadListener() != null) {
                            getLoadListener().onLoadFailed(4, loadAdError.getCause() + ":" + loadAdError.getMessage());
                        }
                        setLastFailTime(System.currentTimeMillis());
                        // The failure drops any stale ad, so ensureLoaded cannot return it.
                        setInterstitialAd(null);
                        setLoading(false);
                        InterstitialAdManager.incrementRetryCount();
                        // Example with a remote limit of 2: the first and second failures (count 1
                        // and 2) retry, and the third (count 3) stops. A later showAd still starts
                        // a load through ensureLoaded, which does not check the count.
                        if (InterstitialAdManager.getRetryCount() <= FireBaseManager.getIntRetryCount()) {
                            Logger.logDebug(tag, "onAdLoad ---" + InterstitialAdManager.getRetryCount());
                            // lastFailTime was just set, so scheduleLoad posts the retry for 12 s
                            // later. It then runs loadAd with the same listener.
                            retryLoad(activity, loadListener);
                        }
                    }
                });
    }

    /**
     * The request event is sent before any check, so it is counted even when the show fails. The
     * check event is sent after the activity and showing checks, and the ready event only once a
     * fresh ad exists.
     */
    public static void showAd(final Activity activity, final String sceneKey, final boolean isFirstShow, final ShowListener adShowListener) {
        Logger.logDebug(tag, "adm showIntAd sceneKey = " + sceneKey);
        if (isFirstShow) {
            ReportManager.sendAdEvent(AdEvents.INT_SHOW_REQUEST_FIRST.withScene(sceneKey).withPlatform("ADM"));
        } else {
            ReportManager.sendAdEvent(AdEvents.INT_SHOW_REQUEST_OTHER.withScene(sceneKey).withPlatform("ADM"));
        }

        if (activity == null) {
            if (adShowListener != null) {
                adShowListener.onShowFailed("activity is null");
            }
            return;
        }
        // An ad on screen keeps its scene and listener; a second show fails.
        if (isShowing()) {
            if (adShowListener != null) {
                adShowListener.onShowFailed("int ad is showing");
            }
            return;
        }
        // These are stored before the readiness check, so a show that fails for lack of an ad
        // still replaces the scene, flag and listener of the previous show.
        InterstitialAdManager.isFirstShow = isFirstShow;
        InterstitialAdManager.showListener = adShowListener;
        InterstitialAdManager.sceneKey = sceneKey;

        if (isFirstShow) {
            ReportManager.sendAdEvent(AdEvents.INT_SHOW_CHECK_FIRST.withScene(sceneKey).withPlatform("ADM"));
        } else {
            ReportManager.sendAdEvent(AdEvents.INT_SHOW_CHECK_OTHER.withScene(sceneKey).withPlatform("ADM"));
        }

        // The load started here reports to no listener. The caller only learns that the ad was not
        // ready.
        if (!ensureLoaded(activity, null)) {
            if (adShowListener != null) {
                adShowListener.onShowFailed("int ad is not ready");
            }
            return;
        }

        if (isFirstShow) {
            ReportManager.sendAdEvent(AdEvents.INT_SHOW_READY_FIRST.withScene(sceneKey).withPlatform("ADM"));
        } else {
            ReportManager.sendAdEvent(AdEvents.INT_SHOW_READY_OTHER.withScene(sceneKey).withPlatform("ADM"));
        }

        // Raised before show() so that a second showAd arriving during the handoff is rejected.
        InterstitialAdManager.isShowing = true;
        // The callbacks read the scene, flag and listener through getters when each event fires.
        // They use this call's activity for the follow-up load.
        InterstitialAdManager.interstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Logger.logDebug(tag, "onAdClicked");
                        if (isFirstShow()) {
                            ReportManager.sendAdEvent(AdEvents.INT_CLICK_FIRST.withScene(getSceneKey()).withPlatform("ADM"));
                        } else {
                            ReportManager.sendAdEvent(AdEvents.INT_CLICK_OTHER.withScene(getSceneKey()).withPlatform("ADM"));
                        }

                        if (getShowListener() != null) {
                            getShowListener().onClick();
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Logger.logDebug(tag, "onAdDismissedFullScreenContent");
                        if (isFirstShow()) {
                            ReportManager.sendAdEvent(AdEvents.INT_CLOSE_FIRST.withScene(getSceneKey()).withPlatform("ADM"));
                        } else {
                            ReportManager.sendAdEvent(AdEvents.INT_CLOSE_OTHER.withScene(getSceneKey()).withPlatform("ADM"));
                        }

                        // Showing and the ad are cleared before onClose. A showAd made from inside
                        // onClose therefore starts a load through ensureLoaded, and the retryLoad
                        // below then finds isLoading set and does nothing.
                        setShowing(false);
                        setInterstitialAd(null);
                        if (getShowListener() != null) {
                            getShowListener().onClose();
                        }
                        retryLoad(activity, null);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Logger.logDebug(tag, "onAdFailedToShowFullScreenContent = " + adError.getCause() + ":" + adError.getMessage());
                        // A failed show clears the same state as a dismissal but sends no close
                        // event.
                        setShowing(false);
                        setInterstitialAd(null);
                        if (getShowListener() != null) {
                            getShowListener().onShowFailed(adError.getCause() + ":" + adError.getMessage());
                        }
                        retryLoad(activity, null);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Logger.logDebug(tag, "onAdShowedFullScreenContent");
                        if (isFirstShow()) {
                            ReportManager.sendAdEvent(AdEvents.INT_SHOWN_FIRST.withScene(getSceneKey()).withPlatform("ADM"));
                        } else {
                            ReportManager.sendAdEvent(AdEvents.INT_SHOWN_OTHER.withScene(getSceneKey()).withPlatform("ADM"));
                        }
                        setShowing(true);
                        if (getShowListener() != null) {
                            getShowListener().onShow();
                        }
                    }
                });
        interstitialAd.show(activity);
    }

    // Loads right away if the last failure is old enough, otherwise retries after the delay.
    private static void scheduleLoad(final Activity activity, final LoadListener loadListener) {
        if (isLoading()) return;
        if (isRetryDue()) {
            doLoad(activity, loadListener);
        } else {
            // The posted runnable goes through loadAd and doLoad, which check the loading flag and
            // the cache again when it runs. Several posted runnables can build up: the first one
            // loads, and the rest report "is loading" or a cached ad.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(activity, loadListener);
                }
            }, RETRY_DELAY_MS);
        }
    }


}
