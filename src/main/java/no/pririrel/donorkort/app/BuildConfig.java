package no.pririrel.donorkort.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renteto.donorkort";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodGoogle";
  public static final String FLAVOR_mode = "prod";
  public static final String FLAVOR_vendor = "google";
  public static final int VERSION_CODE = 301040120;
  public static final String VERSION_NAME = "3.1.4";
  public static final Boolean IS_CRASHLYTICS_ENABLED = Boolean.parseBoolean("true");
  public static final int BUILD_NUMBER = 120;
  public static final String VERSION_NAME_FULL = VERSION_NAME;
}
