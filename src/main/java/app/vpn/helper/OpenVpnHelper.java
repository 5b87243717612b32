package app.vpn.helper;

import android.os.SystemClock;

import app.common.lib.base.event.ServerDelayEvent;
import de.blinkt.openvpn.bean.VpnDataInfo;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;
import org.greenrobot.eventbus.EventBus;

/**
 * The bridge from the OpenVPN engine to the app: each engine state goes out as event 100 with its
 * name, and each traffic count as event 101 with the totals and the speed since the last count.
 * An engine that ends without a process counts as DISCONNECTED.
 */
public class OpenVpnHelper implements VpnStatus.StateListener, VpnStatus.ByteCountListener {
    private VpnDataInfo last;
    private long connectedAt;

    public OpenVpnHelper() {
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);
    }

    public static void stop() {
        VPNLaunchHelper.stopOpenVpn();
    }

    @Override
    public void updateState(String state, String message) {
        if ("CONNECTED".equals(state)) {
            connectedAt = SystemClock.elapsedRealtime();
            last = null;
        }
        EventBus.getDefault().post(new ServerDelayEvent(100, "NOPROCESS".equals(state) ? "DISCONNECTED" : state));
    }

    @Override
    public void updateByteCount(long in, long out) {
        VpnDataInfo info = new VpnDataInfo();
        info.totalByteIn = in;
        info.totalByteOut = out;
        info.lastReceiveTime = SystemClock.elapsedRealtime();
        info.duration = info.lastReceiveTime - connectedAt;
        if (last != null && info.lastReceiveTime > last.lastReceiveTime) {
            long seconds = Math.max(1, (info.lastReceiveTime - last.lastReceiveTime) / 1000);
            info.byteInSpeed = (in - last.totalByteIn) / seconds;
            info.byteOutSpeed = (out - last.totalByteOut) / seconds;
        }
        last = info;
        EventBus.getDefault().post(new ServerDelayEvent(101, info));
    }
}
