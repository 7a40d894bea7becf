// Replaces the old TUIKit's IMEventListener (com.tencent.qcloud.tim.uikit, a source module, not
// served). The app only makes an empty subclass of it (GamePkFragment) and calls none of its
// callbacks, so it declares none.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
}
