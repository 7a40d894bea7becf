package com.fenrivel.android.avatalk.mvvm.message.model

/**
 * 提醒文案类型
 */
enum class MessageTipModelEnum(val value: String) {
    // 关注IM对话提醒语
    MessageTipFollow("follow"),
    // 黑名单IM对话提醒语
    MessageTipBlock("block"),
    // 对话未被关注or黑名单
    MessageTipNone("none")
}
