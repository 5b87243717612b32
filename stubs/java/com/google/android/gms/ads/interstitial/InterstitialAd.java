// Stand-in for Google Mobile Ads (play-services-ads: 19.0.1 predates these calls, 25.5.0 lacks
// one and does not resolve). No ad network is reached: every load fails with "no fill" unless a
// test has called MobileAds.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.answerLoad(InterstitialAd::new, callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        present(null);
    }
}
