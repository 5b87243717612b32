/*
 * Static front for one shared TradInterstitial on the backup unit: each call forwards to that
 * single instance, so all callers share its ad object, loading flag and listeners.
 */
package app.ads.nativebanner;

import android.app.Activity;

import ad.wrap.manager.LoadListener;
import ad.wrap.manager.ShowListener;

/**
 * TradPlus interstitial on the backup unit id ("LAST", provider 2).
 */
public class LastInterstitialManager {
    /**
     * True makes the instance use getInterstitialBackupId when it first builds its ad object.
     */
    private static final TradInterstitial interstitial = new TradInterstitial("TAG_TradIntLastManager", "LAST", 2, true);

    public static boolean loadAndCheckReady(Activity activity, LoadListener listener) {
        return interstitial.loadAndCheckReady(activity, listener);
    }

    public static boolean isShown() {
        return interstitial.isShown();
    }

    public static void show(Activity activity, String pos, boolean isFirstShow, ShowListener listener) {
        interstitial.show(activity, pos, isFirstShow, listener);
    }
}
