/*
 * Shows a dialog with a go-to-Twitter option, a cancel label and a tappable backdrop, each of
 * which dismisses it, and only the Twitter option then runs itemGotoTwitterCallback. Views come
 * from a FragmentViewBinding delegate instead of lookups, so initView does nothing and initEvent
 * reads the binding directly. The three-argument show opens it only when it is not already added
 * and the host is started.
 */
package com.fenrivel.android.avatalk.location.ui

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.location.R
import com.fenrivel.android.avatalk.location.base.BaseDialogFragment
import com.fenrivel.android.avatalk.location.databinding.GotoTwitterDialogBinding

class GotoTwitterDialog : BaseDialogFragment<Nothing>() {

    companion object {
        const val TAG = "GotoTwitterDialog"
    }

    private val binding: GotoTwitterDialogBinding by FragmentViewBinding(bindingClazz = GotoTwitterDialogBinding::class.java, fragment = this)
    override fun viewModelClass(): Nothing? = null
    override fun resouceId(): Int = R.layout.goto_twitter_dialog


    /**
     * If left null, the Twitter option only dismisses the dialog.
     */
    var itemGotoTwitterCallback: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initData() {}

    override fun initObserve() {}

    override fun initView() {

    }

    override fun initEvent() {
        binding.gotoTwitterLayout?.setOnClickListener {
            dismiss()
            itemGotoTwitterCallback?.invoke()
        }
        binding.txtCancel?.setOnClickListener {
            dismiss()
        }
        binding.rootView?.setOnClickListener {
            dismiss()
        }
    }

    fun show(manager: FragmentManager, tag: String?, context: FragmentActivity) {
        // Calls made while the fragment is already added, or while the host is neither STARTED nor
        // RESUMED, are dropped silently.
        if (!isAdded && !isVisible) {
            if (context.lifecycle.currentState == Lifecycle.State.STARTED || context.lifecycle.currentState == Lifecycle.State.RESUMED) {
                super.show(manager, tag)
            }
        }
    }
}
