// Stand-in for the TradPlus ad SDK (not served by Maven Central). No ad network is reached: every
// load fails as a network with no ad for the unit would answer, unless a test has called
// TradPlusSdk.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adSourceName;
    public String ecpm;
    public String tpAdUnitId;

    @Override
    public String toString() {
        return "TPAdInfo{adSourceName='" + adSourceName + "', ecpm='" + ecpm + "', tpAdUnitId='" + tpAdUnitId + "'}";
    }
}
