// Stand-in for the TradPlus ad SDK (not served by Maven Central). No ad network is reached: every
// load fails as a network with no ad for the unit would answer, unless a test has called
// TradPlusSdk.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.tradplus.ads.core;

import java.util.HashMap;
import java.util.Map;

/** How many loaded, not yet shown ads each unit holds. */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final Map<String, Integer> readyAds = new HashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public int getReadyAdNum(String unitId) {
        Integer count = readyAds.get(unitId);
        return count == null ? 0 : count;
    }

    public void add(String unitId, int delta) {
        readyAds.put(unitId, Math.max(0, getReadyAdNum(unitId) + delta));
    }
}
