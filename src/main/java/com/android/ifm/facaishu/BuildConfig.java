package com.android.ifm.facaishu;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean( null );
  public static final String APPLICATION_ID = "com.android.ifm.facaishu";
  public static final String BUILD_TYPE = "facasishu";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "V1.3.3";
  // Fields from build type: facasishu

  public static final String ndkName = "httpUrl";
}
