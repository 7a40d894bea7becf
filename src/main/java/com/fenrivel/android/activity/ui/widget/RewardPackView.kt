/*
 * Shows a card with a title bar and a circular horizontal carousel of the rewards in dataList, and
 * highlights the item at the centre. updateItemStatus runs when scrolling stops and 230 ms after
 * the view becomes visible. It reads the carousel's centre position, marks that reward with status
 * "4", demotes any earlier "4" to "5", and notifies the adapter for each changed row.
 * CarouselAdapter then draws status "4" with style "4" and every other status with style "5". The
 * title bar and each carousel item both invoke the same itemClick callback.
 */
package com.fenrivel.android.activity.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.activity.R
import com.fenrivel.android.activity.databinding.ViewRewardPackBinding
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.model_library.model.login.Reward
import com.fenrivel.android.model_library.model.reward.RewardModel
import com.fenrivel.android.widget_library.databinding.RewardViewLayoutBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener
import com.mig35.carousellayoutmanager.CenterScrollListener

class RewardPackView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attr, defStyleAttr) {

    /**
     * The circular layout wraps the list from end to start, and the zoom listener scales items by
     * their distance from the centre. The scroll and visibility handlers both read
     * centerItemPosition from here.
     */
    private val clm by lazy {
        CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL).also {
            it.setPostLayoutListener(CarouselZoomPostLayoutListener())
            it.setCircleLayout(true)
            it.addOnItemSelectionListener { _ ->
            }
        }
    }

    var dataList: RewardModel? = null
        set(value) {
            field = value
            if (value != null) {
                // Assigning null leaves the previous list on screen.
                mAdapter.setList(value.rewards)
            }
        }
    var itemClick: (() -> Unit)? = null
        set(value) {
            field = value
            // The listener reads itemClick at click time, so the most recently assigned callback
            // runs. After assigning null, a click does nothing.
            binding.itemBar.root.clickWithTrigger {
                itemClick?.invoke()
            }
        }

    private var binding: ViewRewardPackBinding =
        ViewRewardPackBinding.inflate(LayoutInflater.from(context), this, true)

    private val mAdapter: CarouselAdapter by lazy {
        CarouselAdapter()
    }

    var titleName: String? = ""
        set(value) {
            field = value
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.itemBar.titleName.typeface =
                    Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat), 800, false)
            }
            binding.itemBar.titleName.text = value
        }
    var moreText: String? = ""
        set(value) {
            field = value
            binding.itemBar.more.text = value
        }

    init {
        val drawable = GradientClipDrawable(
            bgColors = intArrayOf(ResourcesUtils.getColor(com.fenrivel.android.widget_library.R.color.page_layer_color_card_bg)),
            len = dpToPx(12f), //圆角大小
            round = dpToPx(4f),//阴影高度
            broderWidth = 0f
        )
        binding.root.background = drawable
        binding.carousel.layoutManager = clm
        binding.carousel.setHasFixedSize(true)
        binding.carousel.adapter = mAdapter
        // Only the idle state is handled, so the highlight moves once the carousel settles and not
        // during a fling.
        binding.carousel.addOnScrollListener(object : CenterScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val p = clm.centerItemPosition
                        updateItemStatus(p)
                    }
                }
            }
        })
    }

    // dp to px as a float, offset by half a pixel
    private fun dpToPx(dp: Float): Float =
        (dp.toDouble() * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat()

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            // The centre position is read on the carousel's message queue 230 ms after the view
            // becomes visible. Hiding the view triggers nothing here.
            binding.carousel.postDelayed({
                val p = clm.centerItemPosition
                updateItemStatus(p)
            }, 230)
        }
    }

    /**
     * Statuses are written on the Reward objects in dataList, and convert reads them back from the
     * bound item. Example: four rewards, reward 1 at "4", centre 3. Reward 1 becomes "5", reward 3
     * becomes "4", and rows 1 and 3 are rebound.
     */
    private fun updateItemStatus(p: Int) {
        dataList?.rewards?.let { rewards ->
            rewards.forEachIndexed { index, reward ->
                if (reward?.rewardStatus == "4") {
                    reward.rewardStatus = "5"
                    mAdapter.notifyItemChanged(index)
                }
            }
            // The layout manager's center position is used as an index into rewards when in range.
            if (p in rewards.indices) {
                // If the reward at p is null it stays unchanged, but row p is still notified.
                rewards.get(p)?.rewardStatus = "4"
                mAdapter.notifyItemChanged(p)
            }
        }
    }


    inner class CarouselAdapter : BaseQuickAdapter<Reward?, BaseViewHolder>(com.fenrivel.android.widget_library.R.layout.reward_view_layout) {
        override fun convert(holder: BaseViewHolder, item: Reward?) {
            val binding = RewardViewLayoutBinding.bind(holder.itemView)
            // Material data comes from dataList's reward_map, keyed by the item id.
            val props = dataList?.reward_map?.get(item?.id)
            // Forces the widget to an 80dp square whatever the item layout declares.
            binding.rewardWidget.layoutParams.width = DisplayUtils.dp2px(80f)
            binding.rewardWidget.layoutParams.height = DisplayUtils.dp2px(80f)
            // Each item gets a 1dp border blended from the two colour resources, with the same len
            // and round values as the outer card.
            binding.root.background =
                ColorClipDrawable(
                    ResourcesCompat.getColor(
                        holder.itemView.resources,
                        com.fenrivel.android.widget_library.R.color.page_layer_color_card_bg,
                        null
                    ),
                    len = dpToPx(12f),
                    round = dpToPx(4f),
                    broderWidth = dpToPx(1f),
                    broderColors = intArrayOf(
                        ResourcesCompat.getColor(
                            holder.itemView.resources,
                            com.fenrivel.android.widget_library.R.color.game_color_7FFFBA0E,
                            null
                        ),
                        ResourcesCompat.getColor(
                            holder.itemView.resources,
                            com.fenrivel.android.widget_library.R.color.game_color_7FFF9B24,
                            null
                        )
                    )
                )
            if (item != null && props != null) {
                // Image, label and style are applied only when the item, its props and an image
                // URL all exist. Otherwise the widget keeps whatever an earlier binding set on
                // this view.
                props.material?.getImg(props, item)?.let {
                    binding.rewardWidget.setImgUrl(it)
                    binding.rewardWidget.setTopLabel(item.numText(props))
                    // Any status other than "4", null included, maps to style "5".
                    binding.rewardWidget.setWidgetStyle(if (item.rewardStatus != "4") "5" else "4")
                }
            }
            // An item tap runs the same itemClick as the title bar and passes no position.
            binding.rewardWidget.clickWithTrigger { itemClick?.invoke() }
        }

    }
}
