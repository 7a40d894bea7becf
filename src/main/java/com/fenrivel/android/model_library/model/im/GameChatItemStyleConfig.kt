/*
 * Groups the display settings for a chat message item: nickname text, message body background and
 * padding, visibility toggles, an account identifier and the input box's text appearance. Every
 * group and every field has a default, so callers can build a config with no arguments and
 * override single fields.
 */
package com.fenrivel.android.model_library.model.im

import com.fenrivel.android.model_library.R

/**
 * Each constructor call creates fresh default group instances, and every property is a var. Color
 * and background defaults are resource IDs from R, not resolved color values.
 */
open class GameChatItemStyleConfig(
    var nickNameStyle: NickNameStyle = NickNameStyle(),
    var bodyStyle: BodyStyle = BodyStyle(),
    var otherStyle: OtherStyle = OtherStyle(),
    var accountType: AccountType = AccountType(),
    var inputStyle: InputStyle = InputStyle(),
) {

    /**
     * Unlike the other groups, it holds no style values, only an account identifier string.
     */
    data class AccountType(var accountId: String = "")

    /**
     * 昵称
     */
    data class NickNameStyle(
        var textSize: Float = 12f,
        var textColor: Int = R.color.text_common,
        var textWeight: Int = 600,
        var textMaxLines: Int = 1
    )

    /**
     * 消息部分
     */
    data class BodyStyle(
        var leftBg: Int = R.drawable.shape_corner_8dp_alpha30,
        var leftBgTint: Int = -1,
        var rightBg: Int = R.drawable.shape_corner_8dp_alpha30,
        var rightBgTint: Int = -1,
        var paddingV: Int = 8,
        var paddingH: Int = 16,
        var textSize: Float = 16f,
        var textColor: Int = R.color.text_common,
        var textWeight: Int = 500,
        var textMaxLines: Int = 0
    )

    /**
     * 其他
     */
    data class OtherStyle(
        var showAvatar: Boolean = true,
        var showLevel: Boolean = true,
        var msgDirection: Int = 0,
        var enableFadingEdge: Boolean = false,
        var showUserTags: Boolean = false
    )

    /**
     * 输入法部分
     */
    data class InputStyle(
        var showOtherFunc: Boolean = true,
        var hideAfterSent: Boolean = false,
        var textSize: Float = 16f,
        var textColor: Int = R.color.font_color_white_alpha_80,
        var textWeight: Int = 500,
        var textMaxLines: Int = 5,
        var textLineSpace: Float = 3f,
    )
}
