/*
 * Shows up to three user avatars for a PK top-three row. setMembers shows one slot per user for
 * the first three users, loads each avatar and makes it open that user's profile page.
 * clearMembers hides every slot.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.databinding.ViewPkTopThreeLayoutBinding
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.utils.UserViewHelper

class PkTopThreeView : LinearLayout {

    private val mContext: Context

    @JvmOverloads
    constructor(mContext: Context, attrs: AttributeSet? = null) : super(mContext, attrs) {
        this.mContext = mContext
        val inflate = LayoutInflater.from(mContext)
        inflate.inflate(R.layout.view_pk_top_three_layout, this, false)
    }

    private val binding: ViewPkTopThreeLayoutBinding by ViewGroupViewBinding(
        ViewPkTopThreeLayoutBinding::class.java,
        LayoutInflater.from(context)
    )

    /**
     * 重置
     */
    fun clearMembers() {
        binding.userIcon1Layout.visibility = View.GONE
        binding.userIcon2Layout.visibility = View.GONE
        binding.userIcon3Layout.visibility = View.GONE
    }

    /**
     * 更新
     */
    fun setMembers(userInfoList: List<BaseUserModel>) {
        // An empty list hides all three slots and loads nothing.
        if (userInfoList.isEmpty()) {
            clearMembers()
            return
        }
        val size = userInfoList.size
        if (userInfoList.isNotEmpty()) {
            binding.userIcon1Layout.visibility = View.VISIBLE
        } else {
            binding.userIcon1Layout.visibility = View.GONE
        }

        // The slots are shown by list size. For example, two users show slots 1 and 2 and hide
        // slot 3.
        if (userInfoList.size > 1) {
            binding.userIcon2Layout.visibility = View.VISIBLE
        } else {
            binding.userIcon2Layout.visibility = View.GONE
        }

        if (userInfoList.size > 2) {
            binding.userIcon3Layout.visibility = View.VISIBLE
        } else {
            binding.userIcon3Layout.visibility = View.GONE
        }
        for (i in 0 until size) {
            val userInfo = userInfoList[i]
            // Indices past 2 map to null, so any users after the third are skipped.
            val icon = when (i) {
                0 -> binding.userIcon1
                1 -> binding.userIcon2
                2 -> binding.userIcon3
                else -> null
            }

            if (icon != null && userInfo != null) {
                UserViewHelper.setUserIcon(icon, userInfo.originalHeadUrl, userInfo.isMan())
                // The click handler is set again on every update, so a tap always opens the user
                // currently shown in that slot.
                icon.clickWithTrigger {
                    UserInfoNav.navToUserInfoPage(context, userInfo.uid)
                }
            }
        }
    }
}
