/*
 * Opens BaseGameWebViewActivity for subclassing and stores its wegame mode flag in a private
 * field, which stays false until setWegameModel is called.
 */
package com.fenrivel.android.game_center.webview

import com.fenrivel.android.webview.BaseGameWebViewActivity

open class GameWebViewActivity : BaseGameWebViewActivity() {

    private var wegameModel = false

    override fun isWegameModel(): Boolean {
        return wegameModel
    }

    override fun setWegameModel(isWegameModel: Boolean) {
        this.wegameModel = isWegameModel
    }


}
