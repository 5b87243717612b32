/*
 * Process-wide holder for the located position as a PositionInfoPeach, created lazily by
 * getInstance. onLocateSuccess publishes a position, and onLocateFailed publishes null.
 */
package app.livedata;

import base.BaseLiveData;
import app.prefs.AppLog;

import com.sysaza.cndy.app.bean.PositionInfoPeach;

public class VpnSecurityLiveData extends BaseLiveData<PositionInfoPeach> {
    private static final String TAG = "VpnLiveDataSecurity";

    private static VpnSecurityLiveData instance;

    private VpnSecurityLiveData() {
    }

    public static VpnSecurityLiveData getInstance() {
        if (instance == null) {
            instance = new VpnSecurityLiveData();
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

    public void onLocateSuccess(PositionInfoPeach info) {
        // Uses postValue, the same call reset uses in the status holders, rather than the setValue
        // used to seed them.
        postValue(info);
    }

    /**
     * No position: observers fall back to the address stored in VpnState.
     */
    public void onLocateFailed() {
        postValue(null);
    }
}
