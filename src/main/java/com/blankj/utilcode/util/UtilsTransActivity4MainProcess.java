package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

import d.d.a.e.k1;

/**
 * Every overload forwards to j0 with this class. The overloads without activity or consumer pass
 * null for them.
 */
public class UtilsTransActivity4MainProcess extends UtilsTransActivity {

    public static void i0(final Activity activity,
                                        final k1.b_2<Intent> consumer,
                                        final TransActivityDelegate callback) {
        j0(activity, consumer, callback, UtilsTransActivity4MainProcess.class);
    }

    public static void k0(final Activity activity,
                             final TransActivityDelegate callback) {
        j0(activity, null, callback, UtilsTransActivity4MainProcess.class);
    }

    public static void l0(final k1.b_2<Intent> consumer,
                             final TransActivityDelegate callback) {
        j0(null, consumer, callback, UtilsTransActivity4MainProcess.class);
    }

    public static void m0(final TransActivityDelegate callback) {
        j0(null, null, callback, UtilsTransActivity4MainProcess.class);
    }
}
