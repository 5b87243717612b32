/*
 * Shows a rewarded ad from the backup reward ID. The flow matches the FB manager but has its own
 * static TPReward, listener, flag and scene, and reports with source "LAST". The ad object is
 * built lazily from the first usable activity. showRewardAd gates on the remote open value,
 * reports enter and trigger events, records the caller's state, then enters the scenario, checks
 * readiness and shows. The SDK listener built with the object reads the recorded state whenever a
 * callback fires, so the most recent showRewardAd decides where the events go and how they are
 * tagged.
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
 * 激励广告管理类（LAST 来源）
 */
public class RewardLastManager {

    private static final String logTag = "TAG_TradRewardLastManager";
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
        // Callbacks look this up when they fire. Storing a new listener in showRewardAd therefore
        // reroutes events from an ad that is still showing.
        return adListener;
    }

    /**
     * 广告是否处于展示中（展示后为 true，关闭后为 false）
     */
    private static boolean impressed;

    /**
     * Returns its argument. Impression sets it to true and close sets it to false, so isImpressed
     * reports whether this ad is on screen.
     */
    public static boolean setImpressed(boolean impressed) {
        RewardLastManager.impressed = impressed;
        return impressed;
    }

    /**
     * 是否是第一次展示
     */
    private static boolean firstShow = true;

    /**
     * Reflects the isFirstShow value from the last showRewardAd call that got past the open check.
     * The impression and close events use it to pick the FIRST or REPEAT variant.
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
        // A null, finishing or destroyed activity leaves the field untouched. Before first use
        // that means no object and "not ready"; after it, the existing object keeps serving.
        if (context == null) {
            return;
        }
        if (context.isFinishing()) {
            return;
        }
        if (context.isDestroyed()) {
            return;
        }
        // The object is created only on the first accepted call and is bound to that activity.
        // This class never resets it.
        if (rewardAd == null) {
            rewardAd = new TPReward(context, AdConfig.adIds.getRewardBackupId(), true);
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
                    // The flag is reset after onClose returns, so the caller still sees
                    // isImpressed as true during onClose.
                    setImpressed(false);
                    if (isFirstShow()) {
                        ReportManager.sendAdEvent(AdEvents.REWARD_CLOSE_FIRST.withScene(getCurrentScene()).withSource("LAST"));
                    } else {
                        ReportManager.sendAdEvent(AdEvents.REWARD_CLOSE_REPEAT.withScene(getCurrentScene()).withSource("LAST"));
                    }
                }

                @Override
                public void onAdFailed(TPAdError tpAdError) {
                    Logger.logDebug(logTag, "onAdFailed");
                    if (getAdListener() != null) {
                        // The SDK's error message reaches the caller through onShowFailed. The
                        // impressed flag is not changed here.
                        getAdListener().onShowFailed(tpAdError.getErrorMsg());
                    }
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    Logger.logDebug(logTag, "onAdImpression");
                    if (getAdListener() != null) {
                        getAdListener().onShow();
                    }
                    // The flag is set after onShow runs, so isImpressed is still false inside the
                    // caller's onShow.
                    setImpressed(true);
                    if (isFirstShow()) {
                        ReportManager.sendAdEvent(AdEvents.REWARD_IMPRESSION_FIRST.withScene(getCurrentScene()).withSource("LAST"));
                    } else {
                        ReportManager.sendAdEvent(AdEvents.REWARD_IMPRESSION_REPEAT.withScene(getCurrentScene()).withSource("LAST"));
                    }
                    // Each impression forwards its own ecpm to Adjust, on first and repeat shows
                    // alike.
                    AdjustManager.trackRevenueEvent(tpAdInfo.ecpm);
                }

                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    // Loaded and video callbacks only log. Callers learn about readiness only by
                    // calling checkRewardReady.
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
        // Creates the object when possible and returns false instead of failing when no object
        // exists.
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
        // For example, an open value of 0 returns "open is close" and sends no events and stores
        // no state, while a value of 2 proceeds.
        if (openState <= 0) {
            if (rewardListener != null) {
                rewardListener.onShowFailed("open is close");
            }
            return;
        }
        // Enter and trigger are both sent before the readiness check, so a call that later fails
        // as not ready has still reported both.
        if (isFirstShow) {
            ReportManager.sendAdEvent(AdEvents.REWARD_ENTER_FIRST.withScene(placement).withSource("LAST"));
        } else {
            ReportManager.sendAdEvent(AdEvents.REWARD_ENTER_REPEAT.withScene(placement).withSource("LAST"));
        }
        if (isFirstShow) {
            ReportManager.sendAdEvent(AdEvents.REWARD_TRIGGER_FIRST.withScene(placement).withSource("LAST"));
        } else {
            ReportManager.sendAdEvent(AdEvents.REWARD_TRIGGER_REPEAT.withScene(placement).withSource("LAST"));
        }
        // This is recorded before readiness is known, so even a failed call overwrites the state
        // that callbacks from an earlier ad rely on.
        adListener = rewardListener;
        firstShow = isFirstShow;
        currentScene = placement;
        // Entered ahead of the readiness check, so the scenario counts even when the show fails as
        // not ready. With no ad object (a null, finishing or destroyed activity on first use)
        // there is no scenario, and the show fails as not ready.
        initRewardAd(activity);
        if (rewardAd != null) {
            rewardAd.entryAdScenario(placement);
        }
        // The repeated initRewardAd call inside has no effect once the object exists. The SDK's
        // isReady decides whether the show goes ahead.
        if (!checkRewardReady(activity)) {
            if (rewardListener != null) {
                rewardListener.onShowFailed("is not ready");
            }
            return;
        }
        // The show event follows showAd directly. The impression event comes later, from
        // onAdImpression.
        rewardAd.showAd(activity, placement);
        if (isFirstShow) {
            ReportManager.sendAdEvent(AdEvents.REWARD_SHOW_FIRST.withScene(placement).withSource("LAST"));
        } else {
            ReportManager.sendAdEvent(AdEvents.REWARD_SHOW_REPEAT.withScene(placement).withSource("LAST"));
        }
    }
}
