/*
 * Opens pages reached from inside H5 screens by starting H5Activity with an H5PageConfig; the one
 * route here shows the grow-system explanation page with the white title style.
 */
package com.fenrivel.android.avatalk.mvvm.h5

import android.content.Context
import com.fenrivel.android.avatalk.mvvm.h5.model.H5PageConfig
import com.fenrivel.android.avatalk.mvvm.h5.ui.H5Activity

/**
 *
 * H5页面内跳转页面管理器
 *
 */
object H5Nav {

    /**
     * 跳转到成长系统说明界面
     */
    fun navToGrowSystemExplainPage(context: Context?, url: String) {
        H5Activity.startToH5Page(
            context, H5PageConfig(
                url = url,
                // black text on a white title bar
                titleStyle = H5PageConfig.TITLE_STYLE_WHITE
            )
        )
    }
}
