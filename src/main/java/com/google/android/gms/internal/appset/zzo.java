/*
 * Completes a TaskCompletionSource from a status callback, turning the optional info object into
 * an AppSetIdInfo before TaskUtil sets the result or an exception.
 */
package com.google.android.gms.internal.appset;

import androidx.annotation.Nullable;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzo extends zze {
    public final TaskCompletionSource zza;

    /**
     * The outer zzp argument is not kept; only the completion source is stored.
     */
    public zzo(zzp outer, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, @Nullable com.google.android.gms.appset.zzc appSetInfo) {
        // Stays null when no info arrives, so a success status then yields a null result.
        AppSetIdInfo appSetIdInfo = null;
        if (appSetInfo != null) {
            appSetIdInfo = new AppSetIdInfo(appSetInfo.zzb(), appSetInfo.zza());
        }
        TaskUtil.setResultOrApiException(status, appSetIdInfo, this.zza);
    }
}
