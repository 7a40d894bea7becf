/*
 * A header that shows one user's avatar, nickname and received-diamond count, with a check icon
 * whose visibility follows isChecked. bindData fills the views and stores uid. Callers that change
 * isChecked then call updateCheckState, and updateDiamondsNum refreshes only the count.
 */
package com.fenrivel.android.avatalk.view.giftbag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.utils.UserViewHelper

class GiftBagHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
        0) : RelativeLayout(context, attrs, defStyleAttr) {

    var ivUserHead: ImageView? = null
    var tvCheck: IconfontTextView? = null
    var tvUserName: TextView? = null
    var tvDiamondNum: TextView? = null
    var isChecked: Boolean = true
    var uid: String? = null

    init {
        initView(context)
    }

    private fun initView(context: Context?) {
        // With a null context nothing is inflated, and every view field stays null.
        context ?: return
        val view = LayoutInflater.from(context).inflate(R.layout.widget_gift_bag_header, this, true)

        ivUserHead = view.findViewById(R.id.ivUserHead)
        tvCheck = view.findViewById(R.id.tv_check)
        tvUserName = view.findViewById(R.id.tvUserName)
        tvDiamondNum = view.findViewById(R.id.tvDiamondNum)
        initEvent(context)
    }

    fun initEvent(context: Context) {

    }

    fun bindData(userInfo: UserInfo?) {
        // If the views were never inflated or userInfo is null, the method returns early. The
        // previous uid and texts then stay as they were.
        ivUserHead ?: return
        userInfo ?: return
        uid = userInfo.uid
        UserViewHelper.setUserIcon(ivUserHead!!, userInfo.thumbnailHeadUrl, userInfo.isMan())
        tvUserName?.text = userInfo.nickname
        tvDiamondNum?.text = userInfo.received_diamond
        // The check icon is refreshed on every bind, so it matches the current isChecked, which
        // starts as true.
        updateCheckState()
    }

    /**
     * GONE rather than INVISIBLE means a hidden icon also gives up its layout space.
     */
    fun updateCheckState() {
        if (isChecked) {
            tvCheck?.visibility = View.VISIBLE
        } else {
            tvCheck?.visibility = View.GONE
        }
    }

    fun updateDiamondsNum(diamondNum: String) {
        tvDiamondNum?.text = diamondNum
    }
}
