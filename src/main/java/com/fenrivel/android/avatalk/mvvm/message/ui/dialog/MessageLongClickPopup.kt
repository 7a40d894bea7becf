/*
 * Builds and shows the long-press menu for one chat message. Construction inflates the layout,
 * lets a menu strategy chosen by `from` fill the item list, and lays the items out in a grid of at
 * most four columns. Each strategy callback is wrapped so that a tap calls the matching public
 * listener, logs a click event and dismisses the popup. `show` logs a show event, whose source
 * later click events reuse, positions the menu above the anchor, picks the arrow and side, and
 * auto-dismisses after eight seconds. The wrappers read the public listeners only when tapped, so
 * listeners may be assigned any time before a tap.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.PopupLongClickMessageBinding
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.BaseMenuStrategy
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.MenuStrategyFactory
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.util.ScreenUtil

/**
 * Any `from` value other than FROM_HALL, including null, gets the IM menu and IM positioning.
 */
class MessageLongClickPopup(
    val context: Context?,
    val messageInfo: MessageInfo?,
    val from: Int? = FROM_IM
) : PopupWindow(context) {

    var binding: PopupLongClickMessageBinding? = null
    /**
     * Set once during init by initPopmenuItem; `show` asks it through needShow whether the menu
     * should appear at all.
     */
    var popupMenuStrategy: BaseMenuStrategy? = null

    /**
     * When a listener is null, tapping its item still logs the click and dismisses the popup.
     */
    var onCopyClickListener: ((messageInfo: MessageInfo?) -> Unit)? = null
    var onMultiTranslationClickListener: ((messageInfo: MessageInfo?) -> Unit)? = null
    var onDeleteClickListener: ((messageInfo: MessageInfo?) -> Unit)? = null
    var onForwardClickListener: ((messageInfo: MessageInfo?) -> Unit)? = null
    var onRevokeClickListener: ((messageInfo: MessageInfo?) -> Unit)? = null
    var onReportClickListener: ((messageInfo: MessageInfo?) -> Unit)? = null
    var onMultiSelectClickListener: ((messageInfo: MessageInfo?) -> Unit)? = null
    var onReplyClickListener: ((messageInfo: MessageInfo?) -> Unit)? = null
    /**
     * Stays null until `show` runs; every click event reports it as its source.
     */
    var translatePopEventSource: String? = null

    companion object {
        const val FROM_IM = 0
        const val FROM_HALL = 1
    }

    init {
        // If `context` is null, this cast of null to a non-null type throws, so a non-null context
        // is required.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.popup_long_click_message, null, false)
        binding = PopupLongClickMessageBinding.bind(view)
        contentView = binding?.root

        val mPopMenuItemBeans: ArrayList<PopMenuItemBean> = arrayListOf()
        // Must run before spanCount is computed, because the strategy is what adds the items to
        // this list.
        initPopmenuItem(mPopMenuItemBeans)
        //弹窗的宽度
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        //弹窗的高度
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        //设置弹窗可获取焦点
        isFocusable = true
        //设置点击外部可消失
        isOutsideTouchable = true
        //设置背景
        setBackgroundDrawable(null)

        val maxSpanCount = 4
        // Columns equal the item count, capped at four: 6 items give 4 columns over two rows, 3
        // items give 3 columns.
        val spanCount = if (mPopMenuItemBeans.size > maxSpanCount) maxSpanCount else mPopMenuItemBeans.size
        val adapter = object : BaseQuickAdapter<PopMenuItemBean, BaseViewHolder>(
            R.layout.msg_popmenu_item,
            mPopMenuItemBeans
        ) {
            override fun convert(holder: BaseViewHolder, item: PopMenuItemBean) {
                val iconTextView = holder.getView<IconfontTextView>(R.id.icon)
                val labelView = holder.getView<TextView>(R.id.label)
                iconTextView.setText(item.icon)
                labelView.text = item.label
                // Each item's callback comes from the strategy, which ends in one of the wrappers
                // assigned in initPopmenuItem.
                holder.itemView.setOnClickListener {
                    item.clickCallback.invoke()
                }
            }
        }
        // With no items, GridLayoutManager would get a span count of zero, so the list is left
        // without a layout manager or adapter.
        if (spanCount > 0) {
            binding?.popMenuList?.apply {
                this.addItemDecoration(
                    GridDividerItemDecoration(
                        DisplayUtils.dp2px(1f),
                        ResourcesUtils.getColor(R.color.transparent)
                    )
                )
                layoutManager = GridLayoutManager(this.context, spanCount)
                this.adapter = adapter
            }
        }
    }

    private fun initPopmenuItem(mPopMenuItemBeans: ArrayList<PopMenuItemBean>) {
        popupMenuStrategy = when (from) {
            FROM_HALL -> MenuStrategyFactory.createHallMsgMenu(messageInfo, mPopMenuItemBeans)
            else -> MenuStrategyFactory.create(messageInfo, mPopMenuItemBeans)
        }
        // All wrappers are assigned before buildMenuItems runs at the end, so they are in place
        // while the strategy builds its items.
        popupMenuStrategy?.onCopyClickListener = { messageInfo ->
            onCopyClickListener?.invoke(messageInfo)
            menuItemClickEvent("复制")
            dismiss()
        }
        popupMenuStrategy?.onMultiSelectClickListener = { messageInfo ->
            onMultiSelectClickListener?.invoke(messageInfo)
            menuItemClickEvent("多选")
            dismiss()
        }
        popupMenuStrategy?.onDeleteClickListener = { messageInfo ->
            onDeleteClickListener?.invoke(messageInfo)
            menuItemClickEvent("删除")
            dismiss()
        }
        popupMenuStrategy?.onForwardClickListener = { messageInfo ->
            onForwardClickListener?.invoke(messageInfo)
            menuItemClickEvent("转发")
            dismiss()
        }
        popupMenuStrategy?.onRevokeClickListener = { messageInfo ->
            onRevokeClickListener?.invoke(messageInfo)
            menuItemClickEvent("撤回")
            dismiss()
        }
        popupMenuStrategy?.onReportClickListener = { messageInfo ->
            onReportClickListener?.invoke(messageInfo)
            menuItemClickEvent("举报")
            dismiss()
        }
        popupMenuStrategy?.onMultiTranslationClickListener = { messageInfo ->
            onMultiTranslationClickListener?.invoke(messageInfo)
            menuItemClickEvent("翻译")
            dismiss()
        }
        popupMenuStrategy?.onReplyClickListener = { messageInfo ->
            onReplyClickListener?.invoke(messageInfo)
            menuItemClickEvent("引用回复")
            dismiss()
        }
        popupMenuStrategy?.buildMenuItems()
    }

    /**
     * @param topY  弹窗额外上移的高度
     */
    fun show(view: View?, topY: Int?, source: String?) {
        view ?: return
        // With no strategy the popup always shows; if needShow is false it returns before any
        // event is logged.
        if (popupMenuStrategy != null && !(popupMenuStrategy?.needShow()!!)){
            return
        }
        popShowEvent(source)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // 测量菜单的大小
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Puts the menu's bottom 10dp above the anchor's top, raised by topY more. Example: anchor
        // top 800px, menu height 200px, 10dp = 30px, topY null gives 570.
        var yOffset = location[1] - contentView.measuredHeight - DisplayUtils.dp2px(10f) -
            (topY ?: 0)
        // Hall messages drop the 10dp gap, so the menu sits flush above the anchor.
        if(from == FROM_HALL){
            yOffset = location[1] - contentView.measuredHeight - DisplayUtils.dp2px(0f) -
                (topY ?: 0)
        }
        // The user's own messages in IM are right-aligned, 50dp from the right edge, with the
        // right-side arrow.
        if (messageInfo?.isSelf == true && from == FROM_IM) {
            // 设置箭头显示
            binding?.ArrowRB?.visibility = View.VISIBLE
            binding?.ArrowLB?.visibility = View.GONE
            showAtLocation(
                view, Gravity.NO_GRAVITY,
                DisplayUtils.getWindowWidth() - contentView.measuredWidth - DisplayUtils.dp2px(50f),
                yOffset
            )
        } else {
            // 设置箭头显示
            binding?.ArrowLB?.visibility = View.VISIBLE
            binding?.ArrowRB?.visibility = View.GONE
            // Other messages start 50dp from the left edge; hall messages use a 60dp margin from
            // the start side, mirrored to the right in RTL layouts.
            var xOffset = DisplayUtils.dp2px(50f)
            if (from == FROM_HALL) {
                xOffset = if (view.isRtl()) {
                    DisplayUtils.getWindowWidth() - contentView.measuredWidth - DisplayUtils.dp2px(60f)
                } else {
                    DisplayUtils.dp2px(60f)
                }
                // 大厅消息弹窗在屏幕中间以下显示
                var middle = ScreenUtil.getScreenHeight(context) / 2
                // Keeps the hall menu's top at or below mid-screen: with a 2000px screen, a
                // yOffset of 570 becomes 1000.
                yOffset = if (yOffset < middle) middle else yOffset
            }
            showAtLocation(
                view, Gravity.NO_GRAVITY, xOffset, yOffset
            )
        }
        // Auto-dismisses after 8 seconds if still showing; runCatching swallows any exception
        // thrown by the check or dismiss.
        view.postDelayed({
            runCatching {
                if (isShowing) {
                    dismiss()
                }
            }
        }, 8 * 1000L)
    }

    private fun popShowEvent(source: String?) {
        // Saved so menuItemClickEvent can tag clicks with the same source as this show event.
        translatePopEventSource = source
        ThinkDataManager.getInstance().onEvent(
            "translate_pop_window_event",
            mapOf("source" to source)
        )
    }

    /**
     * `type` is the fixed per-action label passed by the wrappers in initPopmenuItem.
     */
    private fun menuItemClickEvent(type: String?) {
        ThinkDataManager.getInstance().onEvent(
            "translate_pop_window_click_event",
            mapOf("source" to translatePopEventSource, "type" to type)
        )
    }

    /**
     * `icon` is an Int handed to setText on an IconfontTextView, so it is treated as a string
     * resource id.
     */
    data class PopMenuItemBean(
        var icon: Int,
        var label: String,
        val clickCallback: () -> Unit
    )

}
