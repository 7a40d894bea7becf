/*
 * Process-wide setting that stays null until a caller assigns a color.
 */
package com.fenrivel.android.im.uikit.component.face.data

object EmojiUiConfig {
    // emoji弹窗背景颜色
    var dialogBackGroundColor: Int? = null
}
