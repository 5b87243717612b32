/*
 * Wraps android.util.Log under one fixed tag, writing only while AdWrapper.useTestMode is true and
 * prefixing each message with the caller's tag. The flag is read on every call, so changing it
 * takes effect at once.
 */
package app.util;

import android.util.Log;

import ad.wrap.AdWrapper;

public class Logger {
    private static final String logTag = "oversea";

    public static String getCallerMethodName() {
        StringBuffer stringBuffer = new StringBuffer();

        // The frame index is fixed at 3, so calling this through one more wrapper method shifts
        // which method name is returned.
        stringBuffer.append("-> ")
                .append(Thread.currentThread().getStackTrace()[3].getMethodName())
                .append("()")
                .append("-> ");

        return stringBuffer.toString();
    }

    public static void logDebug(String TAG, String msg) {
        if (isDebug()) {
            Log.d(logTag + " --> ", TAG + " --> " + msg);
        }
    }

    public static void logDebugException(String TAG, String msg, Exception e) {
        if (isDebug()) {
            Log.d(logTag + " --> ", TAG + " --> " + msg, e);
        }
    }

    public static void logError(String TAG, String msg) {
        if (isDebug()) {
            Log.e(logTag + " --> ", TAG + " --> " + msg);
        }
    }

    public static void logErrorException(String TAG, String msg, Exception e) {
        if (isDebug()) {
            Log.e(logTag + " --> ", TAG + " --> " + msg, e);
        }
    }

    public static boolean isDebug() {
        return AdWrapper.useTestMode;
    }

    public static void logUnused() {
        if (isDebug()) {
            Log.i(logTag + " --> ", "unUse log");
        }
    }
}
