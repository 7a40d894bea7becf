/*
 * Fills one PK row per participant: the score icon follows pkType, the fire value goes into the
 * count text, and the row shows either the user's avatar and name or an empty-seat layout. A row
 * counts as empty when its user info is null or its uid is empty.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.hall.model.PkUserInfo
import com.fenrivel.android.avatalk.view.AvatarFrameView

class PKHeadAdapter(pkType:Int) : BaseQuickAdapter<PkUserInfo, BaseViewHolder>(R.layout.adapter_pk_head) {
    var pkType = pkType
    override fun convert(holder: BaseViewHolder, item: PkUserInfo){
        val item_avatar = holder.getViewOrNull<AvatarFrameView>(R.id.avatar)
        val on_sofa_layout = holder.getViewOrNull<LinearLayout>(R.id.on_sofa_layout)
        val tv_name = holder.getViewOrNull<TextView>(R.id.tv_name)
        val pk_type_icon = holder.getViewOrNull<ImageView>(R.id.pk_type_icon)
        // Type 1 uses the sentiment icon and type 2 the diamond icon; any other value leaves the
        // icon as it is.
        if (pkType == 1) {
            pk_type_icon?.setImageResource(R.drawable.icon_sentiment)
        } else if (pkType == 2){
            pk_type_icon?.setImageResource(R.mipmap.icon_diamond)
        }
        val pk_diamond_layout = holder.getViewOrNull<LinearLayout>(R.id.pk_diamond_layout)
        val pk_diamond_count = holder.getViewOrNull<TextView>(R.id.pk_diamond_count)
        // Written before the empty-seat check, so empty seats also get the count text even though
        // its layout is hidden.
        pk_diamond_count?.text = "${item.fire}"
        if (item?.user_info == null || TextUtils.isEmpty(item.uid)) {
            item_avatar?.visibility = View.GONE
            // INVISIBLE hides the count layout but keeps its space in the row, unlike the GONE
            // used for the avatar.
            pk_diamond_layout?.visibility = View.INVISIBLE
            on_sofa_layout?.visibility = View.VISIBLE

            tv_name?.text = ""
            return
        }
        // Every visibility is set on both paths because a holder can move between filled and empty
        // seats.
        item_avatar?.visibility = View.VISIBLE
        pk_diamond_layout?.visibility = View.VISIBLE
        on_sofa_layout?.visibility = View.GONE

        val userInfo = item?.user_info

        item_avatar?.setHeadImage(userInfo?.originalHeadUrl, userInfo?.thumbnailHeadUrl)
        tv_name?.text = userInfo?.nickname ?: ""
    }
}
