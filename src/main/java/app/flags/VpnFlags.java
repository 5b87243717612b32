package app.flags;

public class VpnFlags {
    public boolean vpnEnabled = false;
    public boolean speedTested = false;
    public boolean adsShown = false;
    public boolean notified = false;

    /**
     * Copies all four fields. A null source leaves this object unchanged.
     */
    public void copyFrom(VpnFlags other) {
        if (other == null) {
            return;
        }
        speedTested = other.speedTested;
        notified = other.notified;
        adsShown = other.adsShown;
        vpnEnabled = other.vpnEnabled;
    }
}
