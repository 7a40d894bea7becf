/*
 * Shows WebViewActivity's page as a dialog-like sheet. onCreate runs the parent setup first and
 * then restyles its views: it hides the title bar, gives the swipe container a dialog background
 * and a top offset, makes the content root a translucent black and the web view transparent, and
 * stretches the window. The two companion launchers put the same extra keys into an intent and
 * start it through WecoModule.instance.
 */
package com.fenrivel.android.avatalk.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.compatDrawable
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.game_center.R

/**
 * weco dialog h5
 * 1.继承WebViewActivity
 * 2.重写oncreate方法，自定义dialog背景
 */
class WebViewDialogActivity : WebViewActivity() {
    /**
     * Every view touched here is created by super.onCreate, so the parent call must come first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.GONE
        swipeContainer.background = compatDrawable(R.drawable.bg_dialog_webview_weco)
        swipeContainer.layoutParams.let {
            it as RelativeLayout.LayoutParams
            // This converts 180 dp to pixels and rounds to the nearest pixel. For example, density
            // 3 gives 540.5, which truncates to 540 px of the dim backdrop above the sheet.
            it.topMargin =  BaseApp.context.resources.displayMetrics.run { 180 * density + 0.5f }.toInt()
        }
        (findViewById<View>(android.R.id.content).let { it as? ViewGroup }?.getChildAt(0))
                ?.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent_black_35))
        // The web view is made transparent so the rounded dialog background of the swipe container
        // shows through it.
        mWebview.let { it as? View }?.setBackgroundColor(Color.TRANSPARENT)
        // The window fills the screen, so the translucent root covers everything above the sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    companion object {
        /**
         * The context only names the component for the intent. NEW_TASK is required by Android
         * when the starting context is not an Activity.
         */
        fun startUrl(context: Context?, title: String, url: String, source: String?) {
            val startIntent = Intent(context, WebViewDialogActivity::class.java)
            startIntent.putExtra("PARAM_URL", url)
            startIntent.putExtra("PARAM_TITLE", title)
            startIntent.putExtra("EVENT_SOURCE", source)
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            WecoModule.instance.startActivity(startIntent)
        }

        /**
         * The title is empty and the dynamic-title flag is set, so the page supplies its own
         * title. The result is always true.
         */
        fun startUrlNoTitle(context: Context?, url: String, source: String?): Boolean {
            val startIntent = Intent(context, WebViewDialogActivity::class.java)
            startIntent.putExtra("PARAM_URL", url)
            startIntent.putExtra("PARAM_TITLE", "")
            startIntent.putExtra("EVENT_SOURCE", source)
            startIntent.putExtra("PARAM_DYNAMIC_TITLE", true)
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            WecoModule.instance.startActivity(startIntent)
            return true
        }
    }
}
