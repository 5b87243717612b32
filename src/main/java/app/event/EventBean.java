/*
 * Describes an analytics event as a group name, an event id and two optional property strings,
 * with ready-made presets for common events. The presets are static shared instances and every
 * field is public and mutable. As a result, withPropertyResults on a preset changes what every
 * later sender of that preset reports. EventReporter reads the four fields and copies them into an
 * AdEventBean before sending.
 */
package app.event;

public class EventBean {
    /**
     * Presets in the "Init" group. The process, loading and main-home-view ids come in first, comm
     * and wake or awake variants, while REPEAT_MAIN_HOME_VIEW has a single form.
     */
    public static final EventBean INIT_PROCESS_FIRST = new EventBean("Init","init_process_first");
    public static final EventBean INIT_FIRST_LOADING = new EventBean("Init","init_first_loading");
    public static final EventBean INIT_PRIVACY = new EventBean("Init","init_privacy");
    public static final EventBean INIT_MAIN_HOME_VIEW_FIRST = new EventBean("Init","init_main_home_view_first");
    public static final EventBean INIT_PROCESS_COMM = new EventBean("Init","init_process_comm");
    public static final EventBean INIT_LOADING_COMM = new EventBean("Init","init_loading_comm");
    public static final EventBean INIT_MAIN_HOME_VIEW_COMM = new EventBean("Init","init_main_home_view_comm");
    public static final EventBean INIT_LOADING_WAKE = new EventBean("Init","init_loading_wake");
    public static final EventBean INIT_MAIN_HOME_VIEW_AWAKE = new EventBean("Init", "init_main_home_view_awake");
    public static final EventBean REPEAT_MAIN_HOME_VIEW = new EventBean("Repeat","repeat_main_home_view");
    /**
     * From here on, each view has an Init preset and a Repeat preset whose ids differ only by the
     * init_ or repeat_ prefix.
     */
    public static final EventBean INIT_SET_VIEW = new EventBean("Init","init_set_view");
    public static final EventBean REPEAT_SET_VIEW = new EventBean("Repeat","repeat_set_view");
    public static final EventBean INIT_SERVERS_LIST_VIEW = new EventBean("Init","init_servers_list_view");
    public static final EventBean REPEAT_SERVERS_LIST_VIEW = new EventBean("Repeat","repeat_servers_list_view");
    public static final EventBean INIT_ADDRESS_VIEW = new EventBean("Init","init_address_view");
    public static final EventBean REPEAT_ADDRESS_VIEW = new EventBean("Repeat", "repeat_address_view");
    public static final EventBean INIT_EXIT_VIEW = new EventBean("Init","init_exit_view");
    public static final EventBean REPEAT_EXIT_VIEW = new EventBean("Repeat", "repeat_exit_view");
    public static final EventBean INIT_CONNECT_FAIL_VIEW = new EventBean("Init","init_connect_fail_view");
    public static final EventBean REPEAT_CONNECT_FAIL_VIEW = new EventBean("Repeat", "repeat_connect_fail_view");
    public static final EventBean INIT_ABOUT_VIEW = new EventBean("Init","init_about_view");
    public static final EventBean REPEAT_ABOUT_VIEW = new EventBean("Repeat", "repeat_about_view");
    public static final EventBean INIT_CONN_SUCCEEDED_VIEW = new EventBean("Init","init_conn_succeeded_view");
    public static final EventBean REPEAT_CONN_SUCCEEDED_VIEW = new EventBean("Repeat", "repeat_conn_succeeded_view");
    public static final EventBean INIT_CLEAR_VIEW = new EventBean("Init","init_clear_view");
    public static final EventBean REPEAT_CLEAR_VIEW = new EventBean("Repeat", "repeat_clear_view");
    public static final EventBean INIT_SPEEDUP_VIEW = new EventBean("Init","init_speedup_view");
    public static final EventBean REPEAT_SPEEDUP_VIEW = new EventBean("Repeat", "repeat_speedup_view");
    public static final EventBean INIT_GP2U_SPEED_VIEW = new EventBean("Init","init_gp2u_speed_view");
    public static final EventBean REPEAT_GP2U_SPEED_VIEW = new EventBean("Repeat", "repeat_gp2u_speed_view");
    public static final EventBean INIT_DISCONNECT_VIEW = new EventBean("Init","init_disconnect_view");
    public static final EventBean REPEAT_DISCONNECT_VIEW = new EventBean("Repeat", "repeat_disconnect_view");
    public static final EventBean INIT_VIP_SPEEDUP_VIEW = new EventBean("Init","init_vip_speedup_view");
    public static final EventBean REPEAT_VIP_SPEEDUP_VIEW = new EventBean("Repeat", "repeat_vip_speedup_view");
    public static final EventBean INIT_HAS_SPEEDUP_VIEW = new EventBean("Init","init_has_speedup_view");
    public static final EventBean REPEAT_HAS_SPEEDUP_VIEW = new EventBean("Repeat", "repeat_has_speedup_view");
    public static final EventBean INIT_VIP_VIEW = new EventBean("Init","init_vip_view");
    public static final EventBean REPEAT_VIP_VIEW = new EventBean("Repeat", "repeat_vip_view");


    /**
     * Each of these three has its own group name rather than Init or Repeat.
     */
    public static final EventBean CONNECTED_TIME = new EventBean("Connected","connected_time");
    public static final EventBean TIMEZONE = new EventBean("Timezone","timezone");
    public static final EventBean DISCONNECT_ZD = new EventBean("Disconnected","disconnect_zd");



    /**
     * Group names here equal the id without its _name suffix. For example, "connected_enter" goes
     * with "connected_enter_name", and CONNECT_FAIL_NAME uses "connected_fail".
     */
    public static final EventBean CONNECTED_ENTER_NAME = new EventBean("connected_enter","connected_enter_name");
    public static final EventBean CONNECTED_SUCCESS_NAME = new EventBean("connected_success","connected_success_name");
    public static final EventBean CONNECT_FAIL_NAME = new EventBean("connected_fail","connected_fail_name");



    /**
     * Group name, such as "Init" or "Repeat". It is the only field that every constructor sets.
     */
    public String event;
    /**
     * Id within the group. The one-argument constructor leaves it null.
     */
    public String eventId;
    /**
     * Optional extra property. It stays null unless the three- or four-argument constructor sets
     * it.
     */
    public String privateProperty;
    /**
     * Optional result text, set by the four-argument constructor or later by withPropertyResults.
     */
    public String propertyResults;

    public EventBean(String event) {
        this.event = event;
    }

    public EventBean(String event, String eventId){
        this.event = event;
        this.eventId = eventId;
    }

    public EventBean(String event, String eventId, String privateProperty) {
        this.event = event;
        this.eventId = eventId;
        this.privateProperty = privateProperty;
    }

    public EventBean(String event, String eventId, String privateProperty, String propertyResults) {
        this.event = event;
        this.eventId = eventId;
        this.privateProperty = privateProperty;
        this.propertyResults = propertyResults;
    }

    /**
     * Overwrites propertyResults on this same instance and returns it rather than a copy, so a
     * call can be nested inside sendEvent. The value then stays on a shared preset until it is
     * overwritten again.
     */
    public EventBean withPropertyResults(String msg){
        this.propertyResults = msg;
        return this;
    }

    /**
     * Null fields print as the text null. For example, INIT_PRIVACY prints
     * EventBeanPeach{event='Init', event_id='init_privacy', privateProperty='null',
     * propertyResults='null'}.
     */
    @Override
    public String toString() {
        return "EventBeanPeach{" +
                "event='" + event + '\'' +
                ", event_id='" + eventId + '\'' +
                ", privateProperty='" + privateProperty + '\'' +
                ", propertyResults='" + propertyResults + '\'' +
                '}';
    }
}
