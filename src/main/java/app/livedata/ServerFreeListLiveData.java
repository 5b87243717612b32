/*
 * Process-wide holder for the free server list, reached through getInstance, which creates one
 * shared instance on first call. onActive and onInactive only log.
 */
package app.livedata;

import base.BaseLiveData;
import app.prefs.AppLog;

import de.blinkt.openvpn.bean.ServerInfo;

import java.util.List;

public class ServerFreeListLiveData extends BaseLiveData<List<ServerInfo>> {
    private static final String TAG = "ServerFreeListLiveDataPeach";
    private static ServerFreeListLiveData instance;

    private ServerFreeListLiveData() {
    }

    public static ServerFreeListLiveData getInstance() {
        if (instance == null) {
            // Starts without a value, so readers get null until a list is stored.
            instance= new ServerFreeListLiveData();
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
