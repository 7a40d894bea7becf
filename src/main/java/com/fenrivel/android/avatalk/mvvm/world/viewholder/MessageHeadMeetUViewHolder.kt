/*
 * Shows a header row with a clickable meetU area, a Lottie wheel and a horizontal strip of users.
 * Both click listeners are read only when a click happens, so the owner can assign them after
 * construction. bindData fills the strip once, from the first non-null list it is given.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.isLowDevice
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.world.adapter.WorldHeadUserListAdapter
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class MessageHeadMeetUViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var meetULayout: RelativeLayout? = null
    var meetuUserRecyclerView: RecyclerView? = null
    var ivWheelOut: LottieAnimationView? = null
    var userListAdapter: WorldHeadUserListAdapter? = null

    //点击meetU
    var onMeetUClickListener: (() -> Unit)? = null
    var onUserItemClickListener: ((userInfo: UserInfo) -> Unit)? = null

    init {
        meetULayout = itemView.findViewById(R.id.meetu_layout)
        ivWheelOut = itemView.findViewById(R.id.ivWheelOut)
        meetuUserRecyclerView = itemView.findViewById(R.id.pk_member_recycler)
        // On devices that isLowDevice reports as low, the wheel animation is never started, so it
        // stays still.
        if (!isLowDevice()){
            ivWheelOut?.playAnimation()
        }

        // The lambda reads onMeetUClickListener at click time, so while it is null a tap does
        // nothing.
        meetULayout?.run {
            clickWithTrigger {
                onMeetUClickListener?.invoke()
            }
        }

        meetuUserRecyclerView?.run {
            addItemDecoration(
                GridDividerItemDecoration(
                    8,
                    ResourcesUtils.getColor(R.color.transparent)
                )
            )
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter's item click passes the tapped UserInfo on to onUserItemClickListener,
            // which is also looked up at click time.
            userListAdapter = WorldHeadUserListAdapter().apply {
                setOnItemClickListener = {
                    onUserItemClickListener?.invoke(it)
                }
            }
            userListAdapter?.let {
                layoutManager
                adapter = it
            }
        }
    }

    fun bindData(data: List<UserInfo>?) {
        data?: return
        // Only an empty adapter takes the list, so later calls keep the first one. For example,
        // binding [A, B] and then [C] still shows A and B.
        if (userListAdapter?.itemCount == 0){
            userListAdapter?.setList(data)
        }
    }

}
