/*
 * Process-wide holder for the latest VpnDataInfo, created lazily by getInstance. It has no seed
 * value and no custom setters.
 */
package app.livedata;

import base.BaseLiveData;
import app.prefs.AppLog;

import de.blinkt.openvpn.bean.VpnDataInfo;

public class VpnDataLiveData extends BaseLiveData<VpnDataInfo> {
    private static final String TAG = "VpnLiveDataSecurity";

    private static VpnDataLiveData instance;

    private VpnDataLiveData() {
    }

    public static VpnDataLiveData getInstance() {
        if (instance == null) {
            // No value is stored here, so observers read null until VPN data is published.
            instance = new VpnDataLiveData();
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
}
