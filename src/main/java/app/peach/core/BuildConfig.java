package app.peach.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sysaza.cndy.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ppnet";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.8";
}
