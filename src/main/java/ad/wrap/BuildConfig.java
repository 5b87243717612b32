package ad.wrap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ad.adwraplib";
  public static final String BUILD_TYPE = "release";
}
