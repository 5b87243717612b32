/*
 * Keeps one static TradPlus native banner, loads it for the native banner backup unit and shows it
 * in a caller's container. loadNativeBanner checks the interval since the last failure, a loading
 * flag and whether an ad is already cached; its callbacks notify the stored LoadListener once,
 * track the retry count and schedule further loads through triggerRetryLoad on a main-thread
 * Handler. The show methods record the scenario and first-show flag, then add the banner only when
 * an ad is cached, otherwise starting a load. All state is shared by every caller, and release
 * destroys the banner and cancels pending retries.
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

public class LastNativeBannerManager {
	private static final String TAG = "TAG_TradNativeLastAd";
	/**
	 * Runs delayed retries on the main thread; release and an immediate load remove all of its
	 * pending messages.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	private static TPNativeBanner nativeBanner;
	/**
	 * Time of the last failed load; starting at 0 lets the first load pass the interval check, and
	 * only onAdLoadFailed and setLastLoadTime change it.
	 */
	private static long lastLoadTime = 0;
	/**
	 * Consecutive failures since the last successful load; onAdLoaded resets it to 0.
	 */
	private static int retryCount = 0;
	/**
	 * Set when a load starts and cleared by onAdLoaded, onAdLoadFailed, release or a show; while
	 * it is true, new loads are refused.
	 */
	private static boolean loading = false;
	/**
	 * Minimum gap after a failed load before another load may start.
	 */
	private static long intervalMs = 10 * 1000L;
	/**
	 * Delay for a postponed retry; because it is longer than intervalMs, a retry posted right
	 * after a failure finds the interval elapsed when it runs, e.g. failure at t=0, retry at t=12
	 * s, and 12 s is at least 10 s.
	 */
	private static long retryDelayMs = 12 * 1000L;
	private static LoadListener loadListener;
	private static ShowListener showListener;
	/**
	 * Chooses between init and repeat events in the click and impression reports.
	 */
	private static boolean firstShow = true;
	/**
	 * Scene name attached to click and impression reports.
	 */
	private static String scenarioId = "";

	
	public static void startLoad(Activity activity, LoadListener loadListener) {
		loadNativeBanner(activity, loadListener);
	}

	public static LoadListener getLoadListener() {
		return loadListener;
	}

	public static LoadListener setLoadListener(LoadListener loadListener) {
		LastNativeBannerManager.loadListener = loadListener;
		return loadListener;
	}

	public static long setLastLoadTime(long lastLoadTime) {
		LastNativeBannerManager.lastLoadTime = lastLoadTime;
		return lastLoadTime;
	}


	// 距上次加载失败已超过最小间隔才允许再次加载
	private static boolean isIntervalElapsed() {
		return System.currentTimeMillis() - lastLoadTime >= intervalMs;
	}
	/**
	 * retryCount, lastLoadTime and both listeners are left unchanged; the next load or show builds
	 * a new banner through ensureBanner.
	 */
	public static void release() {
		if (nativeBanner != null) {
			nativeBanner.onDestroy();
			nativeBanner = null;
		}
		loading = false;
		mainHandler.removeCallbacksAndMessages(null);
	}

	private static void ensureBanner(Activity activity) {
		// A null activity leaves nativeBanner as it was, possibly still null.
		if (activity == null) {
			return;
		}
		if (nativeBanner == null) {
			nativeBanner = new TPNativeBanner(activity);
		}
	}

	/**
	 * Ready means a banner object exists and the TradPlus cache holds at least one loaded ad for
	 * the native banner backup unit, the same unit loadNativeBanner requests.
	 */
	private static boolean isBannerReady() {
		return nativeBanner != null && hasReadyAd();
	}

	private static boolean hasReadyAd() {
		int count = AdCacheManager.getInstance().getReadyAdNum(AdInitializer.options.getNativeBannerBackupId());
		return count > 0;
	}

	/**
	 * Returns true only when an ad can be shown now; otherwise it starts or schedules a load and
	 * returns false.
	 */
	public static boolean ensureLoaded(Activity activity, LoadListener listener) {
		if (isBannerReady()) {
			return true;
		}
		triggerRetryLoad(activity, listener);
		return false;
	}

	private static void loadNativeBanner(final Activity activity, final LoadListener loadListener) {

		Logger.logDebug(TAG, "loadNativeBanner");
		// Checks run in this order: missing activity or options, interval since the last failure,
		// a load already running, an ad already cached. Each refusal calls onLoadFailed, with code
		// 1 only for the interval, and a cached ad calls onLoaded(2) without loading again.
		if (activity == null || AdInitializer.options == null) {
			if (loadListener != null) {
				loadListener.onLoadFailed(2, "activity is null");
			}
			return;
		}

		if (!isIntervalElapsed()) {
			if (loadListener != null) {
				loadListener.onLoadFailed(1, "canBannerLoad");
			}
			return;
		}

		if (loading) {
			if (loadListener != null) {
				loadListener.onLoadFailed(2, "native ad is loading or isReady");
			}
			return;
		}

		if (isBannerReady()) {
			if (loadListener != null) {
				loadListener.onLoaded(2);
			}
			return;
		}

		// A load before any show, or after release, builds the banner here.
		ensureBanner(activity);
		// Stored so the callbacks below can notify it once and then clear it.
		setLoadListener(loadListener);
		loading = true;
		// Replaces the listeners set by any earlier load; these callbacks capture this call's
		// activity and loadListener for the retries they start.
		nativeBanner.setAdListener(new BannerAdListener() {
			@Override
			public void onAdClicked(TPAdInfo tpAdInfo) {

				Logger.logDebug(TAG, "Banner onAdClicked: " + tpAdInfo.adSourceName + "被点击了");
				if (getShowListener() != null) {
					getShowListener().onClick();
				}
				if (isFirstShow()) {
					ReportManager.sendAdEvent(AdEvents.initNativeBannerClick.withScene(getScenarioId()).withPosition("LAST"));
				} else {
					ReportManager.sendAdEvent(AdEvents.repeatNativeBannerClick.withScene(getScenarioId()).withPosition("LAST"));
				}

			}

			@Override
			public void onAdClosed(TPAdInfo tpAdInfo) {
				Logger.logDebug(TAG, "Banner onAdClosed: " + tpAdInfo.adSourceName + "被关闭");

				if (getShowListener() != null) {
					getShowListener().onClose();
				}
				// Cleared so later callbacks do not reach a listener from an earlier show.
				setShowListener(null);
			}

			@Override
			public void onAdImpression(TPAdInfo tpAdInfo) {
				Logger.logDebug(TAG, "Banner onAdImpression: " + tpAdInfo.adSourceName + "展示");

				if (getShowListener() != null) {
					getShowListener().onShow();
				}

				// Starts loading the next ad as soon as this one is seen, through the same loading
				// and interval checks as any retry.
				retryLoad(activity, loadListener);
				if (isFirstShow()) {
					ReportManager.sendAdEvent(AdEvents.initNativeBannerShowSucc.withScene(getScenarioId()).withPosition("LAST"));
				} else {
					ReportManager.sendAdEvent(AdEvents.repeatNativeBannerShowSucc.withScene(getScenarioId()).withPosition("LAST"));
				}
				AdjustManager.trackRevenueEvent(tpAdInfo.ecpm);

			}

			@Override
			public void onAdLoadFailed(TPAdError tpAdError) {
				Logger.logDebug(TAG, "Banner onAdLoadFailed:加载失败: code : " + tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());
				// Recording the failure time sends the immediate retry below into the delayed
				// branch of triggerRetryLoad.
				setLastLoadTime(System.currentTimeMillis());
				setLoading(false);
				if (getLoadListener() != null) {
					getLoadListener().onLoadFailed(2, tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());
					setLoadListener(null);
				}
				// With a remote limit of 3, failures one to three each schedule a retry, and the
				// fourth failure raises the count to 4 and schedules none; from then on failures
				// schedule nothing until a success resets the count.
				incrementRetryCount();
				if (getRetryCount() <= FireBaseManager.getNativeBannerRetryCount()) {
					retryLoad(activity, loadListener);
				}

			}

			@Override
			public void onAdLoaded(TPAdInfo tpAdInfo) {
				Logger.logDebug(TAG, "Banner onAdLoaded: " + tpAdInfo.adSourceName + "加载成功");
				setLoading(false);
				// Resetting the count gives the next run of failures the full retry allowance.
				setRetryCount(0);
				if (getLoadListener() != null) {
					getLoadListener().onLoaded(2);
					setLoadListener(null);
				}
			}
		});
		nativeBanner.setAllAdLoadListener(new LoadAdEveryLayerListener() {
			@Override
			public void onAdAllLoaded(boolean b) {
				Logger.logDebug(TAG, "Banner onAdAllLoaded: " + b);

			}

			@Override
			public void onAdStartLoad(String s) {
				Logger.logDebug(TAG, "Banner onAdStartLoad: " + s);

			}

			@Override
			public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
				Logger.logDebug(TAG, "Banner onBiddingEnd: tpAdError = " + tpAdError.toString() + ",tpAdInfo = " + tpAdInfo.toString());

			}

			@Override
			public void onBiddingStart(TPAdInfo tpAdInfo) {
				Logger.logDebug(TAG, "Banner onBiddingStart: " + tpAdInfo.toString());

			}

			@Override
			public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
				Logger.logDebug(TAG, "Banner oneLayerLoadFailed: getErrorCode = " + tpAdError.getErrorCode() + ",getErrorMsg = " + tpAdError.getErrorMsg());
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

		// Auto show is turned off so the loaded ad waits until a show method adds the banner to a
		// container and calls showAd.
		nativeBanner.closeAutoShow();
		nativeBanner.loadAd(AdInitializer.options.getNativeBannerBackupId());
	}

	public static void tryShowTemplateBanner(@NonNull final Activity context, @NonNull final ViewGroup adContainer, String scenarioId, final int type, final ShowListener onAdShowListener) {
		Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd");
		// Type 1 reports the first-loading scene, type 3 the wake scene and any other value the
		// common scene; the stored scene used in click and impression reports comes from type,
		// while the scenarioId argument goes only to entryAdScenario.
		if (type == 1) {
			LastNativeBannerManager.scenarioId = "home_native_first_loading";
			ReportManager.sendAdEvent(AdEvents.initNativeTryEnter.withScene("home_native_first_loading").withPosition("LAST"));
		} else if (type == 3) {
			LastNativeBannerManager.scenarioId = "home_native_wake_loading";
			ReportManager.sendAdEvent(AdEvents.initNativeTryEnter.withScene("home_native_wake_loading").withPosition("LAST"));
		} else {
			LastNativeBannerManager.scenarioId = "home_native_comm_loading";
			ReportManager.sendAdEvent(AdEvents.initNativeTryEnter.withScene("home_native_comm_loading").withPosition("LAST"));
		}
		LastNativeBannerManager.showListener = onAdShowListener;
		if (context == null || adContainer == null) {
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
		// Every show through this method counts as a first show, so its click and impression
		// reports use the init events.
		LastNativeBannerManager.firstShow= true;
		Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + scenarioId);
		nativeBanner.entryAdScenario(scenarioId);

		if (type == 1) {
			ReportManager.sendAdEvent(AdEvents.initNativeEnterScene.withScene("home_native_first_loading").withPosition("LAST"));
		} else if (type == 3) {
			ReportManager.sendAdEvent(AdEvents.initNativeEnterScene.withScene("home_native_wake_loading").withPosition("LAST"));
		} else {
			ReportManager.sendAdEvent(AdEvents.initNativeEnterScene.withScene("home_native_comm_loading").withPosition("LAST"));
		}
		// With no cached ad a load is started or scheduled and the method returns without calling
		// the show listener; the banner is shown only by a later call.
		if (!ensureLoaded(context, null)) {
			return;
		}

		Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd show");
		if (adContainer.getVisibility() != View.VISIBLE) {
			adContainer.setVisibility(View.VISIBLE);
		}

		// A view can have only one parent, so the banner is detached from any earlier container
		// before addView.
		if (nativeBanner.getParent() != null) {
			((ViewGroup) nativeBanner.getParent()).removeView(nativeBanner);
		}
		// Clearing the flag lets the load started from onAdImpression proceed.
		loading = false;
		adContainer.addView(nativeBanner);
		nativeBanner.showAd();
		if (type == 1) {
			ReportManager.sendAdEvent(AdEvents.initNativeTriggerShow.withScene("home_native_first_loading").withPosition("LAST"));
		} else if (type == 3) {
			ReportManager.sendAdEvent(AdEvents.initNativeTriggerShow.withScene("home_native_wake_loading").withPosition("LAST"));
		} else {
			ReportManager.sendAdEvent(AdEvents.initNativeTriggerShow.withScene("home_native_comm_loading").withPosition("LAST"));
		}
	}

	public static void tryShowBanner(@NonNull final Activity activity, @NonNull final ViewGroup adContainer, String scenarioId, final boolean isFirst, final ShowListener onAdShowListener) {
		Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd");
		// Unlike tryShowTemplateBanner, the scene and first-show flag come straight from the
		// arguments, and isFirst picks init or repeat events throughout.
		if (isFirst) {
			ReportManager.sendAdEvent(AdEvents.initNativeTryEnter.withScene(scenarioId).withPosition("LAST"));
		} else {
			ReportManager.sendAdEvent(AdEvents.repeatNativeTryEnter.withScene(scenarioId).withPosition("LAST"));
		}
		LastNativeBannerManager.showListener = onAdShowListener;
		if (activity == null || adContainer == null) {
			onAdShowListener.onShowFailed("context  or  adContainer is null!!");
			return;
		}

		if (AdInitializer.options == null) {
			throw new RuntimeException("adManager is not init");
		}
		if (nativeBanner == null) {
			Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd tpNativeBanner == null");
			ensureBanner(activity);
		}
		LastNativeBannerManager.firstShow = isFirst;
		LastNativeBannerManager.scenarioId = scenarioId;
		Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + scenarioId);
		nativeBanner.entryAdScenario(scenarioId);
		if (isFirst) {
			ReportManager.sendAdEvent(AdEvents.initNativeEnterScene.withScene(scenarioId).withPosition("LAST"));
		} else {
			ReportManager.sendAdEvent(AdEvents.repeatNativeEnterScene.withScene(scenarioId).withPosition("LAST"));
		}
		if (!ensureLoaded(activity, null)) {
			return;
		}

		Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd show");
		if (adContainer.getVisibility() != View.VISIBLE) {
			adContainer.setVisibility(View.VISIBLE);
		}

		if (nativeBanner.getParent() != null) {
			((ViewGroup) nativeBanner.getParent()).removeView(nativeBanner);
		}
		loading = false;
		adContainer.addView(nativeBanner);
		nativeBanner.showAd();
		if (isFirst) {
			ReportManager.sendAdEvent(AdEvents.initNativeTriggerShow.withScene(scenarioId).withPosition("LAST"));
		} else {
			ReportManager.sendAdEvent(AdEvents.repeatNativeTriggerShow.withScene(scenarioId).withPosition("LAST"));
		}
	}

	public static void retryLoad(final Activity activity, final LoadListener loadListener) {
		triggerRetryLoad(activity, loadListener);
	}

	// 间隔已过则立即加载，否则延迟后再尝试
	private static void triggerRetryLoad(final Activity activity, final LoadListener loadListener) {
		// A null activity leaves no banner to create, and the load below then refuses with code 2.
		ensureBanner(activity);

		if (loading) {
			return;
		}
		if (isIntervalElapsed()) {
			Logger.logDebug(TAG, "triggerRetryLoadAd 1 retryLoading== " + retryCount);
			// Removing every pending message before an immediate load stops an earlier delayed
			// retry from running afterwards; this handler carries only these retries.
			mainHandler.removeCallbacksAndMessages(null);
			loadNativeBanner(activity, loadListener);
		} else {
			// Each call in this branch posts its own runnable; extra runs meet the loading or
			// ready checks in loadNativeBanner and end as a refusal or onLoaded to their listener.
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Logger.logDebug(TAG, "triggerRetryLoadAd 2 retryLoading== " + retryCount);
					startLoad(activity, loadListener);
				}
			}, retryDelayMs);
		}
	}

	public static int getRetryCount() {
		return retryCount;
	}

	public static int setRetryCount(int retryCount) {
		LastNativeBannerManager.retryCount = retryCount;
		return retryCount;
	}

	/**
	 * Returns the value before the increment.
	 */
	public static int incrementRetryCount() {
		return retryCount++;
	}

	public static ShowListener getShowListener() {
		return showListener;
	}

	public static ShowListener setShowListener(ShowListener showListener) {
		LastNativeBannerManager.showListener = showListener;
		return showListener;
	}

	public static boolean setLoading(boolean loading) {
		LastNativeBannerManager.loading = loading;
		return loading;
	}



	public static boolean isFirstShow() {
		return firstShow;
	}


	public static String getScenarioId() {
		return scenarioId;
	}
	
	

}
