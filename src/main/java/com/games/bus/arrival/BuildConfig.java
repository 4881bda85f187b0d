package com.games.bus.arrival;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.games.bus.arrival";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 84237;
  public static final String VERSION_NAME = "3.1.5";
}
