// Stand-in for the TradPlus ad SDK (not served by Maven Central). No ad network is reached: every
// load fails as a network with no ad for the unit would answer, unless a test has called
// TradPlusSdk.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.tradplus.ads.open.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.FullScreenUnit;

public class TPSplash extends FullScreenUnit {
    private SplashAdListener adListener = new SplashAdListener() {
    };

    public TPSplash(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void setAdListener(SplashAdListener listener) {
        adListener = listener;
    }

    public void loadAd(Object localParams) {
        load();
    }

    public void showAd(FrameLayout container) {
        present();
    }

    public void onDestroy() {
    }

    @Override
    protected void loaded(TPAdInfo info) {
        adListener.onAdLoaded(info, new TPBaseAd());
    }

    @Override
    protected void failed(TPAdError error) {
        adListener.onAdLoadFailed(error);
    }

    @Override
    protected void shown(TPAdInfo info) {
        adListener.onAdImpression(info);
    }

    @Override
    protected void closed(TPAdInfo info) {
        adListener.onAdClosed(info);
    }
}
