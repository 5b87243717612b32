/*
 * Fixed settings: a package name, a release build type and debugging turned off.
 */
package app.vpn.api;

public final class ApiConstants {

    public static final String PACKAGE_NAME = "de.blinkt.openvpn";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
