// Replaces XPopup's com.lxj.xpopup.enums.PopupPosition (library not served): the side of the
// anchor view that an AttachPopupView is placed on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left,
    Right,
    Top,
    Bottom
}
