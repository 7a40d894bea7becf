/*
 * Shows the game web view as a dialog-style sheet. The swipe container gets a dialog background
 * and a top margin, the back icon becomes a close icon, and a tap on the root's parent view
 * finishes the activity.
 */
package com.fenrivel.android.game_center.webview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatDrawable
import com.fenrivel.android.game_center.R
import org.jetbrains.anko.backgroundColor

class DialogGameWebViewActivity : GameWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        binding.swipeContainer.background = compatDrawable(R.drawable.bg_dialog_webview)
        val llp = binding.swipeContainer.layoutParams as ConstraintLayout.LayoutParams
        // 180dp converted to pixels
        llp.topMargin = (180.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()

        binding.actionBar.setBackIcon(R.drawable.ic_close)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        (binding.root.parent as View).clickWithTrigger {
            finish()
        }

        // The steps above touch binding and window before super.onCreate, so binding must already
        // be usable at that point. The transparent backgrounds below come after super.onCreate,
        // once mH5GameViewModel.mWebview is available.
        super.onCreate(savedInstanceState)

        binding.root.backgroundColor = Color.TRANSPARENT
        (mH5GameViewModel.mWebview as View).backgroundColor = Color.TRANSPARENT
    }
}
