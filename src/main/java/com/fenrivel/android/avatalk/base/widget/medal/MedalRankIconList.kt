/*
 * Shows gold, silver and bronze counts from a GiveStatModel in three bound child views. Assigning
 * giveStatModel refreshes the counts. A null model makes the view invisible while keeping its
 * space in the layout.
 */
package com.fenrivel.android.avatalk.base.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.fenrivel.android.avatalk.base.model.GiveStatModel
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewMedalRankIconListBinding

/**
 * description : 勋章
 */
class MedalRankIconList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object{
       var mockList: ArrayList<String> = arrayListOf(
            "weco/medal/act/ROLECOLLECTOR/517d4bdb6aa1c1cc01c05ba04580b3d1.png",
            "weco/medal/act/USERSTAR/dc11d2013c65dd9116954eb3480a9853.png",
            "weco/medal/act/ACTIVESTAR/0c1dff9092cbeada02b1c52ee1932974.png"
        )
    }

    private var binding: ViewMedalRankIconListBinding? = null

    var onMedalIconClick: (() -> Unit)? = null

    /**
     * Each assignment refreshes the view immediately.
     */
    var giveStatModel: GiveStatModel?  = null
        set(value) {
            field = value
            updateUI()
        }

    init {
        binding = ViewMedalRankIconListBinding.bind(
            LayoutInflater
                .from(context)
                .inflate(R.layout.view_medal_rank_icon_list, this, true)
        )
        // No model is set yet, so the view starts INVISIBLE.
        updateUI()
    }

    private fun updateUI() {
        if(giveStatModel==null){
            // INVISIBLE rather than GONE, so the surrounding layout does not shift when data
            // arrives.
            visibility = INVISIBLE
        }else{
            visibility = VISIBLE
            // A missing count is shown as 0.
            binding?.gold?.setValue(giveStatModel?.gold_num?:0)
            binding?.silver?.setValue(giveStatModel?.silver_num?:0)
            binding?.bronze?.setValue(giveStatModel?.bronze_num?:0)
        }
    }
}
