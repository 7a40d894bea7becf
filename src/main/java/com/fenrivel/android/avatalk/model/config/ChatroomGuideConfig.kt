/*
 * Holds a config version, an optional list of actions with integer trigger_time values, and an
 * optional say_hello list.
 */
package com.fenrivel.android.avatalk.model.config

import com.fenrivel.android.avatalk.base.model.BaseLangModel

data class ChatroomGuideConfig(
        var config_version: String,
        var actions: List<ChatroomAction>? = null,
        var say_hello: List<BaseLangModel>? = null
) {
    data class ChatroomAction(
            var action: String? = "",
            var trigger_time: Int = 0
    )
}
