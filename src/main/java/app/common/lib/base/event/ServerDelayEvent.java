package app.common.lib.base.event;

/**
 * The app's one event on the event bus: a type code and, for some types, a payload.
 */
public class ServerDelayEvent {
    private final int type;
    private final Object data;

    public ServerDelayEvent(int type) {
        this(type, null);
    }

    public ServerDelayEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public Object getPayload() {
        return data;
    }
}
