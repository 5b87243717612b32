// Stand-in for the OpenVPN engine (ics-openvpn, not on Maven Central; a device-level engine).
// There is no tunnel: the config parser does its real work, and a launched profile that passes
// checkProfile is reported to the state listeners as CONNECTING, then CONNECTED; a stop as
// DISCONNECTED.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.R;
import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {
    private static VpnProfile running;

    public static void startOpenVpn(VpnProfile profile, Context context) {
        if (profile.checkProfile(context) != R.string.no_error_found) {
            VpnStatus.updateStateString("NOPROCESS", context.getString(profile.checkProfile(context)));
            return;
        }
        running = profile;
        VpnStatus.updateStateString("CONNECTING", profile.mConnections.get(0).toString());
        VpnStatus.updateStateString("CONNECTED", profile.mName);
        VpnStatus.updateByteCount(0, 0);
    }

    public static void stopOpenVpn() {
        if (running == null) {
            return;
        }
        running = null;
        VpnStatus.updateStateString("DISCONNECTED", "stopped");
    }

    public static VpnProfile getRunningProfile() {
        return running;
    }
}
