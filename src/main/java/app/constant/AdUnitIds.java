/*
 * Four ad unit identifier strings, exposed as compile-time constants that callers reference by
 * name.
 */
package app.constant;

public class AdUnitIds {
    public static final String AD_UNIT_1      = "YOUR_AD_UNIT_ID_1";
    public static final String AD_UNIT_2      = "YOUR_AD_UNIT_ID_2";
    public static final String AD_UNIT_3      = "YOUR_AD_UNIT_ID_3";
    public static final String AD_UNIT_4      = "YOUR_AD_UNIT_ID_4";
}
