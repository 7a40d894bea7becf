/*
 * Shows a vlayout DelegateAdapter section of activity cards built from Conf items, or a single
 * empty-state row when there are no items. Callers change the data through setList, addList,
 * addFirst, updateSignup and deleteSignup. Each of these edits mData in place and then calls
 * notifyDataSetChanged, so the whole section is redrawn rather than single rows. getItemCount and
 * getItemViewType both check mData's size, so the empty layout is used exactly when the list has
 * no items. Card taps, long presses, share taps and signup taps are passed out through nullable
 * callback fields, and a null callback makes that gesture do nothing.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.setImageResourceByLocal
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.databinding.AdapterActionEmptyBinding
import com.fenrivel.android.avatalk.databinding.AdapterActionEventItemBinding
import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf
import com.fenrivel.android.avatalk.mvvm.activityevent.utils.ActivityDateUtils
import com.fenrivel.android.avatalk.mvvm.activityevent.utils.ActivityJumpUtils
import com.fenrivel.android.avatalk.user.UserInfoManager

import org.jetbrains.anko.textColor

class ActionEventAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        /**
         * View type ids returned by getItemViewType; onCreateViewHolder inflates the card layout
         * only for NOT_EMPTY and the empty layout for any other value.
         */
        const val NOT_EMPTY = 3
        const val EMPTY = 4
        /**
         * Colour resource ids, not colours; they are resolved through ResourcesUtils.getColor at
         * bind time, with WAITING used for status 0 and 1 and PLAYING for status 2.
         */
        val STATUS_WAITING = R.color.color_message_text
        val STATUS_PLAYING = R.color.day_background_bound_color
    }

    /**
     * Backing list read by every holder bind and changed by every list method; when it is
     * non-empty, an adapter position is an index into it.
     */
    val mData = ArrayList<Conf>()

    /**
     * The card callbacks are read when a gesture happens, not when the row is bound, so they can
     * be set or replaced after the rows are shown.
     */
    var onCardClick: ((Conf) -> Unit)? = null

    var onCardLongClick: ((View, Conf) -> Unit)? = null

    var onSignupClick: ((Conf) -> Unit)? = null

    var onShareClick: ((Conf) -> Unit)? = null

    var binding: AdapterActionEventItemBinding? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == NOT_EMPTY) {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_action_event_item, parent, false)
            return MyViewHolder(root)
        } else {
            val root =
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_action_empty, parent, false)
            return MyEmptyViewHolder(root)
        }
    }

    /**
     * Card holders look up their Conf by position, while the empty holder takes no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            holder.bind(mData[position])
        }else if (holder is MyEmptyViewHolder){
            holder.bind()
        }
    }

    override fun getItemCount(): Int {
        //无数据时返回1，用于显示空视图
        if (mData.size == 0) {
            return 1
        }
        return mData.size
    }


    /**
     * The position is ignored, because either every row is a card or the only row is the empty
     * view.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mData.size == 0) EMPTY else NOT_EMPTY
    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        // The value passed to the constructor sets the 15dp gap between rows, and the two margins
        // inset the section by 15dp on each side.
        val helper = LinearLayoutHelper(DisplayUtils.dp2px(15f))
        helper.marginLeft = DisplayUtils.dp2px(15f)
        helper.marginRight = DisplayUtils.dp2px(15f)
        return helper
    }

    /**
     * Replaces the whole list; a null argument just clears it, which switches the section to the
     * empty view.
     */
    fun setList(confs: List<Conf>?) {
        mData.clear()
        confs?.let {
            mData.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun addList(confs: List<Conf>?) {
        // A null or empty page returns before any redraw.
        if (confs.isNullOrEmpty()) return
        mData.addAll(confs)
        notifyDataSetChanged()
    }

    /**
     * 更新报名状态和人数
     */
    fun updateSignup(response: Conf?) {
        if (response == null) return
        // Only the first item with the same pid is changed, and its new state comes from the
        // response's focus_type rather than the stored one. For example, a response with
        // focus_type 0 and a stored count of 5 leaves the item with focus_type 1 and count 6. If
        // no pid matches, nothing is redrawn.
        mData.firstOrNull { it.pid == response.pid }?.let {
            if (response.focus_type == 0) {
                it.focus_type = 1
                it.total_count++
            } else {
                it.focus_type = 0
                it.total_count--
            }
            notifyDataSetChanged()
        }
    }

    fun deleteSignup(response: Conf?) {
        response?.let {
            // remove drops the first element equal to response and returns whether it found one,
            // so the list is redrawn only when something was actually removed.
            if (mData.remove(it)) {
                notifyDataSetChanged()
            }
        }
    }

    fun addFirst(conf: Conf) {
        // Inserts at position 0 so the new card appears at the top.
        mData.add(0,conf)
        notifyDataSetChanged()

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: AdapterActionEventItemBinding? = null

        init {
            // The binding is created once per inflated item view and reused each time the holder
            // is rebound.
            binding = AdapterActionEventItemBinding.bind(itemView)
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: Conf) {
            binding?.txtTitle?.text = item.text
            binding?.txtHallName?.text = item.hall_detail?.basic?.name
            // Because toString is called on a nullable value, the text shows "null" when
            // hall_detail, basic or no is missing; the nickname line below works the same way.
            binding?.txtHallId?.text = item.hall_detail?.basic?.no.toString()
            binding?.txtName?.text = item.creator?.nickname.toString()
            binding?.avatar?.setHeadImage(item.creator?.thumbnailHeadUrl, true)
            binding?.cardBgImageBell?.setImageResourceByLocal(R.drawable.activity_event_card_hourse)
            binding?.cardBgImage?.setImageResourceByLocal(R.drawable.activity_event_card_bg)
            binding?.avatar?.setHeadFrame(item.creator?.avatar_frame)

            binding?.cardTotalCount?.totalCount = item.total_count

            //状态
            when (item.status) {
                0 -> {
                    binding?.txtStatus?.text =
                        ResourcesUtils.getString(R.string.activity_registration_closed)
                    binding?.txtStatus?.textColor = ResourcesUtils.getColor(STATUS_WAITING)
                }
                1 -> {
                    // For status 1, the label text is built by ActivityDateUtils from the whole
                    // item.
                    binding?.txtStatus?.text = ActivityDateUtils.getPlayTime(item, true)
                    binding?.txtStatus?.textColor = ResourcesUtils.getColor(STATUS_WAITING)
                }
                2 -> {
                    binding?.txtStatus?.text = ResourcesUtils.getString(R.string.activity_ongoing)
                    binding?.txtStatus?.textColor = ResourcesUtils.getColor(STATUS_PLAYING)
                }
            }

            //卡片
            binding?.root?.clickWithTrigger {
                this@ActionEventAdapter.onCardClick?.invoke(item)
            }

            binding?.root?.setOnLongClickListener {
                onCardLongClick?.invoke(it, item)
                // Returning true consumes the long press, so the tap listener does not also fire.
                return@setOnLongClickListener true
            }


            //分享
            binding?.iconfShare?.clickWithTrigger {
                onShareClick?.invoke(item)
            }

            //报名
            binding?.btnSignup?.clickWithTrigger {
                onSignupClick?.invoke(item)
            }

            // Tapping the count only sends an analytics event whose is_me flag tells whether the
            // creator is the signed-in user; nothing is sent when the creator's uid is null.
            binding?.cardTotalCount?.onCardTotalCountClick = {
                val uid = item.creator?.uid
                if (uid != null) {
                    ThinkDataManager.getInstance()
                            .onEvent("activity_click_people_event", mapOf("is_me" to (uid == UserInfoManager.getInstance().uid)))
                }
            }

            // Exactly one style is applied, depending on the item's state. For the enter case,
            // the creator sees the enter label and other users see the join label.
            ActivityJumpUtils.onButtonStyle(item, shouldBeEnter = {
                //加入
                binding?.btnSignup?.setBackgroundResource(R.drawable.bg_btn_confirm_selector)
                binding?.tvSignup?.setTextColor(ResourcesUtils.getColor(R.color.white))
                binding?.iconfSignup?.setTextColor(ResourcesUtils.getColor(R.color.white))
                binding?.tvSignup?.text =
                        if (item.creator?.uid == UserInfoManager.getInstance().uid) {
                            ResourcesUtils.getString(R.string.activity_enter)
                        } else {
                            ResourcesUtils.getString(R.string.activity_join)
                        }
            }, shouldBeUnsignup = {
                //取消报名
                binding?.btnSignup?.setBackgroundResource(R.drawable.bg_btn_confirm_selector)
                binding?.tvSignup?.setTextColor(ResourcesUtils.getColor(R.color.white))
                binding?.iconfSignup?.setTextColor(ResourcesUtils.getColor(R.color.white))
                binding?.iconfSignup?.setText(R.string.iconf_baoming)
                binding?.tvSignup?.text = ResourcesUtils.getString(R.string.activity_cancel_sign_up)}, shouldBeSignup = {
                //报名
                binding?.btnSignup?.setBackgroundResource(R.drawable.bg_btn_confirm_selector_white)
                binding?.tvSignup?.setTextColor(ResourcesUtils.getColor(R.color.color_message_text))
                binding?.iconfSignup?.setTextColor(ResourcesUtils.getColor(R.color.color_message_text))
                binding?.iconfSignup?.setText(R.string.iconf_quxiao_baoming)
                binding?.tvSignup?.text = ResourcesUtils.getString(R.string.activity_sign_up)
            })
        }
    }

    inner class MyEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: AdapterActionEmptyBinding? = AdapterActionEmptyBinding.bind(itemView)

        fun bind() {
            // Each bind makes the empty view visible and resets its image, text and top padding to
            // zero.
            binding?.emptyView?.apply {
                visibility = View.VISIBLE
                setEmptyView(R.drawable.no_draft_empty_tips)
                setEmptyText(ResourcesUtils.getString(R.string.activity_event_empty))
                setContainerPaddingTop(0)
            }
        }
    }
}
