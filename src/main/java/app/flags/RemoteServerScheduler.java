/*
 * Queues one immediate run of the remote server worker through WorkManager. The work is unique by
 * the worker's class name with REPLACE, so a new call replaces any request still pending or
 * running instead of adding a second one.
 */
package app.flags;

import androidx.work.ExistingWorkPolicy;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.sysaza.cndy.app.helper.GetFlightRemoteServerWorkerPeach;

import app.util.AppContext;

import java.util.concurrent.TimeUnit;

public class RemoteServerScheduler {

    public static void scheduleRemoteServerFetch() {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(GetFlightRemoteServerWorkerPeach.class)
                .setInitialDelay(0, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(AppContext.get()).beginUniqueWork(GetFlightRemoteServerWorkerPeach.class.getCanonicalName(),
                        ExistingWorkPolicy.REPLACE,
                        workRequest).enqueue();
    }
}
