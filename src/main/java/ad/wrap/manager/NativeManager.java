/*
 * Chooses among three native ad providers: NativeAdManager, NativeBannerManager and
 * LastNativeBannerManager. loadNative asks each to load with the caller's listener and returns the
 * ready ones as the same bit flags InterstitialManager uses. Both show methods read the position's
 * value from FireBaseManager, give up on zero or less, then roll 1..100 to decide whether
 * NativeBannerManager is tried first. They differ only in passing a layout type or an isFirstShow
 * flag down to the provider.
 */
package ad.wrap.manager;

import android.app.Activity;
import android.view.ViewGroup;

import app.util.Logger;
import ad.manager.NativeAdManager;
import app.ads.nativebanner.NativeBannerManager;
import app.ads.nativebanner.LastNativeBannerManager;

import androidx.annotation.NonNull;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import java.util.Random;

public class NativeManager {
    public static final String TAG = "TAG_WrapNativeManager";

    // Returns a sum of provider flags: 4 = AdMob, 1 = TradPlus FB, 2 = TradPlus last.
    public static int loadNative(Activity activity, LoadListener listener) {
        int providerSum = 0;


        // The three calls run unconditionally, so a ready AdMob ad does not stop the other two
        // from loading. FB and last ready give 1 | 2 = 3.
        boolean admobNative = NativeAdManager.ensureLoaded(activity, listener);
        if (admobNative) {
            providerSum |= (1 << 2);
        }
        boolean fbNativeBanner = NativeBannerManager.ensureBannerReady(activity, listener);
        if (fbNativeBanner) {
            providerSum |= (1 << 0);
        }
        boolean lastNativeBanner = LastNativeBannerManager.ensureLoaded(activity, listener);
        if (lastNativeBanner) {
            providerSum |= (1 << 1);
        }

        return providerSum;
    }

    /**
     * Same routing as showNative, but each provider gets type instead of isFirstShow and uses its
     * type-specific show method.
     */
    public static void showNativeByType(@NonNull Activity context, @NonNull ViewGroup adContainer, String pos,
                                        int type, ShowListener listener) {
        int open = FireBaseManager.getOpenValue(pos);
        Logger.logDebug(TAG, "showNativeAd open " + pos + " = " + open);
        // Zero or less means the position is switched off. A null listener is allowed, and then
        // nothing reports the skip.
        if (open <= 0) {
            if (listener != null) listener.onShowFailed("open is close");
            return;
        }
        int randomValue = new Random().nextInt(100) + 1;
        Logger.logDebug(TAG, "showNativeAd randomValue " + pos + " = " + randomValue);
        // Example: open = 70 with a roll of 55 tries NativeBannerManager first. A roll of 71, or
        // any roll when open exceeds 100, goes straight to NativeAdManager and then the last
        // provider.
        if (open <= 100 && randomValue <= open) {
            if (NativeBannerManager.ensureBannerReady(context, null)) {
                Logger.logDebug(TAG, "showNativeAd TradPlus FB");
                NativeBannerManager.showTemplateBannerByType(context, adContainer, pos, type, listener);
            } else if (NativeAdManager.ensureLoaded(context, null)) {
                Logger.logDebug(TAG, "showNativeAd Admob");
                NativeAdManager.showMainNativeAd(context, adContainer, pos, type, listener);
            } else {
                Logger.logDebug(TAG, "showIntAd showNativeAd LAST");
                LastNativeBannerManager.tryShowTemplateBanner(context, adContainer, pos, type, listener);
            }
        } else {
            if (NativeAdManager.ensureLoaded(context, null)) {
                Logger.logDebug(TAG, "showNativeAd Admob");
                NativeAdManager.showMainNativeAd(context, adContainer, pos, type, listener);
            } else {
                Logger.logDebug(TAG, "showIntAd showNativeAd LAST");
                LastNativeBannerManager.tryShowTemplateBanner(context, adContainer, pos, type, listener);
            }
        }
    }

    public static void showNative(@NonNull Activity context, @NonNull ViewGroup adContainer, String pos,
                                  boolean isFirstShow, ShowListener listener) {
        int open = FireBaseManager.getOpenValue(pos);
        Logger.logDebug(TAG, "showNativeAd open " + pos + " = " + open);
        if (open <= 0) {
            if (listener != null) listener.onShowFailed("open is close");
            return;
        }
        int randomValue = new Random().nextInt(100) + 1;
        Logger.logDebug(TAG, "showNativeAd randomValue " + pos + " = " + randomValue);
        // Readiness checks in this method pass null where loadNative passes the caller's listener.
        // NativeAdManager.ensureLoaded runs only when the NativeBannerManager check has failed.
        if (open <= 100 && randomValue <= open) {
            if (NativeBannerManager.ensureBannerReady(context, null)) {
                Logger.logDebug(TAG, "showNativeAd TradPlus FB");
                NativeBannerManager.showTemplateBanner(context, adContainer, pos, isFirstShow, listener);
            } else if (NativeAdManager.ensureLoaded(context, null)) {
                Logger.logDebug(TAG, "showNativeAd Admob");
                NativeAdManager.showNativeAd(context, adContainer, pos, isFirstShow, listener);
            } else {
                Logger.logDebug(TAG, "showNativeAd TradPlus LAST");
                LastNativeBannerManager.tryShowBanner(context, adContainer, pos, isFirstShow, listener);
            }
        } else {
            if (NativeAdManager.ensureLoaded(context, null)) {
                Logger.logDebug(TAG, "showNativeAd Admob");
                NativeAdManager.showNativeAd(context, adContainer, pos, isFirstShow, listener);
            } else {
                Logger.logDebug(TAG, "showNativeAd TradPlus LAST");
                LastNativeBannerManager.tryShowBanner(context, adContainer, pos, isFirstShow, listener);
            }
        }
    }

}
