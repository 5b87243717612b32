/*
 * Fixed build settings: a package name, a release build type and debugging turned off.
 */
package app.adjust;

public final class AdjustConstants {

    public static final String PACKAGE_NAME = "com.wrap.adjustlib";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
