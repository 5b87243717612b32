package app.report.core;

/**
 * Exposes an event's name, id and type, in that order.
 */
public interface ReportSource {

    String getEventName();

    String getEventId();

    String getEventType();

}
