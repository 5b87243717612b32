/*
 * View model exposing the object returned by VpnSecurityLiveData.getInstance(). It is fetched
 * once, after the super constructor runs, and is reachable through both the public field and
 * getConnectConfig.
 */
package app.viewmodel;

import android.app.Application;

import common.annotation.NonNullParam;

import common.base.BaseViewModel;
import app.livedata.VpnSecurityLiveData;

public class ConnectViewModel extends BaseViewModel {
    public ConnectViewModel(@NonNullParam Application application) {
        super(application);
    }

    public VpnSecurityLiveData connectConfig = VpnSecurityLiveData.getInstance();

    public VpnSecurityLiveData getConnectConfig() {
        return connectConfig;
    }

}
