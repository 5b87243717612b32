/*
 * Keeps one shared TradPlus native banner for the whole app and drives its load, retry and display
 * through static state. Loads come in through loadBanner, retryLoad or ensureBannerReady, and all
 * of them pass through the gates in loadNativeBanner. That method registers SDK callbacks that
 * report results, refill the cache after each impression and schedule retries on the main-thread
 * handler. The show methods attach the banner to a caller's container only when the SDK cache
 * already holds a ready ad; otherwise they start a load and return. Scene and first-or-repeat
 * flags set by the show methods are read later by the impression and click callbacks to choose
 * which events to report.
 */
package app.ads.nativebanner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.wrap.manager.LoadListener;
import ad.wrap.manager.ShowListener;
import app.adjust.AdjustManager;
import app.report.core.ReportManager;
import app.report.events.AdEvents;
import app.util.Logger;
import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.nativead.TPNativeBanner;

public class NativeBannerManager {
    private static final String TAG = "TAG_TradNativeFBManager";
    private static final int DEF_RETRY_COUNT = 0;

    /**
     * Single banner view shared by every caller; it is created lazily by ensureBanner and released
     * only by destroy.
     */
    private static TPNativeBanner nativeBanner;

    /**
     * Bound to the main looper, so delayed retries run on the UI thread; destroy and an immediate
     * load both clear every pending runnable on it.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only when a load fails (or through setLastLoadTime), so the 12s gate counts from the
     * last failure; the initial 0 lets the first load pass at once.
     */
    private static long lastLoadTime = 0;
    /**
     * Counts failed loads since the last success; onAdLoadFailed compares it with the remote retry
     * limit, and onAdLoaded resets it to 0.
     */
    private static int retryCount = DEF_RETRY_COUNT;
    /**
     * True from the start of an SDK load until its success or failure callback; while set, new
     * loads are refused and triggerRetryLoad does nothing.
     */
    private static boolean isLoading = false;

    public static int getRetryCount() {
        return retryCount;
    }

    public static int setRetryCount(int retryCount) {
        NativeBannerManager.retryCount = retryCount;
        return NativeBannerManager.retryCount;
    }

    /**
     * Post-increment, so this returns the count before it was raised; onAdLoadFailed ignores the
     * return value and rereads it through getRetryCount.
     */
    public static int incrementRetryCount() {
        return retryCount++;
    }


    /**
     * Minimum gap after a failed load; isLoadIntervalPassed compares elapsed milliseconds against
     * it with >=.
     */
    private static long loadIntervalMs = 12 * 1000; // 这里设置12s
    /**
     * Delay used by triggerRetryLoad when the interval has not yet passed, so a retry posted right
     * after a failure lands about when the gate reopens.
     */
    private static long retryDelayMs = 12 * 1000; // 这里设置重试间隔为12s

    private static ShowListener showListener;

    public static void loadBanner(Activity activity, LoadListener loadListener) {
        loadNativeBanner(activity, loadListener);
    }

    public static ShowListener getShowListener() {
        return showListener;
    }

    public static ShowListener setShowListener(ShowListener showListener) {
        NativeBannerManager.showListener = showListener;
        return NativeBannerManager.showListener;
    }

    /**
     * Scene name attached to impression and click events; written by both show methods before any
     * ad is shown.
     */
    private static String currentScene = "";

    /**
     * Chooses init versus repeat events in the impression and click callbacks;
     * showTemplateBannerByType always sets it to true.
     */
    private static boolean isFirst = true;

    public static boolean isFirstScene() {
        return isFirst;
    }

    public static String getCurrentScene() {
        return currentScene;
    }

    public static boolean setLoading(boolean loading) {
        NativeBannerManager.isLoading = loading;
        return NativeBannerManager.isLoading;
    }

    private static LoadListener loadListener;

    public static LoadListener getLoadListener() {
        return loadListener;
    }

    public static LoadListener setLoadListener(LoadListener loadListener) {
        NativeBannerManager.loadListener = loadListener;
        return NativeBannerManager.loadListener;
    }

    public static void retryLoad(Activity activity, LoadListener loadListener) {
        triggerRetryLoad(activity, loadListener);
    }

    public static long setLastLoadTime(long time) {
        lastLoadTime = time;
        return lastLoadTime;
    }

    /**
     * Example: a failure at t=100000 and a call at t=105000 gives 5000 < 12000, so the load is
     * refused; at t=112000 it passes.
     */
    private static boolean isLoadIntervalPassed() {
        return System.currentTimeMillis() - lastLoadTime >= loadIntervalMs;
    }

    /**
     * Resets the view and loading flag and drops queued retries, but keeps lastLoadTime and
     * retryCount, so a new load after destroy still respects the last failure's interval.
     */
    public static void destroy() {
        if (nativeBanner != null) {
            nativeBanner.onDestroy();
            nativeBanner = null;
        }
        isLoading = false;
        handler.removeCallbacksAndMessages(null);
    }


    // 确保 TPNativeBanner 已经实例化
    private static void ensureBanner(Activity activity) {
        // With a null activity nothing is created, so callers that then dereference nativeBanner
        // rely on it already existing.
        if (activity == null) return;
        if (nativeBanner == null) {
            nativeBanner = new TPNativeBanner(activity);
        }
    }

    /**
     * Checks the view first so that hasReadyAd, which reads AdInitializer.options, is only reached
     * once a banner exists.
     */
    private static boolean isBannerReady() {
        return nativeBanner != null && hasReadyAd();
    }

    private static boolean hasReadyAd() {
        // Readiness is judged by the SDK's shared cache for the configured unit id, not by any
        // local flag.
        return AdCacheManager.getInstance().getReadyAdNum(AdInitializer.options.getNativeBannerId()) > 0;
    }

    /**
     * Returns true only when an ad is cached; otherwise it starts an immediate or delayed load and
     * returns false, so the caller must try showing again later.
     */
    public static boolean ensureBannerReady(Activity activity, final LoadListener loadListener) {
        if (isBannerReady()) return true;
        triggerRetryLoad(activity, loadListener);
        return false;
    }

    private static void loadNativeBanner(Activity activity, LoadListener loadListener) {
        Logger.logDebug(TAG, "loadNativeBanner -- 1");
        // Checks run in a fixed order: missing activity or options, then the failure interval,
        // then an active load, then an already cached ad; only the last reports success.
        if (activity == null || AdInitializer.options == null) {
            if (loadListener != null) {
                loadListener.onLoadFailed(1, "activity is null");
            }
            return;
        }
        Logger.logDebug(TAG, "loadNativeBanner -- 1-1");
        if (!isLoadIntervalPassed()) {
            if (loadListener != null) {
                loadListener.onLoadFailed(1, "canBannerLoad");
            }
            return;
        }
        Logger.logDebug(TAG, "loadNativeBanner -- 2");
        if (isLoading) {
            if (loadListener != null) {
                loadListener.onLoadFailed(1, "native ad is loading or isReady");
            }
            return;
        }
        Logger.logDebug(TAG, "loadNativeBanner -- 3");
        // A cached ad counts as a successful load, so the listener gets onLoaded without any SDK
        // request.
        if (isBannerReady()) {
            if (loadListener != null) {
                loadListener.onLoaded(1);
            }
            return;
        }
        // A load before any show, or after destroy, builds the banner here.
        ensureBanner(activity);
        // The stored listener is the one the success and failure callbacks notify; they clear it
        // after one call so each load reports once.
        setLoadListener(loadListener);
        isLoading = true;
        Logger.logDebug(TAG, "loadNativeBanner -- 4");

        // A fresh anonymous listener is set on every real load; it captures this call's activity
        // and loadListener, which are passed on to later refills and retries.
        nativeBanner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                Logger.logDebug(TAG, "Banner onAdLoaded: " + tpAdInfo.adSourceName + "\u52a0\u8f7d\u6210\u529f");
                // Clearing the flag before notifying lets the listener start another load at once.
                setLoading(false);
                setRetryCount(0);
                if (getLoadListener() != null) {
                    getLoadListener().onLoaded(1);
                    setLoadListener(null);
                }
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Logger.logDebug(TAG, "Banner onAdImpression: " + tpAdInfo.adSourceName + "\u5c55\u793a");
                if (getShowListener() != null) {
                    getShowListener().onShow();
                }
                // Each impression consumes the cached ad, so a refill is started here; it runs now
                // if no failure happened in the last 12s, otherwise after retryDelayMs.
                retryLoad(activity, loadListener);

                // isFirst and currentScene come from the most recent show call, not from the load
                // that produced this ad.
                if (isFirstScene()) {
                    ReportManager.sendAdEvent(AdEvents.initNativeBannerShowSucc.withScene(
                            getCurrentScene()).withNetwork("FB"));
                } else {
                    ReportManager.sendAdEvent(AdEvents.repeatNativeBannerShowSucc.withScene(
                            getCurrentScene()).withNetwork("FB"));
                }

                // Revenue is reported from the eCPM the SDK attaches to this impression.
                AdjustManager.trackRevenueEvent(tpAdInfo.ecpm);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Logger.logDebug(TAG, "Banner onAdClicked: " + tpAdInfo.adSourceName + "\u88ab\u70b9\u51fb\u4e86");
                if (getShowListener() != null) {
                    getShowListener().onClick();
                }
                if (isFirstScene()) {
                    ReportManager.sendAdEvent(AdEvents.initNativeBannerClick.withScene(
                            getCurrentScene()).withNetwork("FB"));
                } else {
                    ReportManager.sendAdEvent(AdEvents.repeatNativeBannerClick.withScene(
                            getCurrentScene()).withNetwork("FB"));
                }
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                Logger.logDebug(TAG, "Banner onAdClosed: " + tpAdInfo.adSourceName + "\u88ab\u5173\u95ed");
                if (getShowListener() != null) {
                    getShowListener().onClose();
                }
                // Clearing the show listener means a later impression, click or close goes
                // unreported until a show method sets a new one.
                setShowListener(null);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                Logger.logDebug(TAG, "Banner onAdLoadFailed:\u52a0\u8f7d\u5931\u8d25: code : " + tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());
                // Recording the failure time before retrying makes the retry below take the
                // delayed path in triggerRetryLoad.
                setLastLoadTime(System.currentTimeMillis());
                setLoading(false);
                if (getLoadListener() != null) {
                    getLoadListener().onLoadFailed(1, tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());
                    setLoadListener(null);
                }

                // Example with a remote limit of 2: the first failure makes the count 1 and
                // retries, the second makes it 2 and retries, the third makes it 3 and stops until
                // a success resets it.
                incrementRetryCount();

                //若未超过重试的次数
                if (getRetryCount() <= FireBaseManager.getNativeBannerRetryCount()) {
                    retryLoad(activity, loadListener);
                }
            }
        });

        // These per-layer callbacks only log and change no state.
        nativeBanner.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdAllLoaded(boolean isHasReadyCache) {
                Logger.logDebug(TAG, "Banner onAdAllLoaded: " + isHasReadyCache);
            }

            @Override
            public void onAdStartLoad(String adSourceId) {
                Logger.logDebug(TAG, "Banner onAdStartLoad: " + adSourceId);
            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError error) {
                Logger.logDebug(TAG, "Banner onBiddingEnd: tpAdError = " + error.toString() + ",tpAdInfo = " + tpAdInfo.toString());
            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {
                Logger.logDebug(TAG, "Banner onBiddingStart: " + tpAdInfo.toString());
            }

            @Override
            public void oneLayerLoadFailed(TPAdError error, TPAdInfo tpAdInfo) {
                Logger.logDebug(TAG, "Banner oneLayerLoadFailed: getErrorCode = " + error.getErrorCode() + ",getErrorMsg = " + error.getErrorMsg());
            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
                Logger.logDebug(TAG, "Banner oneLayerLoadStart: " + tpAdInfo.toString());
            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                Logger.logDebug(TAG, "Banner oneLayerLoaded: " + tpAdInfo.toString());
            }
        });
        Logger.logDebug(TAG, "loadNativeBanner -- 5");
        // Auto-show is turned off so a loaded ad stays in the cache until a show method calls
        // showAd.
        nativeBanner.closeAutoShow();
        // Asynchronous; the result arrives through onAdLoaded or onAdLoadFailed set above.
        nativeBanner.loadAd(AdInitializer.options.getNativeBannerId());
    }

    /**
     * 展示原生模板Banner广告 新
     * 增加场景Id
     *
     * @param context : 上下文
     * @param container : 需要绑定广告的广告容器
     * @param onAdShowListener : 广告展示广告监听
     */
    public static void showTemplateBannerByType(@NonNull final Activity context, @NonNull final ViewGroup container, String scenarioID, final int type, final ShowListener onAdShowListener) {
        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd");
        // Type 1 maps to the first-loading scene, 3 to the wake scene, and any other value to the
        // common scene; the try-enter event is sent before any argument is checked.
        if (type == 1) {
            currentScene = "home_native_first_loading";
            ReportManager.sendAdEvent(AdEvents.initNativeBannerTryEnter.withScene("home_native_first_loading").withNetwork("FB"));
        } else if (type == 3) {
            currentScene = "home_native_wake_loading";
            ReportManager.sendAdEvent(AdEvents.initNativeBannerTryEnter.withScene("home_native_wake_loading").withNetwork("FB"));
        } else {
            currentScene = "home_native_comm_loading";
            ReportManager.sendAdEvent(AdEvents.initNativeBannerTryEnter.withScene("home_native_comm_loading").withNetwork("FB"));
        }

        // The listener is stored before validation so the callbacks above can reach it once an ad
        // is shown.
        showListener = onAdShowListener;
        if (context == null || container == null) {
            onAdShowListener.onShowFailed("context  or  adContainer is null!!");
            return;
        }
        // Unlike a null container, a missing initialization is not reported to the listener but
        // thrown.
        if (AdInitializer.options == null) {
            throw new RuntimeException("adManager is not init");
        }

        if (nativeBanner == null) {
            Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd tpNativeBanner == null");
            ensureBanner(context);
        }
        // This variant always reports impressions and clicks as first-time events.
        isFirst = true;

        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + scenarioID);
        // The scenario id is passed to the SDK on every attempt, even when no ad is ready to show.
        nativeBanner.entryAdScenario(scenarioID);

        if (type == 1) {
            ReportManager.sendAdEvent(AdEvents.initNativeBannerEnterScene.withScene("home_native_first_loading").withNetwork("FB"));
        } else if (type == 3) {
            ReportManager.sendAdEvent(AdEvents.initNativeBannerEnterScene.withScene("home_native_wake_loading").withNetwork("FB"));
        } else {
            ReportManager.sendAdEvent(AdEvents.initNativeBannerEnterScene.withScene("home_native_comm_loading").withNetwork("FB"));
        }

        // No load listener is passed, so the outcome of a load started here is not reported; on a
        // miss the show listener also gets no onShowFailed.
        if (!ensureBannerReady(context, null)) return;

        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd show");
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

        // A view can have only one parent, so the banner is detached from any earlier container
        // before addView.
        if (nativeBanner.getParent() != null) {
            ((ViewGroup) nativeBanner.getParent()).removeView(nativeBanner);
        }
        // Clears the loading flag before showing so the impression callback's refill is not
        // blocked.
        isLoading = false;
        container.addView(nativeBanner);

        // Displays the ad already in the cache; onAdImpression fires when the SDK records the
        // impression.
        nativeBanner.showAd();
        if (type == 1) {
            ReportManager.sendAdEvent(AdEvents.initNativeBannerTriggerShow.withScene("home_native_first_loading").withNetwork("FB"));
        } else if (type == 3) {
            ReportManager.sendAdEvent(AdEvents.initNativeBannerTriggerShow.withScene("home_native_wake_loading").withNetwork("FB"));
        } else {
            ReportManager.sendAdEvent(AdEvents.initNativeBannerTriggerShow.withScene("home_native_comm_loading").withNetwork("FB"));
        }
    }

    /**
     * 展示原生模板Banner广告 新
     * 增加场景Id
     *
     * @param context : 上下文
     * @param container : 需要绑定广告的广告容器
     * @param scenarioID : 场景 Id
     * @param isFirstReport : 上报时是否按首次展示
     * @param onAdShowListener : 广告展示广告监听
     */
    public static void showTemplateBanner(@NonNull final Activity context, @NonNull final ViewGroup container, String scenarioID, final boolean isFirstReport, final ShowListener onAdShowListener) {
        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd");
        // Here the caller chooses init or repeat events, and the scenario id doubles as the
        // reported scene name.
        if (isFirstReport) {
            ReportManager.sendAdEvent(AdEvents.initNativeBannerTryEnter.withScene(scenarioID).withNetwork("FB"));
        } else {
            ReportManager.sendAdEvent(AdEvents.repeatNativeBannerTryEnter.withScene(scenarioID).withNetwork("FB"));
        }
        showListener = onAdShowListener;
        if (context == null || container == null) {
            onAdShowListener.onShowFailed("context  or  adContainer is null!!");
            return;
        }
        if (AdInitializer.options == null) {
            throw new RuntimeException("adManager is not init");
        }

        if (nativeBanner == null) {
            Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd tpNativeBanner == null");
            ensureBanner(context);
        }
        // These two values are read later by the impression and click callbacks, so they must be
        // set before showAd.
        isFirst = isFirstReport;
        currentScene = scenarioID;

        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + scenarioID);
        nativeBanner.entryAdScenario(scenarioID);

        if (isFirstReport) {
            ReportManager.sendAdEvent(AdEvents.initNativeBannerEnterScene.withScene(scenarioID).withNetwork("FB"));
        } else {
            ReportManager.sendAdEvent(AdEvents.repeatNativeBannerEnterScene.withScene(scenarioID).withNetwork("FB"));
        }

        // As in the typed variant, a miss starts a background load and returns without calling the
        // show listener.
        if (!ensureBannerReady(context, null)) return;

        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd show");
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

        // Detaching first avoids Android's error when a child that already has a parent is added
        // to another ViewGroup.
        if (nativeBanner.getParent() != null) {
            ((ViewGroup) nativeBanner.getParent()).removeView(nativeBanner);
        }
        isLoading = false;
        container.addView(nativeBanner);

        nativeBanner.showAd();
        if (isFirstReport) {
            ReportManager.sendAdEvent(AdEvents.initNativeBannerTriggerShow.withScene(scenarioID).withNetwork("FB"));
        } else {
            ReportManager.sendAdEvent(AdEvents.repeatNativeBannerTriggerShow.withScene(scenarioID).withNetwork("FB"));
        }
    }


    /**
     * Does nothing while a load is in flight; if the failure interval has passed it cancels every
     * pending retry and loads now, otherwise it posts one delayed load attempt. Each delayed call
     * posts its own runnable, and any that fire during a load are refused by loadNativeBanner's
     * isLoading check.
     */
    private static void triggerRetryLoad(Activity context, LoadListener loadListener) {
        ensureBanner(context);

        if (isLoading) return;

        if (isLoadIntervalPassed()) {
            Logger.logDebug(TAG, "triggerRetryLoadAd 1 retryLoading == " + retryCount);
            // 取消之前所有的重试任务
            handler.removeCallbacksAndMessages(null);
            // The interval was checked just above, so loadNativeBanner will not refuse this call
            // for timing.
            loadNativeBanner(context, loadListener);
            return;
        }

        // After retryDelayMs the interval has normally elapsed, so the posted loadBanner call
        // passes the timing gate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug(TAG, "triggerRetryLoadAd 2 retryLoading == " + getRetryCount());
                loadBanner(context,loadListener);
            }
        }, retryDelayMs);
    }
}
