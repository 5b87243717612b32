package app.report.core;

public interface ReportCallback {

    /**
     * Reports one outcome for reportName; isRetry separates a repeated attempt from a first
     * attempt.
     */
    void onReportResult(String reportName, boolean isSuccessful, boolean isRetry);

}
