package com.ralbedex.sportsscore;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.ralbedex.sportsscore.w88";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "w88";
  public static final String VERSION = "1.13.006";
  public static final boolean IS_DEMO = true;
}
