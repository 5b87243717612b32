// Stand-in for the TradPlus ad SDK (not served by Maven Central). No ad network is reached: every
// load fails as a network with no ad for the unit would answer, unless a test has called
// TradPlusSdk.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.banner.BannerAdListener;

public class TPNativeBanner extends FrameLayout {
    private BannerAdListener adListener = new BannerAdListener() {
    };
    private LoadAdEveryLayerListener allAdLoadListener = new LoadAdEveryLayerListener() {
    };
    private String unitId;
    private boolean autoShow = true;

    public TPNativeBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        adListener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        allAdLoadListener = listener;
    }

    public void closeAutoShow() {
        autoShow = false;
    }

    public void entryAdScenario(String scenarioId) {
    }

    public void loadAd(String adUnitId) {
        unitId = adUnitId;
        allAdLoadListener.onAdStartLoad(adUnitId);
        TradPlusSdk.deliver(() -> {
            if (TradPlusSdk.hasFill()) {
                AdCacheManager.getInstance().add(unitId, 1);
                allAdLoadListener.onAdAllLoaded(true);
                adListener.onAdLoaded(TradPlusSdk.adInfo(unitId));
                if (autoShow) {
                    showAd();
                }
            } else {
                allAdLoadListener.onAdAllLoaded(false);
                adListener.onAdLoadFailed(TradPlusSdk.noFill());
            }
        });
    }

    public void showAd() {
        if (unitId == null || AdCacheManager.getInstance().getReadyAdNum(unitId) == 0) {
            return;
        }
        AdCacheManager.getInstance().add(unitId, -1);
        TPAdInfo info = TradPlusSdk.adInfo(unitId);
        adListener.onAdImpression(info);
    }

    public void onDestroy() {
        removeAllViews();
    }
}
