package app.report.core;

/**
 * The Remote Config keys of the ad open config and of the servers, and the open config that
 * applies until one is fetched.
 */
public interface ReportSource {

    String getOpenConfigKey();

    String getServersConfigKey();

    String getDefaultOpenConfig();

}
