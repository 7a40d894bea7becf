/*
 * A bottom popup embeds a WebViewFragment that loads the red envelope rules page into its frame
 * container. The fragment is added to the activity's fragment manager under TAG when the popup is
 * created and removed again when it is dismissed, so it lives only while the popup is showing.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.fenrivel.android.avatalk.databinding.FragmentFramelayoutLayoutBinding
import com.fenrivel.android.avatalk.ui.webview.WebViewFragment

class RedBoxRulesDialog(val activity: FragmentActivity) : BottomPopupView(activity) {
    private lateinit var binding: FragmentFramelayoutLayoutBinding
    private val TAG = "RedBoxRulesDialog"
    override fun addInnerContent() {
        binding = FragmentFramelayoutLayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

    override fun onCreate() {
        val fm = activity.supportFragmentManager
        // Skips adding when a fragment with this tag is already attached, which keeps a second
        // copy from stacking in the same container.
        if (fm.findFragmentByTag(TAG) == null) {
            val webViewFragment = WebViewFragment.create(
                "https://h5.example/activity/redEnvelopeRules/index.html",
                true,
                TAG
            )
            fm.beginTransaction()
                .add(binding.containerFrameLayout.id, webViewFragment, TAG)
                .commit()
        }
    }

    /**
     * Removing the fragment on dismiss keeps it from lingering in the activity; if it stayed, the
     * tag check on the next show would find it and add nothing.
     */
    override fun onDismiss() {
        val webViewFragment = activity.supportFragmentManager.findFragmentByTag(TAG)
        webViewFragment?.let {
            activity.supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        super.onDismiss()
    }
}
