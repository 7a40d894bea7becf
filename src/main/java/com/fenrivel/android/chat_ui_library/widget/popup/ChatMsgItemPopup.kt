/*
 * Shows a chat message's action menu as a popup grid. The subclass's buildMenu supplies the items,
 * and the constructor inflates the layout, sizes the grid and wires item clicks. A click passes
 * the item's id to onMenuClickListener and then dismisses the popup. show logs an analytics event
 * with its source and places the measured content above the anchor view, with a left or right
 * arrow chosen from the message side and the from context. The popup then closes by itself after
 * eight seconds.
 */
package com.fenrivel.android.chat_ui_library.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.databinding.ViewMsgMenuPopLayoutBinding
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.model_library.model.im.GameChatStyleManager
import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel
import android.widget.TextView

abstract class ChatMsgItemPopup(
    val context: Context?,
    val messageInfo: WeMessageModel?,
    val from: Int? = FROM_IM
) : PopupWindow(context) {
    /**
     * This listener is read only at click time, so it can be assigned after construction.
     */
    var onMenuClickListener: ((id: Int) -> Unit)? = null

    var translatePopEventSource: String? = null
    var binding: ViewMsgMenuPopLayoutBinding? = null

    init {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            ViewMsgMenuPopLayoutBinding.bind(inflater.inflate(R.layout.view_msg_menu_pop_layout, null, false))
        contentView = binding?.root

        // buildMenu runs from this superclass initializer before any subclass property
        // initializers, so a subclass must not rely on its own fields there.
        val menuItems = initPopmenuItem()

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null)

        // Columns are capped at four: six items give four columns over two rows, and two items
        // give exactly two columns.
        val maxSpanCount = 4
        val spanCount: Int = if (menuItems.size > maxSpanCount) {
            maxSpanCount
        } else {
            menuItems.size
        }

        val gridAdapter =
            object : BaseQuickAdapter<PopMenuItemModel, BaseViewHolder>(R.layout.msg_menu_item_view, menuItems) {
                override fun convert(holder: BaseViewHolder, item: PopMenuItemModel) {
                    val icon: AppCompatImageView = holder.getView(R.id.icon)
                    val label: TextView = holder.getView(R.id.label)
                    icon.setImageResource(item.icon)
                    label.text = item.label
                }
            }
        // With no items the grid gets no layout manager or adapter, since GridLayoutManager
        // rejects a span count below one.
        if (spanCount > 0) {
            binding?.popMenuList?.apply {
                addItemDecoration(
                    GridDividerItemDecoration(
                        DisplayUtils.dp2px(1f),
                        ResourcesUtils.getColor(R.color.transparent)
                    )
                )
                layoutManager = GridLayoutManager(this.context, spanCount)
                adapter = gridAdapter
            }
        }
        // Reads the tapped model from the adapter's data, reports its id and then dismisses; with
        // no listener set, the tap only closes the popup.
        gridAdapter.setOnItemClickListener { _, _, position ->
            val model = gridAdapter.data[position]
            val id = model.id
            onMenuClickListener?.invoke(id)
            dismiss()
        }
    }

    /**
     * from selects the placement rules in show: the gap above the message, the x offset and, in
     * the hall, the vertical clamp.
     */
    companion object {
        const val FROM_IM = 0
        const val FROM_HALL = 1
    }

    private fun initPopmenuItem(): ArrayList<PopMenuItemModel> {
        return buildMenu(messageInfo)
    }

    abstract fun buildMenu(messageInfo: WeMessageModel?): ArrayList<PopMenuItemModel>

    /**
     * A null source is logged as an empty string but stored as null.
     */
    private fun popShowEvent(source: String?) {
        translatePopEventSource = source
        ThinkDataManager.getInstance().onEvent(
            "translate_pop_window_event",
            mapOf("source" to (source ?: ""))
        )
    }

    fun show(view: View?, topY: Int?, source: String?) {
        // A null anchor returns before logging, so no event is sent.
        val v = view ?: return

        popShowEvent(source)
        requireNotNull(contentView).let {
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)  //找出该View在屏幕中的位置

            // 子view设置宽高为WRAP_CONTENT，在这里进行测量
            it.measure(0, 0)
            // 计算x，y值来及设置popup显示的位置
            // 默认与消息间隔10dp，大厅中间隔为0dp
            var y = location[1] - it.measuredHeight - DisplayUtils.dp2px(10f) - (topY ?: 0)
            // y puts the popup's bottom 10dp above the anchor's top, less topY: an anchor top of
            // 800px, a popup height of 120px and 10dp as 30px give 650. In the hall the gap is
            // dropped, which gives 680.
            if (from == FROM_HALL) {
                y = location[1] - it.measuredHeight - DisplayUtils.dp2px(0f) - (topY ?: 0)
            }

            // Only the sender's own message in IM, when msgDirection is 1, is right-aligned with
            // its right edge 50dp from the window edge; every other case takes the left branch.
            if (messageInfo?.isSelf == true && from == FROM_IM && GameChatStyleManager.forGamePage.otherStyle.msgDirection == 1) {
                binding?.ArrowRB?.visibility = View.VISIBLE
                binding?.ArrowLB?.visibility = View.GONE
                showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    DisplayUtils.getWindowWidth() - it.measuredWidth - DisplayUtils.dp2px(50f),
                    y
                )
            } else {
                binding?.ArrowLB?.visibility = View.VISIBLE
                binding?.ArrowRB?.visibility = View.GONE
                var x = DisplayUtils.dp2px(50f)
                if (from == FROM_HALL) {
                    // In the hall the 60dp margin follows the anchor's layout direction and is
                    // measured from the right edge in RTL.
                    x = if (v.isRtl()) {
                        DisplayUtils.getWindowWidth() - it.measuredWidth - DisplayUtils.dp2px(60f)
                    } else {
                        DisplayUtils.dp2px(60f)
                    }
                    val screenHeight = ScreenUtil.getScreenHeight(context)
                    val centerHeight = screenHeight / 2
                    // In the hall y is raised to at least half the screen height: on a 2400px
                    // screen, 650 becomes 1200.
                    y = if (y < centerHeight) {
                        centerHeight
                    } else {
                        y
                    }
                }
                showAtLocation(v, Gravity.NO_GRAVITY, x, y)
            }
            // 8秒后自动关闭
            v.postDelayed({
                // The timer is not cancelled by an earlier dismiss, so isShowing guards the late
                // call and runCatching discards anything it throws.
                runCatching {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }, 8000)
        }
    }
}
