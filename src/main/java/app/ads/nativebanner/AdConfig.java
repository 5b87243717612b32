/*
 * Holds the Application together with the TradPlus app id and the ad unit ids for the native,
 * splash, reward, interstitial and native banner slots; reward, interstitial and native banner
 * also have backup ids. Instances come only from Builder, whose constructor stores the Application
 * and whose with-methods fill the ids one at a time, and copyFrom lets one instance take over
 * another's values. Each id getter returns a fixed placeholder instead of its id when the id is
 * empty or useDefaults is true.
 */
package app.ads.nativebanner;

import android.app.Application;
import android.text.TextUtils;

/**
 * 广告配置类
 * 使用Builder模式构建配置对象。
 */
public class AdConfig {

	/**
	 * The config that AdInitializer started TradPlus with; the reward and splash managers read it.
	 */
	public static AdConfig adIds;


	/**
	 * Starts true and Builder has no method to change it, so a config made by Builder returns the
	 * placeholder from every id getter until this public field is set to false directly or arrives
	 * through copyFrom.
	 */
	public boolean useDefaults = true;
	private Application application;
	private String tradAppId;
	private String nativeId;
	private String splashId;
	private String rewardId;
	private String rewardBackupId;
	private String interstitialId;
	private String interstitialBackupId;
	private String nativeBannerId;
	private String nativeBannerBackupId;

	/**
	 * Private, so instances are made only through Builder.
	 */
	private AdConfig() {
	}

	/**
	 * Throws IllegalArgumentException rather than returning null; isApplicationNull checks the
	 * same condition without the exception.
	 */
	public Application getApplication() {
		if (application == null) {
			throw new IllegalArgumentException("application is null");

		}

		return application;
	}

	public boolean isApplicationNull() {
		return application == null;

	}



	public String getTradAppId() {
		// The placeholder is returned without replacing the field, so once useDefaults is turned
		// off the configured id is returned.
		if (TextUtils.isEmpty(tradAppId) || useDefaults) {
			return "YOUR_TRADPLUS_APP_ID";
		}
		return tradAppId;
	}
	/**
	 * Same rule as the other id getters: while useDefaults is true the placeholder is returned
	 * even when an id was configured.
	 */
	public String getInterstitialId() {
		if (TextUtils.isEmpty(interstitialId) || useDefaults) {
			return "YOUR_INTERSTITIAL_AD_UNIT_ID";
		}
		return interstitialId;
	}

	public String getInterstitialBackupId() {
		if (TextUtils.isEmpty(interstitialBackupId) || useDefaults) {
			return "YOUR_INTERSTITIAL_BACKUP_AD_UNIT_ID";
		}
		return interstitialBackupId;
	}
	public String getNativeBannerId() {
		if (TextUtils.isEmpty(nativeBannerId) || useDefaults) {
			return "YOUR_NATIVE_BANNER_AD_UNIT_ID";
		}
		return nativeBannerId;
	}
	public String getNativeBannerBackupId() {
		if (TextUtils.isEmpty(nativeBannerBackupId) || useDefaults) {
			return "YOUR_NATIVE_BANNER_BACKUP_AD_UNIT_ID";
		}
		return nativeBannerBackupId;
	}

	public String getNativeId() {
		if (TextUtils.isEmpty(nativeId) || useDefaults) {
			return "YOUR_NATIVE_AD_UNIT_ID";
		}
		return nativeId;
	}
	public String getRewardId() {
		if (TextUtils.isEmpty(rewardId) || useDefaults) {
			return "YOUR_REWARD_AD_UNIT_ID";
		}
		return rewardId;
	}
	public String getRewardBackupId() {
		if (TextUtils.isEmpty(rewardBackupId) || useDefaults) {
			return "YOUR_REWARD_BACKUP_AD_UNIT_ID";
		}
		return rewardBackupId;
	}

	public String getSplashId() {
		if (TextUtils.isEmpty(splashId) || useDefaults) {
			return "YOUR_SPLASH_AD_UNIT_ID";
		}
		return splashId;
	}

	public boolean isUseDefaults() {
		return useDefaults;
	}

	/**
	 * A null argument does nothing; otherwise every id, the application and useDefaults are
	 * copied.
	 */
	public void copyFrom(AdConfig optionsFrom) {
		if (optionsFrom == null) {
			return;
		}
		this.application = optionsFrom.application;
		this.tradAppId = optionsFrom.tradAppId;
		this.nativeId = optionsFrom.nativeId;
		this.splashId = optionsFrom.splashId;
		this.rewardId = optionsFrom.rewardId;
		this.rewardBackupId = optionsFrom.rewardBackupId;
		this.interstitialId = optionsFrom.interstitialId;
		this.nativeBannerId = optionsFrom.nativeBannerId;
		this.interstitialBackupId = optionsFrom.interstitialBackupId;
		this.nativeBannerBackupId= optionsFrom.nativeBannerBackupId;
		this.useDefaults = optionsFrom.useDefaults;
	}




	/**
	 * Writes straight into a single AdConfig instance, which the public config field exposes
	 * before build is called.
	 */
	public static class Builder {
		public AdConfig config = new AdConfig();

		public Builder(Application application) {
			config.application = application;
		}

		public Builder withTradAppId(String tradAppId) {
			config.tradAppId = tradAppId;
			return this;
		}
		public Builder withRewardId(String rewardId) {
			config.rewardId = rewardId;
			return this;
		}
		public Builder withInterstitialId(String interstitialId) {
			config.interstitialId = interstitialId;
			return this;
		}
		public Builder withInterstitialBackupId(String interstitialBackupId) {
			config.interstitialBackupId= interstitialBackupId;
			return this;
		}
		public Builder withNativeBannerId(String nativeBannerId) {
			config.nativeBannerId = nativeBannerId;
			return this;
		}

		public Builder withNativeBannerBackupId(String nativeBannerBackupId) {
			config.nativeBannerBackupId= nativeBannerBackupId;
			return this;
		}
		public Builder withNativeId(String nativeId) {
			config.nativeId = nativeId;
			return this;
		}
		public Builder withRewardBackupId(String rewardBackupId) {
			config.rewardBackupId = rewardBackupId;
			return this;
		}

		public Builder withSplashId(String splashId) {
			config.splashId = splashId;
			return this;
		}

		/**
		 * Returns the same instance the builder has been filling, not a copy, so with-calls made
		 * after build still change the returned config.
		 */
		public AdConfig build() {
			return config;
		}
	}
}
