/*
 * Process-wide static VPN and app state. The query IP, wake-up, first-run, main-activity and
 * top-activity values live only in memory, while the daily disconnect date and the first-connected
 * flag are kept in SharedPrefs. The daily disconnect works as a pair: isDailyDisconnectDue is true
 * until recordDisconnectDate saves today's date, and turns true again once the formatted date
 * changes. getTopActivityClass falls back to PeachMainActivity while no activity has been set.
 */
package app.flags;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sysaza.cndy.app.activity.PeachMainActivity;

import app.prefs.SharedPrefs;

import app.util.DateUtils;

public class VpnState {

    /**
     * Written by IpQueryScheduler.refreshPublicIp from an IO thread; empty until then.
     */
    public static String currentQueryIp = "";
    public static boolean fromWakeUp;
    public static boolean firstRun;
    private static boolean mainActivityExist;
    private static Class<? extends Activity> topActivityClass;
    private static final String firstConnectedKey = "PREF_KEY_IS_FIRST_CONNECTED";

    public static String getCurrentQueryIp() {
        return currentQueryIp;
    }

    public static Class<? extends Activity> getTopActivityClass() {
        return topActivityClass == null ? PeachMainActivity.class : topActivityClass;
    }

    /**
     * The context is not used; the lookup and scheduling run through IpQueryScheduler.
     */
    public static void refreshPublicIp(Context context) {
        IpQueryScheduler.refreshPublicIp();
    }

    /**
     * A missing or empty stored date counts as due. Dates are compared as strings in DateUtils'
     * default format, trimmed on both sides.
     */
    public static boolean isDailyDisconnectDue() {
        String date = SharedPrefs.getString("PREF_VPN_DIS_CON_DATE", "");
        if (TextUtils.isEmpty(date)) {
            return true;
        }

        String today = DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.getDefaultFormat());
        // true if the saved date is not today
        return !date.trim().equals(today.trim());
    }

    /**
     * Defaults to true, so the flag reads as not yet connected until markFirstConnectedDone stores
     * false.
     */
    public static boolean isFirstConnected() {
        return SharedPrefs.getBoolean(firstConnectedKey, true);
    }

    public static boolean isFirstRun() {
        return firstRun;
    }

    public static boolean isFromWakeUp() {
        return fromWakeUp;
    }

    public static boolean isMainActivityExist() {
        return mainActivityExist;
    }

    public static void resetFromWakeUp() {
        fromWakeUp = false;
    }

    public static void resetFirstRun() {
        firstRun = false;
    }

    public static void recordDisconnectDate() {
        String today = DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.getDefaultFormat());
        SharedPrefs.putString("PREF_VPN_DIS_CON_DATE", today);
    }

    public static void markFirstConnectedDone() {
        SharedPrefs.putBoolean(firstConnectedKey, false);
    }

    public static void setFromWakeUp(boolean fromWakeUp) {
        VpnState.fromWakeUp = fromWakeUp;
    }

    public static void setCurrentQueryIp(String currentQueryIp) {
        VpnState.currentQueryIp = currentQueryIp;
    }

    public static void setFirstRun(boolean flag) {
        VpnState.firstRun = flag;
    }

    public static void setMainActivityExist(boolean mainActivityExist) {
        VpnState.mainActivityExist = mainActivityExist;
    }

    public static void setTopActivityClass(Class<? extends Activity> activityClass) {
        topActivityClass = activityClass;
    }
}
