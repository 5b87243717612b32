package app.util.common.system;

import com.blankj.utilcode.util.AppUtils;

public class AppExitHelper {

    /**
     * Finishes every activity of the app and ends its process.
     */
    public static void exitApp() {
        AppUtils.exitApp();
    }
}
