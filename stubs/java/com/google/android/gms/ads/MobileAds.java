// Stand-in for Google Mobile Ads (play-services-ads: 19.0.1 predates these calls, 25.5.0 lacks
// one and does not resolve). No ad network is reached: every load fails with "no fill" unless a
// test has called MobileAds.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean testFill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        deliver(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Only a test calls this: loads made after it succeed. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Answers a load as the network would: later, on the main thread. */
    public static void deliver(Runnable answer) {
        MAIN.post(answer);
    }

    /** Answers a load later: the new ad when a test has turned fill on, else "no fill". */
    public static <A> void answerLoad(java.util.function.Supplier<A> ad, java.util.function.Consumer<A> loaded,
            java.util.function.Consumer<LoadAdError> failed) {
        deliver(() -> {
            if (testFill) {
                loaded.accept(ad.get());
            } else {
                failed.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }
}
