/*
 * Process-wide holder of a VpnFlags value that is replaced rather than changed in place. Each
 * setter builds a new VpnFlags, copies the current one into it, changes one field and stores the
 * copy with setValue. Observers therefore always receive a fresh object, and earlier values stay
 * unchanged. release swaps in a blank VpnFlags.
 */
package app.livedata;

import app.flags.VpnFlags;
import base.BaseLiveData;
import app.prefs.AppLog;

public class ServerListLiveData extends BaseLiveData<VpnFlags> {
    private static final String TAG = "ServerListLiveData";
    private static ServerListLiveData instance;

    private ServerListLiveData() {
    }

    public static ServerListLiveData getInstance() {
        if (instance == null) {
            instance = new ServerListLiveData();
            // Seeding a default VpnFlags keeps getValue non-null, which copyFrom in every setter
            // depends on.
            VpnFlags vpnFlags = new VpnFlags();
            instance.setValue(vpnFlags);
        }
        return instance;
    }

    @Override
    public void onActive() {
        super.onActive();
        AppLog.log(TAG, "onActive:");
    }

    @Override
    public void onInactive() {
        super.onInactive();
        AppLog.log(TAG, "onInactive: ");
    }

    public void setInterstitialAnswered(boolean answered) {
        // A new object per change means observers comparing old and new values see a difference,
        // and no earlier snapshot is altered.
        VpnFlags newVpnFlags = new VpnFlags();
        newVpnFlags.copyFrom(getValue());
        newVpnFlags.interstitialAnswered = answered;
        // Set at once (the setters run on the main thread), so a setter called right after this
        // one copies these flags.
        setValue(newVpnFlags);
    }

    public void setFreeFilter(boolean speedFilter) {
        VpnFlags newVpnFlags = new VpnFlags();
        newVpnFlags.copyFrom(getValue());
        // The speedFilter argument is stored in the notified field.
        newVpnFlags.notified = speedFilter;
        setValue(newVpnFlags);
    }

    public void setVipFilter(boolean favoriteFilter) {
        VpnFlags newVpnFlags = new VpnFlags();
        newVpnFlags.copyFrom(getValue());
        // The favoriteFilter argument is stored in the adsShown field.
        newVpnFlags.adsShown = favoriteFilter;
        setValue(newVpnFlags);
    }

    public void setAppOpenAnswered(boolean answered) {
        VpnFlags newVpnFlags = new VpnFlags();
        newVpnFlags.copyFrom(getValue());
        newVpnFlags.appOpenAnswered = answered;
        setValue(newVpnFlags);
    }

    /**
     * Clears every flag, for the next splash.
     */
    public void release() {
        setValue(new VpnFlags());
    }
}
