/*
 * Legacy placement keys that AdScenarioIds.mapScenarioId switches on to pick a scenario id. Each
 * must stay a compile-time constant so it can serve as a case label. Each value must also differ
 * from the others and from the MAIN_FUN_TYPE_ literals there, or that switch will not compile.
 * Changing a value here changes which input string is translated. A value that no case matches is
 * returned unchanged.
 */
package app.constant;

public class NativeAdKeys {
    public static final String PRIVACY         = "privacy";
    public static final String SPLASH_AWAKE    = "splash_awake";
    public static final String SPLASH_CP       = "splash_cp";

    public static final String POSITION_NATIVE = "position_native";

    public static final String MAIN_NATIVE = "main_native";

    public static final String SET_NATIVE = "set_native";

    public static final String CONNECTED_NATIVE = "connected_native";
    public static final String CONNECT_FAIL_NATIVE = "connect_fail_native";
    public static final String CONNECTED_CP = "connected_cp";

    public static final String DISCONNECTED_NATIVE = "disconnected_native";

    public static final String DISCONNECTED_CP = "disconnected_cp";

    public static final String EXIT_NATIVE = "exit_native";

    public static final String ABOUT_NATIVE = "about_native";

    public static final String SERVICE_LIST_NATIVE = "service_list_native";

    public static final String VIP_NATIVE = "vip_native";

    public static final String CPU_SPEED_NATIVE = "cpu_speed_native";

    public static final String SPEEDUP_NATIVE = "speedup_native";

    public static final String JUNK_CLEAN_NATIVE = "junk_clean_native";

    /**
     * Its value differs from the vip_speedup_native id it is mapped to.
     */
    public static final String VIP_SPEED_NATIVE = "vip_speed_native";

    public static final String HAS_SPEEDUP_NATIVE = "has_speedup_native";


}
