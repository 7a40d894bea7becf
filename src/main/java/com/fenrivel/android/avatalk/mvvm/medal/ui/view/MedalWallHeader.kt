/*
 * A profile header for a medal wall that shows the user's avatar, frame and coloured nickname,
 * plus a strip of worn medals. The layout is inflated into the view itself in init, and its taps
 * on the change-icon control are forwarded to onChangeIconClickCallback. Assigning either datalist
 * or userInfo triggers a full redraw from both current values, so they can be set in any order.
 * The change-icon control and its arrow are shown only when UserInfoManager reports the shown uid
 * as the current user.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ViewMedalWallHeaderBinding
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalGetUserinfoResponse
import com.fenrivel.android.avatalk.user.UserInfoManager

class MedalWallHeader @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null) :
        RelativeLayout(context, attrs) {

    var binding: ViewMedalWallHeaderBinding? = null

    /**
     * Read when the tap happens, so it can be assigned after construction; while null, taps do
     * nothing.
     */
    var onChangeIconClickCallback : (() -> Unit)? = null

    var datalist: MedalGetUserinfoResponse? = null
        set(value) {
            field = value
            // Redraws everything; until the other field arrives, its part stays blank.
            updateUI()
        }

    var userInfo: UserInfo? = null
        set(value) {
            field = value
            updateUI()
        }


    init {
        binding = ViewMedalWallHeaderBinding.bind(
                LayoutInflater.from(context).inflate(
                        R.layout.view_medal_wall_header,
                        this,
                        true
                )
        )

        val layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }


        binding?.tvChangeIcon?.clickWithTrigger {
            onChangeIconClickCallback?.invoke()
        }


        initData()
    }

    private fun updateUI() {
        // With no userInfo yet, isMySelf receives a null uid.
        binding?.tvChangeIcon?.visibility = if (UserInfoManager.getInstance().isMySelf(userInfo?.uid)) View.VISIBLE else View.GONE
        binding?.iconfArrow?.visibility = if (UserInfoManager.getInstance().isMySelf(userInfo?.uid)) View.VISIBLE else View.GONE
        binding?.headMedalList?.wears = datalist?.wearedList
        // Checks what the medal strip holds after assignment, so a null datalist or an empty
        // wearedList hides it.
        if (binding?.headMedalList?.wears.isNullOrEmpty()) {
            binding?.headMedalList?.visibility = View.GONE
        } else {
            binding?.headMedalList?.visibility = View.VISIBLE
        }

        // A null userInfo skips this block, leaving the previous avatar and name on screen.
        userInfo?.let { user ->
            binding?.ivHead?.setHeadImage(user.originalHeadUrl, user.isMan())
            // Without a frame, the frame set earlier stays.
            user.avatar_frame?.let {
                binding?.ivHead?.setHeadFrame(it)
            }
            binding?.tvName?.text = user.nickname
            user.setNickNameColor(binding?.tvName)
        }
    }

    private fun initData() {}

}
