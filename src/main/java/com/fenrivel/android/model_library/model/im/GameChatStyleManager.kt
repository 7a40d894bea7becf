/*
 * Holds one shared, reassignable GameChatItemStyleConfig as the default IM style setting.
 */
package com.fenrivel.android.model_library.model.im

object GameChatStyleManager {
    //im默认样式配置
    var forGamePage = GameChatItemStyleConfig()
}
