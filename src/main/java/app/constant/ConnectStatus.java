/*
 * Three integer connection states, 1 to 3, referenced by name instead of raw numbers.
 */
package app.constant;

public class ConnectStatus {
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
}
