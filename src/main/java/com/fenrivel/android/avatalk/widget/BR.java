/*
 * Holds the data binding ids for the subset of variable names this package uses, with values
 * identical to those in the webview package's BR. Thirteen names are assigned in the static block
 * rather than in their declarations, which is why the values listed above skip 3, 7, 18 and
 * others.
 */
package com.fenrivel.android.avatalk.widget;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int childCommentModel = 2;

  public static final int data = 4;

  public static final int disableVoice = 5;

  public static final int editVM = 6;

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

  public static final int onTabDidClick = 19;

  public static final int onTabWalletClick = 20;

  public static final int parentCommentModel = 21;

  public static final int praiseUser = 22;

  public static final int scopeVm = 27;

  public static final int showBottomLine = 28;

  public static final int showDivider = 29;

  public static final int userInfo = 36;

  public static final int value = 37;

  public static final int vm = 38;

  /**
   * Fields set in a static block are not compile-time constants, so they cannot serve as switch
   * case labels, and other classes read them at run time instead of inlining them.
   */
  public static final int content;

  public static final int focus;

  public static final int onBackPress;

  public static final int rightClick;

  public static final int rightEnable;

  public static final int rightIcon;

  public static final int rightText;

  public static final int showRight;

  public static final int showRightIcon;

  public static final int summary;

  public static final int text;

  public static final int title;

  public static final int titleBarText;

  static {
    // content = 3 matches the webview BR; DataBinderMapperImpl's InnerBrLookup numbers the same
    // names separately and maps 1 to content.
    content = 3;
    focus = 7;
    onBackPress = 18;
    rightClick = 23;
    rightEnable = 24;
    rightIcon = 25;
    rightText = 26;
    showRight = 30;
    showRightIcon = 31;
    summary = 32;
    text = 33;
    title = 34;
    titleBarText = 35;
  }
}
