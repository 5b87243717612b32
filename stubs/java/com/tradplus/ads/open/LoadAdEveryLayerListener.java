// Stand-in for the TradPlus ad SDK (not served by Maven Central). No ad network is reached: every
// load fails as a network with no ad for the unit would answer, unless a test has called
// TradPlusSdk.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public abstract class LoadAdEveryLayerListener {
    public void onAdAllLoaded(boolean isHasReadyCache) {
    }

    public void onAdStartLoad(String adUnitId) {
    }

    public void onBiddingStart(TPAdInfo tpAdInfo) {
    }

    public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
    }

    public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
    }

    public void oneLayerLoaded(TPAdInfo tpAdInfo) {
    }

    public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
    }
}
