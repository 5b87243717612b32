/*
 * Starts the mobile ads SDK with the application from an AdConfig and keeps a static flag that
 * turns true only when the SDK's completion callback runs, not when initialize returns.
 * configureTestDevices installs a request configuration listing test device IDs, and
 * setInitialized lets other code overwrite the flag.
 */
package ad.manager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class AdSdkInitializer {
    private static boolean isMobileAdsInitializeCalled;

    public static void initialize(AdConfig adOptions) {
        if(adOptions == null || adOptions.getApplication() == null) return;

        MobileAds.initialize(adOptions.getApplication(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                // Runs asynchronously, so isInitialized can still return false right after
                // initialize returns.
                isMobileAdsInitializeCalled = true;
            }
        });
    }

    public static void configureTestDevices() {
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        // The configuration applies to ad requests made after this call.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    public static boolean isInitialized() {
        return isMobileAdsInitializeCalled;
    }

    public static boolean setInitialized(boolean isMobileAdsInitializeCalled) {
        AdSdkInitializer.isMobileAdsInitializeCalled = isMobileAdsInitializeCalled;
        // Returns the value just stored.
        return isMobileAdsInitializeCalled;
    }
}
