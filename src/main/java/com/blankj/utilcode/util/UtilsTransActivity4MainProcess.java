/*
 * Offers start overloads for this activity subclass, each calling the four-argument start reached
 * through UtilsTransActivity with this class as the last argument. An activity or intent consumer
 * that an overload does not take is passed as null, so the same delegate path serves all four
 * forms.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;


public class UtilsTransActivity4MainProcess extends UtilsTransActivity {

    public static void start(final Activity activity,
                                        final Utils.Consumer<Intent> consumer,
                                        final TransActivityDelegate callback) {
        start(activity, consumer, callback, UtilsTransActivity4MainProcess.class);
    }

    public static void start(final Activity activity,
                             final TransActivityDelegate callback) {
        start(activity, null, callback, UtilsTransActivity4MainProcess.class);
    }

    public static void start(final Utils.Consumer<Intent> consumer,
                             final TransActivityDelegate callback) {
        start(null, consumer, callback, UtilsTransActivity4MainProcess.class);
    }

    public static void start(final TransActivityDelegate callback) {
        start(null, null, callback, UtilsTransActivity4MainProcess.class);
    }
}
