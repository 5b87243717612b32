// Stand-in for the OpenVPN engine (ics-openvpn, not on Maven Central; a device-level engine).
// There is no tunnel: the config parser does its real work, and a launched profile that passes
// checkProfile is reported to the state listeners as CONNECTING, then CONNECTED; a stop as
// DISCONNECTED.
package de.blinkt.openvpn.core;

import android.app.Application;

public class ICSOpenVPNApplication extends Application {
}
