/*
 * Loads and shows one rewarded ad at a time, all through static state shared by every caller: the
 * held ad, its load time, the loading and showing flags, the last failure time, a failure count,
 * and the listeners and scene key of the current request. load and ensureLoaded both end in
 * loadRewardedAd, which makes no request while an ad under 30 minutes old is held. Failed loads
 * are retried through scheduleRetry, up to the count FireBaseManager returns. showAd sends
 * tracking events, needs a held and unexpired ad, then attaches full-screen callbacks and shows
 * it. Once the ad is shown or fails to show, it is dropped and the next one is requested.
 */
package ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ad.wrap.manager.LoadListener;
import ad.wrap.manager.RewardListener;
import app.adjust.AdjustManager;
import app.report.core.ReportManager;
import app.report.events.AdEvents;
import app.util.Logger;

public class RewardedAdManager {
    private static final String TAG = "TAG_RewardedAdManager";
    /**
     * The minimum gap after a failed load before scheduleRetry loads at once; inside that gap the
     * retry is posted to run after this delay instead.
     */
    private static final long RETRY_DELAY_MS = 12000L;

    /**
     * 30*60*1000 = 1,800,000 ms; an ad loaded at time T counts as valid only while the clock reads
     * less than T + 1,800,000.
     */
    private static final long AD_VALID_MS = 30*60*1000; // 激励广告30分钟过期
    private static RewardedAd rewardedAd ;
    /**
     * The scene key of the latest showAd call that got past the activity check; the full-screen
     * callbacks read it later through getSceneKey.
     */
    private static String sceneKey = "";

    /**
     * Every load that starts a request replaces this listener, including with null when
     * ensureLoaded is the caller; the load callbacks read this field, not their own argument.
     */
    private static LoadListener loadListener;

    private static RewardListener showListener;
    /**
     * Bound to the main looper, so delayed retries run on the main thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static boolean isLoading = false;
    private static boolean isShowing = false;
    private static long lastFailTime = 0;
    private static long lastLoadTime = 0;
    /**
     * Set by showAd, and read by the callbacks to choose between the init and repeat events.
     */
    private static boolean isFirstShow = true;
    /**
     * Counts consecutive load failures; a successful load resets it to zero.
     */
    private static int failCount = 0;


    /**
     * Example: a failure at time T sets lastFailTime to T and calls this at once, so canRetry is
     * false and load is posted for T + 12000; a call made after T + 12000 loads straight away.
     */
    private static void scheduleRetry(Activity activity,LoadListener listener) {
        if(isLoading()) return;

        if (canRetry()) {
            loadRewardedAd(activity,listener);
        } else {
            handler.postDelayed(() -> {
                RewardedAdManager.load(activity,listener);
            }, RETRY_DELAY_MS);
        }
    }

    private static boolean isAdValid() {
        if (rewardedAd == null) return false;
        return System.currentTimeMillis() - lastLoadTime < AD_VALID_MS;
    }

    private static boolean canRetry() {
        // Strictly greater, so a call exactly 12000 ms after the failure still posts a delayed
        // load.
        return System.currentTimeMillis() - lastFailTime > RETRY_DELAY_MS;
    }

    // 加载广告, 不显示
    public static void load(Activity activity, LoadListener adLoadListener) {
        loadRewardedAd(activity,adLoadListener);
    }

    public static boolean isLoading() {
        return isLoading;
    }

    public static boolean isShowing() {
        return isShowing;
    }

    /**
     * Returns true only when an unexpired ad is held. Otherwise it starts or schedules a load with
     * the given listener and returns false, so the caller has to ask again later.
     */
    public static boolean ensureLoaded(Activity activity,LoadListener adLoadListener) {
        if (rewardedAd != null && isAdValid()) {
            return true;
        }
        scheduleRetry(activity,adLoadListener);
        return false;
    }

    private static void loadRewardedAd(Activity activity,LoadListener adLoadListener) {
        if(activity == null){
            if(adLoadListener != null) adLoadListener.onLoadFailed(4,"activity is null");
            return;
        }

        // A second request made while one is running is reported as a failure to its own listener,
        // not queued.
        if(isLoading){
            if(adLoadListener != null) adLoadListener.onLoadFailed(4,"is loading or isReady");
            return;
        }

        // When an unexpired ad is held, it is reported as loaded and no request is made.
        if(rewardedAd != null && isAdValid()) {
            if(adLoadListener != null) adLoadListener.onLoaded(4);
            return;
        }

        // Set before RewardedAd.load, so any call made while the request runs hits the check
        // above.
        isLoading = true;
        loadListener = adLoadListener;

        AdRequest adRequest = new AdRequest.Builder().build();
        // AdSdk.adOptions is read without a null check, so it has to be set before the first load;
        // the ID follows AdConfig's testMode.
        RewardedAd.load(activity, AdSdk.adOptions.getRewardedAdId(),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Logger.logDebug(TAG, "onAdLoaded fail "+loadAdError.getCode()+":"+loadAdError.getCause()+";"+loadAdError.getMessage());

                        isLoading = false;
                        // Recorded before the retry, so scheduleRetry sees a fresh failure and
                        // posts the reload 12 s later rather than loading at once.
                        lastFailTime = System.currentTimeMillis();
                        if (loadListener != null) {
                            loadListener.onLoadFailed(4,loadAdError.getCode()+":"+loadAdError.getCause()+";"+loadAdError.getMessage());
                        }

                        // Example: with a retry count of 3, failures one to three each schedule a
                        // retry and the fourth does not. Retries pass the original adLoadListener,
                        // which then hears about each later failure too.
                        failCount++;
                        if(failCount <= FireBaseManager.getRewardRetryCount()) {
                            retryLoad(activity,adLoadListener);
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        Logger.logDebug(TAG, "onAdLoaded success");
                        // Starts the 30-minute validity window that isAdValid checks.
                        lastLoadTime = System.currentTimeMillis();
                        rewardedAd = ad;
                        isLoading = false;
                        failCount = 0;

                        if (loadListener != null) {
                            loadListener.onLoaded(4);
                        }

                        // getRewardedAd returns the ad just stored, so the revenue listener is
                        // attached to this ad.
                        getRewardedAd().setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                AdjustManager.trackAdMobRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                            }
                        });
                    }
        });
    }

    /**
     * The try-enter event is always sent, even when the activity is null. The enter-scene event is
     * sent after the activity check, and the trigger-show event right before showing. isFirst
     * picks the init or repeat variant of each.
     */
    public static void showAd(Activity activity,String sceneKey,boolean isFirst, RewardListener listener){
        if(isFirst) {
            ReportManager.sendAdEvent(AdEvents.initRwTryEnter.withSceneKey(sceneKey));
        }else {
            ReportManager.sendAdEvent(AdEvents.repeatRwTryEnter.withSceneKey(sceneKey));
        }
        if(activity == null){
            if(listener != null) listener.onShowFailed("activity is null");
            return;
        }

        // Stored statically because the callbacks run later and read them there; the next showAd
        // overwrites them.
        isFirstShow = isFirst;
        showListener = listener;
        RewardedAdManager.sceneKey = sceneKey;
        if(isFirst) {
            ReportManager.sendAdEvent(AdEvents.initRwEnterScene.withSceneKey(RewardedAdManager.sceneKey));
        }else {
            ReportManager.sendAdEvent(AdEvents.repeatRwEnterScene.withSceneKey(RewardedAdManager.sceneKey));
        }

        // The null listener means a load started here reports to nobody; the caller gets
        // onShowFailed at once and has to call showAd again once an ad is loaded.
        if(!ensureLoaded(activity,null)){
            if(listener != null) listener.onShowFailed("int ad is not ready");
            return;
        }

        // Attached on every show, replacing the callback of any earlier show of the same ad.
        getRewardedAd().setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Logger.logDebug(TAG, "onAdDismissedFullScreenContent");

                isShowing = false;
                if(getShowListener() != null) getShowListener().onClose();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Logger.logDebug(TAG, "onAdFailedToShowFullScreenContent = "+adError.getCode()+":"+adError.getCause()+";"+adError.getMessage());

                isShowing = false;
                if(getShowListener() != null) getShowListener().onShowFailed(adError.getCode()+":"+adError.getCause()+";"+adError.getMessage());

                // Dropping the ad lets the retry make a fresh request instead of reporting the
                // failed ad as loaded.
                setRewardedAd(null);
                retryLoad(activity,null);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Logger.logDebug(TAG, "onAdShowedFullScreenContent");

                isShowing = true;
                if(getShowListener() != null) getShowListener().onShow();

                // The shown ad is single-use: clearing it lets this load request the next one.
                setRewardedAd(null);
                retryLoad(activity,null);

                if(isFirstShow()) {
                    ReportManager.sendAdEvent(AdEvents.initRwShowSucc.withSceneKey(getSceneKey()));
                }else {
                    ReportManager.sendAdEvent(AdEvents.repeatRwShowSucc.withSceneKey(getSceneKey()));
                }
            }

            @Override
            public void onAdClicked() {
                Logger.logDebug(TAG, "onAdClicked");
                if(getShowListener() != null) getShowListener().onClick();

                if(isFirstShow()) {
                    ReportManager.sendAdEvent(AdEvents.initRwClick.withSceneKey(getSceneKey()));
                }else {
                    ReportManager.sendAdEvent(AdEvents.repeatRwClick.withSceneKey(getSceneKey()));
                }
            }

        });

        if(isFirst) {
            ReportManager.sendAdEvent(AdEvents.initRwTriggerShow.withSceneKey(RewardedAdManager.sceneKey));
        }else {
            ReportManager.sendAdEvent(AdEvents.repeatRwTriggerShow.withSceneKey(RewardedAdManager.sceneKey));
        }

        // Set before show() is called; the dismiss and show-failure callbacks clear it.
        isShowing = true;
        getRewardedAd().show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // Uses the listener passed to this call, not the static showListener.
                if(listener != null) listener.onRewarded();
            }
        });
    }

    public static RewardedAd getRewardedAd() { return rewardedAd;}

    public static RewardedAd setRewardedAd(RewardedAd ad) {
        rewardedAd = ad;
        return rewardedAd;
    }

    public static String getSceneKey() { return sceneKey;}

    public static RewardListener getShowListener() { return showListener;}

    public static boolean isFirstShow() {return isFirstShow;}

    public static int getFailCount() {return failCount;}
    public static int setFailCount(int count) {
        failCount =  count;
        return failCount;
    }
    /**
     * Post-increment: with a count of 2 it returns 2 and leaves the count at 3.
     */
    public static int incrementFailCount() {
        return failCount++;
    }

    /**
     * The public entry to scheduleRetry, used by the load and show callbacks.
     */
    public static void retryLoad(Activity activity,LoadListener adLoadListener) {
        scheduleRetry(activity,adLoadListener);
    }

    public static long setLastFailTime(long curTime) {
        lastFailTime = curTime;
        return lastFailTime;
    }

    public static long setLastLoadTime(long curTime) {
        lastLoadTime = curTime;
        return lastLoadTime;
    }

    public static LoadListener getLoadListener() { return loadListener;}

    public static boolean setLoading(boolean loading) {
        isLoading = loading;
        return isLoading;
    }

    public static boolean setShowing(boolean showing) {
        isShowing = showing;
        return isShowing;
    }
}
