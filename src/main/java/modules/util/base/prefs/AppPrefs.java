/*
 * Reads the build's debug flag from BuildConfig and the device's default time-zone id from
 * TimeZone.
 */
package modules.util.base.prefs;

import java.util.TimeZone;

import app.peach.core.BuildConfig;

public class AppPrefs {

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * The device's time-zone id, e.g. "Europe/Berlin".
     */
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
