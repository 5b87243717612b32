/*
 * Robolectric tests that drive the app's ad, remote-config, analytics and attribution code through
 * its managers. Each test checks the outcome by the callbacks that Calls and Loads record and by
 * the entries the Recorded shadows collect. With lazy application loading on, the app is created
 * only when a test first touches ApplicationProvider or builds an activity. Before checking
 * delayed work such as loads, retries and expiry, the tests wait with Screen.idle for spans given
 * in milliseconds.
 */
package com.sysaza.cndy.app;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.ads.MobileAds;
import com.sysaza.cndy.app.activity.PeachSetQAActivity;
import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.tradplus.ads.open.TradPlusSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import ad.manager.AdSdkInitializer;
import ad.manager.InterstitialAdManager;
import ad.manager.NativeAdManager;
import ad.manager.RewardedAdManager;
import ad.manager.SplashAdManager;
import ad.wrap.manager.InterstitialManager;
import ad.wrap.manager.LoadListener;
import ad.wrap.manager.RewardListener;
import ad.wrap.manager.RewardManager;
import app.adjust.AdjustManager;
import app.ads.nativebanner.AdInitializer;
import app.ads.nativebanner.NativeBannerManager;
import app.ads.nativebanner.LastNativeBannerManager;
import app.event.EventBean;
import app.event.EventReporter;
import app.report.core.ReportCallback;
import app.util.TrackingPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ads, remote config, analytics and attribution, as the app joins them, on their stand-ins. */
@RunWith(FreshProcessRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {Recorded.ShadowAnalytics.class, Recorded.ShadowAdjust.class})
public class AdsTest {

    /** Records what a show reports. */
    private static class Calls implements RewardListener {
        /**
         * Each callback appends a fixed word, and failures add their reason, so a test compares
         * the whole sequence as one list string such as "[show, close]".
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onShow() { calls.add("show"); }
        @Override public void onClose() { calls.add("close"); }
        @Override public void onShowFailed(String reason) { calls.add("failed:" + reason); }
        @Override public void onClick() { calls.add("click"); }
        @Override public void onRewarded() { calls.add("rewarded"); }
    }

    /** Records what a load reports, and runs a step when it loads. */
    private static class Loads implements LoadListener {
        final List<String> calls = new ArrayList<>();
        final Runnable then;

        Loads(Runnable then) { this.then = then; }

        /**
         * onLoaded records first and then runs the step, so a show placed in the step happens
         * inside the load callback, after "loaded" is already listed.
         */
        @Override public void onLoaded(int provider) { calls.add("loaded"); then.run(); }
        @Override public void onLoadFailed(int provider, String reason) { calls.add("failed"); }
    }

    // Touching the application first makes the lazily loaded app exist before the activity. setup
    // then takes the activity through create, start and resume.
    private static Activity screen() {
        ApplicationProvider.getApplicationContext();
        return Robolectric.buildActivity(PeachSetQAActivity.class).setup().get();
    }

    @Test
    public void initStartsBothAdSdksAndTheOpenValues() {
        ApplicationProvider.getApplicationContext();
        // The application context alone creates the app; the idle lets start-up initialisation run
        // before the checks.
        Screen.idle(100);
        assertTrue(AdSdkInitializer.isInitialized());
        assertEquals("YOUR_TRAD_APP_ID", TradPlusSdk.getAppId());
        assertEquals("YOUR_INTERSTITIAL_ID", AdInitializer.options.getInterstitialId());
        assertEquals(180, FireBaseManager.getOpenValue("vpn_duration"));
        // A key that the open config does not list returns 101, while a listed key returns its
        // configured value, 180 for vpn_duration.
        assertEquals(101, FireBaseManager.getOpenValue("no_such_key"));
        assertEquals(1, FireBaseManager.getIntRetryCount());
        // listed units without useAdm do not use AdMob; unlisted ones do
        assertFalse(FireBaseManager.isUseAdm("connect_int"));
        assertTrue(FireBaseManager.isUseAdm("no_such_unit"));
        // The first attribution entry recorded is the config object, checked to target the
        // production environment.
        AdjustConfig adjust = (AdjustConfig) Recorded.adjust.get(0);
        assertEquals(AdjustConfig.ENVIRONMENT_PRODUCTION, adjust.environment);
    }

    @Test
    public void cachedOpenConfigStandsWithNoFirebaseProject() {
        ApplicationProvider.getApplicationContext();
        // The open config is applied before any activity exists. The later fetches must leave this
        // value, 90, in place and must never call the server callback.
        FireBaseManager.applyOpenConfig("[{\"name\":\"vpn_duration\",\"open\":90}]", false);
        Activity activity = Robolectric.buildActivity(PeachSetQAActivity.class).setup().get();
        List<String> servers = new ArrayList<>();
        FireBaseManager.fetchOpenConfig(activity);
        FireBaseManager.fetchServerConfig(activity, (result, first, changed) -> servers.add(result));
        Screen.idle(1000);
        assertEquals(90, FireBaseManager.getOpenValue("vpn_duration"));
        // The applied config is also stored under adOpenKey, so the saved string still holds 90.
        assertTrue(TrackingPrefs.getString("adOpenKey", "").contains("90"));
        assertTrue(servers.isEmpty());
    }

    @Test
    public void interstitialRoutingFailsThroughEveryProviderWithNoFill() {
        Activity activity = screen();
        Calls closed = new Calls();
        // connect_back_int is closed in the open config, so the failure arrives at once, before
        // any idle.
        InterstitialManager.showInterstitial(activity, "connect_back_int", true, closed);
        assertEquals("[failed:open is close]", closed.calls.toString());

        Calls open = new Calls();
        InterstitialManager.showInterstitial(activity, "connect_int", true, open);
        // Without test fill no provider has an ad, and the "is not ready" failure arrives only
        // once the looper runs.
        Screen.idle(100);
        assertEquals("[failed:is not ready]", open.calls.toString());
        // open 100: TradPlus FB is asked first, then AdMob, then TradPlus LAST tries and fails
        assertTrue(Recorded.analytics.contains("Init:init_cp_try_enter_connect_int_LAST"));
    }

    @Test
    public void loadedInterstitialShowsPaysAndExpiresAfterThirtyMinutes() {
        Activity activity = screen();
        // Test fill is switched on before the load, so an AdMob interstitial is cached ready for
        // the show.
        MobileAds.setTestFill(true);
        InterstitialManager.loadInterstitial(activity, null);
        Screen.idle(100);
        // open above 100: AdMob before LAST
        FireBaseManager.applyOpenConfig("[{\"name\":\"connect_int\",\"open\":150}]", true);
        Calls calls = new Calls();
        InterstitialManager.showInterstitial(activity, "connect_int", true, calls);
        Screen.idle(100);
        assertEquals("[show, close]", calls.calls.toString());
        assertTrue(Recorded.analytics.contains("Init:init_cp_try_enter_connect_int_ADM"));
        // The last attribution entry is the revenue of the shown AdMob ad, 0.001.
        AdjustAdRevenue revenue = (AdjustAdRevenue) Recorded.adjust.get(Recorded.adjust.size() - 1);
        assertEquals("admob_sdk", revenue.source);
        assertEquals(0.001, revenue.revenue, 1e-9);

        // The show used up the cached ad. This call starts a new load, and after the idle
        // ensureLoaded reports true.
        InterstitialAdManager.ensureLoaded(activity, null);
        Screen.idle(100);
        assertTrue(InterstitialAdManager.ensureLoaded(activity, null));
        MobileAds.setTestFill(false);
        // Backdating the load time by 31 minutes passes the 30-minute limit. With fill switched
        // off beforehand, ensureLoaded reports false at once.
        InterstitialAdManager.setLastLoadedTime(System.currentTimeMillis() - 31 * 60 * 1000);
        assertFalse(InterstitialAdManager.ensureLoaded(activity, null));
    }

    @Test
    public void admobAdsShowFromTheirOwnLoadCallbackAndOneInterstitialAtATime() {
        Activity activity = screen();
        MobileAds.setTestFill(true);
        Calls interstitial = new Calls();
        Calls second = new Calls();
        // Both shows run inside the load callback. The second is issued while the first
        // interstitial is on screen, so it fails with "int ad is showing" and never shows.
        InterstitialAdManager.loadAd(activity, new Loads(() -> {
            InterstitialAdManager.showAd(activity, "connect_int", true, interstitial);
            // a quick second show while the first is on screen
            InterstitialAdManager.showAd(activity, "connect_int", false, second);
        }));
        Calls nativeAd = new Calls();
        // The native ad is shown into a bare FrameLayout and records only "show", because nothing
        // closes it.
        NativeAdManager.loadAd(activity, new Loads(() ->
                NativeAdManager.showNativeAd(activity, new FrameLayout(activity), "setting_native", true, nativeAd)));
        Calls splash = new Calls();
        SplashAdManager.load(activity, new Loads(() -> SplashAdManager.show(activity, "splash", false, splash)));
        // A single idle runs all three loads and their shows to the end.
        Screen.idle(100);
        assertEquals("[show, close]", interstitial.calls.toString());
        assertEquals("[failed:int ad is showing]", second.calls.toString());
        assertEquals("[show]", nativeAd.calls.toString());
        assertEquals("[show, close]", splash.calls.toString());
    }

    @Test
    public void failedLoadIsRetriedOnceAfterTwelveSeconds() {
        Activity activity = screen();
        // Resetting the counter to 0 gives the counts that follow a known start.
        InterstitialAdManager.setRetryCount(0);
        InterstitialAdManager.loadAd(activity, null);
        Screen.idle(100);
        // Without fill the first load fails and the counter reads 1.
        assertEquals(1, InterstitialAdManager.getRetryCount());
        // After 13 seconds, which passes the twelve-second delay, the retry has run and the
        // counter reads 2.
        Screen.idle(13000);
        assertEquals(2, InterstitialAdManager.getRetryCount());
        // A further minute leaves the counter at 2, so only one retry is made.
        Screen.idle(60000);
        assertEquals(2, InterstitialAdManager.getRetryCount());
    }

    @Test
    public void loadedRewardReachesTheListener() {
        // Fill is switched on before the screen is built so that the rewarded load can succeed.
        MobileAds.setTestFill(true);
        Activity activity = screen();
        RewardedAdManager.ensureLoaded(activity, null);
        Screen.idle(100);
        Calls calls = new Calls();
        RewardManager.showReward(activity, "rw_vip_node", true, calls);
        Screen.idle(100);
        // The recorded list is the failure message, so a failing run shows what arrived instead of
        // "rewarded".
        assertTrue(calls.calls.toString(), calls.calls.contains("rewarded"));
        // the shown ad is followed by the next one, which is replaced once it is 30 minutes old
        assertTrue(RewardedAdManager.ensureLoaded(activity, null));
        // Backdated by 31 minutes, the ad counts as stale and ensureLoaded reports false. Fill is
        // still on, so after one idle a new ad is loaded and it reports true again.
        RewardedAdManager.setLastLoadTime(System.currentTimeMillis() - 31 * 60 * 1000);
        assertFalse(RewardedAdManager.ensureLoaded(activity, null));
        Screen.idle(100);
        assertTrue(RewardedAdManager.ensureLoaded(activity, null));
    }

    @Test
    public void tradPlusUnitsAskedForBeforeAnyShow() {
        Activity activity = screen();
        Loads banner = new Loads(() -> { });
        NativeBannerManager.loadBanner(activity, banner);
        Loads backupBanner = new Loads(() -> { });
        LastNativeBannerManager.startLoad(activity, backupBanner);
        // Without fill both banner loads fail. Each Loads records a single "failed", and its empty
        // step never runs.
        Screen.idle(100);
        assertEquals("[failed]", banner.calls.toString());
        assertEquals("[failed]", backupBanner.calls.toString());

        // a closing screen makes no reward object: the reward is not ready
        activity.finish();
        // The failure is reported synchronously, with no idle.
        Calls reward = new Calls();
        RewardManager.showReward(activity, "rw_vip_node", true, reward);
        assertEquals("[failed:is not ready]", reward.calls.toString());
    }

    @Test
    public void appEventsReachAnalyticsAndRevenueReachesAdjust() {
        screen();
        EventReporter.sendEvent(EventBean.CONNECT_FAIL_NAME.withPropertyResults("US"));
        // The event and its US result are joined into connected_fail_name_US, logged under
        // connected_fail.
        assertTrue(Recorded.analytics.contains("connected_fail:connected_fail_name_US"));
        // Building the screen also logs the first start-up step and records a resume for
        // attribution.
        assertTrue(Recorded.analytics.contains("Init:init_process_first"));
        assertTrue(Recorded.adjust.contains("resume"));

        // The revenue "2.5" reaches attribution as 0.0025 in USD, that is, 2.5 divided by 1000.
        AdjustManager.trackRevenueEvent("2.5");
        AdjustEvent event = (AdjustEvent) Recorded.adjust.get(Recorded.adjust.size() - 1);
        assertEquals(0.0025, event.revenue, 1e-9);
        assertEquals("USD", event.currency);
    }
}
