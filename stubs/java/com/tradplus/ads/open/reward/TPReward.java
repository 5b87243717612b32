// Stand-in for the TradPlus ad SDK (not served by Maven Central). No ad network is reached: every
// load fails as a network with no ad for the unit would answer, unless a test has called
// TradPlusSdk.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.tradplus.ads.open.reward;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;

public class TPReward {
    private final String unitId;
    private RewardAdListener adListener = new RewardAdListener() {
    };
    private boolean ready;

    public TPReward(Activity activity, String adUnitId, boolean autoLoad) {
        unitId = adUnitId;
        if (autoLoad) {
            loadAd();
        }
    }

    public void setAdListener(RewardAdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        TradPlusSdk.deliver(() -> {
            ready = TradPlusSdk.hasFill();
            if (ready) {
                adListener.onAdLoaded(TradPlusSdk.adInfo(unitId));
            } else {
                adListener.onAdFailed(TradPlusSdk.noFill());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void entryAdScenario(String scenarioId) {
    }

    public void showAd(Activity activity, String sceneId) {
        if (!ready) {
            return;
        }
        ready = false;
        TPAdInfo info = TradPlusSdk.adInfo(unitId);
        adListener.onAdImpression(info);
        adListener.onAdVideoStart(info);
        adListener.onAdVideoEnd(info);
        adListener.onAdReward(info);
        TradPlusSdk.deliver(() -> adListener.onAdClosed(info));
    }
}
