/*
 * Shows a small centered loading view as a DialogFragment. onCreateView inflates the layout and
 * applies any message stored earlier, and onActivityCreated makes the dialog window a transparent,
 * undimmed 90dp square that ignores outside touches. setMessage stores the text and updates the
 * view if it already exists, so it works before or after showing. show and showNow both set
 * DialogFragment's private dismissed and shown flags through reflection, as the base show does,
 * then add the fragment in a transaction committed with state loss allowed.
 */
package com.fenrivel.android.avatalk.base.widget.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.widget.R
import com.opensource.svgaplayer.SVGAImageView
import android.view.View

class ProgressFragmentDialog : DialogFragment() {
    private var tvMessage: TextView? = null
    private var rootView: View? = null
    private var svgaImageView: SVGAImageView? = null
    // Kept so a message set before the view exists is still shown
    private var message: String? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.loading_layout, container, false)
        tvMessage = rootView?.findViewById(R.id.tv)
        // A message set before the view existed is applied here.
        message?.let { tvMessage?.text = it }
        svgaImageView = rootView?.findViewById(R.id.svgaImage)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Window settings are applied once the fragment's dialog exists.
        initWindow()
    }

    private fun initWindow() {
        dialog?.window?.apply {
            // At density 3, dp2px(90f) would make a 270 by 270 pixel window.
            attributes?.width = DisplayUtils.dp2px(90f)
            attributes?.height = DisplayUtils.dp2px(90f)
            attributes?.gravity = android.view.Gravity.CENTER
            attributes?.dimAmount = 0f
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d( "onResume")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.d( "onDismiss")
    }

    fun setMessage(message: String?) {
        this.message = message
        tvMessage?.text = message
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val dismissed =
            DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissed.isAccessible = true
        // Setting these flags matches what DialogFragment.show does, so later dismiss calls treat
        // this fragment as shown.
        dismissed[this] = false
        val shownByMe =
            DialogFragment::class.java.getDeclaredField("mShownByMe")
        shownByMe.isAccessible = true
        shownByMe[this] = true
        val ft = manager.beginTransaction()
        ft?.add(this, tag)
        // commitAllowingStateLoss lets the add go through after the host has saved its state,
        // where a plain commit would throw.
        ft?.commitAllowingStateLoss()
    }

    /**
     * Same steps as show; the transaction is committed with commitAllowingStateLoss instead of
     * being committed immediately.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        val dismissed =
            DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissed.isAccessible = true
        dismissed[this] = false
        val shownByMe =
            DialogFragment::class.java.getDeclaredField("mShownByMe")
        shownByMe.isAccessible = true
        shownByMe[this] = true
        val ft = manager.beginTransaction()
        ft?.add(this, tag)
        ft?.commitAllowingStateLoss()
    }
}
