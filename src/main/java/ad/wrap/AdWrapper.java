/*
 * Checks both ad configurations and the report callback, then copies the test flag into each
 * config and into the static fields. It then starts AdSdk, AdInitializer and FireBaseManager in
 * that order. prepare releases the two SDK wrappers, and application and useTestMode keep what the
 * last init set for other code to read.
 */
package ad.wrap;

import android.app.Application;

import app.report.core.ReportSource;
import ad.manager.AdConfig;
import ad.manager.AdSdk;
import app.ads.nativebanner.AdInitializer;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

public class AdWrapper {

    public static Application application;
    public static boolean useTestMode = false;

    public static void prepare() {
        AdInitializer.release();
        AdSdk.release();
    }

    public static void init(AdConfig admOptions, app.ads.nativebanner.AdConfig tradOptions,
                            boolean isUseTestMode, ReportSource callBack) {
        // Each failed check throws before any state is written, so a rejected call leaves the
        // static fields and the SDKs untouched.
        if (admOptions == null || admOptions.hasNoApplication()) {
            throw new IllegalArgumentException("ad init failed cause :admOptions is null");
        }
        if (tradOptions == null || tradOptions.isApplicationNull()) {
            throw new IllegalArgumentException("ad init failed cause :tradOptions is null");
        }
        if(null == callBack){
            throw new IllegalArgumentException("ad init failed cause :IFireBaseDataCallBack is null");
        }
        admOptions.testMode = isUseTestMode;
        tradOptions.useDefaults = isUseTestMode;
        application = admOptions.getApplication();
        useTestMode = isUseTestMode;
        AdSdk.init(admOptions);
        AdInitializer.init(tradOptions);
        FireBaseManager.initialize(application, callBack);
    }
}
