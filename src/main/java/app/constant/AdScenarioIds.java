/*
 * Defines the scenario id strings that label ad placements and translates older placement keys
 * into them. mapScenarioId takes either a NativeAdKeys constant or a MAIN_FUN_TYPE_/SUB_FUN_TYPE_
 * string and returns the matching id declared in this class, logging every non-null result. Keys
 * it does not recognise come back unchanged, so ids already in the new form can be passed through
 * it as well.
 */
package app.constant;

import app.prefs.AppLog;

public class AdScenarioIds {

    /**
     * Targets of the MAIN_FUN_TYPE_CONNECTED_TIPS, MAIN_FUN_TYPE_DISCONNECTED_TIPS and
     * MAIN_FUN_TYPE_CONNECTED_FAIL_TIPS inputs to mapScenarioId.
     */
    public static final String CONNECT_BACK_INT = "connect_back_int";
    public static final String DISCONNECTED_BACK_INT = "disconnected_back_int";
    public static final String CONNECT_FAIL_BACK_INT = "connect_fail_back_int";

    /**
     * Reached from the two SUB_FUN_TYPE_SET_ inputs, FAQ and ABOUT_US.
     */
    public static final String FAQ_BACK_SETTING_INT = "faq_back_setting_int";
    public static final String ABOUT_US_BACK_SETTING_INT = "about_us_back_setting_int";

    /**
     * Targets of the MAIN_FUN_TYPE_ speedup, CPU and junk-clean inputs. No case maps to
     * SPEEDUP_INT, so mapScenarioId returns it only when it is passed in as is.
     */
    public static final String SPEEDUP_BACK_INT = "speedup_back_int";
    public static final String HAS_SPEEDUP_BACK_INT = "has_speedup_back_int";
    public static final String VIP_SPEEDUP_BACK_INT = "vip_speedup_back_int";
    public static final String CPU_SPEEDUP_BACK_INT = "cpu_speedup_back_int";
    public static final String JUNK_CLEAN_BACK_INT =  "junk_clean_back_int";
    public static final String SPEEDUP_INT = "speedup_int";

    /**
     * No case produces these three ids. Passed to mapScenarioId, they fall through to the default
     * and come back unchanged.
     */
    public static final String RW_VIP_NODE = "rw_vip_node";
    public static final String RW_ADD_TIME_MAIN = "rw_add_time_main";
    public static final String RW_ADD_TIME_CONNECTED = "rw_add_time_connected";

    /**
     * Looks up oldName in a string switch, which compares with equals, so matching is exact and
     * case-sensitive. Every label must be a compile-time constant and all labels must differ, so a
     * new NativeAdKeys value equal to an existing label stops this class compiling. For example,
     * "splash_cp" returns "splash_int", "vip_speed_native" returns "vip_speedup_native", and
     * "privacy" returns "privacy" because both names hold the same string.
     */
    public static String mapScenarioId(String oldName){
        // Returns before the switch, which would throw NullPointerException on a null string.
        // Nothing is logged in this case.
        if (oldName == null) {
            return null;
        }
        String newName = null;
        switch (oldName) {
            case NativeAdKeys.PRIVACY:
                newName = PRIVACY;
                break;
            case NativeAdKeys.SPLASH_AWAKE:
                newName = AWAKE_SPLASH;
                break;
            case NativeAdKeys.SPLASH_CP:
                newName = SPLASH_INT;
                break;
            case NativeAdKeys.MAIN_NATIVE:
                newName = HOME_NATIVE;
                break;
            case NativeAdKeys.CPU_SPEED_NATIVE:
                newName = CPU_SPEED_NATIVE;
                break;
            case NativeAdKeys.SPEEDUP_NATIVE:
                newName = SPEEDUP_NATIVE;
                break;
            case NativeAdKeys.JUNK_CLEAN_NATIVE:
                newName = JUNK_CLEAN_NATIVE;
                break;
            case NativeAdKeys.VIP_SPEED_NATIVE:
                newName = VIP_SPEEDUP_NATIVE;
                break;
            case NativeAdKeys.HAS_SPEEDUP_NATIVE:
                newName = HAS_SPEEDUP_NATIVE;
                break;
            case NativeAdKeys.SET_NATIVE:
                newName = SETTING_NATIVE;
                break;
            case NativeAdKeys.SERVICE_LIST_NATIVE:
                newName = SERVERS_NATIVE;
                break;
            case NativeAdKeys.POSITION_NATIVE:
                newName = LOCAL_POSITION_NATIVE;
                break;
            case NativeAdKeys.EXIT_NATIVE:
                newName = QUIT_APP_NATIVE;
                break;
            case NativeAdKeys.ABOUT_NATIVE:
                newName = ABOUT_NATIVE;
                break;
            case NativeAdKeys.VIP_NATIVE:
                newName = PREMIUM_PLAN_NATIVE;
                break;
            case NativeAdKeys.CONNECTED_NATIVE:
                newName = CONNECT_NATIVE;
                break;
            case NativeAdKeys.DISCONNECTED_NATIVE:
                newName = DISCONNECTED_NATIVE;
                break;
            case NativeAdKeys.CONNECT_FAIL_NATIVE:
                newName = CONNECT_FAIL_NATIVE;
                break;
            case NativeAdKeys.CONNECTED_CP:
                newName = CONNECT_INT;
                break;
            case NativeAdKeys.DISCONNECTED_CP:
                newName = DISCONNECT_INT;
                break;
            // Function-type keys have no constant class, so they are matched as literals and must
            // be spelled exactly.
            case "MAIN_FUN_TYPE_VIP":
                newName = PREMIUM_PLAN_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_SET":
                newName = SETTING_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_SPEEDUP":
                newName = SPEEDUP_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_HAS_SPEEDUP":
                newName = HAS_SPEEDUP_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_VIP_SPEEDUP":
                newName = VIP_SPEEDUP_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_CPU_SPEED":
                newName = CPU_SPEEDUP_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_JUNK_CLEAN":
                newName = JUNK_CLEAN_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_POSITION":
                newName = LOCAL_POSITION_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_EXIT_APP":
                newName = QUIT_APP_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_SELECT_SERVER":
                newName = SERVERS_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_CONNECTED_TIPS":
                newName = CONNECT_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_DISCONNECTED_TIPS":
                newName = DISCONNECTED_BACK_INT;
                break;
            case "MAIN_FUN_TYPE_CONNECTED_FAIL_TIPS":
                newName = CONNECT_FAIL_BACK_INT;
                break;
            case "SUB_FUN_TYPE_SET_FAQ":
                newName = FAQ_BACK_SETTING_INT;
                break;
            case "SUB_FUN_TYPE_SET_ABOUT_US":
                newName = ABOUT_US_BACK_SETTING_INT;
                break;
            // Unrecognised keys pass through unchanged rather than becoming null.
            default:
                newName = oldName;
                break;
        }

        // Logs the resolved id, not the input, under one fixed tag.
        AppLog.log("hl_ScenarioId",":"+newName);
        return newName;
    }

    /**
     * Splash targets: SPLASH_AWAKE maps to AWAKE_SPLASH and SPLASH_CP maps to SPLASH_INT. A method
     * body may refer to fields declared later, so the switch above can use these constants.
     */
    public static final String AWAKE_SPLASH      = "awake_splash";
    public static final String SPLASH_INT        = "splash_int";

    public static final String PRIVACY           = "privacy";


    /**
     * Native targets. Several hold the same string as their NativeAdKeys source, such as
     * cpu_speed_native and about_native, so mapping them changes nothing. By contrast, main_native
     * becomes home_native and service_list_native becomes servers_native.
     */
    public static final String HOME_NATIVE       = "home_native";
    public static final String CPU_SPEED_NATIVE  = "cpu_speed_native";
    public static final String JUNK_CLEAN_NATIVE = "junk_clean_native";
    public static final String SPEEDUP_NATIVE    = "speedup_native";
    public static final String VIP_SPEEDUP_NATIVE = "vip_speedup_native";
    public static final String HAS_SPEEDUP_NATIVE = "has_speedup_native";
    public static final String SETTING_NATIVE    = "setting_native";
    public static final String SERVERS_NATIVE    = "servers_native";
    public static final String LOCAL_POSITION_NATIVE = "local_position_native";
    public static final String QUIT_APP_NATIVE   = "quit_app_native";
    public static final String ABOUT_NATIVE      = "about_native";
    public static final String PREMIUM_PLAN_NATIVE = "premium_plan_native";
    public static final String CONNECT_NATIVE    = "connect_native";
    public static final String DISCONNECTED_NATIVE = "disconnected_native";
    public static final String CONNECT_FAIL_NATIVE = "connect_fail_native";


    /**
     * Reached from MAIN_FUN_TYPE_SET.
     */
    public static final String SETTING_BACK_INT = "setting_back_int";


    /**
     * Targets of the MAIN_FUN_TYPE_ SELECT_SERVER, POSITION, EXIT_APP and VIP inputs, in that
     * order.
     */
    public static final String SERVERS_BACK_INT   = "servers_back_int";
    public static final String LOCAL_POSITION_BACK_INT   = "local_position_back_int";
    public static final String QUIT_APP_BACK_INT   = "quit_app_back_int";
    public static final String PREMIUM_PLAN_BACK_INT   = "premium_plan_back_int";


    /**
     * CONNECTED_CP maps to CONNECT_INT and DISCONNECTED_CP maps to DISCONNECT_INT. No case yields
     * VIP_INT.
     */
    public static final String CONNECT_INT = "connect_int";
    public static final String DISCONNECT_INT = "disconnect_int";
    public static final String VIP_INT            = "vip_int";


}
