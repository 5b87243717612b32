// Stand-in for Google Mobile Ads (play-services-ads: 19.0.1 predates these calls, 25.5.0 lacks
// one and does not resolve). No ad network is reached: every load fails with "no fill" unless a
// test has called MobileAds.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.google.android.gms.ads;

/** What the interstitial, rewarded and app-open stand-ins share: a loaded ad shown once. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidEventListener;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    /** Shows the ad, reports its impression and revenue, runs what a watched ad earns, closes it. */
    protected void present(Runnable whileShown) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paidEventListener != null) {
            paidEventListener.onPaidEvent(new AdValue("USD", 1000));
        }
        if (whileShown != null) {
            whileShown.run();
        }
        MobileAds.deliver(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
