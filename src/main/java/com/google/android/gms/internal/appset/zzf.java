/*
 * Binder callback interface with one method receiving a Status and a possibly null app set info
 * object.
 */
package com.google.android.gms.internal.appset;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public interface zzf extends IInterface {
    void zzb(Status status, @Nullable com.google.android.gms.appset.zzc appSetInfo) throws RemoteException;
}
