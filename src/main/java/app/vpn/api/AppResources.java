package app.vpn.api;

import com.sysaza.cndy.app.R;

/**
 * The string resources that the VPN layer reads by id.
 */
public class AppResources {

    public static class Strings {
        public static final int no_error_found = R.string.no_error_found;
        public static final int server_position = R.string.server_position;
        public static final int speed = R.string.speed;
    }
}
