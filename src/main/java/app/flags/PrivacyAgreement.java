/*
 * Stores privacy consent in SharedPrefs; it reads false until set, and nothing here clears it.
 */
package app.flags;

import app.prefs.SharedPrefs;

public class PrivacyAgreement {

    public static boolean isAgreed() {
        return SharedPrefs.getBoolean("PREF_KEY_IS_AGREE", false);
    }

    public static void setAgreed() {
        SharedPrefs.putBoolean("PREF_KEY_IS_AGREE", true);
    }
}
