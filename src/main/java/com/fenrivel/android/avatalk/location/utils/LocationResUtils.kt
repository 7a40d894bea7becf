package com.fenrivel.android.avatalk.location.utils

import com.fenrivel.android.avatalk.base.app.BaseApp

/**
 * The one-argument getColor resolves the color without any theme.
 */
internal object LocationResUtils {
    /**
     * 获取颜色值
     * @param resId Int 颜色id
     * @return Int 颜色值
     */
    fun getColor(resId: Int): Int = BaseApp.context.resources.getColor(resId)
}
