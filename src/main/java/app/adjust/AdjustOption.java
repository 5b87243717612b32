/*
 * Carries the settings that AdjustManager.initialize reads: the application, the app token, the
 * test flag and the revenue token. The Builder fills one instance, and build returns that same
 * instance.
 */
package app.adjust;

import android.app.Application;

public class AdjustOption {

    public Application application;
    public String appToken;
    public boolean testMode = false;
    public String revenueToken;


    public static class Builder {

        public AdjustOption option;

        /**
         * The application and the test flag are fixed here; both tokens stay null unless their
         * setters are called.
         */
        public Builder(Application application, boolean isTestMode) {
            option = new AdjustOption();
            option.application = application;
            option.testMode = isTestMode;
        }

        /**
         * No copy is made, so setters called after build still change the returned option.
         */
        public AdjustOption build() {
            return option;
        }

        public Builder setAppToken(String token) {
            option.appToken = token;
            return this;
        }

        public Builder setRevenueToken(String revenueToken) {
            option.revenueToken = revenueToken;
            return this;
        }

    }
}
