package app.adjust;

public interface AttributionListener {

    /**
     * Gets true for the organic network and false for any other or none; once per run.
     */
    void onAttributionChanged(boolean status);
}
