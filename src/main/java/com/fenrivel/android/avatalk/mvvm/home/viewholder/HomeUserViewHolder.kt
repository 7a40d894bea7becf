/*
 * Binds one home-list user entry to its row: bindData picks the model at the given position, fills
 * the nickname and blurb, and then loadHeadImg chooses between the framed avatar view and a plain
 * Glide image. Row taps are forwarded to onUserClickListener. setWealthLevelView maps a wealth
 * level onto a levelList background and a stroke color for ivBgLevel. Views are looked up once in
 * init, so each later bind only updates their contents.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.setImageResourceByLocal
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.model.WealthInfo
import com.fenrivel.android.avatalk.model.home.HomeUserListModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.avatalk.view.OldVipView

/**
 * 首页用户列表 viewholder
 */
class HomeUserViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var ivAvatar: ImageView? = null
    var tvNickName: TextView? = null         //昵称
    var tvDesc: TextView? = null      //简介
    var mAvaFrame: AvatarFrameView? = null //头像框
    var mAvatar: ImageView? = null //头像
    var ivBgLevel // 财富等级背景
            : ShapeableImageView? = null
    var mVipView: OldVipView? = null  //vip等级view
    var mSwitchContainer: RelativeLayout? = null


    /**
     * findViewById gives null when the row layout lacks an id, which is why every field is
     * nullable and is later read through null checks or safe calls.
     */
    init {
        ivAvatar = itemView.findViewById(R.id.ivAvatar)
        tvNickName = itemView.findViewById(R.id.nickName)
        tvDesc = itemView.findViewById(R.id.desc)
        mAvaFrame = itemView.findViewById(R.id.avaFrame)
        mAvatar = itemView.findViewById(R.id.avatar)
        ivBgLevel = itemView.findViewById(R.id.bg_level)
        mVipView = itemView.findViewById(R.id.vipView)
        mSwitchContainer = itemView.findViewById(R.id.switchContainer)

    }

    /**
     * Returns early for a null or empty list; otherwise position is used directly as the index
     * into userList.
     */
    fun bindData(userList: List<HomeUserListModel.UserListModel>?, position: Int) {
        if (null == userList) {
            return
        }
        if (userList.isEmpty()) {
            return
        }
        val model = userList[position]

        loadHeadImg(model.avatar_url, model.profile, model.gender, model.frameinfo)
        if (this.tvNickName != null) {
            this.tvNickName!!.text = model.nickname
        }
        if (this.tvDesc != null) {
            this.tvDesc!!.text = model.random_word
        }

        // Runs after the text is set, so the model styles a view that already shows the nickname;
        // the view it gets may be null.
        model.setNickNameColor(this.tvNickName)
        // The handler is replaced on every bind and reads onUserClickListener only at tap time, so
        // a listener set after binding still fires, and a null one makes the tap do nothing.
        itemView.clickWithTrigger {
            onUserClickListener?.invoke(model)
        }
    }

    var onUserClickListener: ((HomeUserListModel.UserListModel) -> Unit )? = null
    private fun loadHeadImg(
        avatar_url: String?,
        profile: String?,
        gender: String?,
        avaframeModel: AvatarFrame?
    ) {
        // A non-empty profile selects the framed avatar. The plain image becomes INVISIBLE rather
        // than GONE, so it keeps its layout space, and the else branch does the reverse.
        if (!profile.isNullOrEmpty()) { //设置头像框
            this.mAvaFrame?.visibility = View.VISIBLE
            this.mAvatar?.visibility = View.INVISIBLE
            // True only when gender is exactly "man"; null or any other value gives false.
            this.mAvaFrame?.setHeadImage(
                profile,
                "man" == gender
            )
            // With a null frame model, setHeadFrame is not called.
            if (avaframeModel != null) {
                this.mAvaFrame?.setHeadFrame(avaframeModel)
            }

        } else {
            this.mAvaFrame?.visibility = View.INVISIBLE
            this.mAvatar?.visibility = View.VISIBLE
            GlideUtil.loadSmallImage(
                this.mAvatar?.context,
                avatar_url,
                null,
                null,
                null,
                this.mAvatar,
                null
            )
        }
    }
    /**
     * Index 0 is the base background; indexes 1 to 5 are the tiers for levels up to 20, 40, 60, 80
     * and 100.
     */
    private val levelList: Array<Int> = arrayOf(
        R.drawable.bg_level_0,
        R.drawable.bg_level_1,
        R.drawable.bg_level_2,
        R.drawable.bg_level_3,
        R.drawable.bg_level_4,
        R.drawable.bg_level_5
    )

    /**
     * Does nothing for null info. Levels at or below 0, and levels above 100, fall back to
     * levelList[0] with color_91C5FF. Each band of twenty picks the next drawable: for example,
     * level 35 fails the 0 and 20 checks, passes the 40 check and gets levelList[2] with
     * color_1EC6C8, while levels 81 to 100 get levelList[5] with color_FFAD02.
     */
    private fun setWealthLevelView(wealthInfo: WealthInfo?){
        if (wealthInfo!=null){
            if (wealthInfo.level.toInt()<=0){
                // The base tier uses setImageResource, while the higher tiers go through
                // setImageResourceByLocal.
                this.ivBgLevel?.setImageResource(levelList[0])
                this.ivBgLevel?.strokeColor = ColorStateList.valueOf(
                    ResourcesUtils.getColor(
                        R.color.color_91C5FF
                    )
                )
            }else if (wealthInfo.level.toInt()<=20){
                this.ivBgLevel?.setImageResourceByLocal(levelList[1])
                ivBgLevel?.strokeColor = ColorStateList.valueOf(
                    ResourcesUtils.getColor(
                        R.color.color_1EC6C8
                    )
                )
            }else if (wealthInfo.level.toInt()<=40){
                this.ivBgLevel?.setImageResourceByLocal(levelList[2])
                this.ivBgLevel?.strokeColor = ColorStateList.valueOf(
                    ResourcesUtils.getColor(
                        R.color.color_1EC6C8
                    )
                )
            }else if (wealthInfo.level.toInt()<=60){
                this.ivBgLevel?.setImageResourceByLocal(levelList[3])
                this.ivBgLevel?.strokeColor = ColorStateList.valueOf(
                    ResourcesUtils.getColor(
                        R.color.color_1EC6C8
                    )
                )
            }else if (wealthInfo.level.toInt()<=80){
                this.ivBgLevel?.setImageResourceByLocal(levelList[4])
                this.ivBgLevel?.strokeColor = ColorStateList.valueOf(
                    ResourcesUtils.getColor(
                        R.color.color_1EC6C8
                    )
                )
            }else if (wealthInfo.level.toInt()<=100){
                this.ivBgLevel?.setImageResourceByLocal(levelList[5])
                this.ivBgLevel?.strokeColor = ColorStateList.valueOf(
                    ResourcesUtils.getColor(
                        R.color.color_FFAD02
                    )
                )
            }else{
                this.ivBgLevel?.setImageResource(levelList[0])
                this.ivBgLevel?.strokeColor = ColorStateList.valueOf(
                    ResourcesUtils.getColor(
                        R.color.color_91C5FF
                    )
                )
            }
        }
    }

}
