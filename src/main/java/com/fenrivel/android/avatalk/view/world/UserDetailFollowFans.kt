/*
 * Shows a user's follow and fan counts, with a "+N" new-fans badge on the signed-in user's own
 * profile. Setting followNum or fansNum calls updateUI, which compares fansNum with a fan count
 * saved in SPUtils and may set fanNewTipNum, whose setter shows the badge. Tapping a count or its
 * label calls the matching callback and opens FollowFansListActivity. On the user's own profile, a
 * fans tap also saves the current count as the new baseline. Set uid before the counts, because
 * the badge check reads it.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.world.ui.FollowFansListActivity
import com.fenrivel.android.avatalk.user.UserInfoManager

class UserDetailFollowFans @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * SPUtils key for the saved fan-count baseline, read in updateUI and written by the fans click
     * handlers.
     */
    private val fan_count_key = "fan_count_key"

    var uid: String = ""

    var followNum: Int = 0
        set(value) {
            field = value
            updateUI()
        }

    var fansNum: Int = 0
        set(value) {
            field = value
            updateUI()
        }

    private var tvFollowNum: TextView? = null
    private var tvFollowLabel: TextView? = null
    private var tvFansNum: TextView? = null
    private var tvFansLabel: TextView? = null
    private var tvFansNewTipNum: TextView? = null
    var followerNumClick: ((String) -> Unit)? = null
    var followingNumClick: ((String) -> Unit)? = null
    var fanNewTipNum: Int = 0
        set(value) {
            field = value
            updateFansNewTip()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_userdetail_follow_fans, this, true)
        tvFollowNum = findViewById(R.id.tvFollowNum)
        tvFollowLabel = findViewById(R.id.tvFollowLabel)
        tvFansNum = findViewById(R.id.tvFansNum)
        tvFansLabel = findViewById(R.id.tvFansLabel)
        tvFansNewTipNum = findViewById(R.id.fansNewTip)

        initEvent()
    }

    /**
     * initEvent is private, so once the listeners are cleared here they cannot be attached again
     * on this instance.
     */
    fun disableClickEvent() {
        tvFollowNum?.setOnClickListener(null)
        tvFollowLabel?.setOnClickListener(null)
        tvFansNum?.setOnClickListener(null)
        tvFansLabel?.setOnClickListener(null)
    }

    private fun initEvent() {
        tvFollowNum?.setOnClickListener {
            followingNumClick?.invoke(uid)
            gotoFollowList()
        }
        tvFollowLabel?.setOnClickListener {
            followingNumClick?.invoke(uid)
            gotoFollowList()
        }

        tvFansNum?.setOnClickListener {
            followerNumClick?.invoke(uid)
            gotoFansList()
            tvFansNewTipNum?.visibility = GONE
            // Saving fansNum resets the baseline, so the next updateUI with the same count sets no
            // new badge value.
            if (UserInfoManager.getInstance().isMySelf(uid)) SPUtils.getInstance().put(fan_count_key, fansNum)
        }
        tvFansLabel?.setOnClickListener {
            followerNumClick?.invoke(uid)
            gotoFansList()
            tvFansNewTipNum?.visibility = GONE
            if (UserInfoManager.getInstance().isMySelf(uid)) SPUtils.getInstance().put(fan_count_key, fansNum)
        }
    }

    private fun gotoFansList() {
        // The third argument picks the list: 1 opens fans here, 0 opens follows in gotoFollowList.
        FollowFansListActivity.startActivity(
            context, uid, 1, followNum, fansNum
        )
        if (UserInfoManager.getInstance().isMySelf(uid)) {
            tvFansNewTipNum?.visibility = View.GONE
            // Posts to the shared event view model so observers elsewhere can also drop their
            // new-fans tip.
            WecoEventViewModel.getInstance().removeNewFansTip.postValue(true)
        }
    }

    private fun gotoFollowList() {
        FollowFansListActivity.startActivity(
            context, uid, 0, followNum, fansNum
        )
    }

    fun updateUI() {
        tvFollowNum?.text = followNum.toString()
        tvFansNum?.text = fansNum.toString()
        // Fans count stored when the fans list was last opened
        val count: Int = SPUtils.getInstance().getInt(fan_count_key, 0)
        // The tip value is only raised, never cleared: with 10 saved and 13 fans it becomes 3, but
        // if fans drop to 10 it keeps its previous value.
        if (fansNum > count) {
            fanNewTipNum = fansNum - count
        }
    }

    fun updateFansNewTip() {
        // A zero value or another user's uid leaves the badge as it is; only setUnLoginView,
        // removeNewFansTip and fan taps hide it.
        if (fanNewTipNum > 0 && UserInfoManager.getInstance().isMySelf(uid)) {
            tvFansNewTipNum?.visibility = View.VISIBLE
            tvFansNewTipNum?.text = "+$fanNewTipNum"
        }
    }

    fun setUnLoginView() {
        tvFansNum?.text = "-"
        tvFollowNum?.text = "-"
        tvFansNewTipNum?.visibility = View.GONE
    }

    fun removeNewFansTip() {
        tvFansNewTipNum?.text = ""
        tvFansNewTipNum?.visibility = View.GONE
    }
}
