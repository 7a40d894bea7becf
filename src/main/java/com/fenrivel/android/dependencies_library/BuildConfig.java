package com.fenrivel.android.dependencies_library;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String LIBRARY_PACKAGE_NAME = "com.fenrivel.android.dependencies_library";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "googleWeco";

  public static final String FLAVOR_platform = "weco";

  public static final String FLAVOR_default = "google";

  public static final String TWITTER_CB_SCHEME="twitterkitweco";

  public static final String TWITTER_API_KEY_SECRET="YOUR_TWITTER_API_KEY_SECRET";

  public static final String TWITTER_API_KEY="YOUR_TWITTER_API_KEY";

  public static final String TWITTER_CLIENT_ID="";

  public static final String CHANNEL="GOOGLE";

  public static final String SUD_GAME_APP_KEY="YOUR_SUD_GAME_APP_KEY";

  public static final String SUD_GAME_APP_ID="YOUR_SUD_GAME_APP_ID";
}
