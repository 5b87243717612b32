/*
 * View model holding the objects from ServerBusyListLiveData.getInstance() and
 * ServerFreeListLiveData.getInstance(), both fetched at construction. getDeviceConfig returns the
 * busy-list object and getSpeedConfig returns the free-list object.
 */
package app.viewmodel;

import android.app.Application;

import common.annotation.NonNullParam;

import common.base.BaseViewModel;
import app.livedata.ServerBusyListLiveData;
import app.livedata.ServerFreeListLiveData;

public class SettingViewModel extends BaseViewModel {
    public SettingViewModel(@NonNullParam Application application) {
        super(application);
    }

    private ServerBusyListLiveData deviceConfig = ServerBusyListLiveData.getInstance();

    public ServerBusyListLiveData getDeviceConfig() {
        return deviceConfig;
    }

    private ServerFreeListLiveData speedConfig = ServerFreeListLiveData.getInstance();

    public ServerFreeListLiveData getSpeedConfig() {
        return speedConfig;
    }
}
