/*
 * Eight key strings held as public compile-time constants. Java inlines such constants into every
 * class that reads them, so changing one requires rebuilding those classes.
 */
package app.constant;

public class SecretKeys {
    public static final String KEY_1 = "YOUR_KEY_1";
    public static final String KEY_2 = "YOUR_KEY_2";
    public static final String KEY_3 = "YOUR_KEY_3";
    public static final String KEY_4 = "YOUR_KEY_4";
    public static final String KEY_5 = "YOUR_KEY_5";
    public static final String KEY_6 = "YOUR_KEY_6";
    public static final String KEY_7 = "YOUR_KEY_7";
    public static final String KEY_8 = "YOUR_KEY_8";
}
