/*
 * Shows a titled card of games in a three-column grid, with a "more" link on its bar. The
 * constructor inflates the binding, attaches the grid to an inner adapter and draws the card
 * background. After that, assigning titleName, moreText and dataList pushes values straight into
 * the bound views and the adapter. Taps on items and on "more" go to the two callback properties,
 * which callers set after construction and may leave null.
 */
package com.fenrivel.android.home.hot.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.ViewHotGridStyleLayoutBinding
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.autoRTL
import com.fenrivel.android.widget_library.compatColor
import com.fenrivel.android.widget_library.drawable.BlurGradientClipDrawable
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 热门-网格View组件
 **/
class HotGridStyleItemVIew : ConstraintLayout {
    /**
     * Assigned in the three-argument constructor. The setters below dereference it, so they can
     * only run once construction has finished.
     */
    private lateinit var binding: ViewHotGridStyleLayoutBinding

    /**
     * Receives the tapped row's Game, which can be null because the list allows null entries.
     */
    var onItemClickListener: ((Game?) -> Unit)? = null
    var onClickMoreGame: (() -> Unit)? = null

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
     * Lazy, so it exists by the time the constructor attaches it. It is an inner class so that its
     * rows can reach onItemClickListener.
     */
    private val hotGridStyleAdapter: HotGridStyleAdapter by lazy {
        HotGridStyleAdapter()
    }

    /**
     * Assigning null stores null but leaves the adapter showing its previous rows; a non-null list
     * replaces them through setList.
     */
    var dataList: List<Game?>? = emptyList()
        set(value) {
            field = value
            if (field == null) return
            hotGridStyleAdapter.setList(field!!)
        }

    /**
     * Both shorter constructors delegate to the three-argument one, passing a null attribute set
     * and a zero default style.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    /**
     * The background sizes are dp values turned into floats without truncation, so density 3.0
     * gives 36.5f, 12.5f and 3.5f. The border takes the shader color first, then three transparent
     * colors.
     */
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        binding = ViewHotGridStyleLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val recyclerView = binding.listStyleRecyclerView
        // Three columns. Vertical scrolling is disabled so the grid never scrolls within its own
        // bounds.
        val gridLayoutManager = object :GridLayoutManager(context,3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.addItemDecoration(GridDivider())
        recyclerView.adapter = hotGridStyleAdapter
        //绑定点击more事件
        binding.itemBar.more.clickWithTrigger {
            onClickMoreGame?.invoke()
        }
        //设置背景
        binding.root.background = BlurGradientClipDrawable(context, intArrayOf(compatColor(com.fenrivel.android.home.R.color.home_hot_bg)),
            len = (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            round = (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            broderWidth = (1.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            broderColors = intArrayOf(
                compatColor(com.fenrivel.android.home.R.color.home_hot_broder_shader), compatColor(R.color.transparent),
                compatColor(R.color.transparent), compatColor(R.color.transparent)
            )
        )
    }



    /**
     * Binds each Game to one cell. Null fields become empty text, and the icon request carries a
     * placeholder drawable.
     */
    inner class HotGridStyleAdapter : BaseQuickAdapter<Game?, BaseViewHolder>(com.fenrivel.android.home.R.layout.layout_widget_hot_glide_item) {
        override fun convert(holder: BaseViewHolder, item: Game?) {
            val gameNameTv = holder.getView<TextView>(com.fenrivel.android.home.R.id.gameNameTv)
            val hotTv = holder.getView<TextView>(com.fenrivel.android.home.R.id.hotTv)
            val gameIconIv = holder.getView<ImageView>(com.fenrivel.android.home.R.id.gameIconIv)
            val bgIv = holder.getView<ImageView>(com.fenrivel.android.home.R.id.bgIv)
            bgIv.autoRTL()
            gameNameTv.text = item?.name ?: ""
            hotTv.text = item?.players_online ?: ""
            GlideUtil.loadSmallImage(context, item?.icon, placeIcon = R.drawable.placehold_game, imageView = gameIconIv)

            // The listener is read at tap time, not at bind time, so a callback set after binding
            // still receives taps.
            holder.itemView.clickWithTrigger {
                onItemClickListener?.invoke(item)
            }


        }

    }
}
