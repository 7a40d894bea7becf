package com.fenrivel.android.im.uikit;

/**
 * Ids of the data-binding variables, numbered as in the app's BR (sorted names from 1), so that
 * setVariable calls from either side agree.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int childCommentModel = 2;

  public static final int content = 3;

  public static final int data = 4;

  public static final int disableVoice = 5;

  public static final int editVM = 6;

  public static final int focus = 7;

  public static final int imageUrl = 8;

  public static final int isWeb3 = 9;

  public static final int itemClick = 10;

  public static final int itemModel = 11;

  public static final int label = 12;

  public static final int linkType = 13;

  public static final int loadMore = 14;

  public static final int model = 15;

  public static final int music = 16;

  public static final int needCut = 17;

  public static final int onBackPress = 18;

  public static final int onTabDidClick = 19;

  public static final int onTabWalletClick = 20;

  public static final int parentCommentModel = 21;

  public static final int praiseUser = 22;

  public static final int rightClick = 23;

  public static final int rightEnable = 24;

  public static final int rightIcon = 25;

  public static final int rightText = 26;

  public static final int scopeVm = 27;

  public static final int showBottomLine = 28;

  public static final int showDivider = 29;

  public static final int showRight = 30;

  public static final int showRightIcon = 31;

  public static final int summary = 32;

  public static final int text = 33;

  public static final int title = 34;

  public static final int titleBarText = 35;

  public static final int userInfo = 36;

  public static final int value = 37;

  public static final int vm = 38;
}
