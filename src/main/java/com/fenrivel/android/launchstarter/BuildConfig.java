package com.fenrivel.android.launchstarter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenrivel.android.launchstarter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleWeco";
  public static final String TWITTER_API_KEY = "YOUR_TWITTER_API_KEY";
  public static final String TWITTER_API_KEY_SECRET = "YOUR_TWITTER_API_KEY_SECRET";
  public static final String TWITTER_CB_SCHEME = "twitterkitweco";
  public static final String TWITTER_CLIENT_ID = "";
  public static final String CHANNEL = "GOOGLE";
  // Field from flavor: weco
  public static final String FLAVOR_platform = "weco";
  // Field from flavor: google
  public static final String FLAVOR_default = "google";
}
