/*
 * Shows a medal entry row. Setting datalist hands its wears to the medal list, which is shown when
 * it has any wear; otherwise the tvViewMedal text is shown instead. A tap on the whole view or on
 * a medal icon in the list invokes the same onClickCallback.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ViewMedalEnterBinding
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalGetUserinfoResponse

class MedalEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private var binding: ViewMedalEnterBinding? = null

    init {
        binding = ViewMedalEnterBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_medal_enter, this, true)
        )
        if (binding?.medalList?.wears.isNullOrEmpty()) {
            binding?.medalList?.visibility = VISIBLE
            binding?.tvViewMedal?.visibility = GONE
        } else {
            binding?.medalList?.visibility = GONE
            binding?.tvViewMedal?.visibility = VISIBLE
        }
        // These lambdas read onClickCallback at click time, so a callback assigned after
        // construction still takes effect.
        clickWithTrigger {
            onClickCallback?.invoke()
        }
        binding?.medalList?.onMedalIconClick = {
            onClickCallback?.invoke()
        }
    }

    var datalist: MedalGetUserinfoResponse? = null
        set(value) {
            field = value
            // Every assignment reruns updateUI, including null. A null response clears wears, so
            // the text is shown in place of the list.
            updateUI()
        }

    var onClickCallback: (() -> Unit)? = null

    private fun updateUI() {
        binding?.medalList?.wears = datalist?.wears
        if (binding?.medalList?.wears.isNullOrEmpty()) {
            binding?.tvViewMedal?.visibility = VISIBLE
            binding?.medalList?.visibility = GONE
        } else {
            binding?.tvViewMedal?.visibility = GONE
            binding?.medalList?.visibility = VISIBLE
        }
    }

}
