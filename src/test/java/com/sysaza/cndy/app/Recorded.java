/*
 * Robolectric shadows that replace FirebaseAnalytics and Adjust and append each call they receive
 * to a static list, so tests can assert on the calls in order.
 */
package com.sysaza.cndy.app;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Test shadows that record what the app hands to Firebase Analytics and Adjust: with no Firebase
 * project and placeholder Adjust tokens, neither SDK would keep it.
 */
public final class Recorded {
    /**
     * One entry per logged event, as name and Event_id joined by a colon; logEvent("x", null) adds
     * "x:null".
     */
    public static final List<String> analytics = new ArrayList<>();
    /**
     * In call order, this holds AdjustConfig, AdjustAdRevenue and AdjustEvent objects, plus the
     * strings "resume" and "pause".
     */
    public static final List<Object> adjust = new ArrayList<>();

    private Recorded() {
    }

    @Implements(FirebaseAnalytics.class)
    public static class ShadowAnalytics {
        @Implementation
        public void logEvent(String name, Bundle params) {
            // getString also gives null when the bundle has no Event_id, so that case prints the
            // same as a null bundle.
            analytics.add(name + ":" + (params == null ? null : params.getString("Event_id")));
        }
    }

    @Implements(Adjust.class)
    public static class ShadowAdjust {
        @Implementation
        protected static void onCreate(AdjustConfig config) {
            adjust.add(config);
        }

        @Implementation
        protected static void onResume() {
            adjust.add("resume");
        }

        @Implementation
        protected static void onPause() {
            adjust.add("pause");
        }

        @Implementation
        protected static void trackAdRevenue(AdjustAdRevenue revenue) {
            adjust.add(revenue);
        }

        @Implementation
        protected static void trackEvent(AdjustEvent event) {
            adjust.add(event);
        }
    }
}
