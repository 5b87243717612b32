/*
 * Holds ad switch settings and self-ad lists as static state, filled from Firebase Remote Config
 * and cached in TrackingPrefs, and sends Firebase Analytics events. initialize must run first: it
 * stores the ReportSource that supplies config keys and the default open config, then applies the
 * cached or default config. applyOpenConfig parses a JSON array into a name-keyed map that the
 * lookup methods read, each with its own default when a key is absent. The fetch methods work
 * asynchronously, with listeners bound to the given activity. Once a remote config has been
 * applied, local configs no longer replace it.
 */
package com.ad.adwraplib.comm.firebase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.report.core.ReportCallback;
import app.report.core.ReportSource;
import app.report.model.AdEventBean;
import app.util.Logger;
import app.util.TrackingPrefs;

import com.ad.adwraplib.comm.firebase.bean.SelfAdItemInfoBean;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FireBaseManager {
    private static FirebaseAnalytics analytics;
    private static boolean initialized = false;
    private static String openConfigKey = "adOpenKey";
    public static ReportSource getCallback() {
        return callback;
    }
    private static final String SERVERS_PREF_KEY = "PREF_KEY_FIREBASE_SEVERS";
    private static final String NATIVE_BANNER_DELAY_OPEN_KEY = "native_banner_delay_open";
    private static final String SELF_AD_INFO_KEY = "SelfAdInfo";
    private static final String NATIVE_BANNER_RETRY_COUNT_KEY = "native_banner_retry_count";
    private static final String INT_RETRY_COUNT_KEY = "int_retry_count";
    private static final String REWARD_RETRY_COUNT_KEY = "reward_retry_count";
    /**
     * Name-to-entry map that applyOpenConfig replaces as a whole; lookups read it directly.
     */
    private static Map<String, AdOpen> adOpens = new HashMap<>();
    private static ReportSource callback;
    private static String selfAdInfoKey = "self_ad_info_key";
    /**
     * Last non-empty parsed self-ad list, reloaded from prefs by getSelfAdItems when empty.
     */
    private static List<SelfAdItemInfoBean> selfAdItems = new ArrayList<>();
    /**
     * Set by a remote apply; while true, applyOpenConfig ignores local configs.
     */
    private static boolean fromServer = false;

    /**
     * The raw text is cached before parsing, so malformed JSON is still saved before Gson throws;
     * an empty parsed array keeps the previous items in memory.
     */
    private static void storeSelfAdInfo(String info){
        if (TextUtils.isEmpty(info)) return;
        TrackingPrefs.putString(selfAdInfoKey, info);
        synchronized (selfAdItems) {
            List<SelfAdItemInfoBean> infoBeans = new Gson().fromJson(info, new TypeToken<List<SelfAdItemInfoBean>>() {
            }.getType());
            if (infoBeans != null && !infoBeans.isEmpty()){
                selfAdItems.clear();
                selfAdItems.addAll(infoBeans);
            }
        }
    }

    public static void updateSelfAdInfo(String info){
        storeSelfAdInfo(info);
    }

    /**
     * Returns null for empty input; entries that are null or lack a name are skipped, and for
     * duplicate names the last one wins, e.g. [{"name":"a","open":0},{"name":"a","open":2}] maps a
     * to open 2.
     */
    public static Map<String, AdOpen> parseAdOpens(String openData){
        if (TextUtils.isEmpty(openData)) return null;
        Map<String, AdOpen> map = new HashMap<>();
        List<AdOpen> openList = new Gson().fromJson(openData, new TypeToken<List<AdOpen>>() {}.getType());
        for (AdOpen adOpen:openList){
            if (adOpen == null || adOpen.name == null) continue;
            map.put(adOpen.name, adOpen);
        }
        return map;
    }

    /**
     * One switch entry: open is read by lookupOpenValue and useAdm by lookupUseAdm.
     */
    public class AdOpen implements Serializable{
        public String name;
        public int open;
        public int useAdm;
    }

    /**
     * Returns defaultValue when the map is empty or has no entry for key.
     */
    private static int lookupOpenValue(String key, int defaultValue){
        if (adOpens == null || adOpens.isEmpty()) return defaultValue;
        final AdOpen adOpen = adOpens.get(key);
        if (adOpen == null) return defaultValue;
        Log.d("TAG", key + "getAdOpen: " + adOpen.open);
        return adOpen.open;
    }

    private static int lookupUseAdm(String key, int defaultValue){
        if (adOpens == null || adOpens.isEmpty() || !adOpens.containsKey(key)) return defaultValue;
        final AdOpen adOpen = adOpens.get(key);
        if (adOpen == null) return defaultValue;
        return adOpen.useAdm;
    }

    /**
     * Missing keys give 101, so an unset key passes any test of one or more, as in
     * isNativeBannerDelayOpen.
     */
    public static int getOpenValue(String prefKey){
        return lookupOpenValue(prefKey, 101);
    }

    /**
     * True for open values of 1 or more, and also when the key is absent (101).
     */
    public static boolean isNativeBannerDelayOpen(){
        return getOpenValue(NATIVE_BANNER_DELAY_OPEN_KEY) >= 1;
    }

    /**
     * Retry counts default to 1 when the key is not configured, here and in the two similar
     * getters.
     */
    public static int getIntRetryCount(){
        return lookupOpenValue(INT_RETRY_COUNT_KEY, 1);
    }

    public static int getNativeBannerRetryCount(){
        return lookupOpenValue(NATIVE_BANNER_RETRY_COUNT_KEY, 1);
    }

    /**
     * Fetches the ad open config from Remote Config and applies it.
     * @param activity
     */
    public static void fetchOpenConfig(Activity activity){
        // Returns early when no FirebaseApp exists, since FirebaseRemoteConfig.getInstance needs
        // the default app.
        if (FirebaseApp.getApps(activity).isEmpty()) return;
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetches are throttled to one per 600 seconds; within that window fetchAndActivate keeps
        // serving the last activated values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(600L).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // Runs even when the fetch failed, reading the last activated value; the key comes
                // from the callback, so initialize must have run.
                final String firebaseData = remoteConfig.getString(FireBaseManager.getCallback().getOpenConfigKey());
                if (!TextUtils.isEmpty(firebaseData)){
                    Logger.logDebug("getOpenConfig","getOpenConfig = " + firebaseData);
                    // Applied as remote, so later refreshOpenConfig calls leave this config in
                    // place.
                    applyOpenConfig(firebaseData,true);
                }
            }
        });
    }

    /**
     * 自广告更新
     * @param activity
     */
    public static void fetchSelfAdInfo(Activity activity){
        if (FirebaseApp.getApps(activity).isEmpty()) return;
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(600L).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // Uses the fixed key SelfAdInfo, unlike the open config whose key comes from the
                // callback.
                final String firebaseData = remoteConfig.getString(SELF_AD_INFO_KEY);
                if (!TextUtils.isEmpty(firebaseData)){
                    Logger.logDebug("getRemoteSelfAdInfo","getRemoteSelfAdInfo = " + firebaseData);
                    updateSelfAdInfo(firebaseData);
                }
            }
        });
    }


    public static int getRewardRetryCount(){
        return lookupOpenValue(REWARD_RETRY_COUNT_KEY, 1);
    }

    /**
     * Returns a copy, so callers may change it without touching the shared list; an empty prefs
     * value leaves the list empty.
     */
    public static List<SelfAdItemInfoBean> getSelfAdItems() {
        List<SelfAdItemInfoBean> cloneList = new ArrayList<>();
        if (selfAdItems.isEmpty()){
            storeSelfAdInfo(TrackingPrefs.getString(selfAdInfoKey, ""));
        }
        cloneList.addAll(selfAdItems);
        return cloneList;
    }

    public static ReportSource getCallbackValue() {
        return callback;
    }

    /**
     * Fetches the servers config; falls back to the cached copy when Remote Config has none.
     * @param activity
     */
    public static void fetchServerConfig(Activity activity, final ReportCallback reportCallback){
        if (FirebaseApp.getApps(activity).isEmpty()) return;
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Uses a 720-second minimum interval, longer than the 600 seconds of the other fetches.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(720L).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity,new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                boolean requestSuccess = false;
                boolean updated = false;
                // Both flags stay false on failure; updated is true only when new values were
                // activated.
                if (task.isSuccessful()) {
                    requestSuccess = true;
                    updated = task.getResult();
                }
                String serversJson = remoteConfig.getString(getCallback().getServersConfigKey());
                // A non-empty value refreshes the cache; otherwise the cached copy, or an empty
                // string, is passed on.
                if (serversJson != null && !TextUtils.isEmpty(serversJson)) {
                    TrackingPrefs.putString(SERVERS_PREF_KEY, serversJson);
                } else {
                    serversJson = TrackingPrefs.getString(SERVERS_PREF_KEY, "");
                }
                if (reportCallback != null) {
                    reportCallback.onReportResult(serversJson,requestSuccess,updated);
                }
            }
        });
    }

    /**
     * Must run before logging and before any fetch, since events are dropped and the fetch
     * listeners read the callback until then.
     */
    public static void initialize(Context context, ReportSource callback) {
        analytics = FirebaseAnalytics.getInstance(context);
        initialized = true;
        FireBaseManager.callback = callback ;
        refreshOpenConfig();
    }

    /**
     * Does nothing until initialize has set the callback.
     */
    public static void refreshOpenConfig(){
        if (callback == null) return;
        // When nothing is cached, the text from callback.getDefaultOpenConfig() is applied. This is
        // a local apply, ignored once a server config was applied.
        String prevConfig = TrackingPrefs.getString(openConfigKey, callback.getDefaultOpenConfig());
        applyOpenConfig(prevConfig, false);
    }

    /**
     * Absent ids count as on (default 1); only an explicit useAdm of 0 or less turns it off.
     */
    public static boolean isUseAdm(String adUnitId){
        return lookupUseAdm(adUnitId, 1) > 0;
    }

    public static void logSimpleEvent(AdEventBean eventBean) {
        if (!initialized) return;
        analytics.logEvent(eventBean.event, null);
    }

    /**
     * Builds Event_id from the parts that are not empty, e.g. eventId click, propertyResults ok
     * and adType int give click_ok_int.
     */
    public static void logEventWithParams(AdEventBean eventBean) {
        if (!initialized) return;
        Bundle b = new Bundle();
        String eventId = eventBean.eventId;
        if (!TextUtils.isEmpty(eventBean.propertyResults)) {
            eventId += "_" + eventBean.propertyResults;
        }
        if (!TextUtils.isEmpty(eventBean.adType)) {
            eventId += "_" + eventBean.adType;
        }
        b.putString("Event_id", eventId);
        Logger.logDebug("logEvent", eventBean.toString());
        analytics.logEvent(eventBean.event, b);
    }

    // Once a config from the server was applied, a local one no longer replaces it.
    public static void applyOpenConfig(String config, boolean remote){
        if (TextUtils.isEmpty(config)) return;
        if (fromServer && !remote) return;
        // A local apply reaches this line only while the flag is false, so it stays false.
        fromServer = remote;
        // Saved so refreshOpenConfig reads this text instead of the callback's default.
        TrackingPrefs.putString(openConfigKey, config);
        synchronized (adOpens) {
            adOpens.clear();
            // Cannot receive null, since empty input returned at the top; the map is cleared
            // first, so a parse error leaves it empty.
            adOpens.putAll(parseAdOpens(config));
        }
    }

}
