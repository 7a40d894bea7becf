package com.fenrivel.android.im.uikit.config

import com.tencent.imsdk.v2.V2TIMSDKConfig

/**
 * The kit's settings, handed to IMUIKit.init: the SDK's own config and the kit's general switches.
 * The last configs given to init are the current ones.
 */
class TUIKitConfigs {
    var sdkConfig: V2TIMSDKConfig? = null
    var generalConfig: GeneralConfig? = null

    companion object {
        private var sConfigs: TUIKitConfigs? = null

        /** The configs IMUIKit was started with, or null before init. */
        @JvmStatic
        fun getConfigs(): TUIKitConfigs? = sConfigs

        @JvmStatic
        fun setConfigs(configs: TUIKitConfigs?) {
            sConfigs = configs
        }
    }
}

/**
 * General switches of the kit.
 */
class GeneralConfig {
    /** Own one-to-one messages show "read"/"unread". */
    var isShowRead = false
}
