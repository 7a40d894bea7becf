/*
 * Shows a rule dialog pinned to the top of the screen at full width, with its title and body text
 * taken from the PKRuleModel passed to the constructor. initView sets up the window, binds the
 * inflated view and fills in the texts. initEvent then makes the close button dismiss the dialog.
 * Both steps go through the nullable binding, so if there is no view the texts stay unset and the
 * close button gets no listener.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.DialogPkRuleBinding
import com.fenrivel.android.avatalk.mvvm.hall.model.PKRuleModel
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils

class PKRuleDialog(var pkRuleModel: PKRuleModel) : AvatalkBaseDialog<Nothing>() {
    private var binding: DialogPkRuleBinding? = null
    override fun resourceId() = R.layout.dialog_pk_rule
    override fun viewModelClass() = null
    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
        }
        dialog?.window?.setWindowAnimations(R.style.top_dialog_admin)
        dialog?.setCanceledOnTouchOutside(true)
        binding =
            view?.let { DialogPkRuleBinding.bind(it) }?.apply {
                // A null language text object sets the TextView text to null, which shows as
                // empty.
                title.text = pkRuleModel.title_language_text?.getText()
                content.text = pkRuleModel.rule_language_text?.getText()
            }
        // Height is left at its default; the layout is scaled to the window width.
        ViewAdapterUtils.setSizeWithScale(binding?.dialogLayout, DisplayUtils.getWindowWidth(), whScale = 0.9738503f)
    }

    override fun initData() {
    }

    override fun initEvent() {
        binding?.apply {
            close.clickWithTrigger {
                this@PKRuleDialog.dismiss()
            }
        }
    }
}
