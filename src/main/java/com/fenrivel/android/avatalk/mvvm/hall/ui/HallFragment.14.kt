package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.text.TextUtils
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.PartySendEmojiModel
import com.fenrivel.android.avatalk.agora.model.PartySendEntryModel
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.im.helper.InputLayoutFaceManager
import com.fenrivel.android.avatalk.manager.Mp4PlayManager
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.party.EntryEffectModel
import com.fenrivel.android.avatalk.model.party.GoldenMicModel
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkGameListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.ui.chatroom.gift.AtmosphereBarManager
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationHelper
import com.fenrivel.android.avatalk.view.AvatarFrameView
import pl.droidsonroids.gif.GifImageView

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {
    private var currentIsPkModel = false

    val hallBaseViewModel: HallBaseViewModel


    private var currentBossMicUserModel: BaseUserModel? = null


    private var hallMicListAdapter: HallMicListAdapter? = null

    private var hallPkMicListAdapter: HallPkMicListAdapter? = null

    private var bluePkGameListAdapter: HallPkGameListAdapter? = null

    private var redPkGameListAdapter: HallPkGameListAdapter? = null


    private fun setHallBossInfo(bossMicModel: HallMicModel?) {
        if (bossMicModel == null) {
            return
        }
        val userModel = bossMicModel.user_info
        val prohibit = bossMicModel.prohibit
        val user_mute = bossMicModel.user_mute
        val lock = bossMicModel.lock
        val isVip = userModel?.vip_info?.isVip ?: false

        val nobleInfo = userModel?.noble_info
        // A missing uid or missing user info both count as an empty seat.
        if (TextUtils.isEmpty(bossMicModel.uid) || userModel == null) {
            //空麦位
            showBossMicEmptyState(true, prohibit, lock, user_mute, bossMicModel.golden_mic, nobleInfo)
        } else {
            // This runs before the nickname, avatar and medal are set, because it resets their
            // visibility.
            showBossMicEmptyState(false, prohibit, lock, user_mute, bossMicModel.golden_mic, nobleInfo)
            userModel.let {
                binding?.superLayout?.superAnchorNameBoss?.text = it.nickname ?: ""
                //设置昵称颜色
                it.setNickNameColor(binding.superLayout.superAnchorNameBoss, R.color.white)
                val historyUrl = currentBossMicUserModel?.originalHeadUrl
                val historyThumbUrl = currentBossMicUserModel?.thumbnailHeadUrl
                val historyFrame = currentBossMicUserModel?.avatar_frame?.url ?: ""

                val currentUrl = userModel.originalHeadUrl
                val currentThumbUrl = userModel.thumbnailHeadUrl
                val currentFrame = userModel.avatar_frame?.url ?: ""
                // The head image and frame reload only when the URL, thumbnail or frame differs
                // from the cached boss user, or when there is no cached user. This keeps refreshes
                // from reloading the same avatar. An empty current URL never triggers a load.
                if (
                    ((currentBossMicUserModel == null || historyUrl != currentUrl || historyThumbUrl != currentThumbUrl || historyFrame != currentFrame)
                            && !TextUtils.isEmpty(currentUrl))
                ) {
                    //设置头像
                    binding?.superLayout?.superHeadIconBoss?.setHeadImage(currentUrl, currentThumbUrl)
                    //添加头像框
                    binding?.superLayout?.superHeadIconBoss?.setHeadFrame(it.avatar_frame)
                }

                // The medal is made visible before the lookup. It is only reloaded when the level
                // has an entry in the medal map.
                if (it?.noble_info?.isNoble == true) {
                    binding?.superLayout?.ivNobleMedalBoss?.visibility = View.VISIBLE
                    val medalRes: Int? = NobleInfo.medalNobleImgRes[it?.noble_info?.noble_level]
                    medalRes?.toInt()?.run {
                        GlideUtil.loadSmallImage(
                            activity,
                            this,
                            null,
                            null,
                            null,
                            binding.superLayout.ivNobleMedalBoss
                        )
                    }
                } else {
                    binding?.superLayout?.ivNobleMedalBoss?.visibility = View.GONE
                }
            }
        }
        // The cache is overwritten even when the seat is empty (null). The next occupant therefore
        // always counts as a change and gets the avatar loaded.
        currentBossMicUserModel = userModel

        //更新魅力值
        updateHostCharmCountView(
            bossMicModel.charmCounterModel,
            binding!!.superLayout!!.charmViewBoss!!,
            binding!!.superLayout!!.updateImgBoss!!
        )
    }

    /**
     * @param isEmptyBossMic 麦位上是否无人
     * @param bossProhibit 是否禁麦
     */
    private fun showBossMicEmptyState(
        isEmptyBossMic: Boolean,
        bossProhibit: Boolean,
        bossIsLock: Boolean,
        userMute: Boolean,
        goldenMicModel: GoldenMicModel?,
        nobleInfo: NobleInfo?
    ) {
        //是否锁麦
        if (bossIsLock) {
            binding!!.superLayout!!.superOnSofaTvBoss!!.setText(R.string.iconf_lock)
        } else {
            binding!!.superLayout!!.superOnSofaTvBoss!!.setText(R.string.iconf_sofa)
        }

        // The banned look is applied here for both empty and occupied seats. Later branches may
        // hide this view again or restyle it.
        if (bossProhibit) {
            binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(View.VISIBLE)
            binding!!.superLayout!!.memberMicIvBoss!!.setVisibility(View.GONE)
            binding!!.superLayout!!.superMemberMikeBoss!!.setBackgroundResource(R.drawable.bg_corners_gray)
            binding!!.superLayout!!.superMemberMikeBoss!!.setTextColor(
                ResourcesUtils.getColor(
                    R.color.color_promotion_text
                )
            )
            binding!!.superLayout!!.superMemberMikeBoss!!.setText(R.string.iconf_mute)
        } else {
            binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(View.GONE)
        }

        // An empty seat shows the boss label and the sofa, hides the avatar-related views, and
        // returns early. None of the mic icon logic below applies to it.
        if (isEmptyBossMic) {
            //空麦位
            binding!!.superLayout!!.superAnchorNameBoss!!.text =
                ResourcesUtils.getStr(R.string.boss)
            binding!!.superLayout!!.superSofaLayoutBoss!!.setVisibility(View.VISIBLE)
            binding!!.superLayout!!.superHeadIconBoss!!.setVisibility(View.INVISIBLE)
            binding!!.superLayout!!.headRippleViewBoss!!.setVisibility(View.INVISIBLE)
            binding!!.superLayout!!.updateImgBoss!!.setVisibility(View.GONE)
            binding!!.superLayout!!.ivNobleMedalBoss!!.setVisibility(View.GONE)
            binding!!.superLayout!!.memberMicIvBoss!!.setVisibility(View.GONE)

            // On an empty seat, the text mic view appears only to show the ban.
            val bossMicStatus: Int = if (bossProhibit) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(bossMicStatus)

            binding!!.superLayout!!.netStatusBoss!!.setVisibility(View.GONE) //隐藏网络点
            return
        }

        binding!!.superLayout!!.superAnchorNameBoss!!.setVisibility(View.VISIBLE)
        binding!!.superLayout!!.superSofaLayoutBoss!!.setVisibility(View.INVISIBLE)
        binding!!.superLayout!!.superHeadIconBoss!!.setVisibility(View.VISIBLE)
        binding!!.superLayout!!.headRippleViewBoss!!.setVisibility(View.VISIBLE)
        binding!!.superLayout!!.updateImgBoss!!.setVisibility(View.VISIBLE)
        // The medal is hidden here, and setHallBossInfo decides on it afterwards. That is why the
        // state call must come before the medal logic there.
        binding!!.superLayout!!.ivNobleMedalBoss!!.setVisibility(View.GONE)

        //金麦或贵族等级 2 到 5 时显示图片麦位图标，否则显示文字图标
        val b =
            nobleInfo != null && nobleInfo.isNoble && nobleInfo.noble_level >= 2 && nobleInfo.noble_level < 6
        // The image mic icon is used for a golden mic, or for a noble of level 2 to 5. For
        // example, level 6 or a non-noble without a golden mic falls through to the text icon.
        if (goldenMicModel != null || b) {
            binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(View.GONE)
            binding!!.superLayout!!.memberMicIvBoss!!.setVisibility(View.VISIBLE)

            // 禁麦
            val defaultBanUrl: Int? = if (nobleInfo == null) {
                // The image maps are read with a null key when there is no noble info, so that key
                // selects the non-noble images.
                NobleInfo.micBanImgRes[null as Int?]
            } else {
                NobleInfo.micBanImgRes[nobleInfo.noble_level]
            }

            // 关麦
            val defaultOffUrl: Int? = if (nobleInfo == null) {
                NobleInfo.micCloseImgRes[null as Int?]
            } else {
                NobleInfo.micCloseImgRes[nobleInfo.noble_level]
            }

            // 开麦
            val defaultOnUrl: Int? = if (nobleInfo == null) {
                NobleInfo.micOpenImgRes[null as Int?]
            } else {
                NobleInfo.micOpenImgRes[nobleInfo.noble_level]
            }

            var mMicUrl: String? = null
            var defaultUrl: Int? = null

            // The state picks which URL and resource to use, in priority order. Ban outranks the
            // user's own mute, and mute outranks open.
            if (bossProhibit) {
                mMicUrl = goldenMicModel?.ban_url
                defaultUrl = defaultBanUrl
            } else if (userMute) {
                mMicUrl = goldenMicModel?.off_url
                defaultUrl = defaultOffUrl
            } else {
                mMicUrl = goldenMicModel?.on_url
                defaultUrl = defaultOnUrl
            }
            // A non-empty remote URL wins. The level resource is passed along with it only when it
            // is a positive id.
            if (mMicUrl != null && mMicUrl.length > 0) {
                if (defaultUrl != null && defaultUrl > 0) {
                    GlideUtil.loadSmallImage(
                        activity,
                        mMicUrl,
                        null,
                        null,
                        defaultUrl,
                        binding!!.superLayout!!.memberMicIvBoss
                    )
                } else {
                    GlideUtil.loadSmallImage(
                        activity,
                        mMicUrl,
                        null,
                        null,
                        null,
                        binding!!.superLayout!!.memberMicIvBoss
                    )
                }
            } else if (defaultUrl != null && defaultUrl > 0) {
                GlideUtil.loadSmallImage(
                    activity,
                    defaultUrl,
                    null,
                    null,
                    null,
                    binding!!.superLayout!!.memberMicIvBoss
                )
            }
        } else {
            // This is the text-icon path. Ban uses the gray background, while muted and open share
            // the translucent background and differ only in the icon text.
            binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(View.VISIBLE)
            binding!!.superLayout!!.memberMicIvBoss!!.setVisibility(View.GONE)
            if (bossProhibit) {
                binding!!.superLayout!!.superMemberMikeBoss!!.setVisibility(View.VISIBLE)
                binding!!.superLayout!!.memberMicIvBoss!!.setVisibility(View.GONE)
                binding!!.superLayout!!.superMemberMikeBoss!!.setBackgroundResource(R.drawable.bg_corners_gray)
                binding!!.superLayout!!.superMemberMikeBoss!!.setTextColor(
                    ResourcesUtils.getColor(
                        R.color.color_promotion_text
                    )
                )
                binding!!.superLayout!!.superMemberMikeBoss!!.setText(R.string.iconf_mute)
            } else if (userMute) {
                binding!!.superLayout!!.superMemberMikeBoss!!.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                binding!!.superLayout!!.superMemberMikeBoss!!.setTextColor(ResourcesUtils.getColor(R.color.white))
                binding!!.superLayout!!.superMemberMikeBoss!!.setText(R.string.iconf_mute)
            } else {
                binding!!.superLayout!!.superMemberMikeBoss!!.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                binding!!.superLayout!!.superMemberMikeBoss!!.setTextColor(ResourcesUtils.getColor(R.color.white))
                binding!!.superLayout!!.superMemberMikeBoss!!.setText(R.string.iconf_mute_open)
            }
        }
    }

    /**
     * 设置自己状态
     */
    private fun setBottomMicState() {
        // If the user is on a mic, their mute state picks the icon. If they are not on any mic,
        // the sofa icon is shown.
        val hallMicModel = hallBaseViewModel.checkUserOnMicModel(hallBaseViewModel.mySelfUserId)
        hallMicModel?.run {
            if (user_mute) binding.bottomOnMic.setText(R.string.iconf_mute) else binding.bottomOnMic.setText(R.string.iconf_mute_open)
        }
            ?: binding.bottomOnMic.setText(R.string.iconf_sofa)
    }


    /**
     * 显示成员进场横幅并播放进场特效
     */
    private fun showMemberEntryEffectModel(
        partySendEntryModel: PartySendEntryModel?,
        entryUser: UserInfo?
    ) {
        // The entry bar needs the entering user. The effect below is played from the model alone.
        entryUser?.let { AtmosphereBarManager.getInstance().showMemberEntryBar(partySendEntryModel, entryUser) }

        // Without an effect map there is nothing to animate. A map that fails to parse is also
        // skipped.
        if (partySendEntryModel?.entry_effect_map == null) return

        val mEntryEffectModel = JsonUtils.fromJson(
            partySendEntryModel.entry_effect_map,
            EntryEffectModel::class.java
        )
        if (mEntryEffectModel != null) {
            playEntryEffect(mEntryEffectModel)
        }
    }

    /**
     * 播放进场资料中的特效
     */
    private fun playEntryEffect(entryEffectMap: EntryEffectModel) {
        // Entry effects honour the same effects switch as the rest of the fragment. When it is
        // off, nothing is played.
        if (!isEnableEffects()) {
            return
        }
        // The entry effect is wrapped in a GiftModel so that it can reuse the gift animation
        // paths.
        val giftModel = GiftModel()
        giftModel.giftId = entryEffectMap.svga_id
        giftModel.animation = entryEffectMap.svga_url
        giftModel.audio_effect = entryEffectMap.sound_url
        // MP4 playback is preferred when available, otherwise SVGA is used. Either way, a new view
        // is added to the animation layout for each effect.
        if (Mp4PlayManager.isMp4Available(giftModel)) {
            val evaView = GiftAnimationHelper.addNewEvaAnimView(binding.svgaAnimationLayout)
            GiftAnimationHelper.getInstance()
                .showGiftAnimationOfMp4(entryEffectMap.svga_id, giftModel, evaView)
        } else {
            val svgaImageView = GiftAnimationHelper.addNewSvgaView(binding.svgaAnimationLayout)
            GiftAnimationHelper.getInstance()
                .showGiftAnimation(entryEffectMap.svga_id, giftModel, svgaImageView)
        }
    }


    /**
     * 麦上显示gif表情
     */
    fun showEmojiOnMike(objData: Any?) {
        // This accepts either a ready model or raw data to parse as JSON. Unparseable data or a
        // missing uid shows nothing.
        val rtmEmojiModel: PartySendEmojiModel? = if (objData is PartySendEmojiModel) {
            objData
        } else {
            JsonUtils.fromJson(objData, PartySendEmojiModel::class.java)
        }
        if (rtmEmojiModel == null) return
        val userId = rtmEmojiModel.uid ?: return
        //特约的头像框
        if (hallBaseViewModel.checkOnSuperMic(userId)) {
            // The position checks are independent. A user matched by several of them gets the GIF
            // on each matching avatar.
            InputLayoutFaceManager.getInstance().initGifView(context, rtmEmojiModel) {
                binding.superLayout.superHeadIcon.addGifView(it, 3000)
            }
        }

        //老板的头像框
        if (hallBaseViewModel.checkOnBossMic(userId)) {
            InputLayoutFaceManager.getInstance().initGifView(context, rtmEmojiModel) {
                binding.superLayout.superHeadIconBoss.addGifView(it, 3000)
            }
        }

        //在副主播麦上
        if(hallBaseViewModel.checkOnMicList(userId)){
            // In normal mode the GIF goes to the regular mic list. In PK or the new game mode it
            // goes to the PK mic list adapter.
            if (!currentIsPkModel && !isNewGameMode()) {
                // Avatar frames are looked up by user id. A user with no bound view in the map is
                // skipped.
                val frameViewMap = hallMicListAdapter?.avatarFrameViewMap
                frameViewMap?.get(userId)?.let { frameView ->
                    InputLayoutFaceManager.getInstance().initGifView(
                        context,
                        rtmEmojiModel
                    ) { gifView: GifImageView -> frameView.addGifView(gifView, 3000) }
                }
            } else {
                val frameViewMap: Map<String, AvatarFrameView>? =
                    hallPkMicListAdapter?.avatarFrameViewMap
                frameViewMap?.get(userId)?.let { frameView ->
                    InputLayoutFaceManager.getInstance().initGifView(
                        context,
                        rtmEmojiModel
                    ) { gifView: GifImageView -> frameView.addGifView(gifView, 3000) }
                }
            }
        }

        //在PK麦位上
        if (hallBaseViewModel.checkOnPkMicList(userId)) {
            // Both the blue and the red list are checked, since the user id may be in either.
            bluePkGameListAdapter?.avatarFrameViewMap?.get(userId)?.let { frameView ->
                InputLayoutFaceManager.getInstance().initGifView(
                    context,
                    rtmEmojiModel
                ) { gifView: GifImageView -> frameView.addGifView(gifView, 3000) }
            }

            redPkGameListAdapter?.avatarFrameViewMap?.get(userId)?.let { frameView ->
                InputLayoutFaceManager.getInstance().initGifView(
                    context, rtmEmojiModel
                ) { gifView: GifImageView -> frameView.addGifView(gifView, 3000) }
            }
        }
    }
}
