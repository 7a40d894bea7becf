/*
 * Shows a titled card listing games as vertical rows, each one a LeftImgRightTextGameItem, with a
 * "more" link on its bar. No adapter is used: every assignment to dataList rebuilds the rows as
 * child views of listStyleRecyclerView. A row tap passes its Game to onItemCLickListener, and the
 * "more" tap calls onClickMoreGame. Both callbacks are read at tap time and may be null.
 */
package com.fenrivel.android.home.hot.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.ViewHotListStyleLayoutBinding
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.LeftImgRightTextGameItem
import com.fenrivel.android.widget_library.compatColor
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

/**
 * 热门-列表View组件
 **/
internal class HotListStyleItemVIew : ConstraintLayout {
    /**
     * Assigned in the three-argument constructor. The setters below dereference it, so they can
     * only run after construction.
     */
    private lateinit var binding: ViewHotListStyleLayoutBinding

    var onItemCLickListener: ((Game?) -> Unit)? = null
    /**
     * In this view it is invoked only with an empty string.
     */
    var onClickMoreGame: ((String) -> Unit)? = null

    //标题
    var titleName: String? = ""
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value
            binding.itemBar.titleName.text = titleName
        }

    // more文本
    var moreText: String? = ""
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value
            binding.itemBar.more.text = moreText
        }

    /**
     * 数据赋值
     */
    var dataList: List<Game?>? = emptyList()
        set(value) {
            field = value
            // A null assignment is stored, but the rows already shown stay in place.
            if (field == null) return
            val recyclerView = binding.listStyleRecyclerView
            // Clears the earlier rows so that a new list replaces them rather than appending.
            recyclerView.removeAllViews()
            // Every entry becomes one row, null entries included.
            value?.mapIndexed { index, it ->
                val leftImgRightTextGameItem = LeftImgRightTextGameItem(context)
                // Rows before the last get 20dp of bottom padding. The last row gets 16dp,
                // computed here with +0.5 rounding: at density 2.75, 16 × 2.75 + 0.5 = 44.5, which
                // truncates to 44 px.
                if (index < value.size - 1) {
                    leftImgRightTextGameItem.setPadding(0, 0, 0, DisplayUtils.dp2px(20f))
                } else {
                    leftImgRightTextGameItem.setPadding(
                        0,
                        0,
                        0,
                        (16.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
                    )
                }
                leftImgRightTextGameItem.setCover(it?.icon)
                leftImgRightTextGameItem.setTitle(it?.name)
                leftImgRightTextGameItem.setDetail(it?.intro)
                leftImgRightTextGameItem.setHot(it?.players_online)
                // Receives the whole Game, which may be null, rather than a single field.
                leftImgRightTextGameItem.setPlayState(it)
                leftImgRightTextGameItem.clickWithTrigger { _ ->
                    onItemCLickListener?.invoke(it)
                }
                recyclerView.addView(leftImgRightTextGameItem)
            }
        }

    /**
     * Both shorter constructors delegate to the three-argument one, passing a null attribute set
     * and a zero default style.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        binding = ViewHotListStyleLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        //绑定点击more事件
        binding.itemBar.more.clickWithTrigger {
            onClickMoreGame?.invoke("")
        }
        // Painted on the inner card instead of the root view. The dp values convert as floats, so
        // density 2.0 gives 24.5f, 8.5f and 2.5f, and the border again fades from the shader color
        // to three transparent ones.
        binding.card.background = GradientClipDrawable(
            intArrayOf(compatColor(R.color.home_hot_bg)),
            len = (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            round = (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            broderWidth = (1.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            broderColors = intArrayOf(
                compatColor(R.color.home_hot_broder_shader), compatColor(R.color.transparent),
                compatColor(R.color.transparent), compatColor(R.color.transparent)
            )
        )
    }
}
