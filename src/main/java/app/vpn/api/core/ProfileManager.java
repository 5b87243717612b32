package app.vpn.api.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

/**
 * Keeps the profile that the next launch runs.
 */
public class ProfileManager {
    private static VpnProfile currentProfile;

    public static void setProfile(Context context, VpnProfile profile) {
        currentProfile = profile;
    }
}
