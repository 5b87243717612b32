/*
 * Reads the app's version name through AppUtils.
 */
package lib.util.common.app;

import com.blankj.utilcode.util.AppUtils;

public class AppInfoUtils {

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
