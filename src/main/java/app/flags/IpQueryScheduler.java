/*
 * Looks up the device IP address with NetworkUtils on an IO thread and passes it to a worker
 * through WorkManager. refreshPublicIp stores the address in VpnState before its success callback
 * schedules the work, so the stored value is already set when the work is queued.
 */
package app.flags;

import androidx.work.ExistingWorkPolicy;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.sysaza.cndy.app.helper.AccessLocWorkerPeach;

import app.util.AppContext;

import java.util.concurrent.TimeUnit;

public class IpQueryScheduler {

    public static void refreshPublicIp() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The true argument asks NetworkUtils for an IPv4 address.
                String ip = NetworkUtils.getIPAddress(true);
                VpnState.setCurrentQueryIp(ip);
                return ip;
            }

            @Override
            public void onSuccess(String data) {
                // ThreadUtils delivers onSuccess on the main thread, and only after doInBackground
                // returns without throwing.
                scheduleIpQuery(data);
            }
        });
    }

    public static void fetchPublicIp() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                String ip = NetworkUtils.getIPAddress(true);
                return ip;
            }

            @Override
            public void onSuccess(String data) {

            }
        });
    }

    /**
     * The address travels under the key ip. The unique name plus REPLACE means a newer request
     * replaces one still pending or running, so only the query for the latest address stays
     * queued.
     */
    public static void scheduleIpQuery(String currentPublicIp) {
        Data inputData = new Data.Builder().putString("ip", currentPublicIp).build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(AccessLocWorkerPeach.class)
                .setInputData(inputData)
                .setInitialDelay(0, TimeUnit.SECONDS)
                .build();

        WorkManager.getInstance(AppContext.get()).beginUniqueWork(AccessLocWorkerPeach.class.getCanonicalName(), ExistingWorkPolicy.REPLACE,
                workRequest).enqueue();
    }
}
