/*
 * Defines the shared base for per-message-type menu builders. A subclass gets the message at
 * construction, returns its popup items from buildMenuItems using the fixed menu ids below, and
 * can call checkWithDrawTimeout for the shared time check.
 */
package com.fenrivel.android.chat_ui_library.widget.popup

import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

/**
 * 菜单项构建策略基类
 */
abstract class BaseMsgMenuStrategy(val messageInfo: WeMessageModel?) {
    /**
     * The ids run consecutively from 49 to 56, and each is distinct.
     */
    companion object {
        /**
         * 复制功能
         */
        val copyMeunId = 49

        /**
         * 删除
         */
        val deleteMeunId = 50

        /**
         * 举报
         */
        val reportMeunId = 51

        /**
         * 撤销功能
         */
        val revokeMeunId = 52

        /**
         * 多选功能
         */
        val multSelectMeunId = 53

        /**
         * 转发
         */
        val forwardMeunId = 54

        /**
         * 回复
         */
        val replyMeunId = 55

        /**
         * 转录
         */
        val tsMeunId = 56
    }

    abstract fun buildMenuItems(): ArrayList<PopMenuItemModel>

    /**
     * 判断撤销时间是否超过90s，非本地消息同样视为超时
     */
    fun checkWithDrawTimeout(): Boolean {
        // A null message counts as timed out.
        messageInfo ?: return true
        val currentTime = System.currentTimeMillis() / 1000
        // The gap is now in seconds minus msgTime: with msgTime 1000 and now 1089 it is 89, under
        // 90. The result is still true unless isLocalMsg is exactly false, so null also yields
        // true.
        return currentTime - messageInfo.msgTime >= 90 || messageInfo.isLocalMsg != false
    }
}
