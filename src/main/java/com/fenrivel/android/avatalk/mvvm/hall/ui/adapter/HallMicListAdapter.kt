/*
 * Binds one hall seat per list item, showing either an occupied seat (avatar, frame,
 * gender-coloured number badge, mic icon, and a charm counter or noble medal) or an empty seat
 * with a sofa or lock placeholder. Each convert call rebinds the layout into the single binding
 * field, which updateMuteState, updateCharmViewState and showUpgradeSvga then read, so those
 * helpers are only valid right after that bind. For occupied seats, convert records the seat's
 * frame, ripple and network-status views in public maps keyed by user uid. cleanViewMap empties
 * those three maps.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.VoiceRippleView
import com.fenrivel.android.avatalk.databinding.ItemHallVoiceMemberBinding
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class HallMicListAdapter : BaseQuickAdapter<HallMicModel?, BaseViewHolder>(R.layout.item_hall_voice_member) {

    /**
     * Shared by all helpers and overwritten on every convert, so it always refers to the item
     * currently being bound, not to any particular seat.
     */
    private lateinit var binding: ItemHallVoiceMemberBinding

    //头像网络链接 和 控件对应
    val netStatusImageViewMap  = mutableMapOf<String, ImageView>()

    //头像uid和 控件对应
    val rippleViewMap = mutableMapOf<String, VoiceRippleView>()

    //头像框对象和uid 控件对应
    val avatarFrameViewMap = mutableMapOf<String, AvatarFrameView>()

    //对应下标 头像框的链接地址
    private val avatarFrameUrlMap = mutableMapOf<Int, String?>()


    override fun convert(holder: BaseViewHolder, item: HallMicModel?) {
        // Must run first, because the helpers called below all read the binding field.
        binding = ItemHallVoiceMemberBinding.bind(holder.itemView)

        // Runs before the occupied/empty branch because it handles both cases, including the
        // empty-seat ban icon.
        updateMuteState(item)
        // With a null item this shows the text "null", since toString is called on a null number.
        binding.tvRoomMemberNum.text = item?.number.toString()
        val microModel = item?.user_info
        if (microModel != null) {//占用有人
            binding.tvRoomMemberName.text = microModel.nickname
            binding.itemOnSofaLayout.setVisibility(View.GONE)
            binding.headRippleView.setVisibility(View.VISIBLE)
            // 头像
            binding.ivRoomMemberIcon.setVisibility(View.VISIBLE)
            binding.ivRoomMemberIcon.setHeadImage(
                microModel.originalHeadUrl,
                microModel.thumbnailHeadUrl
            )

            // Stays empty when the user has no frame, so avatarFrameUrlMap records "" for that
            // seat instead of keeping an earlier url.
            var netTagForPosition: String? = ""
            // 头像框
            if (microModel.avatar_frame?.url?.isNotEmpty() == true) {
                netTagForPosition = microModel.avatar_frame?.url
                binding.ivRoomMemberIcon.setHeadFrame(microModel.avatar_frame)
            } else {
                // Recycled views may still hold a previous user's frame, so the frame is cleared
                // explicitly when there is none.
                binding.ivRoomMemberIcon.clearFrame()
            }
            //头像下标号码是遮罩
            binding.tvRoomMemberNum.visibility = View.VISIBLE
            // isMan selects the blue badge; every other case, including an unset gender, gets the
            // red one.
            if (microModel.isMan()) {
                binding.tvRoomMemberNum.setBackgroundResource(R.drawable.bg_oval_blue_background)
            } else {
                binding.tvRoomMemberNum.setBackgroundResource(R.drawable.bg_oval_red_background)
            }

            // 封装互斥MAP
            avatarFrameViewMap[microModel.uid] = binding.ivRoomMemberIcon
            // item cannot be null here because microModel came from it.
            avatarFrameUrlMap[item!!.number] = netTagForPosition
            rippleViewMap[microModel.uid] = binding.headRippleView
            netStatusImageViewMap[microModel.uid] = binding.netStatus

            // Decides between the charm counter and the noble medal, and may trigger the upgrade
            // animation.
            updateCharmViewState(item!!)
            microModel.setNickNameColor(binding.tvRoomMemberName, R.color.white)
        } else {
            // The empty branch resets everything the occupied branch may have shown, because the
            // view can be recycled from an occupied seat. For seat 3, the name becomes the str_no
            // string followed by "3".
            binding.tvRoomMemberName.resetShine()
            binding.itemOnSofaLayout.setVisibility(View.VISIBLE)
            binding.ivRoomMemberIcon.setVisibility(View.GONE)
            binding.ivRoomMemberIcon.clearFrame()

            binding.headRippleView.setVisibility(View.INVISIBLE)
            binding.tvRoomMemberNum.setVisibility(View.GONE)
            binding.ivNobleMedal.setVisibility(View.GONE)
            binding.charmView.setVisibility(View.GONE)
            binding.updateImg.setVisibility(View.GONE)
            binding.tvRoomMemberName.text =
                ResourcesUtils.getString(R.string.str_no) + item?.number.toString()
            binding.tvRoomMemberName.setTextColor(ResourcesUtils.getColor(R.color.white))
            // A null item or an unset lock flag counts as unlocked and shows the sofa icon.
            if (item?.lock == true) {
                binding.itemOnSofaTv.text = ResourcesUtils.getString(R.string.iconf_lock)
            } else {
                binding.itemOnSofaTv.text = ResourcesUtils.getString(R.string.iconf_sofa)
            }
        }
    }

    /**
     * 魅力值状态更新
     * @param mikeModel 麦位模型
     */
    private fun updateCharmViewState(mikeModel: HallMicModel) {
        // The charm counter takes priority. The noble medal appears only when there is no counter,
        // and both are hidden for users who are not nobles.
        val charmCounterModel = mikeModel.charmCounterModel
        if (charmCounterModel != null) {
            binding.charmView.setVisibility(View.VISIBLE)
            binding.ivNobleMedal.setVisibility(View.GONE)
            binding.charmView.setCharmData(charmCounterModel)
            // Plays only when both flags are 1. is_top_change is then reset on the model, so
            // rebinding the same model does not replay the animation.
            if (charmCounterModel.is_top == 1 && charmCounterModel.is_top_change == 1) {
                showUpgradeSvga()
                charmCounterModel.is_top_change = 0
            }
        } else {
            val nobleInfo = mikeModel.user_info?.noble_info
            if ((nobleInfo != null) && nobleInfo.isNoble()) {
                binding.charmView.setVisibility(View.GONE)
                binding.ivNobleMedal.setVisibility(View.VISIBLE)

                val medalNobleImgRes = NobleInfo.medalNobleImgRes
                // A null noble_level or a level missing from medalNobleImgRes gives a null resId,
                // and then no image is loaded.
                val resId =
                    nobleInfo.noble_level?.let { medalNobleImgRes[it] }
                resId?.let {
                    // Clearing first cancels any pending Glide request still attached to the
                    // recycled medal view.
                    Glide.with(context).clear(binding.ivNobleMedal)
                    GlideUtil.loadSmallImage(context, it, imageView = binding.ivNobleMedal)
                }
            } else {
                binding.ivNobleMedal.setVisibility(View.GONE)
                binding.charmView.setVisibility(View.GONE)
                binding.updateImg.setVisibility(View.GONE)
                // Removes a callback left by an earlier upgrade animation on this view.
                binding.updateImg.setCallback(null)
            }
        }
    }

    /**
     * 特殊麦位 频率编号 显示 麦位禁用图标等等
     */
    private fun updateMuteState(mikeModel: HallMicModel?) {
        val user_info = mikeModel?.user_info
        if (user_info != null) {
            var show_color = false
            if (user_info.noble_info?.isNoble() == true) {
                // Noble levels 2 to 5 inclusive use the image-based mic icon. For example, level 3
                // sets show_color, while level 1 or 6 does not. A null level counts as 0.
                if ((user_info.noble_info?.noble_level ?: 0)  >= 2 && (user_info.noble_info?.noble_level ?: 0) <= 5) {
                    show_color = true
                }
            }
            // The text icon font path is used only when the user is neither a coloured noble nor
            // on a golden mic. In both paths, prohibit takes priority over user_mute.
            if (!show_color && mikeModel?.golden_mic == null) {
                //普通头像 显示的禁麦图标
                binding.tvRoomMemberMike.visibility = View.VISIBLE
                binding.memberMicIv.visibility = View.GONE
                if (mikeModel?.prohibit == true) {
                    binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_gray)
                    binding.tvRoomMemberMike.setTextColor(
                        ResourcesUtils.getColor(R.color.color_promotion_text)
                    )
                    binding.tvRoomMemberMike.setText(R.string.iconf_mute)
                } else if (mikeModel?.user_mute == true) {
                    binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_translucent_black_70)
                    binding.tvRoomMemberMike.setTextColor(
                        ResourcesUtils.getColor(R.color.white)
                    )
                    binding.tvRoomMemberMike.setText(R.string.iconf_mute)
                } else {
                    binding.tvRoomMemberMike.setBackgroundResource(
                        R.drawable.bg_corners_translucent_black_70
                    )
                    binding.tvRoomMemberMike.setTextColor(
                        ResourcesUtils.getColor(R.color.white)
                    )
                    binding.tvRoomMemberMike.setText(R.string.iconf_mute_open)
                }
            } else {
                //特殊卡片头像
                binding.tvRoomMemberMike.visibility = View.GONE
                binding.memberMicIv.visibility = View.VISIBLE
                // 麦上麦位显示对应图标
                var tag: String? = ""
                var resId: Int? = 0
                //这是禁麦
                if (mikeModel?.prohibit == true) {
                    tag = mikeModel?.golden_mic?.ban_url
                    resId = user_info.noble_info?.noble_level?.let { NobleInfo.micBanImgRes[it] }
                } else if (mikeModel?.user_mute == true) {      //这是关麦
                    tag = mikeModel?.golden_mic?.off_url
                    resId = user_info.noble_info?.noble_level?.let { NobleInfo.micCloseImgRes[it] }
                } else {
                    tag = mikeModel?.golden_mic?.on_url
                    resId = user_info.noble_info?.noble_level?.let { NobleInfo.micOpenImgRes[it] }
                }

                // With a url, the resource image (if positive) serves as the placeholder; without
                // a url, the resource is loaded directly. For example, a level 4 noble with no
                // golden_mic and an open mic loads micOpenImgRes[4]. If neither source exists,
                // nothing is loaded.
                if (tag?.isNotEmpty() == true) {
                    if (resId != null && resId > 0) {
                        GlideUtil.loadSmallImage(
                            context,
                            tag,
                            placeIcon = resId,
                            imageView = binding.memberMicIv
                        )
                    } else {
                        GlideUtil.loadSmallImage(context, tag, imageView = binding.memberMicIv)
                    }
                } else {
                    if (resId != null) {
                        if (resId > 0) {
                            GlideUtil.loadSmallImage(
                                context,
                                resId,
                                imageView = binding.memberMicIv
                            )
                        }
                    }
                }
            }
        } else {
            // On an empty seat, only a ban is shown, using the gray text icon; an unbanned empty
            // seat shows no mic icon at all.
            if (mikeModel?.prohibit == true) {//禁麦
                binding.tvRoomMemberMike.visibility = View.VISIBLE
                binding.memberMicIv.visibility = View.GONE

                binding.tvRoomMemberMike.setBackgroundResource(R.drawable.bg_corners_gray)
                binding.tvRoomMemberMike.setTextColor(
                    ResourcesUtils.getColor(
                        R.color.color_promotion_text
                    )
                )
                binding.tvRoomMemberMike.setText(R.string.iconf_mute)
            } else {//没人上去 不显示禁麦
                binding.tvRoomMemberMike.visibility = View.GONE
                binding.memberMicIv.visibility = View.GONE
            }
            // The network-status view is hidden only for empty seats; the occupied path does not
            // change its visibility here.
            binding.netStatus.visibility = View.GONE
        }
    }


    /**
     * 清理View 映射关系
     */
    fun cleanViewMap() {
        // avatarFrameUrlMap is left untouched here.
        netStatusImageViewMap.clear()
        rippleViewMap.clear()
        avatarFrameViewMap.clear()
    }

    /**
     * 播放升级动画
     */
    private fun showUpgradeSvga() {
        // The callbacks below capture this local copy, because the field may be rebound to another
        // item before parsing completes.
        val binding = this.binding
        binding.updateImg.setVisibility(View.VISIBLE)
        binding.updateImg.clearsAfterDetached = true
        LogUtils.d("Charm", "播放升级动画")
        // Reuses the shared parser when one exists; otherwise a new one is created for this
        // context.
        var parser = SvgaPlayManager.INSTANCE.svgaParser
        if (parser == null) {
            parser = SVGAParser(context)
        }
        // A single loop, after which onFinished hides the view and clears it.
        binding.updateImg.setLoops(1)
        // Decoding runs asynchronously, and playback starts only once onComplete supplies the
        // drawable.
        parser.decodeFromAssets("update_light_member.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                binding.updateImg.setImageDrawable(drawable)
                binding.updateImg.startAnimation()
            }

            override fun onError() {
            }
        }, null)
        // Registered after decoding starts. onFinished hides and clears the view so the next
        // rebind starts from an empty state.
        binding.updateImg.setCallback(object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                binding.updateImg.setVisibility(View.GONE)
                binding.updateImg.clear()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
    }
}
