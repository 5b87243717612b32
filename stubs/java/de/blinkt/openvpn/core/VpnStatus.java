// Stand-in for the OpenVPN engine (ics-openvpn, not on Maven Central; a device-level engine).
// There is no tunnel: the config parser does its real work, and a launched profile that passes
// checkProfile is reported to the state listeners as CONNECTING, then CONNECTED; a stop as
// DISCONNECTED.
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The engine's state reports, handed to every listener on the main thread. */
public class VpnStatus {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<StateListener> stateListeners = new ArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new ArrayList<>();

    public static synchronized void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public static synchronized void addByteCountListener(ByteCountListener listener) {
        if (!byteCountListeners.contains(listener)) {
            byteCountListeners.add(listener);
        }
    }

    public static void updateByteCount(long in, long out) {
        MAIN.post(() -> {
            for (ByteCountListener listener : new ArrayList<>(byteCountListeners)) {
                listener.updateByteCount(in, out);
            }
        });
    }

    public static void updateStateString(String state, String message) {
        MAIN.post(() -> {
            for (StateListener listener : new ArrayList<>(stateListeners)) {
                listener.updateState(state, message);
            }
        });
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out);
    }

    public interface StateListener {
        void updateState(String state, String message);
    }
}
