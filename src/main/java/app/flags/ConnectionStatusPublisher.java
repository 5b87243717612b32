package app.flags;

import app.bus.DataPublisher;

/**
 * The single instance receives each raw state string from VpnInfoManager.onReceiveEvent.
 */
public class ConnectionStatusPublisher extends DataPublisher<String> {

    private ConnectionStatusPublisher() {
    }

    public static ConnectionStatusPublisher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {

        public static ConnectionStatusPublisher INSTANCE = new ConnectionStatusPublisher();
    }
}
