// Stand-in for Google Mobile Ads (play-services-ads: 19.0.1 predates these calls, 25.5.0 lacks
// one and does not resolve). No ad network is reached: every load fails with "no fill" unless a
// test has called MobileAds.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.google.android.gms.ads;

import java.util.List;

/** Test device ids matter only to an ad network, and none is reached here. */
public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
