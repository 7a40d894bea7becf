package com.fenrivel.android.game_common.reward.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.game_common.R
import com.fenrivel.android.game_common.router.RouterCenter

/**
 * 充值提示弹窗 of the competition centre (its gold "+" and a join that lacks coins): Recharge
 * opens the gold recharge page, Cancel only closes.
 */
class RechargeDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.game_dialog_recharge)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                (300.0 * context.resources.displayMetrics.density + 0.5f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setGravity(Gravity.CENTER)
        }
        findViewById<TextView>(R.id.tvCancel).clickWithTrigger {
            dismiss()
        }
        findViewById<TextView>(R.id.tvRecharge).clickWithTrigger {
            RouterCenter.goldCoinRecharge(SOURCE)
            dismiss()
        }
    }

    companion object {
        private const val SOURCE = "竞技中心充值弹窗"
    }
}
