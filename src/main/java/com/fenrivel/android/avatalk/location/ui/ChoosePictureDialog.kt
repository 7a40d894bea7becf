/*
 * Shows a dialog with an album option, a cancel label and a tappable backdrop, each of which
 * dismisses it, and only the album option then runs itemAlbumCallback. initView fills the view
 * fields and initEvent attaches listeners to them, so only views already found get listeners.
 * Callers open it through the three-argument show, which filters out repeated and ill-timed
 * requests.
 */
package com.fenrivel.android.avatalk.location.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.fenrivel.android.avatalk.location.R
import com.fenrivel.android.avatalk.location.base.BaseDialogFragment

class ChoosePictureDialog : BaseDialogFragment<Nothing>() {

    companion object {
        const val TAG = "ChoosePictureDialog"
    }

    override fun viewModelClass(): Nothing? = null
    override fun resouceId(): Int = R.layout.choose_picture_dialog
    private var txtCancel: TextView? = null
    private var rootView: View? = null
    private var albumLayout: View? = null

    /**
     * Set by the caller beforehand; if left null, the album tap only dismisses the dialog.
     */
    var itemAlbumCallback: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initData() {}

    override fun initObserve() {}

    override fun initView() {
        txtCancel = findViewById<TextView>(R.id.txtCancel)
        rootView = findViewById<View>(R.id.rootView)
        albumLayout = findViewById<View>(R.id.ablum_layout)
    }

    override fun initEvent() {
        albumLayout?.setOnClickListener {
            dismiss()
            itemAlbumCallback?.invoke()
        }
        txtCancel?.setOnClickListener {
            dismiss()
        }
        rootView?.setOnClickListener {
            dismiss()
        }
    }

    fun show(manager: FragmentManager, tag: String?, context: FragmentActivity) {
        // Skips the request when this fragment is already added or visible, so repeated calls do
        // not add it twice.
        if (!isAdded && !isVisible) {
            // Only a host in STARTED or RESUMED gets the dialog; in any other state the call is
            // dropped, not queued.
            if (context.lifecycle.currentState == Lifecycle.State.STARTED || context.lifecycle.currentState == Lifecycle.State.RESUMED) {
                super.show(manager, tag)
            }
        }
    }
}
