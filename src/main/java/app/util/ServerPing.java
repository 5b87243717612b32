package app.util;

import java.net.InetAddress;

/**
 * Measures how long a server takes to answer.
 */
public class ServerPing {
    private static final int TIMEOUT_MS = 3000;

    /**
     * The round trip to the host in milliseconds (at least 1), or -1 when it does not answer or
     * cannot be resolved.
     */
    public static long measure(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            long start = System.nanoTime();
            if (!address.isReachable(TIMEOUT_MS)) {
                return -1L;
            }
            return Math.max(1L, (System.nanoTime() - start) / 1000000L);
        } catch (Exception e) {
            return -1L;
        }
    }
}
