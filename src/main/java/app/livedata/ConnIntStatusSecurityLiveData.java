/*
 * Process-wide Boolean connection-status holder, separate from the Peach variant but built the
 * same way: getInstance creates it on first use with false, reset posts false, and the activity
 * hooks only log.
 */
package app.livedata;

import base.BaseLiveData;
import app.prefs.AppLog;

public class ConnIntStatusSecurityLiveData extends BaseLiveData<Boolean> {
    private static final String TAG = "ConnIntStatusLiveDataSecurity";
    private static ConnIntStatusSecurityLiveData instance;

    private ConnIntStatusSecurityLiveData() {
    }

    public static ConnIntStatusSecurityLiveData getInstance() {
        if (instance == null) {
            instance = new ConnIntStatusSecurityLiveData();
            // The initial false means observers never read null before the first real status
            // arrives.
            instance.setValue(false);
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

    public void reset() {
        postValue(false);
    }

}
