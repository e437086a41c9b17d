package tortenia.com.GPCamDemo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.aneka.gopluscampro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googlePlayRecordLife";
  public static final int VERSION_CODE = 3012000;
  public static final String VERSION_NAME = "3.12.00";
  public static final String FLAVOR_region = "googlePlay";
  public static final String FLAVOR_module = "RecordLife";
}
