package com.google.android.gms.internal.appset;

import c.b.d1;

/**
 * Exception that carries only a message string.
 */
@d1
public final class zzk extends Exception {
    public zzk(String str) {
        super(str);
    }
}
