/*
 * Base for models with a head image. Subclasses supply userId and a fallback URL. A null or 0 t
 * returns the fallback, or an empty string when the fallback is null. Otherwise userId, width,
 * height and t fill AVATAR_IMAGE_PATH_FORMAT, with Locale.US keeping the formatted digits ASCII.
 */
package com.fenrivel.android.model_library.model.login

import com.fenrivel.android.model_library.constans.BaseConstants
import java.util.Locale

abstract class BaseHeadImgModel {
    /**
     * 图片修改时间戳
     */
    var t: Long? = 0L

    protected abstract val userId: String?

    /**
     * 默认头像
     */
    protected abstract val defaultImgUrl: String?

    fun getHeadImgUrl(width: Int = 100, height: Int = 100): String {
        return if (t == null || t == 0L) {
            defaultImgUrl.orEmpty()
        } else {
            String.format(
                Locale.US,
                BaseConstants.AVATAR_IMAGE_PATH_FORMAT,
                userId,
                width,
                height,
                t
            )
        }
    }

}
