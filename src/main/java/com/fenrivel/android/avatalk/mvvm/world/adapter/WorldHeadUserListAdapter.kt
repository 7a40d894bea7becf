/*
 * Shows a list of users as head items, each with an avatar, an optional frame and a colored
 * nickname, and passes taps to a callback. setList swaps the adapter's backing list and uses
 * DiffUtil with DiffCallBack, which matches users by uid and compares selected fields, so
 * RecyclerView gets item-level insert, remove, move and change events instead of a full refresh.
 * onCreateViewHolder inflates each row and wraps it in MyViewHolder, and onBindViewHolder fills it
 * through the view binding.
 */
package com.fenrivel.android.avatalk.mvvm.world.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemWorldHeadUserBinding
import com.fenrivel.android.avatalk.model.UserInfo

class WorldHeadUserListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list; setList copies the caller's items into it rather than keeping
     * the caller's list.
     */
    private val userInfoList = arrayListOf<UserInfo>()

    //点击事件
    var setOnItemClickListener: ((userInfo: UserInfo) -> Unit)? = null

    //创建ItemView 通过createViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = inflater.inflate(R.layout.item_world_head_user, parent, false)
        return MyViewHolder(view)
    }

    //布局的状态，并绑定数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns MyViewHolder, so this check always passes here.
        if (holder is MyViewHolder) {
            holder.bindData(userInfoList[position])
        }
    }

    override fun getItemCount(): Int {
        return userInfoList.size
    }

    //刷新数据
    fun setList(list: List<UserInfo>) {
        // The diff runs against the old contents before they are cleared; true turns on move
        // detection, so a user who changes position is reported as a move, not a remove plus an
        // insert.
        val diffResult = DiffUtil.calculateDiff(
            DiffCallBack(userInfoList, list),
            true
        )
        userInfoList.clear()
        userInfoList.addAll(list)
        // Dispatching after the swap means the item count and items already match the new list
        // when RecyclerView queries them.
        diffResult.dispatchUpdatesTo(this)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemWorldHeadUserBinding?

        init {
            binding = ItemWorldHeadUserBinding.bind(itemView)
        }

        fun bindData(userInfo: UserInfo) {
            binding?.apply {
                // The listener is set again on every bind, so a recycled row reports the user it
                // shows now.
                rootView.clickWithTrigger {
                    setOnItemClickListener?.invoke(userInfo)
                }
                afMemberIcon.setHeadImage(
                    userInfo?.originalHeadUrl, userInfo?.thumbnailHeadUrl
                )
                // Clearing the frame keeps a recycled row from showing the previous user's frame.
                if (userInfo?.avatar_frame != null) {
                    afMemberIcon.setHeadFrame(userInfo?.avatar_frame, false)
                } else {
                    afMemberIcon.clearFrame()
                }

                afMemberIcon.tag = userInfo.avatar_frame

                itemUserNick.text = userInfo?.nickname

                userInfo.setNickNameColor(binding?.itemUserNick, null)

            }
        }
    }

    class DiffCallBack(
        private val oldList: List<UserInfo>,
        private val newList: List<UserInfo>
    ) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Out-of-range positions yield false instead of throwing.
            return if (oldItemPosition < oldListSize && newItemPosition < newListSize) {
                (oldList.get(oldItemPosition).uid == newList.get(newItemPosition).uid)
            } else {
                false
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents match only if uid, frame, nickname, vip info, hall flag, hall id and
            // original head URL are all equal; any difference produces a change event and a full
            // rebind.
            return if (oldItemPosition < oldListSize && newItemPosition < newListSize) {
                (oldList.get(oldItemPosition).uid == newList.get(newItemPosition).uid &&
                        oldList.get(oldItemPosition).avatar_frame == newList.get(newItemPosition).avatar_frame &&
                        oldList.get(oldItemPosition).nickname == newList.get(newItemPosition).nickname &&
                        oldList.get(oldItemPosition).vip_info == newList.get(newItemPosition).vip_info &&
                        oldList.get(oldItemPosition).is_in_hall() == newList.get(newItemPosition).is_in_hall() &&
                        oldList.get(oldItemPosition).in_hall_id == newList.get(newItemPosition).in_hall_id &&
                        oldList.get(oldItemPosition).original_head_url == newList.get(
                    newItemPosition
                ).original_head_url
                        )
            } else {
                false
            }
        }

        /**
         * The empty string is a non-null payload, which lets the default item animator reuse the
         * same holder for a change. Because onBindViewHolder with payloads is not overridden, the
         * row is still fully rebound.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) = ""
    }
}
