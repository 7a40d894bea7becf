/*
 * A bottom-anchored login-options dialog that offers phone or Google sign-in. The phone label and
 * icon share one handler, and so do the Google label and icon. Each handler writes the chosen
 * method ("phone" or "third") into the activity-shared LoginViewModel, runs the caller's optional
 * callback, and then dismisses. onStart restyles the window as a full-width, dimmed bottom sheet
 * with a slide-in animation. Callbacks are nullable, so a tap before they are assigned still
 * records the method and closes the dialog.
 */
package com.fenrivel.android.avatalk.dialog

import android.view.Gravity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogLoginMoreBinding
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoginMoreDialog: AvatalkBaseDialog<Nothing>() {
    val binding: DialogLoginMoreBinding by FragmentViewBinding(DialogLoginMoreBinding::class.java)
    /**
     * sharedViewModel scopes this ViewModel to the host activity, so the loginMethod value written
     * here is visible to the login screen after the dialog closes.
     */
    private val mScopeViewModel : LoginViewModel by sharedViewModel()
    private val mRegisterViewModel :NewRegisterViewModel by sharedViewModel()
    override fun viewModelClass() = null

    override fun resourceId() = R.layout.dialog_login_more

    var onPhoneClick: (() -> Unit)? = null
    var onGoogleClick: (() -> Unit)? = null

   override fun initEvent() {
       with(binding){
           Phone.clickWithTrigger {
               doPhoneClick()
           }
           phoneIcon.clickWithTrigger {
               doPhoneClick()
           }
           Google.clickWithTrigger {
               doGoogleClick()
           }
           googleIcon.clickWithTrigger {
               doGoogleClick()
           }
           dialogCancel.clickWithTrigger {
               dismiss()
            }
       }
   }

    private fun doGoogleClick(){
        // The method is set before the callback runs, so the callback already sees "third".
        mScopeViewModel.loginMethod.value = "third"
        onGoogleClick?.invoke()
        dismiss()
    }

    private fun doPhoneClick() {
        mScopeViewModel.loginMethod.value = "phone"
        onPhoneClick?.invoke()
        dismiss()
    }

   override fun initView() {
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        // The dialog is nullable here; if there is no dialog or window, the styling is skipped.
        dialog?.window?.also {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            //默认情况下dialog只会占满屏幕一半并不会填满
            val layoutParams = it.attributes?.apply {
                //设置dialog位置为底部
                gravity = Gravity.BOTTOM
                windowAnimations = com.fenrivel.android.avatalk.location.R.style.BottomToTopAnim
                // The screen's pixel width overrides the default narrower dialog width.
                width = resources.displayMetrics.widthPixels
                dimAmount = 0.5f
            }
            it.attributes = layoutParams
        }

    }
}
