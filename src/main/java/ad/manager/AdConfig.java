/*
 * Holds the application and the ad unit IDs for six ad formats, filled in through the nested
 * builder, which creates the config and writes each field on it directly. A new config starts with
 * testMode on, so every ID getter returns its fixed ID until the public testMode field is set
 * false. A null or empty ID also falls back to that fixed ID. copyFrom overwrites one config with
 * another's values. getApplication throws rather than return null, and hasNoApplication lets
 * callers check first.
 */
package ad.manager;

import android.app.Application;
import android.text.TextUtils;

public class AdConfig {

    /**
     * The builder has no setter for this, so it stays true unless it is written directly or copied
     * in through copyFrom.
     */
    public boolean testMode;
    private String intAdId;
    private String altIntAdId;
    private String splashAdId;
    private String nativeAdId;
    private String rewardedAdId;
    private String rewardedIntAdId;
    private Application application;

    public static class AdConfigBuilder {
        /**
         * build() hands out this same instance, so setter calls made on the builder after build()
         * still change the config already returned.
         */
        public AdConfig config;

        public AdConfigBuilder(Application application) {
            this.config = new AdConfig();
            this.config.application = application;
        }

        /**
         * Returns the config without copying or checking it; IDs never set stay null and their
         * getters fall back to the fixed IDs.
         */
        public AdConfig build() {
            return this.config;
        }

        public AdConfigBuilder setIntAdId(String adUnitId) {
            this.config.intAdId = adUnitId;
            return this;
        }

        public AdConfigBuilder setNativeAdId(String adUnitId) {
            this.config.nativeAdId = adUnitId;
            return this;
        }

        public AdConfigBuilder setRewardedAdId(String adUnitId) {
            this.config.rewardedAdId = adUnitId;
            return this;
        }
        public AdConfigBuilder setRewardedIntAdId(String adUnitId) {
            this.config.rewardedIntAdId = adUnitId;
            return this;
        }

        public AdConfigBuilder setAltIntAdId(String adUnitId) {
            this.config.altIntAdId = adUnitId;
            return this;
        }

        public AdConfigBuilder setSplashAdId(String adUnitId) {
            this.config.splashAdId = adUnitId;
            return this;
        }
    }

    /**
     * Private, so a config is only created through the builder, always with testMode on.
     */
    private AdConfig() {
        this.testMode = true;
    }

    /**
     * Copies the application, every ID and testMode. A null source leaves this config unchanged.
     */
    public void copyFrom(AdConfig config) {
        if (config == null) {
            return;
        }
        this.application = config.application;
        this.intAdId = config.intAdId;
        this.altIntAdId = config.altIntAdId;
        this.nativeAdId = config.nativeAdId;
        this.splashAdId = config.splashAdId;
        this.rewardedAdId = config.rewardedAdId;
        this.rewardedIntAdId = config.rewardedIntAdId;
        this.testMode = config.testMode;
    }

    /**
     * Throws IllegalArgumentException instead of returning null; hasNoApplication tests the same
     * condition without the exception.
     */
    public Application getApplication() {
        if (this.application == null) {
            throw new IllegalArgumentException("application is null");
        }
        return this.application;
    }

    /**
     * Returns a fixed ID when the ID is null or empty, or when testMode is on. The stored ID is
     * kept, so turning testMode off later returns it.
     */
    public String getIntAdId() {
        if (TextUtils.isEmpty(this.intAdId) || this.testMode) {
            return "ca-app-pub-3940256099942544/1033173712";
        }
        return this.intAdId;
    }

    public String getNativeAdId() {
        if (TextUtils.isEmpty(this.nativeAdId) || this.testMode) {
            return "ca-app-pub-3940256099942544/2247696110";
        }
        return this.nativeAdId;
    }

    public String getRewardedAdId() {
        if (TextUtils.isEmpty(this.rewardedAdId) || this.testMode) {
            return "ca-app-pub-3940256099942544/5224354917";
        }
        return this.rewardedAdId;
    }
    public String getRewardedIntAdId() {
        if (TextUtils.isEmpty(this.rewardedIntAdId) || this.testMode) {
            return "ca-app-pub-3940256099942544/5354046379";
        }
        return this.rewardedIntAdId;
    }

    /**
     * Falls back to the same fixed ID as getIntAdId, so with testMode on both getters return equal
     * strings.
     */
    public String getAltIntAdId() {
        if (TextUtils.isEmpty(this.altIntAdId) || this.testMode) {
            return "ca-app-pub-3940256099942544/1033173712";
        }
        return this.altIntAdId;
    }

    public String getSplashAdId() {
        if (TextUtils.isEmpty(this.splashAdId) || this.testMode) {
            return "ca-app-pub-3940256099942544/3419835294";
        }
        return this.splashAdId;
    }

    /**
     * Lets callers check for a missing application before calling getApplication, which would
     * throw.
     */
    public boolean hasNoApplication() {
        return this.application == null;
    }

    public boolean isTestMode() {
        return this.testMode;
    }
}
