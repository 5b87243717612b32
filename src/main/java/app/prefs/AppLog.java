/*
 * Both methods write the message to Logcat at debug level under the tag.
 */
package app.prefs;

import android.util.Log;

public class AppLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
