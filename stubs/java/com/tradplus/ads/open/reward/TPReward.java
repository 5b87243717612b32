// Stand-in for the TradPlus ad SDK (not served by Maven Central). No ad network is reached: every
// load fails as a network with no ad for the unit would answer, unless a test has called
// TradPlusSdk.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.tradplus.ads.open.reward;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.FullScreenUnit;

public class TPReward extends FullScreenUnit {
    private RewardAdListener adListener = new RewardAdListener() {
    };

    public TPReward(Activity activity, String adUnitId, boolean autoLoad) {
        super(adUnitId);
        if (autoLoad) {
            loadAd();
        }
    }

    public void setAdListener(RewardAdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        load();
    }

    public void entryAdScenario(String scenarioId) {
    }

    public void showAd(Activity activity, String sceneId) {
        present();
    }

    @Override
    protected void loaded(TPAdInfo info) {
        adListener.onAdLoaded(info);
    }

    @Override
    protected void failed(TPAdError error) {
        adListener.onAdFailed(error);
    }

    @Override
    protected void shown(TPAdInfo info) {
        adListener.onAdImpression(info);
        adListener.onAdVideoStart(info);
        adListener.onAdVideoEnd(info);
        adListener.onAdReward(info);
    }

    @Override
    protected void closed(TPAdInfo info) {
        adListener.onAdClosed(info);
    }
}
