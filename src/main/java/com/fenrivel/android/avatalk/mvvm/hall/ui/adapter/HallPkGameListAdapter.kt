/*
 * Binds each seat of a hall PK game list. A seated row shows the user's name, avatar, frame, noble
 * medal, mic badge and team score; an empty seat shows a sofa or lock placeholder. convert first
 * points the shared binding field at the row's view, then calls updateMuteState and, for seated
 * users, updateNobleState, and both helpers draw through that field. setPkType and setPkStartState
 * change adapter-wide flags and rebind every row. While binding seated rows, convert records each
 * row's ripple view by mic number and its avatar view by uid for callers to drive, and
 * cleanViewMap empties those two maps.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.VoiceRippleView
import com.fenrivel.android.avatalk.databinding.ItemHallPkGameBinding
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallPkMicInfo
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import org.jetbrains.anko.imageResource

class HallPkGameListAdapter :
    BaseQuickAdapter<HallPkMicInfo, BaseViewHolder>(R.layout.item_hall_pk_game) {

    /**
     * Reassigned on every convert call to the row being bound, and read by the update helpers, so
     * it only refers to a meaningful row during a bind.
     */
    private lateinit var binding: ItemHallPkGameBinding
    /**
     * When true, seated rows show their fire area; empty seats hide it either way.
     */
    private var isPkStart = false // 加一个控制pk是否开始的标志
    /**
     * 1 selects the sentiment icon and 2 the diamond icon; any other value leaves whatever icon
     * the row had from its previous bind.
     */
    private var pkType: Int = 0
    private var onFireViewClickListener: OnFireViewClickListener? = null
    /**
     * Keyed by the seat's mic number, 0 when the number is null. Entries are only added in convert
     * and only removed by cleanViewMap.
     */
    val rippleViewMap: HashMap<Int, VoiceRippleView> = HashMap()
    /**
     * Keyed by the seated user's uid, so a user seen in a new row has their entry overwritten with
     * that row's view.
     */
    val avatarFrameViewMap: HashMap<String, AvatarFrameView> = HashMap()
    /**
     * Keyed by mic number like rippleViewMap; holds the frame url, left blank when the user has no
     * frame.
     */
    private val avatarFrameUrlMap: HashMap<Int, String> = HashMap()

    fun addOnFireClickListener(onFireViewClickListener: OnFireViewClickListener?) {
        this.onFireViewClickListener = onFireViewClickListener
    }


    /**
     * Invoked with the seated user when that row's fire area is tapped.
     */
    interface OnFireViewClickListener {
        fun onFireClick(userModel: BaseUserModel?)
    }

    /**
     * Gives every position its own view type, so RecyclerView never reuses one position's holder
     * at another position. The views stored in the maps therefore stay tied to one seat.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    /**
     * Rebinds every row so the score icon follows the new type.
     */
    fun setPkType(pkType: Int) {
        this.pkType = pkType
        this.notifyDataSetChanged()
    }

    /**
     * Rebinds every row so the fire areas of seated users appear or hide.
     */
    fun setPkStartState(ispkStart: Boolean) {
        isPkStart = ispkStart
        this.notifyDataSetChanged()
    }


    override fun convert(holder: BaseViewHolder, item: HallPkMicInfo) {
        // Must run first, because updateMuteState and updateNobleState below draw through this
        // field.
        binding = ItemHallPkGameBinding.bind(holder.itemView)
        if (pkType == 1) {
            binding.pkTypeIcon.setImageResource(R.drawable.icon_sentiment)
        } else if (pkType == 2) {
            binding.pkTypeIcon.setImageResource(R.mipmap.icon_diamond)
        }
        binding.pkDiamondCount.text = item?.team_fire.toString()
        updateMuteState(item?.hallMicModel)


        val userModel = item?.hallMicModel?.user_info
        var avatarFrameUrl = ""
        if (null != userModel) {// 已上麦
            updateNobleState(item?.hallMicModel)
            binding.tvUserName.text = userModel.nickname
            binding.itemOnSofaLayout.visibility = View.GONE
            binding.headRippleView.visibility = View.VISIBLE // 显示涟漪视图
            binding.ivRoomMemberIcon.visibility = View.VISIBLE
            binding.ivRoomMemberIcon.setHeadImage(userModel.originalHeadUrl, userModel.thumbnailHeadUrl)

            if (isPkStart) {
                binding.pkStartCountLayout.visibility = View.VISIBLE
            } else {
                binding.pkStartCountLayout.visibility = View.GONE
            }

            // Set again on every bind so a click reports the user currently in this seat.
            binding.pkStartCountLayout.setOnClickListener {
                onFireViewClickListener?.onFireClick(userModel)
            }

            // A frame whose url is missing or empty is cleared rather than drawn.
            if (userModel.avatar_frame?.url?.isNotEmpty() == true) {
                avatarFrameUrl = userModel.avatar_frame?.url ?: ""
                binding.ivRoomMemberIcon.setHeadFrame(userModel.avatar_frame)
            } else {
                binding.ivRoomMemberIcon.clearFrame()
            }
            avatarFrameViewMap[userModel.uid] = binding.ivRoomMemberIcon
            // Seats without a number all share key 0 in both maps.
            val index = item?.hallMicModel?.number ?: 0
            rippleViewMap[index] = binding.headRippleView
            avatarFrameUrlMap[index] = avatarFrameUrl
        } else {
            // An empty seat hides the avatar, frame, medal and fire area. The ripple is made
            // INVISIBLE rather than GONE, so it keeps its space.
            binding.tvUserName.text = ResourcesUtils.getString(R.string.pk_mic_sofa_text)
            binding.itemOnSofaLayout.visibility = View.VISIBLE
            binding.ivRoomMemberIcon.visibility = View.GONE
            binding.ivRoomMemberIcon.clearFrame()
            binding.ivNobleMedal.visibility = View.GONE
            binding.headRippleView.visibility = View.INVISIBLE
            binding.pkStartCountLayout.visibility = View.GONE

            // A null lock flag counts as unlocked and shows the sofa icon.
            val isLock = item?.hallMicModel?.lock ?: false
            if (isLock) {
                binding.itemOnSofaTv.text = ResourcesUtils.getString(R.string.iconf_lock)
            } else {
                binding.itemOnSofaTv.text = ResourcesUtils.getString(R.string.iconf_sofa)
            }
        }
    }

    /**
     * Shows the medal only for nobles. The image comes from NobleInfo.medalNobleImgRes by
     * noble_level and is applied only when that table has an entry.
     */
    private fun updateNobleState(mikeModel: HallMicModel?) {
        val isNoble = mikeModel?.user_info?.noble_info?.isNoble() ?: false
        if (isNoble) {
            binding.ivNobleMedal.visibility = View.VISIBLE
            NobleInfo.medalNobleImgRes[mikeModel!!.user_info?.noble_info?.noble_level]?.apply {
                binding.ivNobleMedal.imageResource = this
            }
        } else {
            binding.ivNobleMedal.visibility = View.GONE
        }
    }


    private fun updateMuteState(mikeModel: HallMicModel?) {
        val userModel = mikeModel?.user_info
        // Empty or userless seats skip the noble logic: a prohibited seat shows the grey mute
        // badge, and otherwise both mic views are hidden.
        if (mikeModel == null || userModel == null) {
            // 无用户信息时只处理禁麦状态
            if (mikeModel?.prohibit == true) {
                binding.tvRoomMemberMike.visibility = View.VISIBLE
                binding.memberMicIv.visibility = View.GONE
                binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_gray)
                binding.tvRoomMemberMike.setTextColor(ResourcesUtils.getColor(R.color.color_promotion_text))
                binding.tvRoomMemberMike.setText(R.string.iconf_mute)
            } else {
                binding.tvRoomMemberMike.visibility = View.GONE
                binding.memberMicIv.visibility = View.GONE
            }
            return
        }

        val isNoble = userModel.noble_info?.isNoble() ?: false

        //豪族及以上才可以展示闪卡
        val isGoldenMikeMember =
            isNoble && userModel.noble_info?.noble_level in 2..5
        // Example: a noble at level 3 gets the image mic even without golden_mic, while a level 1
        // noble or a non-noble needs golden_mic to be set.
        val isShowGoldenMike = isGoldenMikeMember || mikeModel.golden_mic != null


        // Text badge path. Prohibit takes priority and is drawn grey, then the user's own mute,
        // then the open mic.
        if (!isShowGoldenMike) {
            binding.tvRoomMemberMike.visibility = View.VISIBLE
            binding.memberMicIv.visibility = View.GONE
            if (mikeModel.prohibit) {
                binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_gray)
                binding.tvRoomMemberMike.setTextColor(ResourcesUtils.getColor(R.color.color_promotion_text))
                binding.tvRoomMemberMike.setText(R.string.iconf_mute)
            } else if (mikeModel.user_mute) {
                binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                binding.tvRoomMemberMike.setTextColor(ResourcesUtils.getColor(R.color.white))
                binding.tvRoomMemberMike.setText(R.string.iconf_mute)
            } else {
                binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                binding.tvRoomMemberMike.setTextColor(ResourcesUtils.getColor(R.color.white))
                binding.tvRoomMemberMike.setText(R.string.iconf_mute_open)
            }
        } else {
            binding.tvRoomMemberMike.visibility = View.GONE
            binding.memberMicIv.visibility = View.VISIBLE

            // Uses the same priority as the text badge: ban, then off, then on. The url comes from
            // golden_mic and the fallback resource from the noble level's table.
            var goldenMikeUrl: String?
            var goldenMikeResId: Int?
            if (mikeModel.prohibit) {
                goldenMikeUrl = mikeModel.golden_mic?.ban_url
                goldenMikeResId = NobleInfo.micBanImgRes[userModel.noble_info?.noble_level]
            } else if (mikeModel.user_mute) {
                goldenMikeUrl = mikeModel.golden_mic?.off_url
                goldenMikeResId = NobleInfo.micCloseImgRes[userModel.noble_info?.noble_level]
            } else {
                goldenMikeUrl = mikeModel.golden_mic?.on_url
                goldenMikeResId = NobleInfo.micOpenImgRes[userModel.noble_info?.noble_level]
            }

            // A url is loaded with the level resource as placeholder when that resource is
            // positive. With no url, the resource is loaded alone, and with neither nothing new is
            // loaded into memberMicIv.
            if (!goldenMikeUrl.isNullOrEmpty()) {
                if (goldenMikeResId != null && goldenMikeResId > 0) {
                    GlideUtil.loadSmallImage(
                        context,
                        goldenMikeUrl,
                        placeIcon = goldenMikeResId,
                        imageView = binding.memberMicIv
                    )
                } else {
                    GlideUtil.loadSmallImage(
                        context,
                        goldenMikeUrl,
                        imageView = binding.memberMicIv
                    )
                }
            } else {
                if (goldenMikeResId != null && goldenMikeResId > 0) {
                    GlideUtil.loadSmallImage(
                        context,
                        goldenMikeResId,
                        imageView = binding.memberMicIv
                    )
                }
            }
        }
    }


    /**
     * Returns the map object itself, so later binds and cleanViewMap still change what the caller
     * holds.
     */
    fun getRippleViewMap(): Map<Int, VoiceRippleView> {
        return rippleViewMap
    }

    fun getAvatarFrameViewMap(): Map<String, AvatarFrameView> {
        return avatarFrameViewMap
    }

    /**
     * Empties both view maps; convert fills them again as seated rows are bound.
     */
    fun cleanViewMap() {
        rippleViewMap.clear()
        avatarFrameViewMap.clear()
    }
}
