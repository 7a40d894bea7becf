/*
 * Holds object-storage image path formats, query style suffixes and two role strings. The sized
 * avatar format is picked once, when the companion is first loaded, by comparing
 * CommConfig.FLAVOR_platform with FlavorPlatform.WEGAME.
 */
package com.fenrivel.android.model_library.constans

import com.fenrivel.android.model_library.config.CommConfig

class BaseConstants {
    /**
     * The sized avatar format takes four arguments in order: file name, height, width and a
     * timestamp number. For example, String.format(AVATAR_IMAGE_PATH_FORMAT, "a.png", 80, 80, 1)
     * yields a path ending in h_80,w_80&t=1. The size-less variant always uses the weco path
     * whatever the flavor.
     */
    companion object {

        //头像路径
        val AVATAR_IMAGE_PATH_FORMAT = if (CommConfig.FLAVOR_platform == FlavorPlatform.WEGAME) {
            "wegame/user/header/%s?x-oss-process=image/resize,m_fill,h_%d,w_%d&t=%d"
        } else {
            "weco/user/profile/head/%s?x-oss-process=image/resize,m_fill,h_%d,w_%d&t=%d"
        }

        //头像路径
        const val AVATAR_IMAGE_PATH_FORMAT_NO_SIZE = "weco/user/profile/head/%s?t=%d"

        //上传图片路径key
        const val KEY_IMAGE_BASE = "KEY_IMAGE_BASE"

        //图片尺寸样式
        const val PHOTO_SIZE = "?x-oss-process=style/thumb_"

        /**
         * 相册原图的标识
         */
        const val PHOTO_ORIGINAL = "?x-oss-process=style/original"

        /**
         * 陪伴收入/场主收入
         */
        const val ANCHOR = "ANCHOR"

        /**
         * 用户
         */
        const val USER = "USER"
    }

}
