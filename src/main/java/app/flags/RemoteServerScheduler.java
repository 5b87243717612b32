package app.flags;

import androidx.work.ExistingWorkPolicy;

import c.t0.l_2;
import c.t0.s;

import com.sysaza.cndy.app.helper.GetFlightRemoteServerWorkerPeach;

import app.util.AppContext;

import java.util.concurrent.TimeUnit;

public class RemoteServerScheduler {

    /**
     * Unique work with REPLACE, keyed by the worker's class name, so repeated calls from init
     * leave only the latest request pending.
     */
    public static void scheduleRemoteServerFetch() {
        l_2 workRequest = new l_2.a_2(GetFlightRemoteServerWorkerPeach.class)
                .k(0, TimeUnit.SECONDS)
                .b();
        s.p(AppContext.get()).a(GetFlightRemoteServerWorkerPeach.class.getCanonicalName(),
                        ExistingWorkPolicy.REPLACE,
                        workRequest).c();
    }
}
