package com.fenrivel.android.model_library.model.im

import android.graphics.Bitmap
import com.fenrivel.android.model_library.model.im.EmojiGroupConfig.EmojiGroup.Emoji

/**
 * 表情 Emoji 相关
 */
data class CustomEmojiGroup(var groupId: Int = 0, //组ID
                            var desc: String? = null, //组描述
                            var groupIcon: Bitmap? = null, //组图标
                            var pageRowCount: Int = 0, //行数
                            var pageColumnCount: Int = 0, //列数
                            var faces: ArrayList<Emoji>? = null, //表情详情
                            var groupIconUrl: String? = "") {
}
