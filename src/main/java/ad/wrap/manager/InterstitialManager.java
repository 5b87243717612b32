/*
 * Spreads interstitial work across InterstitialAdManager, FbInterstitialManager and
 * LastInterstitialManager. loadInterstitial asks each to load with the caller's listener and packs
 * the ready ones into bit flags. showInterstitial reads a per-position value from FireBaseManager
 * and stops when it is zero or less. Otherwise it picks one provider by a random roll, with
 * fallbacks.
 */
package ad.wrap.manager;

import android.app.Activity;

import app.util.Logger;
import ad.manager.InterstitialAdManager;
import app.ads.nativebanner.FbInterstitialManager;
import app.ads.nativebanner.LastInterstitialManager;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import java.util.Random;

public class InterstitialManager {

    private static final String TAG = "TAG_WrapIntManager";

    // Returns a sum of provider flags: 4 = AdMob, 1 = TradPlus FB, 2 = TradPlus last.
    public static int loadInterstitial(Activity activity, LoadListener listener) {
        int providerSum = 0;


        // All three checks run every time, so each provider gets a load request even when an
        // earlier one is ready. With AdMob and the last provider ready, the result is 4 | 2 = 6.
        boolean admobInterstitial = InterstitialAdManager.ensureLoaded(activity, listener);
        if (admobInterstitial) {
            providerSum |= (1 << 2);
        }
        boolean fbInterstitial = FbInterstitialManager.loadAndCheckReady(activity, listener);
        if (fbInterstitial) {
            providerSum |= (1 << 0);
        }
        boolean lastInterstitial = LastInterstitialManager.loadAndCheckReady(activity, listener);
        if (lastInterstitial) {
            providerSum |= (1 << 1);
        }

        return providerSum;
    }

    public static boolean isInterstitialShowing() {
        return InterstitialAdManager.isShowing() ||
                FbInterstitialManager.isShown() ||
                LastInterstitialManager.isShown();
    }

    public static void showInterstitial(Activity activity, String pos, boolean isFirstShow, ShowListener listener) {
        int open = FireBaseManager.getOpenValue(pos);

        Logger.logDebug(TAG, "showIntAd open " + pos + " = " + open);
        // A value of zero or less turns the position off: the listener, if any, gets onShowFailed
        // and no provider is called.
        if (open <= 0) {
            if (null != listener) {
                listener.onShowFailed("open is close");
            }
            return;
        }
        // The remote open value is the percentage chance of trying TradPlus FB first.
        int randomValue = new Random().nextInt(100) + 1;
        Logger.logDebug(TAG, "showIntAd randomValue " + pos + " = " + randomValue);
        // nextInt(100) + 1 gives 1..100, so open = 30 takes this branch on rolls 1..30. Any open
        // above 100 never takes it, leaving the FB provider untried.
        if (open <= 100 && randomValue <= open) {
            if (FbInterstitialManager.loadAndCheckReady(activity, null)) {
                Logger.logDebug(TAG, "showIntAd TradPlus FB");
                FbInterstitialManager.show(activity, pos, isFirstShow, listener);
            } else if (InterstitialAdManager.ensureLoaded(activity, null)) {
                Logger.logDebug(TAG, "showIntAd admob");
                InterstitialAdManager.showAd(activity, pos, isFirstShow, listener);
            } else {
                Logger.logDebug(TAG, "showIntAd TradPlus LAST");
                LastInterstitialManager.show(activity, pos, isFirstShow, listener);
            }
        } else {
            if (InterstitialAdManager.ensureLoaded(activity, null)) {
                Logger.logDebug(TAG, "showIntAd admob");
                InterstitialAdManager.showAd(activity, pos, isFirstShow, listener);
            } else {
                Logger.logDebug(TAG, "showIntAd TradPlus LAST");
                LastInterstitialManager.show(activity, pos, isFirstShow, listener);
            }
        }
    }
}
