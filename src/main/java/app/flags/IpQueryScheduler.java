package app.flags;

import androidx.work.ExistingWorkPolicy;

import c.t0.l_2;
import c.t0.s;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.sysaza.cndy.app.helper.AccessLocWorkerPeach;

import app.util.AppContext;

import java.util.concurrent.TimeUnit;

/**
 * Public IP helpers built on ThreadUtils tasks and a one-off WorkManager request.
 */
public class IpQueryScheduler {

    public static void refreshPublicIp() {
        ThreadUtils.s(new ThreadUtils.d_2<String>() {
            @Override
            public String f() throws Throwable {
                // The value is stored in VpnState before the second callback passes it to
                // scheduleIpQuery.
                String ip = NetworkUtils.t();
                VpnState.setCurrentQueryIp(ip);
                return ip;
            }

            @Override
            public void m(String data) {
                scheduleIpQuery(data);
            }
        });
    }

    /**
     * Same lookup as refreshPublicIp, but the result is neither stored nor scheduled.
     */
    public static void fetchPublicIp() {
        ThreadUtils.s(new ThreadUtils.d_2<String>() {
            @Override
            public String f() throws Throwable {
                String ip = NetworkUtils.t();
                return ip;
            }

            @Override
            public void m(String data) {

            }
        });
    }

    public static void scheduleIpQuery(String currentPublicIp) {
        c.t0.d_2 inputData = new c.t0.d_2.a_2().q("ip", currentPublicIp).a();
        l_2 workRequest = new l_2.a_2(AccessLocWorkerPeach.class)
                .o(inputData)
                .k(0, TimeUnit.SECONDS)
                .b();

        // Unique work named after the worker class with REPLACE, so a newer request replaces a
        // pending one. The IP travels under input key "ip".
        s.p(AppContext.get()).a(AccessLocWorkerPeach.class.getCanonicalName(), ExistingWorkPolicy.REPLACE,
                workRequest).c();
    }
}
