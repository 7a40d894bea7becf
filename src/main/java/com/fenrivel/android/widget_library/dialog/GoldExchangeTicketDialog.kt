/*
 * A confirm dialog that shows the gold cost of one ticket, with a checkbox whose state is saved
 * when the user confirms. The binding is inflated from the constructor's Context as soon as the
 * object is built and becomes mainView. initView wires the base class's cancel and confirm hooks
 * to the callback properties and fills in the title and both item labels.
 */
package com.fenrivel.android.widget_library.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogGoldExchangeTicketBinding
import com.fenrivel.android.widget_library.dialog.base.BaseCommonConfirmCenterDialog

class GoldExchangeTicketDialog(
    mContext: Context
) : BaseCommonConfirmCenterDialog() {

    companion object {
        /**
         * The same constant is used as the SPUtils key for the checkbox state.
         */
        const val showGoldExchangeTicketDialog = "GoldExchangeTicketDialog"
    }

    /**
     * Renaming the property setter on the JVM lets the explicit setOnConfirm below exist without a
     * signature clash.
     */
    @set:JvmName("assignOnConfirm")
    var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(value: (() -> Unit)?) {
        onConfirm = value
    }
    @set:JvmName("assignOnCancel")
    var onCancel: (() -> Unit)? = null

    fun setOnCancel(value: (() -> Unit)?) {
        onCancel = value
    }

    private val childViewBinding: DialogGoldExchangeTicketBinding =
        DialogGoldExchangeTicketBinding.inflate(LayoutInflater.from(mContext), null, false)
    override var mainView: View? = childViewBinding.root

    /**
     * Read on first use. It is 0 when no config model is available.
     */
    private val ratio: Int by lazy { configManager().getConfigModel()?.ticket_gold_coin_exchange ?: 0 }

    override fun initView() {
        initListener()
        bindView()
    }

    private fun bindView() {
        //设置标题文本
        bindTitle(ResourcesUtils.getStr(R.string.gold_exchange_ticket_dialog_title))

        //设置金币数量和图片
        childViewBinding.rwGold.imgRes = R.drawable.ic_gold_coin
        // The label shows the ratio with an "x" prefix, e.g. a ratio of 100 gives "x100".
        childViewBinding.rwGold.setTopLabel("x" + getGoldCount())

        //设置门票数量和图片
        childViewBinding.rwTicket.imgRes = R.drawable.ic_ticket
        childViewBinding.rwTicket.imgRotation = 345f
        childViewBinding.rwTicket.setTopLabel("x" + getTicketCount())
    }


    private fun initListener() {
        cancelListener { onCancel?.invoke() }
        confirmListener {
            val isChecked = childViewBinding.mCheckBox.isChecked
            // The checkbox state is stored before the callback runs, so the callback can already
            // read the saved value.
            SPUtils.getInstance().put(showGoldExchangeTicketDialog, isChecked)
            onConfirm?.invoke()
        }
    }

    private fun getGoldCount(): Int {
        val count = ratio
        return count
    }

    private fun getTicketCount(): Int {
        // The ticket label is always "x1".
        return 1
    }
}
