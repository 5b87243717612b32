package app.report.core;

public interface ReportCallback {

    /**
     * Gets the servers config (the cached copy when none was fetched), whether the fetch
     * succeeded, and whether it activated a new config.
     */
    void onReportResult(String serversJson, boolean isSuccessful, boolean isUpdated);

}
