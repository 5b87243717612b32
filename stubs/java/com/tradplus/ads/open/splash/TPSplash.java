// Stand-in for the TradPlus ad SDK (not served by Maven Central). No ad network is reached: every
// load fails as a network with no ad for the unit would answer, unless a test has called
// TradPlusSdk.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.tradplus.ads.open.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.TradPlusSdk;

public class TPSplash {
    private final String unitId;
    private SplashAdListener adListener = new SplashAdListener() {
    };
    private boolean ready;

    public TPSplash(Activity activity, String adUnitId) {
        unitId = adUnitId;
    }

    public void setAdListener(SplashAdListener listener) {
        adListener = listener;
    }

    public void loadAd(Object localParams) {
        TradPlusSdk.deliver(() -> {
            ready = TradPlusSdk.hasFill();
            if (ready) {
                adListener.onAdLoaded(TradPlusSdk.adInfo(unitId), new TPBaseAd());
            } else {
                adListener.onAdLoadFailed(TradPlusSdk.noFill());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(FrameLayout container) {
        if (!ready) {
            return;
        }
        ready = false;
        TPAdInfo info = TradPlusSdk.adInfo(unitId);
        adListener.onAdImpression(info);
        TradPlusSdk.deliver(() -> adListener.onAdClosed(info));
    }

    public void onDestroy() {
        ready = false;
    }
}
