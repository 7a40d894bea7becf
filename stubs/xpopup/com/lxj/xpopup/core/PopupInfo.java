// Replaces XPopup's com.lxj.xpopup.core.PopupInfo (library not served): the options that
// XPopup.Builder collects and hands to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isCenterHorizontal = false;
    public PopupAnimation popupAnimation = null;
    public boolean hasShadowBg = true;
    public View atView = null;
    public int maxWidth = 0;
    public int maxHeight = 0;
    public int popupWidth = 0;
    public int popupHeight = 0;
    /** 0 leaves the window's navigation bar colour alone. */
    public int navigationBarColor = 0;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public boolean moveUpToKeyboard = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public PopupPosition popupPosition = null;
    public int offsetX = 0;
    public int offsetY = 0;
    public boolean isViewMode = false;
    public boolean autoOpenSoftInput = false;
}
