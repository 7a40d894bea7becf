// Replaces XPopup's com.lxj.xpopup.enums.PopupAnimation (library not served): the show/dismiss
// animations the app picks through XPopup.Builder.popupAnimation and its own PopupAnimator subclasses.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    ScaleAlphaFromLeftTop,
    ScaleAlphaFromRightTop,
    TranslateAlphaFromTop
}
