// Stand-in for Google Mobile Ads (play-services-ads: 19.0.1 predates these calls, 25.5.0 lacks
// one and does not resolve). No ad network is reached: every load fails with "no fill" unless a
// test has called MobileAds.setTestFill(true); a loaded ad shows, pays and is closed at once.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AdError getCause() {
        return null;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
