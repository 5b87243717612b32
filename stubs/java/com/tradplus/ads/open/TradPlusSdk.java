// Stand-in for the TradPlus ad SDK (not served by Maven Central). No ad network is reached: every
// load fails as a network with no ad for the unit would answer, unless a test has called
// TradPlusSdk.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.tradplus.ads.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class TradPlusSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appId;
    private static boolean testFill;

    public static void initSdk(Context context, String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    /** Only a test calls this: loads made after it succeed. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public static boolean hasFill() {
        return testFill;
    }

    /** Answers a load as the network would: later, on the main thread. */
    public static void deliver(Runnable answer) {
        MAIN.post(answer);
    }

    public static TPAdError noFill() {
        return new TPAdError(3, "no fill");
    }

    public static TPAdInfo adInfo(String unitId) {
        TPAdInfo info = new TPAdInfo();
        info.adSourceName = "test";
        info.ecpm = "1.0";
        info.tpAdUnitId = unitId;
        return info;
    }
}
