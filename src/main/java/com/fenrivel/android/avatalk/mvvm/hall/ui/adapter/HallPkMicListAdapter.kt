/*
 * Binds one microphone seat of a PK hall to each item view: a seat badge chosen by seat type, the
 * avatar and frame or a sofa/lock icon, and a mic-state indicator. convert rebinds the shared
 * binding field to the holder's view and then calls updateMuteState, which writes through that
 * same field, so updateMuteState is only valid right after convert has set the binding. For
 * occupied seats the adapter stores the avatar, ripple and network-status views in public maps
 * keyed by user uid, and cleanViewMap empties those maps. getItemViewType returns the position, so
 * each seat gets its own view type.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.VoiceRippleView
import com.fenrivel.android.avatalk.databinding.ItemHallPkMemberBinding
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView

class HallPkMicListAdapter : BaseQuickAdapter<HallMicModel, BaseViewHolder>(R.layout.item_hall_pk_member) {
    /**
     * Holds the binding of whichever item was bound last; convert reassigns it and updateMuteState
     * reads it, so it must not be used outside a convert call.
     */
    private lateinit var binding: ItemHallPkMemberBinding
    /**
     * Filled in convert under the seated user's uid and overwritten when that uid is bound again;
     * entries are removed only by cleanViewMap.
     */
    val netStatusImageViewMap: MutableMap<String,ImageView> = HashMap()
    val rippleViewMap: MutableMap<String,VoiceRippleView> = HashMap()
    val avatarFrameViewMap: MutableMap<String, AvatarFrameView> = HashMap()
    /**
     * Keyed by seat number and written only when the user's frame URL is non-empty; cleanViewMap
     * does not clear it.
     */
    private val avatarFrameUrlMap: MutableMap<Int?, String?> = HashMap()

    @Suppress("LocalVariableName")
    var hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    /**
     * A null sudGameView counts as no mic game running.
     */
    private fun micGamePlaying(): Boolean = hallBaseViewModel.sudGameView?.isPlayingMicGame() ?: false

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HallMicModel) {
        val itemData = item ?: return
        // Rebinding on every call keeps the shared field pointing at this holder's views before
        // any branch below writes to it.
        binding = ItemHallPkMemberBinding.bind(holder.itemView)
        binding.tvRoomMemberNum.setTextColor(ResourcesUtils.getColor(R.color.colorWhite))
        // Host and boss seats show an icon badge instead of the seat number; every other type
        // shows the number.
        when (itemData.mic_type) {
            HallMicTypeEnum.MIC_HOST -> {
                binding.tvRoomMemberNum.visibility = View.GONE
                binding.tvRoomMemberBoss.visibility = View.VISIBLE
                binding.tvRoomMemberBoss.setBackgroundResource(R.drawable.bg_oval_blue_background)
                binding.tvRoomMemberBoss.setText(R.string.iconf_home)
                binding.ivSeatBoss.visibility = View.GONE
            }
            HallMicTypeEnum.MIC_BOSS -> {
                binding.tvRoomMemberNum.visibility = View.GONE
                binding.tvRoomMemberBoss.visibility = View.VISIBLE
                binding.tvRoomMemberBoss.setBackgroundResource(R.drawable.bg_oval_boss_seat_background)
                binding.tvRoomMemberBoss.setText(R.string.iconf_boss)
                binding.ivSeatBoss.visibility = View.VISIBLE
            }
            else -> {
                binding.tvRoomMemberNum.visibility = View.VISIBLE
                binding.tvRoomMemberBoss.visibility = View.GONE
                binding.tvRoomMemberNum.text = "${itemData.number}"
                binding.ivSeatBoss.visibility = View.GONE
            }
        }

        //判断该麦位是否禁麦
        updateMuteState(itemData)

        // 该麦位有用户
        itemData.user_info?.also { user ->
            // 坑位有人，显示头像
            binding.itemOnSofaLayout.visibility = View.GONE
            binding.headRippleView.visibility = View.VISIBLE
            binding.ivRoomMemberIcon.visibility = View.VISIBLE

            binding.ivRoomMemberIcon.setHeadImage(user.originalHeadUrl, user.thumbnailHeadUrl)

            val frameUrl = user.avatar_frame?.url
            // A null or empty URL clears the frame, so a recycled view does not keep the frame of
            // a previous occupant.
            val frameUrlAppear = !frameUrl.isNullOrEmpty()
            if (frameUrlAppear) {
                binding.ivRoomMemberIcon.setHeadFrame(user.avatar_frame)
                avatarFrameUrlMap[itemData.number] = frameUrl
            } else {
                binding.ivRoomMemberIcon.clearFrame()
            }
            // Shown for every occupied seat, including host and boss seats where the badge branch
            // above hid it; the colour follows the user's gender.
            binding.tvRoomMemberNum.visibility = View.VISIBLE
            if(user.isMan()){
                binding.tvRoomMemberNum.setBackgroundResource(R.drawable.bg_oval_blue_background)
            } else {
                binding.tvRoomMemberNum.setBackgroundResource(R.drawable.bg_oval_red_background)
            }

            // These three views are all keyed by the same uid, so each occupied seat can be looked
            // up by user.
            avatarFrameViewMap[user.uid] = binding.ivRoomMemberIcon
            rippleViewMap[user.uid] = binding.headRippleView
            netStatusImageViewMap[user.uid] = binding.netStatusPk
        } ?: run {
            // 没人
            binding.itemOnSofaLayout.visibility = View.VISIBLE
            // clearFrame and hiding the ripple reset anything left from an earlier occupant of
            // this view.
            binding.ivRoomMemberIcon.visibility = View.GONE
            binding.ivRoomMemberIcon.clearFrame()
            binding.headRippleView.visibility = View.INVISIBLE
            binding.tvRoomMemberNum.visibility = View.GONE
            if (itemData.lock) {
                binding.itemOnSofaTv.text = ResourcesUtils.getString(R.string.iconf_lock)
            } else {
                binding.itemOnSofaTv.text = ResourcesUtils.getString(R.string.iconf_sofa)
            }
            binding.netStatusPk.visibility = View.GONE
        }
    }

    /**
     * 是否启动禁麦（prohibit==false 不禁麦，prohibit==true 禁麦)
     * 是否关闭麦(user_mute==true 关闭，user_mute==false 打开)
     */
    private fun updateMuteState(mikeModel: HallMicModel?) {
        // A null model leaves the mic views as they were.
        mikeModel ?: return
        mikeModel.user_info?.also { user ->
            val noble = (user.noble_info?.takeIf { it.isNoble() }?.noble_level ?: 0) in (2..5)
            // 如果是贵族
            val mic = if (noble || mikeModel.golden_mic != null) {
                binding.tvRoomMemberMike.visibility = View.GONE
                binding.memberMicIv.visibility = View.VISIBLE
                // prohibit is checked before user_mute. A seat that is both prohibited and muted
                // gets the ban image.
                if (mikeModel.prohibit) { //平台禁麦优先级最高
                    // With no golden_mic the URL is null and only the noble-level drawable can be
                    // used; a level missing from the table gives null.
                    mikeModel.golden_mic?.ban_url to NobleInfo.micBanImgRes[user.noble_info?.noble_level]
                }else if (mikeModel.user_mute) { //可能是贵族禁麦或者自己闭麦
                    mikeModel.golden_mic?.off_url to NobleInfo.micCloseImgRes[user.noble_info?.noble_level]
                }else{
                    mikeModel.golden_mic?.on_url to NobleInfo.micOpenImgRes[user.noble_info?.noble_level]
                }
            } else { // 普通麦
                binding.tvRoomMemberMike.visibility = View.VISIBLE
                binding.memberMicIv.visibility = View.GONE
                if (mikeModel.prohibit) { // 贵族麦，和普通麦
                    // 贵族，或者普通用户禁麦
                    binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_gray)
                    binding.tvRoomMemberMike.setTextColor(ResourcesUtils.getColor(R.color.color_promotion_text))
                    binding.tvRoomMemberMike.setText(R.string.iconf_mute)
                } else if (mikeModel.user_mute) { // 用户闭麦
                    binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                    binding.tvRoomMemberMike.setTextColor(ResourcesUtils.getColor(R.color.white))
                    binding.tvRoomMemberMike.setText(R.string.iconf_mute)
                } else {// 用户开麦
                    binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                    binding.tvRoomMemberMike.setTextColor(ResourcesUtils.getColor(R.color.white))
                    binding.tvRoomMemberMike.setText(R.string.iconf_mute_open)
                }
                null
            }
            mic?.also {(url, micImgRes) ->
                if (micGamePlaying() && !mikeModel.prohibit) {
                    binding.tvRoomMemberMike.visibility = View.GONE
                    binding.memberMicIv.visibility = View.GONE
                } else if (!url.isNullOrEmpty()) {
                    // A positive local drawable serves as the placeholder while the server image
                    // loads; otherwise the URL is loaded with no placeholder.
                    micImgRes?.takeIf { it > 0 }?.also {
                        // 优先加载服务器图片，图片加载异常时才加载客户端图片
                        GlideUtil.loadSmallImage(context, url, placeIcon = it, imageView = binding.memberMicIv)
                    } ?: run {
                        GlideUtil.loadSmallImage(context, url, imageView = binding.memberMicIv)
                    }
                } else {
                    // With no URL, the local drawable is loaded only if it is positive; otherwise
                    // the image view keeps whatever it last showed.
                    micImgRes?.takeIf { it > 0 }?.also {
                        GlideUtil.loadSmallImage(context, it, imageView = binding.memberMicIv)
                    }
                }
            }
            // For the ordinary label this hides other users' state during a game but leaves the
            // current user's own label visible; prohibited seats stay visible in both cases.
            if (micGamePlaying() && !mikeModel.prohibit && !userInfoManager().isMySelf(user.uid)) {
                binding.tvRoomMemberMike.visibility = View.GONE
                binding.memberMicIv.visibility = View.GONE
            }
        } ?: run {
            // Empty seat: only a prohibited seat shows the grey mute label, and the image
            // indicator is always hidden.
            if (mikeModel.prohibit) { //平台禁麦优先级最高
                binding.tvRoomMemberMike.visibility = View.VISIBLE
                binding.memberMicIv.visibility = View.GONE
                binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_gray)
                binding.tvRoomMemberMike.setTextColor(ResourcesUtils.getColor(R.color.color_promotion_text))
                binding.tvRoomMemberMike.setText(R.string.iconf_mute)
            } else {
                binding.tvRoomMemberMike.visibility = View.GONE
                binding.memberMicIv.visibility = View.GONE
            }

            //如果该麦位锁定了的话，也有显示
            if (mikeModel.lock) {
                // convert sets the same text again for empty seats, so this only decides what
                // appears between the two calls.
                binding.itemOnSofaTv.text = ResourcesUtils.getString(R.string.iconf_lock)
            } else {
                binding.itemOnSofaTv.text = ResourcesUtils.getString(R.string.iconf_sofa)
            }
        }
    }

    /**
     * Only the three uid-keyed view maps are cleared here.
     */
    fun cleanViewMap() {
        netStatusImageViewMap.clear()
        rippleViewMap.clear()
        avatarFrameViewMap.clear()
    }

    // 每个位置使用独立的 view type
    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type stops views from being recycled across positions, so
        // each holder only ever shows the same seat index.
        return position
    }
}
