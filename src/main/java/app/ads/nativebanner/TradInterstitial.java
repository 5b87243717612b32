/*
 * Wraps one TradPlus interstitial for the two interstitial managers. loadAndCheckReady builds the
 * ad object on first use and starts at most one load at a time; show checks a remote open value
 * and readiness, then shows and reports; the inner listener turns SDK callbacks into listener
 * calls and report events. State lives in the instance and is shared by all callers of one
 * manager: firstShow and currentScene, set by show, choose the events and scene of later
 * callbacks, and shown holds from impression to close.
 */
package app.ads.nativebanner;

import android.app.Activity;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import ad.wrap.manager.LoadListener;
import ad.wrap.manager.ShowListener;
import app.adjust.AdjustManager;
import app.report.core.ReportManager;
import app.report.events.AdEvents;
import app.util.Logger;

/**
 * One TradPlus interstitial unit, as FbInterstitialManager (primary id, provider 1) and
 * LastInterstitialManager (backup id, provider 2) use it: one ad object, loaded on demand, shown
 * once per load.
 */
class TradInterstitial {
    private final String logTag;
    private final String source;
    private final int provider;
    /**
     * Chooses the backup unit id over the primary one, and is read only when the ad object is
     * first built.
     */
    private final boolean backup;
    private TPInterstitial interstitialAd;
    /**
     * Kept after a load ends and replaced only by a non-null listener, so later loads report to it
     * too.
     */
    private LoadListener loadListener;
    private ShowListener showListener;
    /**
     * While true, loadAndCheckReady starts no second loadAd; only onAdLoaded and onAdFailed clear
     * it.
     */
    private boolean loading;
    private boolean shown;
    private boolean firstShow = true;
    private String currentScene = "";

    TradInterstitial(String logTag, String source, int provider, boolean backup) {
        this.logTag = logTag;
        this.source = source;
        this.provider = provider;
        this.backup = backup;
    }

    /**
     * True when an ad is ready now; otherwise a load starts (unless one is running) and false is
     * returned. The listener hears how that load ends.
     */
    boolean loadAndCheckReady(Activity activity, LoadListener listener) {
        // These cases return false without starting a load or calling the listener.
        if (AdInitializer.options == null || activity == null || activity.isFinishing()) {
            return false;
        }
        if (interstitialAd == null) {
            interstitialAd = new TPInterstitial(activity, backup
                    ? AdInitializer.options.getInterstitialBackupId() : AdInitializer.options.getInterstitialId());
            interstitialAd.setAdListener(new InterstitialListener());
        }
        // A ready ad returns at once, leaving the stored listener and loading flag unchanged.
        if (interstitialAd.isReady()) {
            return true;
        }
        if (listener != null) {
            loadListener = listener;
        }
        if (!loading) {
            loading = true;
            interstitialAd.loadAd();
        }
        return false;
    }

    boolean isShown() {
        return shown;
    }

    void show(Activity activity, String scene, boolean isFirstShow, ShowListener listener) {
        // An open value of 0 or less for the scene refuses the show before any event is sent.
        if (FireBaseManager.getOpenValue(scene) <= 0) {
            if (listener != null) {
                listener.onShowFailed("open is close");
            }
            return;
        }
        ReportManager.sendAdEvent((isFirstShow ? AdEvents.initCpTryEnter : AdEvents.repeatCpTryEnter).withScene(scene).withSource(source));
        // Set before the readiness check, so a failed show still replaces the listener, first-show
        // flag and scene that later callbacks use.
        showListener = listener;
        firstShow = isFirstShow;
        currentScene = scene;
        // Null keeps the stored load listener; with no ready ad this starts a load and fails the
        // show at once, so the caller must call show again later.
        if (!loadAndCheckReady(activity, null)) {
            if (listener != null) {
                listener.onShowFailed("is not ready");
            }
            return;
        }
        ReportManager.sendAdEvent((isFirstShow ? AdEvents.initCpEnterScene : AdEvents.repeatCpEnterScene).withScene(scene).withSource(source));
        interstitialAd.entryAdScenario(scene);
        interstitialAd.showAd(activity, scene);
        ReportManager.sendAdEvent((isFirstShow ? AdEvents.initCpTriggerShow : AdEvents.repeatCpTriggerShow).withScene(scene).withSource(source));
    }

    private class InterstitialListener extends InterstitialAdListener {
        @Override
        public void onAdLoaded(TPAdInfo tpAdInfo) {
            Logger.logDebug(logTag, "onAdLoaded");
            loading = false;
            if (loadListener != null) {
                loadListener.onLoaded(provider);
            }
        }

        @Override
        public void onAdFailed(TPAdError tpAdError) {
            Logger.logDebug(logTag, "onAdFailed " + tpAdError.getErrorCode() + ":" + tpAdError.getErrorMsg());
            loading = false;
            if (loadListener != null) {
                loadListener.onLoadFailed(provider, tpAdError.getErrorCode() + ":" + tpAdError.getErrorMsg());
            }
        }

        @Override
        public void onAdImpression(TPAdInfo tpAdInfo) {
            // Stays true until onAdClosed, so isShown reports whether an interstitial is on
            // screen.
            shown = true;
            if (showListener != null) {
                showListener.onShow();
            }
            ReportManager.sendAdEvent((firstShow ? AdEvents.initCpShowSucc : AdEvents.repeatCpShowSucc).withScene(currentScene).withSource(source));
            AdjustManager.trackRevenueEvent(tpAdInfo.ecpm);
        }

        @Override
        public void onAdClicked(TPAdInfo tpAdInfo) {
            if (showListener != null) {
                showListener.onClick();
            }
            ReportManager.sendAdEvent((firstShow ? AdEvents.initCpClick : AdEvents.repeatCpClick).withScene(currentScene).withSource(source));
        }

        @Override
        public void onAdClosed(TPAdInfo tpAdInfo) {
            if (showListener != null) {
                showListener.onClose();
            }
            shown = false;
            ReportManager.sendAdEvent((firstShow ? AdEvents.initCpClose : AdEvents.repeatCpClose).withScene(currentScene).withSource(source));
        }
    }
}
