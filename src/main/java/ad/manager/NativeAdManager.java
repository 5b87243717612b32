/*
 * Loads one AdMob native ad into a static cache, renders it into a caller's container, and reports
 * each show stage as an event. doLoad builds an AdLoader with two listeners. The native-ad
 * listener stores each loaded ad, and the AdListener handles clicks, impressions and load
 * failures, retrying failures through scheduleLoad up to a remote-configured count. Both show
 * methods record a scene, a first-show flag and a listener. If no fresh ad is cached, they fail at
 * once while ensureLoaded starts a load; otherwise they inflate the layout and bind the cached ad.
 * On an impression, the ad moves from the cache to shownAd and a new load starts.
 */
package ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ad.wrap.R2;
import ad.wrap.manager.LoadListener;
import ad.wrap.manager.ShowListener;
import app.adjust.AdjustManager;
import app.report.core.ReportManager;
import app.report.events.AdEvents;
import app.util.Logger;

import androidx.annotation.NonNull;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdManager {
    private final static String tag = "TAG_AdmNativeManager";

    /**
     * Serves two purposes: the minimum gap after a failure before scheduleLoad loads at once, and
     * the delay of the retry it posts.
     */
    private static final long RETRY_DELAY_MS = 12000;
    /**
     * Age limit for the cached ad, measured from lastLoadedTime. An ad exactly 1 800 000 ms old is
     * already stale.
     */
    private static final long CACHE_VALIDITY_MS = 1800000;

    /**
     * The cached ad not yet shown. It is cleared on its impression, and it is destroyed when a
     * newer load replaces it or when destroyNativeAd runs.
     */
    private static NativeAd nativeAd;
    /** The ad on screen since its impression; destroyed when the next one takes its place. */
    private static NativeAd shownAd;
    /**
     * The listener of the load in flight. It is set just before a request and read by the load
     * callbacks.
     */
    private static LoadListener loadListener;
    private static ShowListener showListener;
    /**
     * Bound to the main looper, so delayed retries run on the main thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True from request until either load callback fires. While it is true, doLoad and
     * scheduleLoad start nothing.
     */
    private static boolean isLoading = false;
    /**
     * Starts at 0, so the first load is due at once.
     */
    private static long lastFailTime = 0;
    private static long lastLoadedTime = 0;
    private static String sceneKey = "";
    /**
     * Read by the AdListener when clicks and impressions fire, to pick between FIRST and OTHER
     * events. showMainNativeAd always sets it to true.
     */
    private static boolean isFirstShow = true;
    /**
     * Counts load failures since the last success and is compared against the remote native retry
     * limit.
     */
    private static int retryCount = 0;

    public static void loadAd(Activity activity, LoadListener loadListener) {
        doLoad(activity, loadListener);
    }

    public static LoadListener getLoadListener() {
        return loadListener;
    }

    public static void retryLoad(Activity activity, LoadListener loadListener) {
        scheduleLoad(activity, loadListener);
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int setRetryCount(int retryCount) {
        NativeAdManager.retryCount = retryCount;
        return retryCount;
    }

    /**
     * Post-increment: returns the count before the increment. The failure callback reads
     * getRetryCount afterwards instead.
     */
    public static int incrementRetryCount() {
        return retryCount++;
    }

    public static long setLastLoadedTime(long currentTimeMillis) {
        lastLoadedTime = currentTimeMillis;
        return currentTimeMillis;
    }

    public static boolean setLoading(boolean loading) {
        isLoading = loading;
        return loading;
    }

    public static NativeAd getNativeAd() {
        return nativeAd;
    }

    public static NativeAd setNativeAd(NativeAd nativeAd) {
        NativeAdManager.nativeAd = nativeAd;
        return nativeAd;
    }

    public static ShowListener getShowListener() {
        return showListener;
    }

    public static boolean isFirstShow() {
        return isFirstShow;
    }

    public static String getSceneKey() {
        return sceneKey;
    }

    public static long setLastFailTime(long currentTimeMillis) {
        lastFailTime = currentTimeMillis;
        return currentTimeMillis;
    }

    /**
     * Destroys only the cached ad. shownAd, which a container may still display, is left as it is.
     * AdSdk.release calls this.
     */
    public static void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }



    // A loaded ad is reused for up to 30 minutes.
    private static boolean isAdValid() {
        if (nativeAd == null) return false;
        // Example: an ad loaded at t=0 is reused up to t=1 799 999 and counts as stale from t=1
        // 800 000.
        return System.currentTimeMillis() - lastLoadedTime < CACHE_VALIDITY_MS;
    }

    private static boolean isRetryDue() {
        // True only when strictly more than 12 000 ms have passed. A failure at t=50 000 makes a
        // load due from t=62 001.
        return System.currentTimeMillis() - lastFailTime > RETRY_DELAY_MS;
    }

    /**
     * Returns true only for a fresh cached ad. Otherwise it starts a load, possibly delayed, and
     * returns false, so the current show fails and a later one can use the ad.
     */
    public static boolean ensureLoaded(Activity activity, LoadListener loadListener) {
        if (nativeAd != null && isAdValid()) {
            return true;
        }
        scheduleLoad(activity, loadListener);
        return false;
    }

    /**
     * Checks run in order: missing activity or options, a load already running, then a fresh
     * cached ad. Each reports through the listener with code 4 and returns without a request.
     */
    private static void doLoad(final Activity activity, final LoadListener loadListener) {
        if (activity == null || AdSdk.adOptions == null) {
            if (loadListener != null) {
                loadListener.onLoadFailed(4, "activity is null");
            }
            return;
        }
        if (isLoading) {
            if (loadListener != null) {
                loadListener.onLoadFailed(4, "native ad is loading or isReady");
            }
            return;
        }

        if (nativeAd != null && isAdValid()) {
            if (loadListener != null) {
                loadListener.onLoaded(4);
            }
            return;
        }

        // Stored and flagged before the asynchronous request, so the callbacks reach this listener
        // and re-entrant calls return early.
        NativeAdManager.loadListener = loadListener;
        isLoading = true;
        // The ad unit id comes from AdSdk.adOptions, which the first check requires init to have
        // set.
        AdLoader.Builder builder = new AdLoader.Builder(activity, AdSdk.adOptions.getNativeAdId());
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // A success resets the failure count, which restores the full retry
                        // budget.
                        setRetryCount(0);
                        Logger.logDebug(tag, "onNativeAdLoaded success");
                        setLastLoadedTime(System.currentTimeMillis());
                        setLoading(false);
                        // A cached ad can still be here only if it was older than 30 minutes,
                        // since doLoad returns early for a fresh one. That stale ad is destroyed
                        // before the new one takes its place.
                        if (getNativeAd() != null) {
                            getNativeAd().destroy();
                        }
                        setNativeAd(nativeAd);
                        // Each paid event forwards its value in micros and its currency code to
                        // AdjustManager.
                        getNativeAd().setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                Logger.logDebug(tag, "onPaidEvent sCurrentEcpm = ");
                                AdjustManager.trackAdMobRevenue(
                                        adValue.getValueMicros(),
                                        adValue.getCurrencyCode());
                            }
                        });
                        // The listener runs after the new ad is stored, so it may show it at once.
                        if (getLoadListener() != null) {
                            getLoadListener().onLoaded(4);
                        }
                    }
                });
        // Default native options, no settings changed.
        NativeAdOptions adOptions =
                new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        // This listener belongs to the loader of this request. It reads the scene, flag and show
        // listener through getters when each event fires, so events carry the most recently
        // recorded show's values. It reuses this call's activity for later loads.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Logger.logDebug(tag, "onAdClicked");
                if (getShowListener() != null) {
                    getShowListener().onClick();
                }
                if (isFirstShow()) {
                    ReportManager.sendAdEvent(AdEvents.NATIVE_CLICK_FIRST.withScene(getSceneKey()).withPlatform("ADM"));
                } else {
                    ReportManager.sendAdEvent(AdEvents.NATIVE_CLICK_OTHER.withScene(getSceneKey()).withPlatform("ADM"));
                }
            }

            @Override
            public void onAdClosed() {
                Logger.logDebug(tag, "onAdClosed");
                // Closing only notifies the show listener. No event is reported and no cache state
                // changes.
                if (getShowListener() != null) {
                    getShowListener().onClose();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadError) {
                Logger.logDebug(tag, "onAdFailedToLoad = " + loadError.getCode() + ":" + loadError.getMessage() + ";" + loadError.getMessage());
                // The listener is told while isLoading is still true, so a loadAd call made from
                // inside onLoadFailed is rejected as loading. A stale cached ad is not cleared
                // here.
                if (getLoadListener() != null) {
                    getLoadListener().onLoadFailed(4, loadError.getCode() + ":" + loadError.getMessage() + ";" + loadError.getMessage());
                }
                setLoading(false);
                setLastFailTime(System.currentTimeMillis());
                NativeAdManager.incrementRetryCount();
                // Example with a limit of 1: the first failure (count 1) retries 12 s later, and
                // the second (count 2) stops. Shows still trigger loads through ensureLoaded
                // regardless of the count.
                if (NativeAdManager.getRetryCount() <= FireBaseManager.getNativeBannerRetryCount()) {
                    Logger.logDebug(tag, "onAdLoad ---" + NativeAdManager.getRetryCount());
                    // Retries carry a null listener, so the original caller of loadAd hears only
                    // about the first failure.
                    retryLoad(activity, null);
                }
            }

            @Override
            public void onAdImpression() {
                // Reports with the scene and flag of the most recent show and notifies its
                // listener before the cache is changed.
                if (isFirstShow()) {
                    ReportManager.sendAdEvent(AdEvents.NATIVE_IMPRESSION_FIRST.withScene(getSceneKey()).withPlatform("ADM"));
                } else {
                    ReportManager.sendAdEvent(AdEvents.NATIVE_IMPRESSION_OTHER.withScene(getSceneKey()).withPlatform("ADM"));
                }
                Logger.logDebug(tag, "onAdImpression");
                if (getShowListener() != null) {
                    getShowListener().onShow();
                }
                // After its first impression the ad leaves the cache, while the view still shows
                // it, so the next show needs the fresh load started here. The ad shown before it
                // has been replaced on screen and is destroyed now.
                if (shownAd != null) {
                    shownAd.destroy();
                }
                shownAd = getNativeAd();
                setNativeAd(null);
                // The next load starts at once unless a load is already running or the last
                // failure was under 12 s ago.
                retryLoad(activity, null);
            }

            @Override
            public void onAdLoaded() {
                Logger.logDebug(tag, "onAdLoaded other");
            }

            @Override
            public void onAdOpened() {
                Logger.logDebug(tag, "onAdOpened");
                super.onAdOpened();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * The scene comes from showType alone: 1 gives the first-loading scene, 3 the wake scene, and
     * any other value the common scene. The sceneKey parameter is not read, and every event is a
     * FIRST event. Unlike showNativeAd, there is no remote open check.
     */
    public static void showMainNativeAd(@NonNull final Activity context, @NonNull final ViewGroup adContainer, final String sceneKey, final int showType, final ShowListener onAdShowListener) {
        if (showType == 1){
            // The scene is stored before the null-context check, so even a call that fails there
            // changes the scene used by later click and impression events.
            NativeAdManager.sceneKey = "home_native_first_loading";
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_REQUEST_FIRST.withScene("home_native_first_loading").withPlatform("ADM"));
        }else if (showType == 3){
            NativeAdManager.sceneKey = "home_native_wake_loading";
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_REQUEST_FIRST.withScene("home_native_wake_loading").withPlatform("ADM"));
        }else {
            NativeAdManager.sceneKey = "home_native_comm_loading";
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_REQUEST_FIRST.withScene("home_native_comm_loading").withPlatform("ADM"));
        }
        if (context == null) {
            if (onAdShowListener != null) {
                onAdShowListener.onShowFailed("context is null");
            }
            return;
        }
        // Forced to true, so impressions and clicks after this show report FIRST events.
        NativeAdManager.isFirstShow = true;
        NativeAdManager.showListener = onAdShowListener;
        if (showType == 1){
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_CHECK_FIRST.withScene("home_native_first_loading").withPlatform("ADM"));
        }else if (showType == 3){
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_CHECK_FIRST.withScene("home_native_wake_loading").withPlatform("ADM"));
        }else {
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_CHECK_FIRST.withScene("home_native_comm_loading").withPlatform("ADM"));
        }
        // The load started here has no listener, so the caller only gets "native ad not ready".
        if (!ensureLoaded(context, null)) {
            if (onAdShowListener != null) {
                onAdShowListener.onShowFailed("native ad not ready");
            }
            return;
        }

        if (showType == 1){
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_READY_FIRST.withScene("home_native_first_loading").withPlatform("ADM"));
        }else if (showType == 3){
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_READY_FIRST.withScene("home_native_wake_loading").withPlatform("ADM"));
        }else {
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_READY_FIRST.withScene("home_native_comm_loading").withPlatform("ADM"));
        }

        // Reached only when ensureLoaded found a fresh ad, so renderAdView reads a non-null
        // nativeAd.
        addAdToContainer(context, adContainer);
    }

    public static void showNativeAd(@NonNull final Activity context, @NonNull final ViewGroup adContainer, final String sceneKey,final boolean isFirst, final ShowListener onAdShowListener) {
        if (isFirst){
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_REQUEST_FIRST.withScene(sceneKey).withPlatform("ADM"));
        }else {
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_REQUEST_OTHER.withScene(sceneKey).withPlatform("ADM"));
        }

        // A remote value of 0 turns this scene off and stops the show before any state is
        // recorded. Any other value lets it continue.
        int open = FireBaseManager.getOpenValue(sceneKey);
        if (open == 0) {
            if (onAdShowListener != null) {
                onAdShowListener.onShowFailed(sceneKey+" open is close");
            }
            return;
        }
        if (context == null) {
            if (onAdShowListener != null) {
                onAdShowListener.onShowFailed("context is null");
            }
            return;
        }
        // Recorded only after both the open check and the context check pass, so a rejected call
        // leaves the previous show's values in place.
        NativeAdManager.sceneKey = sceneKey;
        NativeAdManager.showListener = onAdShowListener;
        NativeAdManager.isFirstShow = isFirst;
        if (isFirst){
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_CHECK_FIRST.withScene(sceneKey).withPlatform("ADM"));
        }else {
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_CHECK_OTHER.withScene(sceneKey).withPlatform("ADM"));
        }
        // The load started here has no listener. The caller only gets "native ad not ready".
        if (!ensureLoaded(context, null)) {
            if (onAdShowListener != null) {
                onAdShowListener.onShowFailed("native ad not ready");
            }
            return;
        }
        if (isFirst){
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_READY_FIRST.withScene(sceneKey).withPlatform("ADM"));
        }else {
            ReportManager.sendAdEvent(AdEvents.NATIVE_SHOW_READY_OTHER.withScene(sceneKey).withPlatform("ADM"));
        }
        // Reached only with a fresh cached ad, which renderAdView binds.
        addAdToContainer(context, adContainer);
    }

    // Loads right away if the last failure is old enough, otherwise retries after the delay.
    private static void scheduleLoad(final Activity activity, final LoadListener loadListener) {
        // Returns silently while a load is running, and the listener is never called.
        if (isLoading) return;
        if (isRetryDue()) {
            doLoad(activity, loadListener);
        } else {
            // The runnable goes through loadAd and doLoad, which check the loading flag and the
            // cache again when it runs. Extra posted runnables then report "loading" or a cached
            // ad instead of loading again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(activity, loadListener);
                }
            }, RETRY_DELAY_MS);
        }
    }

    /**
     * Makes the container visible, replaces its content with a freshly inflated ad layout, and
     * binds the cached ad into it before adding it.
     */
    private static void addAdToContainer(final Activity context, final ViewGroup adContainer) {
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        // The previous ad view is removed, so the container holds only one ad view at a time.
        adContainer.removeAllViews();
        NativeAdView adView =
                (NativeAdView)
                        context.getLayoutInflater().inflate(R2.Layout.ad_unified, null);
        renderAdView(adView);
        adContainer.addView(adView);
    }

    /**
     * Registers the layout's asset views with the NativeAdView, fills them from the static
     * nativeAd, and attaches the ad last. The headline is set with no null check, while the other
     * assets are checked.
     */
    private static void renderAdView(NativeAdView adView) {
        if (adView == null) return;
        adView.setHeadlineView(adView.findViewById(R2.Id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R2.Id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R2.Id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R2.Id.ad_store));
        adView.setBodyView(adView.findViewById(R2.Id.ad_body));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // A missing call-to-action, body or store becomes INVISIBLE and keeps its space. A missing
        // icon becomes GONE and frees its space.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        Logger.logDebug(tag, "renderView ------5");
        // Attached only after every asset view has been registered and filled, so the ad is bound
        // to a complete view.
        adView.setNativeAd(nativeAd);
    }
}
