/*
 * Shows one stake amount with its currency icon in a relative layout, chosen by bet_type. Setting
 * goldCoin or diamond redraws through updateUI, which shows the gold amount when bet_type is
 * "gold_coin" and the diamond amount for any other value.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.ViewJoinGoldBinding

class JoinGoldView : RelativeLayout {
    var binding: ViewJoinGoldBinding? = null
    /**
     * Changing this alone does not redraw; the new type appears only after goldCoin or diamond is
     * set again.
     */
    var bet_type:String? ="gold_coin"
    var goldCoin = 0
        set(value) {
            field = value
            updateUI()
        }

    var diamond = 0
        set(value) {
            field = value
            updateUI()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_join_gold, this, true)
        binding = ViewJoinGoldBinding.bind(this)
        updateUI()
    }

    private fun updateUI() {
        binding?.ivIcon?.setImageResource(if (bet_type == "gold_coin") R.drawable.icon_gold_coin else R.mipmap.icon_diamond)

        if (bet_type == "gold_coin") {
            binding?.tvGoldCoin?.text = goldCoin.toString()
        } else {
            binding?.tvGoldCoin?.text = diamond.toString()
        }
    }
}
