/*
 * Shows a small loading dialog with a single text message in a centered, transparent, undimmed
 * window. The view is inflated in onCreateView, and the window is styled later in
 * onActivityCreated, which is also when message is copied into the text view. show and showNow add
 * the fragment with commits that allow state loss. Before that they use reflection to set the
 * DialogFragment flags that the normal show path would set.
 */
package com.fenrivel.android.avatalk.view.musiclist

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils

class ScanProgressFragmentDialog : DialogFragment() {
    /**
     * The text view reads this only once, in initWindow, so it must be set before the dialog's
     * activity is created. Changing it afterwards does not update the shown text.
     */
    var message = ""
    private var rootView: View? = null
    private var tvMessage: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.scan_loading_layout, container, false)
        tvMessage = rootView?.findViewById(R.id.tv)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Touching outside the window does not dismiss the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        initWindow()
    }

    private fun initWindow() {
        val window = dialog?.window
        window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The height is fixed at 90dp, converted to pixels, while the width wraps the content.
        window?.attributes?.height = DisplayUtils.dp2px(90f)
        window?.attributes?.gravity = Gravity.CENTER
        // A dim amount of zero leaves the screen behind the dialog undimmed.
        window?.attributes?.dimAmount = 0.0f
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        tvMessage?.text = message
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.d("onDismiss")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // These private fields are the DialogFragment state that the superclass show would set.
        // getDeclaredField throws NoSuchFieldException if the AndroidX class has no field with
        // that name.
        val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissed.isAccessible = true
        dismissed[this] = false
        val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
        shown.isAccessible = true
        shown[this] = true
        val transaction = manager.beginTransaction()
        transaction?.add(this, tag)
        // The commit is only scheduled here, and allowing state loss lets the add go through even
        // after the activity state has been saved.
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Same steps as show(), but the commit runs immediately.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissed.isAccessible = true
        dismissed[this] = false
        val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
        shown.isAccessible = true
        shown[this] = true
        val transaction = manager.beginTransaction()
        transaction?.add(this, tag)
        transaction?.commitNowAllowingStateLoss()
    }

}
