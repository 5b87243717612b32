/*
 * Holds one ad unit id string per ad format as a public constant, with the format named in the
 * trailing comment.
 */
package app.ads.ids;

public class AdUnitIds {

    public static final String splashUnitId = "ca-app-pub-3940256099942544/3419835294";//开屏
    public static final String nativeUnitId = "ca-app-pub-3940256099942544/2247696110";//原生广告
    public static final String nativeBannerUnitId = "ca-app-pub-3940256099942544/1044960115";//banner原生广告
    public static final String interstitialUnitId = "ca-app-pub-3940256099942544/1033173712";//插页
    /**
     * Same value as interstitialUnitId, so both interstitial formats request from one unit.
     */
    public static final String interstitialVideoUnitId = "ca-app-pub-3940256099942544/1033173712";//插页视频
    public static final String rewardedUnitId = "ca-app-pub-3940256099942544/5224354917";//激励视频
    public static final String rewardedInterstitialUnitId = "ca-app-pub-3940256099942544/5354046379";//插页视频激励

}
