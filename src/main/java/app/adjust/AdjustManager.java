/*
 * Starts the Adjust SDK from an AdjustOption, forwards activity resume and pause to it, and
 * reports revenue. initialize must run first, because registerLifecycleCallbacks and
 * trackRevenueEvent read the static config it stores. After start-up, a CountDownTimer polls the
 * SDK's attribution on the main looper and reports the result once, as organic or not, to the
 * AttributionListener. The three track methods each build one revenue object and hand it to the
 * SDK without reading any other state, except trackRevenueEvent, which takes its event token from
 * the stored config.
 */
package app.adjust;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

public class AdjustManager {

    /**
     * Set by initialize, even to null, and read later by registerLifecycleCallbacks and
     * trackRevenueEvent.
     */
    private static AdjustOption config;

    public static void initialize(AdjustOption config, AttributionListener listener) {
        // The field is assigned before the null check, so a null option clears any option stored
        // by an earlier call.
        AdjustManager.config = config;

        if (config == null) return;

        String environment;
        if (config.testMode) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
        } else {
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        }

        AdjustConfig adjustConfig = new AdjustConfig(config.application, config.appToken, environment);
        // ERROR is the default level; test mode lowers it to WARN so warnings are logged as well.
        adjustConfig.setLogLevel(LogLevel.ERROR);
        if (AdjustManager.config.testMode) {
            adjustConfig.setLogLevel(LogLevel.WARN);
        }

        adjustConfig.setSendInBackground(true);
        Adjust.onCreate(adjustConfig);

        // Called after Adjust.onCreate and after config is set, because the callbacks are
        // registered on config.application.
        registerLifecycleCallbacks();

        // Polls for the attribution every 200 ms for up to 15 s
        new CountDownTimer(15000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once a non-empty network shows up, onFinish is called by hand and cancel() stops
                // the timer, so its own onFinish does not run again at the timeout. With 15000 ms
                // and 200 ms steps there are at most about 75 ticks.
                if (Adjust.getAttribution() != null && !TextUtils.isEmpty(Adjust.getAttribution().network)) {
                    onFinish();
                    cancel();
                }

            }

            @Override
            public void onFinish() {
                // Reached at the 15 s timeout with no network, or early from onTick; the listener
                // is called once, with false unless the network is organic.
                if (Adjust.getAttribution() == null || TextUtils.isEmpty(Adjust.getAttribution().network)) {
                    if (listener != null) {
                        listener.onAttributionChanged(false);
                    }
                    Log.d("TAG", "onAttributionChanged: 1");
                } else {
                    // Any network other than "Organic", compared without case, counts as
                    // non-organic, so "organic" gives true while "Facebook" gives false.
                    if (!Adjust.getAttribution().network.equalsIgnoreCase("Organic")) {
                        if (listener != null) {
                            listener.onAttributionChanged(false);
                        }
                        Log.d("TAG", "onAttributionChanged: 2");
                        return;
                    }
                    if (listener != null) {
                        listener.onAttributionChanged(true);
                    }
                }
            }
        }.start();
    }

    private static void registerLifecycleCallbacks() {
        // Applies to every activity in the application, so the SDK sees the app as resumed
        // whenever any activity is in front.
        config.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Adjust.onResume();
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Adjust.onPause();
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    public static void trackAdMobRevenue(long micros, String currency) {
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        // Converts micros to whole currency units, for example 1,500,000 micros gives 1.5.
        adRevenue.setRevenue(micros * 1.0 / 1000000, currency);
        Adjust.trackAdRevenue(adRevenue);
    }

    public static void trackApplovinRevenue(double revenue, String name, String adUnitId, String placement) {
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
        // The currency is always USD here; the network, ad unit and placement strings are passed
        // on unchanged.
        adRevenue.setRevenue(revenue, "USD");
        adRevenue.setAdRevenueNetwork(name);
        adRevenue.setAdRevenueUnit(adUnitId);
        adRevenue.setAdRevenuePlacement(placement);
        Adjust.trackAdRevenue(adRevenue);
    }

    public static void trackRevenueEvent(String ecpm) {
        // Requires a non-null config from initialize; revenueToken stays null unless the builder
        // set it.
        AdjustEvent adjustEvent = new AdjustEvent(config.revenueToken);
        // Treats ecpm as revenue per thousand impressions, so "2.5" becomes 0.0025 USD. A
        // non-numeric string throws NumberFormatException.
        adjustEvent.setRevenue(Double.valueOf(ecpm) / 1000, "USD");

        Adjust.trackEvent(adjustEvent);
    }
}
