/*
 * Two service key strings, a primary and a secondary, held as constants.
 */
package app.constant;

public class ServiceKeys {
    public static final String KEY_PRIMARY = "YOUR_SERVICE_KEY_1";
    public static final String KEY_SECONDARY = "YOUR_SERVICE_KEY_2";
}
