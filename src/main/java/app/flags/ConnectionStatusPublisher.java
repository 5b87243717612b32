/*
 * Process-wide holder of the latest VPN state string; VpnInfoManager.onReceiveEvent sets it so
 * observers of this live data can react.
 */
package app.flags;

import base.BaseLiveData;

public class ConnectionStatusPublisher extends BaseLiveData<String> {

    private ConnectionStatusPublisher() {
    }

    public static ConnectionStatusPublisher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {

        public static ConnectionStatusPublisher INSTANCE = new ConnectionStatusPublisher();
    }
}
