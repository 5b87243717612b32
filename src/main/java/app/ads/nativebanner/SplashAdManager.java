/*
 * Loads and shows a splash ad through one TradPlus TPSplash object kept in a static field and
 * built lazily from the configured splash ID. loadSplashAd stores a load listener and starts
 * loading. The SDK listener passes load results to that listener, and passes click, close and
 * impression to the show listener that showSplashAd stores. After an impression the load listener
 * is cleared. destroy releases the object, and the next load or show builds a new one from the
 * activity passed then.
 */
package app.ads.nativebanner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import ad.wrap.manager.LoadListener;
import ad.wrap.manager.ShowListener;
import app.adjust.AdjustManager;
import app.util.Logger;

public class SplashAdManager {

    private static final String logTag = "TAG_TradSplashAdManager";
    /**
     * 开屏广告对象
     */
    private static TPSplash splashAd;

    /**
     * 开屏广告展示监听
     */
    private static ShowListener showListener;

    /**
     * 开屏广告加载监听
     */
    private static LoadListener loadListener;

    /**
     * Callbacks read this only when they fire, so the listener from the latest showSplashAd call
     * receives the events.
     */
    public static ShowListener getShowListener() {
        return showListener;
    }

    public static LoadListener getLoadListener() {
        return loadListener;
    }

    /**
     * Returns its argument. The impression callback passes null here, so load results after an
     * impression reach no one until loadSplashAd sets a new listener.
     */
    public static LoadListener setLoadListener(LoadListener listener) {
        SplashAdManager.loadListener = listener;
        return listener;
    }

    /**
     * Nulling the field after onDestroy lets the next load or show create a fresh object instead
     * of reusing the destroyed one.
     */
    public static void destroy() {
        if (splashAd != null) {
            splashAd.onDestroy();
            splashAd = null;
        }
    }

    /**
     * 初始化广告对象
     *
     * @param activity Activity
     */
    private static void initSplashAd(Activity activity) {
        // With no configured IDs no object is built, and later readiness checks return false.
        if (AdConfig.adIds == null) {
            return;
        }
        if (splashAd == null) {
            splashAd = new TPSplash(activity, AdConfig.adIds.getSplashId());
            splashAd.setAdListener(new SplashAdListener() {

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    Logger.logDebug(logTag, "onAdClicked: ");
                    if (getShowListener() != null) {
                        getShowListener().onClick();
                    }
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    Logger.logDebug(logTag, "onAdClosed: ");
                    if (getShowListener() != null) {
                        getShowListener().onClose();
                    }
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    Logger.logDebug(logTag, "onAdImpression: ");
                    if (getShowListener() != null) {
                        getShowListener().onShow();
                    }
                    setLoadListener(null);
                    AdjustManager.trackRevenueEvent(tpAdInfo.ecpm);
                }

                @Override
                public void onAdLoadFailed(TPAdError tpAdError) {
                    Logger.logDebug(logTag, "onAdLoadFailed: " + tpAdError.getErrorCode() + ":" + tpAdError.getErrorMsg());
                    if (getLoadListener() != null) {
                        // The SDK's code and message are joined with a colon, for example code 3
                        // and message "timeout" give "3:timeout". The leading 1 is passed
                        // unchanged.
                        getLoadListener().onLoadFailed(1, tpAdError.getErrorCode() + ":" + tpAdError.getErrorMsg());
                    }
                }

                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                    Logger.logDebug(logTag, "onAdLoaded: ");
                    if (getLoadListener() != null) {
                        getLoadListener().onLoaded(1);
                    }
                }
            });
        }
    }

    /**
     * 广告是否可以展示
     *
     * @return boolean
     */
    public static boolean isReady() {
        // Returns false until an object exists, so calling this before any load or show is
        // allowed.
        if (splashAd == null) {
            return false;
        }
        return splashAd.isReady();
    }

    /**
     * 加载广告
     *
     * @param activity             Activity
     * @param onSplashLoadListener 加载监听
     */
    public static void loadSplashAd(Activity activity, LoadListener onSplashLoadListener) {
        // A null activity returns with no callback, and any earlier load listener stays in place.
        if (activity == null) {
            return;
        }
        if (splashAd == null) {
            initSplashAd(activity);
        }
        // Without configured ad IDs there is no ad object, and nothing is loaded.
        if (splashAd == null) {
            return;
        }
        // The listener is replaced only once an object exists. A call that returns early keeps the
        // previous one.
        loadListener = onSplashLoadListener;
        splashAd.loadAd(null);
        Logger.logDebug(logTag, "loadSplashAd------");
    }

    /**
     * 展示开屏广告并回调给定的监听器。
     *
     * @param activity            Activity
     * @param showListener        展示监听
     * @param placement           展示场景
     * @param splashContainerView 显示广告的容器
     */
    public static void showSplashAd(@NonNull Activity activity, @NonNull ShowListener showListener, String placement, @NonNull FrameLayout splashContainerView) {
        // The listener is stored before the readiness check, so onShowFailed and any later
        // callbacks all go to this caller.
        SplashAdManager.showListener = showListener;
        if (splashAd == null) {
            initSplashAd(activity);
        }
        if (isReady()) {
            // The container is made visible before showAd so the SDK draws into a visible
            // FrameLayout.
            if (splashContainerView.getVisibility() != View.VISIBLE) {
                splashContainerView.setVisibility(View.VISIBLE);
            }
            // 设置父布局FrameLayout
            splashAd.showAd(splashContainerView);
        } else {
            // This covers both an ad that has not finished loading and missing ad IDs. In both
            // cases the caller gets the same message.
            showListener.onShowFailed("splash ad is unAvailable");
        }
    }
}
