/*
 * Application subclass that sets up the app-wide services when the process starts and follows
 * activity lifecycles. In debug builds onCreate only calls AppBootstrap.start. Otherwise it builds
 * two ad configs, initialises AdWrapper, the blocked-app list, Adjust and VPN info, registers the
 * lifecycle callbacks, refreshes the public IP and sends init events. The callbacks share
 * startedActivityCount and AppStartState. When the last started activity stops, AppStartState
 * becomes true, and the next activity start finds true, or null on the first start, and opens
 * PeachFirstActivity on top, after recording which activity it covered.
 */
package com.sysaza.cndy.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysaza.cndy.app.activity.PeachFirstActivity;
import com.sysaza.cndy.app.activity.PeachMainActivity;

import ad.wrap.AdWrapper;
import ad.wrap.manager.RewardBridge;
import ad.manager.AdConfig;
import app.report.core.ReportSource;
import app.peach.core.BlockedAppManager;
import app.event.EventBean;
import app.event.EventReporter;
import app.flags.PrivacyAgreement;
import app.flags.VpnInfoManager;
import app.flags.VpnState;
import modules.state.live.core.start.AppStartState;
import app.adjust.AdjustManager;
import app.adjust.AdjustOption;
import modules.util.base.boot.AppBootstrap;
import app.util.AppContext;
import app.prefs.AppLog;
import modules.util.base.prefs.AppPrefs;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import androidx.work.Configuration;

public class PeachProxyApp extends ICSOpenVPNApplication implements Configuration.Provider {
    public static final String TAG = "PeachProxyApp";


    @Override
    public void attachBaseContext(Context base) {
        // Only delegates, so the base class context setup is unchanged.
        super.attachBaseContext(base);
    }

    /**
     * Counts activities between onStart and onStop. It reaches 0 only when none is started, which
     * is taken as the app leaving the foreground unless the activity is recreated for a
     * configuration change. It is changed only inside lifecycle callbacks.
     */
    public static int startedActivityCount = 0;

    /**
     * Each call registers one more callback set, so a second call would count every start and stop
     * twice and would break the zero check in onActivityStopped. onCreate calls it once, and only
     * in non-debug builds.
     */
    public void registerActivityCallbacks() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AppLog.log(TAG, "onActivityCreated: " + activity.getClass().getSimpleName());

                if (activity instanceof PeachMainActivity) {
                    // The flag is set when PeachMainActivity is created and cleared when it is
                    // destroyed, so it tracks whether that activity is alive. It does not track
                    // whether the activity is visible.
                    VpnState.setMainActivityExist(true);
                }
            }


            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (activity instanceof PeachMainActivity) {
                    VpnState.setMainActivityExist(false);
                }

                AppLog.log(TAG, "onActivityDestroyed: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                AppLog.log(TAG, "onActivityPaused: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // The count rises before the splash check, so it also includes the activity that
                // is about to be covered by PeachFirstActivity.
                startedActivityCount++;

                // Null means no value has been set yet, which is the first start in this process.
                // True means the app came back from the background. Setting false at once keeps
                // later starts in the same foreground session from opening the splash again.
                if (AppStartState.getInstance().getValue() == null || AppStartState.getInstance().getValue().booleanValue()) {
                    AppStartState.getInstance().setValue(false);

                    // When PeachFirstActivity is the one starting, nothing is launched, so it is
                    // not opened on top of itself. Otherwise the covered activity's class is
                    // stored in VpnState.
                    if (!(activity instanceof PeachFirstActivity)) {
                        VpnState.setTopActivityClass(activity.getClass());

                        AppLog.log(TAG, "onActivityStarted: start SplashActivity");
                        Intent it = new Intent(activity, PeachFirstActivity.class);
                        // NEW_TASK is set on the launch of PeachFirstActivity.
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(it);
                        // Zero for both animations makes the splash appear without a transition.
                        activity.overridePendingTransition(0, 0);
                    }
                }

                AppLog.log(TAG, "onActivityStarted: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Paired with the increment in onActivityStarted, so the count drops to 0 only
                // when every started activity has stopped.
                startedActivityCount--;

                // The last started activity has stopped, and not for a rotation that recreates
                // it. A reward that is not ready is reloaded while the app is in the background.
                if (startedActivityCount == 0 && !activity.isChangingConfigurations()) {
                    // app paused
                    // check if reward not ready ,retry to load it
                    if (!RewardBridge.isReady()) {
                        // Passes the stopping activity and a null second argument.
                        RewardBridge.loadReward(activity, null);
                    }

                    // Marks the next onActivityStarted as a return from the background, so
                    // PeachFirstActivity is shown again.
                    AppStartState.getInstance().setValue(true);
                }

                AppLog.log(TAG, "onActivityStopped: " + activity.getClass().getSimpleName());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, before any setup below runs.
        AppContext.setApplication(this);
        // The debug branch skips every later step, including registerActivityCallbacks, so no
        // splash relaunch or foreground tracking happens in debug builds.
        if (AppPrefs.isDebug()) {
            AppBootstrap.start();
        } else {
            // Builds the main ad config with unit ids for interstitial, splash, rewarded and
            // native ads.
            AdConfig adConfig = new AdConfig.AdConfigBuilder(this)
                    .setIntAdId("YOUR_INT_AD_UNIT_ID")
                    .setSplashAdId("YOUR_SPLASH_AD_UNIT_ID")
                    .setRewardedAdId("YOUR_REWARDED_AD_UNIT_ID")
                    .setNativeAdId("YOUR_NATIVE_AD_UNIT_ID")
                    .build();
            // Written with its full package name because its simple name clashes with the imported
            // ad.manager.AdConfig. It carries a primary and a backup id for the interstitial,
            // native banner and reward units, plus a splash id.
            app.ads.nativebanner.AdConfig bannerConfig = new app.ads.nativebanner.AdConfig.Builder(this)
                    .withTradAppId("YOUR_TRAD_APP_ID")
                    .withInterstitialId("YOUR_INTERSTITIAL_ID")
                    .withNativeBannerId("YOUR_NATIVE_BANNER_ID")
                    .withInterstitialBackupId("YOUR_INTERSTITIAL_BACKUP_ID")
                    .withNativeBannerBackupId("YOUR_NATIVE_BANNER_BACKUP_ID")
                    .withRewardId("YOUR_REWARD_ID")
                    .withRewardBackupId("YOUR_REWARD_BACKUP_ID")
                    .withSplashId("YOUR_SPLASH_ID")
                    .build();
            // The false flag and the ReportSource values are handed to AdWrapper as written.
            // getDefaultOpenConfig returns a JSON array of objects, each with a "name" and an
            // integer "open".
            AdWrapper.init(adConfig, bannerConfig, false, new ReportSource() {
                @Override
                public String getOpenConfigKey() {
                    // The key that is paired with getDefaultOpenConfig's entries.
                    return "open";
                }

                @Override
                public String getServersConfigKey() {
                    // The key for the servers config.
                    return "servers";
                }

                @Override
                public String getDefaultOpenConfig() {
                    return "[\n"
                            + "{\"name\":\"vpn_duration\",\"open\":180},\n"
                            + "{\"name\":\"vpn_range\",\"open\":30},\n"
                            + "{\"name\":\"native_banner_delay_open\",\"open\":0},\n"
                            + "{\"name\":\"native_banner_retry_count\",\"open\":1},\n"
                            + "{\"name\":\"int_retry_count\",\"open\":1},\n"
                            + "{\"name\":\"privacy\",\"open\":100},\n"
                            + "{\"name\":\"splash_int\",\"open\":100},\n"
                            + "{\"name\":\"home_native\",\"open\":100},\n"
                            + "{\"name\":\"servers_native\",\"open\":100},\n"
                            + "{\"name\":\"connect_fail_native\",\"open\":100},\n"
                            + "{\"name\":\"local_position_native\",\"open\":100},\n"
                            + "{\"name\":\"quit_app_native\",\"open\":100},\n"
                            + "{\"name\":\"about_native\",\"open\":100},\n"
                            + "{\"name\":\"premium_plan_native\",\"open\":100},\n"
                            + "{\"name\":\"connect_native\",\"open\":100},\n"
                            + "{\"name\":\"disconnected_native\",\"open\":100},\n"
                            + "{\"name\":\"setting_native\",\"open\":100},\n"
                            + "{\"name\":\"connect_int\",\"open\":100},\n"
                            + "{\"name\":\"disconnect_int\",\"open\":100},\n"
                            + "{\"name\":\"faq_back_setting_int\",\"open\":0},\n"
                            + "{\"name\":\"about_us_back_setting_int\",\"open\":0},\n"
                            + "{\"name\":\"setting_back_int\",\"open\":0},\n"
                            + "{\"name\":\"servers_back_int\",\"open\":0},\n"
                            + "{\"name\":\"local_position_back_int\",\"open\":0},\n"
                            + "{\"name\":\"connect_fail_back_int\",\"open\":0},\n"
                            + "{\"name\":\"quit_app_back_int\",\"open\":0},\n"
                            + "{\"name\":\"premium_plan_back_int\",\"open\":0},\n"
                            + "{\"name\":\"connect_back_int\",\"open\":0},\n"
                            + "{\"name\":\"vip_int\",\"open\":100},\n"
                            + "{\"name\":\"rw_vip_node\",\"open\":100},\n"
                            + "{\"name\":\"rw_add_time_main\",\"open\":100},\n"
                            + "{\"name\":\"rw_add_time_connected\",\"open\":100},\n"
                            + "{\"name\":\"disconnected_back_int\",\"open\":0}\n"
                            + "]";
                }
            });

            // Starts loading the blocked-app list with a null argument, before the VPN and event
            // setup that follows.
            BlockedAppManager.loadAppList(null);

            // adjust
            AdjustManager.initialize(
                    new AdjustOption.Builder(this, false)
                            .setRevenueToken("YOUR_ADJUST_REVENUE_TOKEN")
                            .setAppToken("YOUR_ADJUST_APP_TOKEN")
                            .build(),
                    null
            );

            // Runs before the callbacks are registered, so VPN info is initialised before any
            // lifecycle callback can fire.
            VpnInfoManager.getInstance().init();
            registerActivityCallbacks();
            // Refreshes the public IP with the application context.
            VpnState.refreshPublicIp(this);

            // 协议的初始化
            if (!PrivacyAgreement.isAgreed()) {
                // The first-run flag stays true until the privacy agreement is accepted. The
                // first-run start and the everyday start send different init events.
                VpnState.setFirstRun(true);
                //初始化第一流程
                EventReporter.sendEvent(EventBean.INIT_PROCESS_FIRST);
            } else {
                // The privacy agreement has been accepted, so this start is an everyday run.
                VpnState.setFirstRun(false);
                //初始化日常流程
                EventReporter.sendEvent(EventBean.INIT_PROCESS_COMM);
            }
            //时区
            EventReporter.sendEvent(EventBean.TIMEZONE.withPropertyResults(AppPrefs.getTimeZoneId()));
        }
    }

    /**
     * WorkManager starts on its first use with this configuration.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Uses the builder's defaults with no custom settings.
        return new Configuration.Builder().build();
    }
}
