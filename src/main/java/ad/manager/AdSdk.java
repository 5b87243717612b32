/*
 * Keeps the ad options passed to init, which rejects null options or options without an
 * application, and releases the cached native ad.
 */
package ad.manager;

public class AdSdk {
    public static AdConfig adOptions;

    public static void release(){
        NativeAdManager.destroyNativeAd();
    }

    public static void init(AdConfig options) {
        if (options == null || options.hasNoApplication()) {
            throw new IllegalArgumentException("ad init failed cause :options is null");
        }
        adOptions = options;
        AdSdkInitializer.initialize(adOptions);
    }
}
