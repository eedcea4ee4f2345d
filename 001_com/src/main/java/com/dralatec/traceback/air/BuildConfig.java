package com.dralatec.traceback.air;

public final class BuildConfig {
  static {
    byte[] bs = new byte[] { 126, 68, 85, -109, 6, 1, 16, -4, 10, 7, -15, 17, -9, 5, 66, -66, 7, 3, 5, 4, 14, 54, -67, 5, 20, 1, 1, 6, 4, 1, -5, 64, -48, -5, -6 };
  }
  public static final String APPLICATION_ID = "com.dralatec.traceback.air";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
