/*
 * Groups the album module's shared constants: local storage keys, intent extra keys, file name
 * prefixes, crop ratio strings, permission type codes and selection limits. The nested interfaces
 * only act as namespaces for their companion constants, so values are read as, for example,
 * AlbumConstants.INTENT_KEY.KEY_TYPE.
 */
package com.fenrivel.android.albumlibrary.model

object AlbumConstants {

    /**标签最多可选数量**/
    const val TAG_MAX_SELECT_COUNT = 3

    /**存放标签集合**/
    const val KEY_PUBLISH_TAGS = "PublishTags"

    /**存放标签集合版本**/
    const val KEY_PUBLISH_TAGS_VERSION = "PublishTagsVersion"
    /**存放拖拽排序开关**/
    const val KEY_DRAG_SORT = "DragSort"

    /**
     * Each key's value is its own name, so two keys can only clash if their names do.
     */
    interface INTENT_KEY {
        companion object {
            const val KEY_TYPE = "KEY_TYPE"
            const val KEY_ID = "KEY_ID"
            const val KEY_DAO_ID = "KEY_DAO_ID"
            const val KEY_POSITION = "KEY_POSITION"
            const val KEY_ADMIN = "KEY_ADMIN"
            const val KEY_NOTIFICATION_EXTRAS = "KEY_NOTIFICATION_EXTRAS"
            const val KEY_IMAGES = "KEY_IMAGES"
            const val KEY_BANNER_MODEL = "KEY_BANNER_MODEL"
            const val KEY_MODEL = "KEY_MODEL"
            const val KEY_SETTING = "KEY_SETTING"
            const val KEY_TITLE = "KEY_TITLE"
            const val KEY_FID = "KEY_FID"
            const val KEY_SET_STATUS = "KEY_SET_STATUS"
            const val KEY_FROM = "KEY_FROM"
        }
    }

    /**相册首页单选选择存储剪切图片路径本地缓存key**/
    const val ALBUM_SINGLE_SELECTED_CUT_PATH = "album_single_selected_cutpath"

    /**相册首页选择相机下次存储剪切图片路径本地缓存key**/
    const val ALBUM_SINGLE_SELECTED_CAMERA_CUT_PATH = "album_single_selected_camera_cutpath"


    /**不同类型的文件name前缀**/
    interface AlbumFileType {
        /**
         * Each prefix ends with an underscore, so the rest of the generated file name follows it
         * directly.
         */
        companion object {
            const val CutPath = "IMG_CROP_"
            const val CameraPath = "IMG_CAMERA_"
            const val FilterPath = "IMG_FILTER_"
        }
    }

    /**
     * 裁切比例
     */
    interface UcropRatio {
        /**
         * Each ratio is a width:height string; for example, 3:1 means three times as wide as tall.
         */
        companion object {
            const val Ratio_16_9 = "16:9"
            const val Ratio_1_1 = "1:1"
            const val Ratio_4_3 = "4:3"
            const val Ratio_3_1 = "3:1"
            const val Ratio_4_5 = "4:5"
        }
    }

    /**权限申请类型**/
    const val PERMISSION_TYPE_CAMERA = 2
    /**
     * Album uses 1 and camera uses 2, so the two permission request types never share a code.
     */
    const val PERMISSION_TYPE_ALBUM = 1

    /**相册首页最大可选择图片数**/
    const val ALBUM_MAX_NUMBER = 9
}
