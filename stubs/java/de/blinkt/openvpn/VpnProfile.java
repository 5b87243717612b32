// Stand-in for the OpenVPN engine (ics-openvpn, not on Maven Central; a device-level engine).
// There is no tunnel: the config parser does its real work, and a launched profile that passes
// checkProfile is reported to the state listeners as CONNECTING, then CONNECTED; a stop as
// DISCONNECTED.
package de.blinkt.openvpn;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class VpnProfile {
    public String mName;
    public String mProfileCreator;
    public String mUsername;
    public String mPassword;
    public String mCaFilename;
    public boolean mUseUdp = true;
    public final HashSet<String> mAllowedAppsVpn = new HashSet<>();
    public boolean mAllowedAppsVpnAreDisallowed = true;
    public final List<Connection> mConnections = new ArrayList<>();

    /** A string resource id: R.string.no_error_found when the profile can run. */
    public int checkProfile(Context context) {
        if (mConnections.isEmpty()) {
            return R.string.no_remote_defined;
        }
        return R.string.no_error_found;
    }

    @Override
    public String toString() {
        return mName + " " + mConnections;
    }

    public static class Connection {
        public String mServerName;
        public String mServerPort = "1194";
        public boolean mUseUdp = true;

        @Override
        public String toString() {
            return mServerName + ":" + mServerPort + (mUseUdp ? "/udp" : "/tcp");
        }
    }
}
