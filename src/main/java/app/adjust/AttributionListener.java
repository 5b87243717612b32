package app.adjust;

public interface AttributionListener {

    /**
     * Gets false when no attribution network is known; one run may call it several times.
     */
    void onAttributionChanged(boolean status);
}
