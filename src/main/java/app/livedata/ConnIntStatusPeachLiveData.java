/*
 * Process-wide holder of a Boolean connection-status flag, created lazily by getInstance and
 * seeded with false. reset posts false again, and onActive and onInactive only log.
 */
package app.livedata;

import base.BaseLiveData;
import app.prefs.AppLog;

public class ConnIntStatusPeachLiveData extends BaseLiveData<Boolean> {
    private static final String TAG = "ConnIntStatusLiveDataPeach";
    private static ConnIntStatusPeachLiveData instance;

    private ConnIntStatusPeachLiveData() {
    }

    public static ConnIntStatusPeachLiveData getInstance() {
        if (instance == null) {
            instance = new ConnIntStatusPeachLiveData();
            // Seeded with setValue on first access, so observers see false rather than null.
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
