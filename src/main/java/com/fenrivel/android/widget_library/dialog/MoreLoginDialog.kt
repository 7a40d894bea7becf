/*
 * A bottom dialog offering Twitter, phone and email login through nullable callbacks. Its layout
 * is inflated in onCreateView. Each option button runs its callback and then dismisses the dialog,
 * while the close icon only dismisses it.
 */
package com.fenrivel.android.widget_library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.widget_library.databinding.DialogMoreLoginBinding

class MoreLoginDialog: BaseBottomDialogFragment() {

    /**
     * This is only assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var viewBinding: DialogMoreLoginBinding

    var onTwitterLogin: (() -> Unit)? = null
    var onPhoneLogin: (() -> Unit)? = null
    var onEmailLogin: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogMoreLoginBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        // The callback runs before dismissal. A callback left null still closes the dialog.
        viewBinding.twitterIcon.clickWithTrigger {
            onTwitterLogin?.invoke()
            dismissAllowingStateLoss()
        }

        viewBinding.phoneIcon.clickWithTrigger {
            onPhoneLogin?.invoke()
            dismissAllowingStateLoss()
        }
        viewBinding.emailIcon.clickWithTrigger {
            onEmailLogin?.invoke()
            dismissAllowingStateLoss()
        }
        viewBinding.closeIv.clickWithTrigger{
            dismissAllowingStateLoss()
        }

    }
}
