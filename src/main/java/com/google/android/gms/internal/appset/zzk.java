/*
 * Checked exception that carries only a message string.
 */
package com.google.android.gms.internal.appset;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class zzk extends Exception {
    public zzk(String str) {
        super(str);
    }
}
