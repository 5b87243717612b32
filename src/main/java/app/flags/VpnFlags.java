/*
 * Holds four per-connection booleans, all false at first. copyFrom overwrites each of them with
 * another instance's values and does nothing when given null.
 */
package app.flags;

public class VpnFlags {
    public boolean appOpenAnswered = false;
    public boolean interstitialAnswered = false;
    public boolean adsShown = false;
    public boolean notified = false;

    public void copyFrom(VpnFlags other) {
        if (other == null) {
            return;
        }
        interstitialAnswered = other.interstitialAnswered;
        notified = other.notified;
        adsShown = other.adsShown;
        appOpenAnswered = other.appOpenAnswered;
    }
}
