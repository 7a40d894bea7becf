/*
 * Keeps incoming hall gift messages, sorts each into one of three bounded queues, and plays their
 * animations one after another. A caller sets the raw JSON through originData, which parses it,
 * and then calls dispatchGift to queue the parsed gift as self-sent, high-level or low-level.
 * gift() takes from those queues in that order and throws away entries older than the timeout.
 * showGiftAnimation plays an MP4, SVGA or fly-to-mic animation, and each finish callback calls
 * giftAnimation to pull the next gift, so playback runs until the queues are empty. All state sits
 * in this singleton object and is cleared by release.
 */
package com.fenrivel.android.avatalk.mvvm.hall.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.agora.model.PartySendGiftModel
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.FragmentHallBinding
import com.fenrivel.android.avatalk.manager.Mp4PlayManager
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkGameListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.ui.chatroom.gift.AnimationManager
import com.fenrivel.android.avatalk.ui.chatroom.gift.AtmosphereBarManager
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationCallback
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationHelper
import com.fenrivel.android.avatalk.user.UserInfoManager
import java.util.concurrent.LinkedBlockingQueue

object HallGiftReceivedDataManager {


    /**
     * lateinit, so calling giftInfo, dispatchGift or pkId before the first originData call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var originData: String

    /**
     * The cache is nulled before the new text is stored so that fromJson parses this message
     * rather than returning the previous one. fromJson is then called at once, so parsing happens
     * here and not on first use.
     */
    fun originData(data: String) {
        cacheGiftData = null
        this.originData = data
        fromJson()
    }

    /**
     * Completion listeners, each typed to take the finished PartySendGiftModel; they are set by
     * the three setters below and nulled by release.
     */
    private var sendGiftWithSelfAnimationCompleteCallBack: ((PartySendGiftModel) -> Unit)? = null
    private var highGiftAnimationCompleteCallBack: ((PartySendGiftModel) -> Unit)? = null
    private var lowerGiftAnimationCompleteCallBack: ((PartySendGiftModel) -> Unit)? = null


    /**
     * Passing null clears the listener; the same holds for the two setters that follow.
     */
    fun sendGiftWithSelfAnimationCompleteCallBack(callBack: ((PartySendGiftModel) -> Unit)?) {
        this.sendGiftWithSelfAnimationCompleteCallBack = callBack
    }

    fun highGiftAnimationCompleteCallBack(callBack: ((PartySendGiftModel) -> Unit)?) {
        this.highGiftAnimationCompleteCallBack = callBack
    }

    fun lowerGiftAnimationCompleteCallBack(callBack: ((PartySendGiftModel) -> Unit)?) {
        this.lowerGiftAnimationCompleteCallBack = callBack
    }

    /**
     * The parsed payload, the callbacks, the three queues and the price maxima are all cleared.
     */
    fun release() {
        cacheGiftData = null
        sendGiftQueue.clear()
        highGiftQueue.clear()
        lowerGiftQueue.clear()
        // -1.0 lets the first gift after a reset exceed the maximum even when its price is 0.0,
        // since every comparison is a strict greater-than.
        sendGiftPriceMax = -1.0
        highGiftPriceMax = -1.0
        lowerGiftQueuePriceMax = -1.0
        sendGiftWithSelfAnimationCompleteCallBack = null
        highGiftAnimationCompleteCallBack = null
        lowerGiftAnimationCompleteCallBack = null
    }

    private var cacheGiftData: PartyRtmModel<PartySendGiftModel>? = null
    /**
     * Parses originData at most once per message; later calls return the cached model until
     * originData or release nulls the cache.
     */
    private fun fromJson(): PartyRtmModel<PartySendGiftModel>? {
        if (cacheGiftData == null) {
            cacheGiftData =
                JsonUtils.fromResultJson(
                    originData,
                    PartyRtmModel::class.java, PartySendGiftModel::class.java
                ) as PartyRtmModel<PartySendGiftModel>
        }
        return cacheGiftData
    }

    /**
     * Returns null when the parsed message has no data, and every caller below passes that null on
     * to its own checks.
     */
    fun giftInfo(): PartySendGiftModel? {
        return fromJson()?.getData()
    }

    /**
     * Compares the sender's uid with the logged-in user's uid to pick the self-sent queue.
     */
    private fun isSelf(partySendGift: PartySendGiftModel?): Boolean {
        return partySendGift?.senderInfo?.uid == UserInfoManager.getInstance().uid
    }

    /**
     * Both values are in milliseconds. timeOut / giftAnimaDurationb = 20, so a queue holding 20
     * entries is treated as holding a full timeout's worth of animation.
     */
    private const val giftAnimaDurationb = 5000 //礼物播放的时长
    private const val timeOut = 100000 //队列已满，超过最大的存活时间
    /**
     * duration is not a length. It is the millisecond timestamp from which recursionQueue measures
     * an entry's age, and it defaults to the moment of creation.
     */
    data class GiftPriority(
        val gift: PartySendGiftModel?,
        var duration: Long = System.currentTimeMillis(),
        var priority: Int = 1
    )

    /**
     * Highest price seen so far for each queue. A value only rises when a gift beats it, and
     * release resets all three to -1.0.
     */
    private var sendGiftPriceMax: Double = -1.0 //自己发送礼物的价格优先
    private var highGiftPriceMax: Double = -1.0
    private var lowerGiftQueuePriceMax: Double = -1.0

    /**
     * Each queue is bounded at 88888 entries; pushQueue uses offer, which discards a gift rather
     * than blocking when the queue is full.
     */
    private val sendGiftQueue = LinkedBlockingQueue<GiftPriority>(88888)
    private val highGiftQueue = LinkedBlockingQueue<GiftPriority>(88888)
    private val lowerGiftQueue = LinkedBlockingQueue<GiftPriority>(88888)


    /**
     * 判断是否是高级礼物
     */
    private fun isHighLevelGift(): Boolean? {
        // Returns null when the gift or its model is missing, so the callers' == true checks treat
        // a missing model as low-level.
        return giftInfo()?.giftModel?.isLowerLevel?.not()
    }

    /**
     * -1 when the gift or its pk info is absent.
     */
    fun pkId(): Int {
        return giftInfo()?.pk_info?.pkId ?: -1
    }


    /**
     * Read once, when this object is first initialised, and shared by every method below.
     */
    private val hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    /**
     * Queues whatever gift originData last parsed, so it must follow an originData call. Calling
     * it twice for the same message is harmless, because pushQueue drops the repeated sendGiftId.
     */
    fun dispatchGift() {
        val priority = GiftPriority(
            gift = giftInfo()
        )
        if (isSelf(giftInfo())) {
            if ((giftInfo()?.giftModel?.price?.toDouble() ?: 0.0) > sendGiftPriceMax) {
                // Worked case: with 20 self-sent gifts queued, 20 × 5000 = 100000 ≥ timeOut. A new
                // high-level self gift priced above all earlier ones gets a timestamp 5000 ms in
                // the future, so it survives 5 s longer before recursionQueue expires it.
                if (sendGiftQueue.size * giftAnimaDurationb >= timeOut && isHighLevelGift() == true) {
                    priority.duration = System.currentTimeMillis() + giftAnimaDurationb
                }
                // The maximum is raised only inside this branch, so a cheaper gift neither lowers
                // it nor earns the extension.
                sendGiftPriceMax = giftInfo()?.giftModel?.price?.toDouble() ?: 0.0
            }
            pushQueue(sendGiftQueue, priority)
            LogUtils.i("pwxdd", "自己发送的队列大小" + sendGiftQueue.size)
        } else if (isHighLevelGift() == true) {
            // Same rule as the self-sent branch, but every gift here is already high-level, so
            // only the queue length and the price are checked.
            if ((giftInfo()?.giftModel?.price?.toDouble() ?: 0.0) > highGiftPriceMax) {
                //超过了最大的存活时间
                if (highGiftQueue.size * giftAnimaDurationb >= timeOut) {
                    priority.duration = System.currentTimeMillis() + giftAnimaDurationb
                }
                highGiftPriceMax = giftInfo()?.giftModel?.price?.toDouble() ?: 0.0
            }
            pushQueue(highGiftQueue, priority)
            LogUtils.i("pwxdd", "高级队列大小" + highGiftQueue.size)
        } else {
            // Low-level gifts are never given a timestamp extension, so they expire exactly
            // timeOut ms after dispatch.
            pushQueue(lowerGiftQueue, priority)
            LogUtils.i("pwxdd", "低级队列大小" + lowerGiftQueue.size)
        }
    }


    /**
     * 相同sendGiftId过滤掉
     */
    private fun pushQueue(
        queue: LinkedBlockingQueue<GiftPriority>,
        giftPriority: GiftPriority
    ) {

        // Every queued entry is compared, so a repeated sendGiftId is dropped while its first copy
        // is still queued. When the queue is full, offer returns false and the gift is
        // discarded.
        if (queue.none { it.gift?.sendGiftId == giftPriority.gift?.sendGiftId }) {
            queue.offer(giftPriority)
        }
    }

    fun gift(): PartySendGiftModel? {
        // Self-sent gifts come first, then high-level, then low-level. If all entries of a queue
        // have expired, the later queues are polled in turn.
        return if (sendGiftQueue.isNotEmpty()) {
            takeGiftWithSelf() ?: takeHighGift() ?: takeLowerGift()
        } else if (highGiftQueue.isNotEmpty()) {
            takeHighGift() ?: takeLowerGift()
        } else {
            takeLowerGift()
        }
    }

    /**
     * True only when all three queues are empty.
     */
    val queueEmpty: Boolean
        get() = sendGiftQueue.isEmpty() && highGiftQueue.isEmpty() && lowerGiftQueue.isEmpty()

    private fun takeGiftWithSelf(): PartySendGiftModel? {
        // The clock is read once per take, so every entry dropped in this pass is aged against the
        // same instant.
        val lt_timestamp = System.currentTimeMillis()
        return recursionQueue(sendGiftQueue, lt_timestamp)
    }

    private fun takeHighGift(): PartySendGiftModel? {
        val lt_timestamp = System.currentTimeMillis()
        return recursionQueue(highGiftQueue, lt_timestamp)
    }

    private fun takeLowerGift(): PartySendGiftModel? {
        val lt_timestamp = System.currentTimeMillis()
        return recursionQueue(lowerGiftQueue, lt_timestamp)
    }


    const val showHighGiftNumber = 2
    /**
     * Removes entries from the head until one is young enough and returns its gift, or returns
     * null once the queue is drained. Worked example: an entry stamped at t=0 and polled at
     * t=100001 has age 100001 > 100000 and is discarded, while at t=100000 it is kept. tailrec
     * turns the repeated call into a loop, so a long run of expired entries does not deepen the
     * stack.
     */
    private tailrec fun recursionQueue(
        queue: LinkedBlockingQueue<GiftPriority>,
        lt_timestamp: Long
    ): PartySendGiftModel? {
        // poll does not block; it returns null on an empty queue, which ends the search.
        val pollItem = queue.poll()
        if (pollItem == null) {
            return null
        } else if ((lt_timestamp - pollItem.duration) > timeOut) {
            return recursionQueue(queue, lt_timestamp)
        } else {
            return pollItem.gift
        }
    }

    /**
     * 展示礼物动画
     */
    fun showGiftAnimation(
        binding: FragmentHallBinding,
        partySendGift: PartySendGiftModel?,
        currentIsPkModel: Boolean,
        isNewGameMode: Boolean
    ) {
        //显示礼物气势条
        if (partySendGift == null || partySendGift.getGiftModel() == null) {
            // Returning here starts no animation and so pulls no next gift; this is also how the
            // chain ends once gift() returns null.
            return
        }
        // The atmosphere bar is shown for every gift that has a model, before the animation type
        // is chosen, and it is passed the current on-mic count.
        AtmosphereBarManager.getInstance()
            .showSentGiftAtmosphereBar(partySendGift, hallBaseViewModel.getHallOnMicNum())

        val giftModel = partySendGift.getGiftModel() ?: return
        // High-level gifts play a full-screen MP4 when Mp4PlayManager reports one available and
        // SVGA otherwise. Low-level gifts fly to each receiver's mic.
        if (!giftModel.isLowerLevel) {
            if (Mp4PlayManager.isMp4Available(giftModel)) {
                playMp4(binding, partySendGift, currentIsPkModel, isNewGameMode)
            } else {
                playSVGA(binding, partySendGift, currentIsPkModel, isNewGameMode)
            }
        } else {
            flyMicComboAnimation(
                binding,
                giftModel,
                partySendGift.count,
                partySendGift.receiverUserInfos,
                currentIsPkModel,
                isNewGameMode
            )
        }
    }

    /**
     * Builds an SVGA view that GiftAnimationHelper plays inside svgaAnimationLayout, keyed by
     * sendGiftId.
     */
    private fun playSVGA(
        binding: FragmentHallBinding,
        partySendGift: PartySendGiftModel?,
        currentIsPkModel: Boolean,
        isNewGameMode: Boolean
    ) {
        if (partySendGift == null) return
        val giftModel = partySendGift.getGiftModel()
        val svgaImageView = GiftAnimationHelper.createSvgaView()
        GiftAnimationHelper.getInstance().showGiftAnimation(
            partySendGift.getSendGiftId(),
            giftModel,
            svgaImageView,
            object : GiftAnimationCallback {
                override fun addView(svgaImageView: View) {
                    binding.svgaAnimationLayout.addView(svgaImageView)
                }

                override fun onFinish(svgaImageView: View) {
                    // The helper's map entry and the view are removed before the next gift starts,
                    // so finished views do not pile up in the layout.
                    GiftAnimationHelper.getInstance().svgaImageViewMap.remove(partySendGift.sendGiftId)
                    binding.svgaAnimationLayout.removeView(svgaImageView)
                    // This call is what keeps the queue draining; without it, playback would stop
                    // after this gift.
                    giftAnimation(binding, currentIsPkModel, isNewGameMode)

                }
            })
    }

    /**
     * MP4 counterpart of playSVGA, tracked in evaAnimViewMap instead; the final argument is passed
     * as null.
     */
    private fun playMp4(
        binding: FragmentHallBinding,
        partySendGift: PartySendGiftModel?,
        currentIsPkModel: Boolean,
        isNewGameMode: Boolean
    ) {
        if (partySendGift == null) return
        val giftModel = partySendGift.getGiftModel()
        val eVAImageView = GiftAnimationHelper.createMp4View()
        GiftAnimationHelper.getInstance().showGiftAnimationOfMp4(
            partySendGift.getSendGiftId(),
            giftModel,
            eVAImageView,
            object : GiftAnimationCallback {
                override fun addView(svgaImageView: View) {
                    binding.svgaAnimationLayout.addView(svgaImageView)
                }

                override fun onFinish(svgaImageView: View) {
                    GiftAnimationHelper.getInstance().evaAnimViewMap.remove(partySendGift.sendGiftId)
                    binding.svgaAnimationLayout.removeView(svgaImageView)
                    giftAnimation(binding, currentIsPkModel, isNewGameMode)

                }
            },
            null
        )
    }


    /**
     * Picks the view a fly animation should head for in the pk member list. When the receiver's
     * mic position is scrolled out of view, it returns the start or end edge view instead.
     * Example: with visible positions 3 to 6, position 1 gives strtView, 8 gives endView, and 4 or
     * -1 (not on a pk mic) gives flyDefaultView.
     */
    fun checkFlyMicComboAnimaView(
        binding: FragmentHallBinding,
        userId: String,
        flyDefaultView: View?
    ): View? {
        // The cast throws if pkMemberRecycler uses a layout manager that is not a
        // LinearLayoutManager.
        val layoutManager = binding.pkMemberRecycler.layoutManager as LinearLayoutManager
        val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val userOnPkModelMicNumber =
            hallBaseViewModel.getUserOnPkModelMicNumber(userId)
        if (userOnPkModelMicNumber != -1) {
            if (userOnPkModelMicNumber < findFirstVisibleItemPosition) {
                return binding.strtView
            }
            if (userOnPkModelMicNumber > findLastVisibleItemPosition) {
                return binding.endView
            }
        }
        return flyDefaultView
    }


    /**
     * 送小礼物，飞mic飞行layout动画
     */
    fun flyMicComboAnimation(
        binding: FragmentHallBinding,
        selectGiftModel: GiftModel?,
        count: Int,
        receiverUserInfos: List<*>?,
        currentIsPkModel: Boolean,
        isNewGameMode: Boolean
    ) {
        val content: Context = binding.root.context
        // A missing model or receiver list returns before any animation, so no next gift is
        // pulled.
        if (selectGiftModel == null || receiverUserInfos == null) {
            return
        }
        // Every receiver that gets an animation fires its own completion callback; only the first
        // one pulls the next gift. A receiver whose target view cannot be
        // found gets no animation and no callback.
        var nextGiftPulled = false
        fun pullNextGift() {
            if (!nextGiftPulled) {
                nextGiftPulled = true
                giftAnimation(binding, currentIsPkModel, isNewGameMode)
            }
        }
        // Each element is converted to UserInfo through JsonUtils.fromJson; elements that give
        // null are skipped.
        for (receiverUserInfo in receiverUserInfos) {
            val userInfo: UserInfo? =
                JsonUtils.fromJson(receiverUserInfo, UserInfo::class.java)
            if (userInfo != null) {
                // A null or empty uid skips the receiver, since no mic view can be looked up
                // without it.
                val receiverId: String = userInfo.uid ?: continue
                if (TextUtils.isEmpty(receiverId)) {
                    continue
                }
                // Placement is checked in fixed order: super mic, then boss mic, then the pk mic
                // lists, then ordinary mics. A receiver matching an earlier check never reaches
                // the later ones.
                if (hallBaseViewModel.checkOnSuperMic(receiverId)) {
                    if (currentIsPkModel || isNewGameMode) {
                        // In pk or new-game mode the target is this receiver's ripple view in the
                        // pk member list, adjusted for scroll by checkFlyMicComboAnimaView. A null
                        // adapter means no animation for this receiver.
                        val adapter = binding.pkMemberRecycler.adapter
                        if (adapter != null) {
                            val rippleView = (adapter as HallPkMicListAdapter).rippleViewMap?.get(receiverId)
                            val pkMemberItemLayout = checkFlyMicComboAnimaView(
                                binding,
                                receiverId,
                                rippleView
                            )
                            AnimationManager.flyMicComboAnima(
                                content, receiverId, selectGiftModel,
                                pkMemberItemLayout, binding.giftAnimationLayout
                            ) {
                                pullNextGift()
                            }
                        }
                    } else {
                        // Outside pk and new-game modes the gift flies to the super mic's head
                        // icon.
                        AnimationManager.flyMicComboAnima(
                            content,
                            receiverId,
                            selectGiftModel,
                            binding.superLayout.superHeadIcon,
                            binding.giftAnimationLayout
                        ) {
                            pullNextGift()
                        }
                    }
                } else if (hallBaseViewModel.checkOnBossMic(receiverId)) {
                    if (currentIsPkModel || isNewGameMode) {
                        val adapter = binding.pkMemberRecycler.adapter
                        if (adapter != null) {
                            val rippleView = (adapter as HallPkMicListAdapter).rippleViewMap?.get(receiverId)
                            val pkMemberItemLayout = checkFlyMicComboAnimaView(
                                binding,
                                receiverId,
                                rippleView
                            )
                            AnimationManager.flyMicComboAnima(
                                content, receiverId, selectGiftModel,
                                pkMemberItemLayout, binding.giftAnimationLayout
                            ) {
                                pullNextGift()
                            }
                        }
                    } else {
                        // Outside pk and new-game modes the gift flies to the boss mic's head
                        // icon.
                        AnimationManager.flyMicComboAnima(
                            content, receiverId, selectGiftModel,
                            binding.superLayout.superHeadIconBoss, binding.giftAnimationLayout
                        ) {
                            pullNextGift()
                        }
                    }
                } else if (hallBaseViewModel.checkOnPkMicList(receiverId)) {
                    // The same mic number is looked up in both the blue and red lists. When both
                    // hold a view, two animations run.
                    val onMicNumber = hallBaseViewModel.getUserOnPkMicNumber(receiverId)
                    // These adapters key their ripple views by mic number, not uid, so the number
                    // looked up just above is used for both lists.
                    var rippleView = (binding.pkLayout.blueRecyclerview.adapter as HallPkGameListAdapter?)
                        ?.rippleViewMap?.get(onMicNumber)
                    if (rippleView != null) {
                        AnimationManager.flyMicComboAnima(
                            content,
                            receiverId,
                            selectGiftModel,
                            rippleView,
                            binding.giftAnimationLayout
                        ) {
                            pullNextGift()
                        }
                    }
                    rippleView = (binding.pkLayout.redRecyclerview.adapter as HallPkGameListAdapter?)
                        ?.rippleViewMap?.get(onMicNumber)
                    if (rippleView != null) {
                        AnimationManager.flyMicComboAnima(
                            content,
                            receiverId,
                            selectGiftModel,
                            rippleView,
                            binding.giftAnimationLayout
                        ) {
                            pullNextGift()
                        }
                    }
                } else {
                    // This branch always starts an animation, even when neither adapter yields a
                    // view and targetView is still null.
                    var targetView: View? = null
                    //在麦上
                    if (currentIsPkModel || isNewGameMode) {
                        val adapter = binding.pkMemberRecycler.adapter
                        if (adapter != null) {
                            targetView =
                                (adapter as HallPkMicListAdapter).rippleViewMap?.get(
                                    receiverId
                                )
                            targetView = checkFlyMicComboAnimaView(
                                binding,
                                receiverId,
                                targetView
                            )
                        }
                    } else {
                        // In normal mode the ordinary voice-member list supplies the view, keyed
                        // by uid.
                        targetView =
                            (binding.roomVoiceMembersRecycler.adapter as HallMicListAdapter?)?.rippleViewMap?.get(
                                receiverId
                            )
                    }
                    AnimationManager.flyMicComboAnima(
                        content,
                        receiverId,
                        selectGiftModel,
                        targetView,
                        binding.giftAnimationLayout
                    ) {
                        pullNextGift()
                    }
                }
            }
        }

    }

    /**
     * post defers the removal to the layout's message queue, so it runs after the current UI pass
     * rather than during it.
     */
    private fun removeChildView(binding: FragmentHallBinding, childView: View) {
        binding.giftAnimationLayout.post {
            binding.giftAnimationLayout.removeView(childView)
        }
    }

    /**
     * Takes the next gift by priority and shows it. When every queue is empty, gift() returns null
     * and showGiftAnimation returns at once, ending the chain until something calls
     * showGiftAnimation again.
     */
    private fun giftAnimation(
        binding: FragmentHallBinding,
        currentIsPkModel: Boolean,
        isNewGameMode: Boolean
    ) {
        showGiftAnimation(binding, gift(), currentIsPkModel, isNewGameMode)
    }


}
