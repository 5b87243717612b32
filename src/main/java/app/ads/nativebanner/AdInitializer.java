package app.ads.nativebanner;

import com.tradplus.ads.open.TradPlusSdk;

/**
 * Starts the TradPlus SDK and keeps the unit ids that the TradPlus managers read.
 */
public class AdInitializer {

    /**
     * Null until init; the managers refuse to load before it is set.
     */
    public static AdConfig options;

    public static void init(AdConfig config) {
        options = config;
        AdConfig.adIds = config;
        TradPlusSdk.initSdk(config.getApplication(), config.getTradAppId());
    }

    /**
     * Drops the TradPlus ads held by the managers.
     */
    public static void release() {
        NativeBannerManager.destroy();
        LastNativeBannerManager.release();
        SplashAdManager.destroy();
    }
}
