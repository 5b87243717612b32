// Stand-in for the TradPlus ad SDK (not served by Maven Central). No ad network is reached: every
// load fails as a network with no ad for the unit would answer, unless a test has called
// TradPlusSdk.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/** What the interstitial, reward and splash stand-ins share: one ad of a unit, shown once a load. */
public abstract class FullScreenUnit {
    protected final String unitId;
    private boolean ready;

    protected FullScreenUnit(String unitId) {
        this.unitId = unitId;
    }

    public boolean isReady() {
        return ready;
    }

    protected void load() {
        TradPlusSdk.deliver(() -> {
            ready = TradPlusSdk.hasFill();
            if (ready) {
                loaded(TradPlusSdk.adInfo(unitId));
            } else {
                failed(TradPlusSdk.noFill());
            }
        });
    }

    /** Shows the loaded ad, then closes it; nothing happens when none is loaded. */
    protected void present() {
        if (!ready) {
            return;
        }
        ready = false;
        TPAdInfo info = TradPlusSdk.adInfo(unitId);
        shown(info);
        TradPlusSdk.deliver(() -> closed(info));
    }

    protected abstract void loaded(TPAdInfo info);

    protected abstract void failed(TPAdError error);

    protected abstract void shown(TPAdInfo info);

    protected abstract void closed(TPAdInfo info);
}
