/*
 * Turns OpenVPN config text into a VpnProfile and starts it. Both public entry points reject an
 * empty config, and the version without credentials passes empty strings for the user name and
 * password. startVpnInternal parses the text, checks the profile, stamps it with the caller's
 * package and credentials, stores it through ProfileManager and then launches it. Every parse, IO
 * or validation failure reaches the caller as a RemoteException.
 */
package app.vpn.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;

import app.vpn.api.core.ProfileManager;
import app.vpn.api.core.ProfileLauncher;

import java.io.IOException;
import java.io.StringReader;

public class OpenVpnApi {

    @TargetApi(15)
    public static void startVpn(Context context, String stringConfig, String name) throws RemoteException {
        // TextUtils.isEmpty treats a null config the same as an empty one.
        if (TextUtils.isEmpty(stringConfig)){
            throw new RemoteException("config is empty");
        }
        startVpnInternal(context, stringConfig, name,"","");
    }

    @TargetApi(15)
    public static void startVpnWithCredentials(Context context, String stringConfig, String name, String userName, String pw) throws RemoteException {
        if (TextUtils.isEmpty(stringConfig)){
            throw new RemoteException("config is empty");
        }
        startVpnInternal(context, stringConfig, name,userName,pw);
    }

    public static void startVpnInternal(Context context, String stringConfig, String name,String userName,String password) throws RemoteException {
        ConfigParser configParser = new ConfigParser();
        try {
            configParser.parseConfig(new StringReader(stringConfig));
            // The parsed name is replaced next by the caller's name, which the profile then shows.
            VpnProfile vpnProfile = configParser.convertProfile();
            Log.d(TAG, "startVpnInternal: =============="+configParser+"\n"+vpnProfile);
            vpnProfile.mName = name;
            // The profile is valid only when checkProfile returns the no-error resource; any other
            // id is resolved to its message text and thrown.
            if (vpnProfile.checkProfile(context) != AppResources.Strings.no_error_found) {
                throw new RemoteException(context.getString(vpnProfile.checkProfile(context)));
            }

            // The profile is marked as created by the calling app's package before it is stored.
            vpnProfile.mProfileCreator = context.getPackageName();
            vpnProfile.mUsername = userName;
            vpnProfile.mPassword = password;

            // The profile is stored before the launch.
            ProfileManager.setProfile(context, vpnProfile);
            ProfileLauncher.launch(vpnProfile, context);
        } catch (IOException | ConfigParser.ConfigParseError e) {
            throw new RemoteException(e.getMessage());
        }
    }

    private static final String TAG = "OpenVpnApi";

}
