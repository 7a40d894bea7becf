/*
 * Source-only IntDef listing the allowed msgType codes, so lint can flag annotated ints outside
 * this set. Known types use codes from 273 upward, and -1 marks an unknown type, matching the
 * msgType default in WeMessageModel.
 */
package com.fenrivel.android.model_library.model.im

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@IntDef(
    WeMsgType.unknown,
    WeMsgType.text,
    WeMsgType.image,
    WeMsgType.video,
    WeMsgType.audio,
    WeMsgType.callText,
    WeMsgType.file,
    WeMsgType.emoji,
    WeMsgType.custom,
    WeMsgType.merge,
    WeMsgType.tsText
)
annotation class WeMsgType {
    companion object {
        const val unknown = -1//未知类型
        const val text = 273 //文本
        const val image = 274 //图片
        const val video = 276 //视频
        const val audio = 275 //音频
        const val emoji = 278 //动态表情
        const val file = 277 //文件
        const val custom = 279 //自定义类型
        const val merge = 280 //归类类型
        /**
         * callText is 288 rather than the next free code, so the codes cannot be treated as one
         * contiguous range.
         */
        const val callText = 288//聊天内部提示
        const val tsText = 281 //自定义-- 入群申请
    }
}
