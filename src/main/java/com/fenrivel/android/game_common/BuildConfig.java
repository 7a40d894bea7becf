package com.fenrivel.android.game_common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.fenrivel.android.game_common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleWeco";
  public static final String FLAVOR_default = "google";
  public static final String FLAVOR_platform = "weco";
  public static final String CHANNEL = "GOOGLE";
}
