/*
 * Shows a RecyclerView list of BlackUserModel entries, each row giving the user's framed avatar,
 * nickname, a release button and, when present, the time the kick was set. setData replaces the
 * rows and addData appends to them, and both redraw the whole list. onBindViewHolder reads mData
 * by position and passes button taps to onClickListener with that row's user. mContext is only
 * assigned in onCreateViewHolder, so it is unset until the first row is created.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.BlackUserModel
import com.fenrivel.android.avatalk.view.AvatarFrameView
import java.text.SimpleDateFormat
import java.util.Date

class HallKickListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing rows for getItemCount and onBindViewHolder; changed only by setData and addData.
     */
    private val mData = ArrayList<BlackUserModel>()

    private lateinit var mContext: Context

    /**
     * Receives the row's user when its release button is tapped; while null, taps do nothing.
     */
    var onClickListener: ((user: BaseUserModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // The holder caches no views, so each bind looks every view up again with findViewById.
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_chatroom_kick_list, parent, false)
        ) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mData[position]
        // When user_info is null, avatar, name and button listener are cleared for this row.
        item.user_info?.apply {
            holder.itemView.findViewById<AvatarFrameView>(R.id.iv_user_head).run {
                this.visibility = View.VISIBLE
                setHeadImage(
                    this@apply.originalHeadUrl,
                    this@apply.thumbnailHeadUrl
                )
                setHeadFrame(this@apply.avatar_frame)
            }
            holder.itemView.findViewById<TextView>(R.id.tv_user_name).text = this@apply.nickname

            // The listener is reassigned on every bind, so a recycled row reports the user it now
            // shows and not an earlier one.
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_relieve).setOnClickListener {
                onClickListener?.invoke(this)
            }
        } ?: run {
            holder.itemView.findViewById<AvatarFrameView>(R.id.iv_user_head).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_user_name).text = ""
            holder.itemView.findViewById<AppCompatButton>(R.id.btn_relieve).setOnClickListener(null)
        }

        holder.itemView.findViewById<TextView>(R.id.tv_expire_time).run {
            // A kick_time of zero or less hides the label with GONE. Otherwise multiplying by 1000
            // gives the milliseconds Date expects, so 90 becomes 90000.
            if (item.kick_time > 0) {
                this.visibility = View.VISIBLE
                // kick_time is given in seconds
                val s = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(item.kick_time * 1000))
                this.text = ResourcesUtils.getStr(R.string.hall_kickout_time, s)
            } else {
                this.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun addData(dataList: List<BlackUserModel>) {
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setData(dataList: List<BlackUserModel>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Returns mData itself rather than a copy, so later setData or addData calls show through it.
     */
    fun getDataList(): List<BlackUserModel> {
        return mData
    }
}
