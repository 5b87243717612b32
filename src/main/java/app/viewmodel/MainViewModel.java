/*
 * View model holding a ConnectionStatusPublisher and a VpnDataLiveData, each taken from its
 * class's getInstance() when the model is built. getServerInfo and getStatusInfo return those same
 * objects on every call.
 */
package app.viewmodel;

import android.app.Application;

import common.annotation.NonNullParam;

import common.base.BaseViewModel;
import app.flags.ConnectionStatusPublisher;
import app.livedata.VpnDataLiveData;

public class MainViewModel extends BaseViewModel {

    public MainViewModel(@NonNullParam Application application) {
        super(application);
    }

    private ConnectionStatusPublisher serverInfo = ConnectionStatusPublisher.getInstance();
    private VpnDataLiveData statusInfo = VpnDataLiveData.getInstance();

    public ConnectionStatusPublisher getServerInfo() {
        return serverInfo;
    }

    public VpnDataLiveData getStatusInfo() {
        return statusInfo;
    }
}
