package app.vpn.api.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import vpn.filter.BlackListManager;

/**
 * Hands a profile to the OpenVPN engine, with the blocked apps kept outside the tunnel.
 */
public class ProfileLauncher {

    public static void launch(VpnProfile profile, Context context) {
        profile.mAllowedAppsVpn.addAll(BlackListManager.getPackages());
        profile.mAllowedAppsVpnAreDisallowed = true;
        VPNLaunchHelper.startOpenVpn(profile, context);
    }
}
