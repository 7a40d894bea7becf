package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.HallBackground
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.model.party.GoldenMicModel
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.utils.SvgaHelper
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private val TAG = HallFragment::class.java.simpleName

    /*************************************************** 超级麦位相关 ********************************************************/
    /** 快捷礼物按钮 */
    private fun setFastGift(hallModel: HallModel) {
        // Without fast_gift_info the button is hidden, so a gift from an earlier hall does not
        // remain visible.
        val fastGiftInfo = hallModel.fast_gift_info
        if (fastGiftInfo != null) {
            binding.bottomFastGift.visibility = View.VISIBLE
            GlideUtil.loadSmallImage(
                context,
                fastGiftInfo.icon,
                placeholderIcon = 0,
                imageView = binding.bottomFastGift
            )
        } else {
            binding.bottomFastGift.visibility = View.GONE
        }
    }

    /**
     * 当前超级嘉宾麦信息
     */
    private var currentSuperMicUserModel: BaseUserModel? = null

    /**
     * 厅内贵族人数
     */
    private fun seUpdateHallnobleOnlineNumber(nobleOnline: Int?) {
        // The gradient runs from y = 0 to the text size and is rebuilt on each call. With null
        // positions, the three colours are spaced evenly. For a 42px text size, #FFDE79 sits at
        // 21px, and CLAMP keeps #DA9665 below 42px.
        val initialSize = binding.nobleSeatsText.paint.textSize
        // 创建一个纵向线性渐变，从白色到金色
        val shader = LinearGradient(
            0f, 0f, 0f, initialSize,
            intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFDE79"), Color.parseColor("#DA9665")),
            null, Shader.TileMode.CLAMP
        )
        // 将渐变应用到TextView的画笔
        binding.nobleSeatsText.paint.setShader(shader)
        // A null count is shown as 0.
        binding.nobleSeatsText.text = ResourcesUtils.getStr(R.string.nobility, nobleOnline ?: 0)
    }


    /**
     * 房间临时背景图URL
     */
    private var hallTempBgUrl: String? = null

    /**
     * 默认Party房间背景Res
     */
    private val partyDefaultBg = R.mipmap.party_pattern

    private fun setUpdateHallBackground(hallBgUrl: String?, hallBackground: HallBackground?) {
        // An explicit hallBgUrl wins over hallBackground.orginal_3x_url. If both are null or
        // empty, the default pattern is shown.
        val bgUrl = hallBgUrl ?: hallBackground?.orginal_3x_url
        if (bgUrl.isNullOrEmpty()) {
            loadDefaultChatRoomBg(partyDefaultBg)
            return
        }
        // The background is reloaded only when the resolved URL differs from the last one applied.
        // A repeat call with the same URL does nothing, even if that earlier SVGA decode ended in
        // onError and showed the default.
        if (hallTempBgUrl.isNullOrEmpty() || hallTempBgUrl != bgUrl) {
            when {
                //svga
                bgUrl.endsWith(".svga") -> {
                    // Reuses the shared parser when one exists. Otherwise a parser is built for
                    // this fragment.
                    val parser = SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(context)
                    val svgaUrl=SvgaHelper.parseSvgaUrl(bgUrl)
                    LogUtils.i("lixiaolong_hall_bg","svgaUrl:${svgaUrl}")
                    // Lets the view release the SVGA animation once it is detached from the
                    // window.
                    binding.gifBg.clearsAfterDetached = true
                    parser?.decodeFromURL(
                        svgaUrl,
                        object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                // Any Glide load into gifBg is cleared before the SVGA drawable is
                                // set, so an earlier image request does not replace the animation.
                                GlideUtil.clear(binding.gifBg)
                                val drawable = SVGADrawable(videoItem)
                                // In SVGAImageView, a loops value of zero or less means the
                                // animation repeats without end.
                                binding.gifBg.loops = -1
                                binding.gifBg.setImageDrawable(drawable)
                                binding.gifBg.startAnimation()
                            }

                            override fun onError() {
                                loadDefaultChatRoomBg(partyDefaultBg)
                            }
                        }
                    )

                }
                //gif
                bgUrl.endsWith(".gif") -> {
                    // When the fragment is detached, activity is null and the load is skipped.
                    activity.let {
                        it?.let { it1 ->
                            GlideUtil.loadBigImage(
                                it1,
                                bgUrl,
                                roundedCorners = true,
                                placeholderIcon = partyDefaultBg,
                                imageView = binding.gifBg
                            )
                        }
                    }
                }

                else -> {
                    activity.let {
                        it?.let { it1 ->
                            GlideUtil.loadBigImage(
                                it1,
                                bgUrl,
                                placeholderIcon = partyDefaultBg,
                                imageView = binding.gifBg
                            )
                        }
                    }
                }
            }
            // This is recorded right after the load starts, not when the SVGA decode completes. A
            // second call made while a decode is still running is skipped by the check above.
            hallTempBgUrl = bgUrl
            LogUtils.i(TAG, "chatRoomBg:$bgUrl")
        }
    }

    /**
     * 加载默认房间背景图片资源
     */
    private fun loadDefaultChatRoomBg(partyBgResource: Int) {
        activity.let {
            it?.let { it1 ->
                GlideUtil.loadBigImage(
                    it1,
                    imageResource = partyBgResource,
                    imageView = binding.gifBg
                )
            }
        }
    }

    /**
     * 设置超级麦位主持人信息
     */
    private fun setHallHostInfo(superMicModel: HallMicModel?) {
        // A null model leaves every super-seat view and the stored user unchanged.
        if (superMicModel != null){
            val hostUser = superMicModel.user_info
            val prohibit = superMicModel.prohibit
            val user_mute = superMicModel.user_mute
            val lock = superMicModel.lock
            val isAdmin = superMicModel.user_info?.vip_info?.isVip

            val nobleInfo = superMicModel.user_info?.noble_info
            //判断超级麦位是否为空
            if (superMicModel.uid.isNullOrEmpty() || hostUser == null) {
                showSuperMicEmptyState(
                    isEmptySuperMic = true,
                    superProhibit = prohibit,
                    superIsLock = lock,
                    userMute = user_mute,
                    nobleInfo = nobleInfo,
                    goldenMic = superMicModel.golden_mic
                )
            } else {
                showSuperMicEmptyState(
                    isEmptySuperMic = false,
                    superProhibit = prohibit,
                    superIsLock = lock,
                    userMute = user_mute,
                    nobleInfo = nobleInfo,
                    goldenMic = superMicModel.golden_mic
                )
                superMicModel.user_info?.let { anchorUser ->
                    //name
                    binding.superLayout.superAnchorName.text = anchorUser.nickname ?: ""
                    anchorUser.setNickNameColor(
                        binding.superLayout.superAnchorName,
                        R.color.white
                    )
                    // 头像与头像框
                    val prevOriginalUrl = currentSuperMicUserModel?.originalHeadUrl
                    val prevThumbUrl = currentSuperMicUserModel?.thumbnailHeadUrl
                    val prevFrameUrl = currentSuperMicUserModel?.avatar_frame?.url ?:""

                    val originalHeadUrl = anchorUser.originalHeadUrl
                    val thumbnailHeadUrl = anchorUser.thumbnailHeadUrl
                    val avatarFrameUrl = anchorUser.avatar_frame?.url ?:""
                    // Head and frame images reload only on the first occupied state or when any of
                    // the three URLs change. A missing frame is compared as "", so null and absent
                    // frames count as equal.
                    if (currentSuperMicUserModel == null ||
                        prevOriginalUrl != originalHeadUrl ||
                        prevThumbUrl != thumbnailHeadUrl||
                        prevFrameUrl!=avatarFrameUrl
                        ) {

                        // With no original head URL, neither the head image nor the frame is
                        // updated, and the previous images stay.
                        if (!originalHeadUrl.isNullOrEmpty()) {
                            binding.superLayout.superHeadIcon.setHeadImage(
                                originalHeadUrl,
                                thumbnailHeadUrl
                            )
                            binding.superLayout.superHeadIcon.setHeadFrame(anchorUser.avatar_frame)
                        }
                    }

                    // showSuperMicEmptyState has already set ivNobleMedal to GONE, so the medal
                    // shows only when this branch sets it again. Keep that call before this block.
                    val userNoble = (anchorUser.noble_info?.isNoble ?: false)
                    if (userNoble) {
                        binding.superLayout.ivNobleMedal.visibility = View.VISIBLE
                        NobleInfo.medalNobleImgRes.get(anchorUser.noble_info?.noble_level)?.let {
                            GlideUtil.loadSmallImage(activity, it,
                                imageView = binding.superLayout.ivNobleMedal
                            )
                        }
                    } else {
                        binding.superLayout.ivNobleMedal.visibility = View.GONE
                    }
                }
            }

            // This is set on every call, to null when the seat has no user_info. The next occupied
            // state then always reloads the avatar through the null check above.
            currentSuperMicUserModel = hostUser
            //魅力值数
            updateHostCharmCountView(
                superMicModel.charmCounterModel,
                binding.superLayout.charmView,
                binding.superLayout.updateImg
            )

        }
    }

    /**
     * 超级嘉宾麦空位/占用状态
     */
    private fun showSuperMicEmptyState(
        isEmptySuperMic: Boolean,
        superProhibit: Boolean,
        superIsLock: Boolean,
        userMute: Boolean,
        goldenMic: GoldenMicModel?,
        nobleInfo: NobleInfo?
    ) {
        // A locked seat shows the lock glyph in place of the sofa glyph, whether the seat is empty
        // or not.
        if (superIsLock) {
            binding.superLayout.superOnSofaTv.setText(R.string.iconf_lock)
        } else {
            binding.superLayout.superOnSofaTv.setText(R.string.iconf_sofa)
        }
        if (superProhibit) {
            binding.superLayout.superMemberMike.visibility = View.VISIBLE
            binding.superLayout.memberMicIv.visibility = View.GONE
            binding.superLayout.superMemberMike.setBackgroundResource(R.drawable.bg_corners_gray)
            binding.superLayout.superMemberMike.setTextColor(ResourcesUtils.getColor(R.color.color_promotion_text))
            binding.superLayout.superMemberMike.setText(R.string.iconf_mute)
        } else {
            binding.superLayout.superMemberMike.visibility = View.GONE
        }
        if (isEmptySuperMic) {
            binding.superLayout.superAnchorName.visibility = View.INVISIBLE
            binding.superLayout.superSofaLayout.visibility = View.VISIBLE
            binding.superLayout.superHeadIcon.visibility = View.INVISIBLE
            binding.superLayout.headRippleView.visibility = View.INVISIBLE
            binding.superLayout.updateImg.visibility = View.GONE
            binding.superLayout.ivNobleMedal.visibility = View.GONE
            // This repeats the prohibit visibility set above, so the empty state ends with the
            // same result.
            binding.superLayout.superMemberMike.visibility =
                if (superProhibit) View.VISIBLE else View.GONE
            binding.superLayout.memberMicIv.visibility = View.GONE

            //超级嘉宾麦网络状态：默认隐藏
            binding.superLayout.netStatus.visibility = View.GONE
        } else {
            binding.superLayout.superAnchorName.visibility = View.VISIBLE
            binding.superLayout.superSofaLayout.visibility = View.INVISIBLE
            binding.superLayout.superHeadIcon.visibility = View.VISIBLE
            binding.superLayout.headRippleView.visibility = View.VISIBLE
            binding.superLayout.updateImg.visibility = View.VISIBLE
            binding.superLayout.ivNobleMedal.visibility = View.GONE
            // Noble levels 2 through 5, or any golden mic, use the image icon memberMicIv. All
            // other users get the text icon superMemberMike.
            if ((nobleInfo != null && nobleInfo.isNoble && nobleInfo.noble_level in 2..5) || goldenMic != null) {
                binding.superLayout.superMemberMike.visibility = View.GONE
                binding.superLayout.memberMicIv.visibility = View.VISIBLE
                // Prohibit takes priority over mute, and mute takes priority over open.
                val micUrl: String?
                val micIconRes: Int?
                if (superProhibit) {
                    micUrl = goldenMic?.ban_url
                    micIconRes = NobleInfo.micBanImgRes.get(nobleInfo?.noble_level)
                } else if (userMute) {
                    micUrl = goldenMic?.off_url
                    micIconRes = NobleInfo.micCloseImgRes.get(nobleInfo?.noble_level)
                } else {
                    micUrl = goldenMic?.on_url
                    micIconRes = NobleInfo.micOpenImgRes.get(nobleInfo?.noble_level)
                }
                // 优先加载金麦图片，贵族麦位图标作为占位图
                if (!micUrl.isNullOrEmpty()) {
                    // A resource id of 0 or less is not valid and is never passed as a
                    // placeholder.
                    if (micIconRes != null && micIconRes > 0) {
                        GlideUtil.loadSmallImage(
                            context,
                            imageUrl = micUrl,
                            placeholderIcon = micIconRes,
                            imageView = binding.superLayout.memberMicIv
                        )
                    } else {
                        GlideUtil.loadSmallImage(
                            context,
                            imageUrl = micUrl,
                            imageView = binding.superLayout.memberMicIv
                        )
                    }
                } else if (micIconRes != null && micIconRes > 0) {
                    GlideUtil.loadSmallImage(
                        activity,
                        micIconRes,
                        imageView = binding.superLayout.memberMicIv
                    )
                }
            } else {
                binding.superLayout.superMemberMike.visibility = View.VISIBLE
                binding.superLayout.memberMicIv.visibility = View.GONE
                if (superProhibit) {
                    binding.superLayout.superMemberMike.visibility = View.VISIBLE
                    binding.superLayout.memberMicIv.visibility = View.GONE
                    binding.superLayout.superMemberMike.setBackgroundResource(R.drawable.bg_corners_gray)
                    binding.superLayout.superMemberMike.setTextColor(ResourcesUtils.getColor(R.color.color_promotion_text))
                    binding.superLayout.superMemberMike.setText(R.string.iconf_mute)
                } else {
                    val iconfMuteOpen = R.string.iconf_mute_open
                    if (userMute) {

                        binding.superLayout.superMemberMike.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                        binding.superLayout.superMemberMike.setTextColor(ResourcesUtils.getColor(R.color.white))
                        binding.superLayout.superMemberMike.setText(R.string.iconf_mute)
                    } else {
                        binding.superLayout.superMemberMike.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                        binding.superLayout.superMemberMike.setTextColor(ResourcesUtils.getColor(R.color.white))
                        binding.superLayout.superMemberMike.setText(iconfMuteOpen)
                    }
                }
            }
        }
    }

}
