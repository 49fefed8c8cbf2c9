package com.welvetia.twentyonedayschallenge;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welvetia.twentyonedayschallenge";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.27.0";
  public static final int VERSION_CODE = 32;
}
