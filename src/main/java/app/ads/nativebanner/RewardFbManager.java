/*
 * Shows a rewarded ad from the reward ID through one TradPlus TPReward object that lives in a
 * static field and is created lazily from the first usable activity. showRewardAd is the entry
 * point. It checks the remote open value and reports enter and trigger events. It then stores the
 * caller's listener, the first-show flag and the scene in static fields, enters the scenario,
 * checks readiness and shows the ad. The SDK listener reads those fields only when a callback
 * fires, so it forwards events to whatever the latest showRewardAd stored and tags every report
 * with source "FB".
 */
package app.ads.nativebanner;

import android.app.Activity;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import ad.wrap.manager.RewardListener;
import app.adjust.AdjustManager;
import app.report.core.ReportManager;
import app.report.events.AdEvents;
import app.util.Logger;

/**
 * 激励广告管理类（FB 来源）
 */
public class RewardFbManager {

    private static final String logTag = "TAG_TradRewardFbManager";
    /**
     * 激励广告对象
     */
    private static TPReward rewardAd;
    /**
     * 广告监听对象
     */
    private static RewardListener adListener;

    /**
     * 获取广告监听
     */
    public static RewardListener getAdListener() {
        // Callbacks call this when they fire instead of capturing the listener when the ad object
        // is built. A later showRewardAd that stores a new listener therefore also redirects
        // callbacks from an ad already on screen.
        return adListener;
    }

    /**
     * 广告是否处于展示中（展示后为 true，关闭后为 false）
     */
    private static boolean impressed;

    /**
     * Returns the value it stores. Impression sets it to true and close sets it to false, so
     * isImpressed is true only between those two callbacks.
     */
    public static boolean setImpressed(boolean impressed) {
        RewardFbManager.impressed = impressed;
        return impressed;
    }

    /**
     * 是否是第一次展示
     */
    private static boolean firstShow = true;

    /**
     * Holds the isFirstShow argument from the latest showRewardAd call that passed the open check.
     * The impression and close callbacks use it to choose between the *_FIRST and *_REPEAT events.
     */
    public static boolean isFirstShow() {
        return firstShow;
    }

    public static String getCurrentScene() {
        return currentScene;
    }

    private static String currentScene = "";

    /**
     * 初始化激励广告对象
     *
     * @param context activity
     */
    private static void initRewardAd(Activity context) {
        // Each of these guards leaves rewardAd as it was. On first use it stays null and the ad
        // counts as not ready; otherwise the object built from an earlier activity stays in use.
        if (context == null) {
            return;
        }
        if (context.isFinishing()) {
            return;
        }
        if (context.isDestroyed()) {
            return;
        }
        // The object is built once. Later calls with other activities reuse the one bound to the
        // first accepted activity, and nothing in this class clears it.
        if (rewardAd == null) {
            rewardAd = new TPReward(context, AdConfig.adIds.getRewardId(), true);
            rewardAd.setAdListener(new RewardAdListener() {
                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    Logger.logDebug(logTag, "onAdClicked");
                    if (getAdListener() != null) {
                        getAdListener().onClick();
                    }
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    Logger.logDebug(logTag, "onAdClosed");
                    if (getAdListener() != null) {
                        getAdListener().onClose();
                    }
                    // The flag is cleared after the caller's onClose, so isImpressed still returns
                    // true inside onClose.
                    setImpressed(false);
                    if (isFirstShow()) {
                        ReportManager.sendAdEvent(AdEvents.REWARD_CLOSE_FIRST.withScene(getCurrentScene()).withSource("FB"));
                    } else {
                        ReportManager.sendAdEvent(AdEvents.REWARD_CLOSE_REPEAT.withScene(getCurrentScene()).withSource("FB"));
                    }
                }

                @Override
                public void onAdFailed(TPAdError tpAdError) {
                    Logger.logDebug(logTag, "onAdFailed");
                    if (getAdListener() != null) {
                        // The SDK's failure is passed to the caller as a show failure with the
                        // SDK's message. The impressed flag is left unchanged.
                        getAdListener().onShowFailed(tpAdError.getErrorMsg());
                    }
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    Logger.logDebug(logTag, "onAdImpression");
                    if (getAdListener() != null) {
                        getAdListener().onShow();
                    }
                    // The flag is set after onShow, so isImpressed is still false while the caller
                    // handles onShow.
                    setImpressed(true);
                    if (isFirstShow()) {
                        ReportManager.sendAdEvent(AdEvents.REWARD_IMPRESSION_FIRST.withScene(getCurrentScene()).withSource("FB"));
                    } else {
                        ReportManager.sendAdEvent(AdEvents.REWARD_IMPRESSION_REPEAT.withScene(getCurrentScene()).withSource("FB"));
                    }
                    // Revenue is tracked with the ecpm of each impression, so first and repeat
                    // shows both count.
                    AdjustManager.trackRevenueEvent(tpAdInfo.ecpm);
                }

                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    // Load and video progress only log, and the caller is not told when loading
                    // ends. Readiness has to be polled through checkRewardReady.
                    Logger.logDebug(logTag, "onAdLoaded");
                }

                @Override
                public void onAdReward(TPAdInfo tpAdInfo) {
                    Logger.logDebug(logTag, "onAdReward");
                    if (getAdListener() != null) {
                        getAdListener().onRewarded();
                    }
                }

                @Override
                public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                    Logger.logDebug(logTag, "onAdVideoEnd");
                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                    Logger.logDebug(logTag, "onAdVideoError");
                }

                @Override
                public void onAdVideoStart(TPAdInfo tpAdInfo) {
                    Logger.logDebug(logTag, "onAdVideoStart");
                }
            });
        }
    }

    /**
     * 检查激励广告是否可以使用
     *
     * @param activity Activity
     * @return 广告是否可以使用
     */
    public static boolean checkRewardReady(Activity activity) {
        // Builds the ad object if the activity is usable. With no object the result is false, and
        // no exception is thrown.
        initRewardAd(activity);
        return rewardAd != null && rewardAd.isReady();
    }

    public static boolean isImpressed() {
        return impressed;
    }

    /**
     * 展示激励广告
     *
     * @param activity       Activity
     * @param placement      对应的场景
     * @param isFirstShow    是否第一次展示
     * @param rewardListener 广告监听
     */
    public static void showRewardAd(Activity activity, String placement, final boolean isFirstShow, RewardListener rewardListener) {
        int openState = FireBaseManager.getOpenValue(placement);
        Logger.logDebug(logTag, "showIntAd open " + placement + " = " + openState);
        // An open value of 0 or -1 ends the call here with "open is close", before any event is
        // reported or any state is stored. A value of 1 or more continues.
        if (openState <= 0) {
            if (rewardListener != null) {
                rewardListener.onShowFailed("open is close");
            }
            return;
        }
        // Enter and trigger are both reported before readiness is known, so each call that passes
        // the open check sends both, even when the show then fails.
        if (isFirstShow) {
            ReportManager.sendAdEvent(AdEvents.REWARD_ENTER_FIRST.withScene(placement).withSource("FB"));
        } else {
            ReportManager.sendAdEvent(AdEvents.REWARD_ENTER_REPEAT.withScene(placement).withSource("FB"));
        }
        if (isFirstShow) {
            ReportManager.sendAdEvent(AdEvents.REWARD_TRIGGER_FIRST.withScene(placement).withSource("FB"));
        } else {
            ReportManager.sendAdEvent(AdEvents.REWARD_TRIGGER_REPEAT.withScene(placement).withSource("FB"));
        }
        // These are stored before the readiness check, so a call that fails as not ready still
        // replaces the listener, flag and scene used by callbacks from an earlier ad.
        adListener = rewardListener;
        firstShow = isFirstShow;
        currentScene = placement;
        // The scenario is entered before the readiness check, so it is recorded even when the show
        // then fails as not ready. With no ad object (a null, finishing or destroyed activity on
        // first use) there is no scenario, and the show fails as not ready.
        initRewardAd(activity);
        if (rewardAd != null) {
            rewardAd.entryAdScenario(placement);
        }
        // The second initRewardAd call inside does nothing once the object exists. The SDK's
        // isReady decides the outcome.
        if (!checkRewardReady(activity)) {
            if (rewardListener != null) {
                rewardListener.onShowFailed("is not ready");
            }
            return;
        }
        // The show event is sent as soon as showAd returns. The impression is reported separately,
        // later, by onAdImpression.
        rewardAd.showAd(activity, placement);
        if (isFirstShow) {
            ReportManager.sendAdEvent(AdEvents.REWARD_SHOW_FIRST.withScene(placement).withSource("FB"));
        } else {
            ReportManager.sendAdEvent(AdEvents.REWARD_SHOW_REPEAT.withScene(placement).withSource("FB"));
        }
    }
}
