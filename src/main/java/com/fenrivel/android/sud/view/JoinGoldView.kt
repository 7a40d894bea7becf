/*
 * Shows a stake amount with a matching icon. When bet_type is "gold_coin" it shows the gold coin
 * icon with goldCoin, otherwise the diamond icon with diamond. Assigning either amount redraws at
 * once, and init draws once after inflating the layout.
 */
package com.fenrivel.android.sud.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.databinding.ViewSudJoinGoldBinding

class JoinGoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    var binding: ViewSudJoinGoldBinding? = null

    /**
     * "gold_coin", 金币
     */
    var bet_type: String = "gold_coin"

    var goldCoin: Long = 0L
        set(value) {
            field = value
            updateUI()
        }
    var diamond: Long = 0L
        set(value) {
            field = value
            updateUI()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sud_join_gold, this, true)
        binding = ViewSudJoinGoldBinding.bind(this)
        updateUI()
    }

    private fun updateUI() {
        // Any value other than "gold_coin", including an empty string, falls through to the
        // diamond icon and amount.
        binding?.ivIcon?.setImageResource(if (bet_type == "gold_coin") R.drawable.icon_gold_coin else R.mipmap.icon_diamond)
        if (bet_type == "gold_coin") {
            binding?.tvGoldCoin?.text = "$goldCoin"
        } else {
            binding?.tvGoldCoin?.text = "$diamond"
        }
    }


}
