/*
 * Shows a hall broadcast marquee: queued BroadCastModel messages are displayed one at a time, each
 * built into a view by its msg_type and slid across the screen inside a ViewFlipper. Messages come
 * from HallBroadcastManager's cached data at construction, and from its listener while the view is
 * attached; the listener puts new ones at the front of mList. A self-rescheduling AnimRunnable,
 * gated by isStarted, calls showNextView every 10 seconds. Each step drops expired messages, adds
 * the new view, starts the slide, removes the previous view and deletes the shown message from
 * both mList and the manager's cache. The loop stops when the queue runs empty or the view is
 * detached, and restarts on new data or reattach.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BannerDataModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.widget.vip.VipView
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallBroadcastManager
import com.fenrivel.android.avatalk.mvvm.hall.model.BroadCastModel
import com.fenrivel.android.avatalk.mvvm.hall.model.BroadCastMsgModel
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.im.uikit.util.ScreenUtil

import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.utils.AppJumpHelper

/**
 * Text direction follows LanguageUtil: English is LTR and slides right to left, and every other
 * language is RTL and slides left to right.
 */
class HallBroadcastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    RelativeLayout(context, attrs) {


    /**
     * Pending messages in display order, where index 0 is shown next. Like the other fields above
     * the init block, it must be declared before init, because Kotlin runs property initializers
     * and init blocks in source order.
     */
    private var mList = ArrayList<BroadCastModel>()

    private lateinit var mContext: Context

    /**
     * True while the show loop is scheduled. AnimRunnable checks it, and startViewAnimator uses it
     * so a second start never doubles the loop.
     */
    private var isStarted: Boolean = false


    /**
     * Id of the hall this view is shown in; updateJumpLockState hides the jump button for jumps to
     * this same hall.
     */
    private var hallId: String? = null

    /**
     * Set by the window callbacks. While true, startViewAnimator refuses to start, so data added
     * after detaching waits until reattach.
     */
    private var isDetachedFromWindow = false

    /**
     * Both live in the companion and are shared by every instance, and mInterval is a var, so
     * changing it affects all of them. Interval and slide duration are equal at 10 000 ms, so each
     * item finishes crossing just as the next step begins.
     */
    companion object {
        private var mInterval = 10 * 1000
        private val animDuration = 10 * 1000
    }

    fun setHallId(hallId: String?) {
        this.hallId = hallId
    }

    @JvmField
    public var btnClickListener: OnBtnClickListener? = null

    /**
     * Holds the item views. It is typed as FrameLayout but set to a ViewFlipper in init, and the
     * animator translates this whole container rather than individual children.
     */
    private var mViewFlipper: FrameLayout? = null

    /**
     * One step of the loop, run by AnimRunnable. On an empty queue it clears the container and
     * stops, and nothing is rescheduled until startViewAnimator runs again.
     */
    private fun showNextView() {
        val nextMsgModel = getNextMsgModel()

        if (nextMsgModel == null) {
            // 区域隐藏
            mViewFlipper?.let {
                if (it.childCount > 0) {
                    it.removeAllViews()
                }
            }
            stopViewAnimator()
            return
        }

        addViewUI(nextMsgModel)

        setPropertyAnimator()

        // 移除临时数据
        mViewFlipper?.let {
            // After addViewUI there are two children when a previous item exists, and dropping
            // index 0 leaves only the item just added. If addViewUI cleared the container for an
            // unknown type, the count is 0 and nothing is removed.
            if (it.childCount > 1) {
                // 移除第0个View
                it.removeViewAt(0)
            }
        }

        // 移除取出的数据
        mList.remove(nextMsgModel)
        // 移除缓存中记录
        HallBroadcastManager.removeData(nextMsgModel)

        // Reschedules the same runnable, which forms the loop. The shown message was just deleted
        // from both the local queue and the manager cache, so it is not picked again.
        postDelayed(mRunnable, mInterval.toLong())
    }


    /**
     * Scans from the front, discarding and uncaching every expired message, and returns the first
     * live one or null. expire_time is compared with System.currentTimeMillis(), so with now =
     * 5000, a head message with expire_time 4000 is dropped and one with 6000 is returned. The
     * result is only peeked here; showNextView removes it after display.
     */
    private fun getNextMsgModel(): BroadCastModel? {
        if (mList.isNullOrEmpty()) {
            return null
        }

        var nextModel: BroadCastModel? = null
        val currentTime = System.currentTimeMillis()


        while (mList.size >= 1) {
            val tempModel = mList[0]
            if (tempModel.expire_time < currentTime) {
                //当前时间大于expire_time表示数据过期了
                LogUtils.i("xx_yy_lxl", "过期的Socket消息~")
                mList.remove(tempModel)
                HallBroadcastManager.removeData(tempModel)
                continue
            }

            nextModel = tempModel
            break
        }
        LogUtils.i("xx_yy_lxl", "跑马灯可展示的消息~")
        return nextModel
    }

    /**
     * Slides the whole container across twice the screen width at constant speed. On a 1080 px
     * screen it moves from +1080 to -1080 (English) or from -1080 to +1080 (others), which is 2160
     * px over 10 s, about 216 px per second.
     */
    private fun setPropertyAnimator() {
        // 英文：右->左
        // 其他：左->右
        val screenWidth = ScreenUtil.getScreenWidth(context)
        val anim: ObjectAnimator = if (LanguageUtil.getInstance().isEnglish) {
            ObjectAnimator.ofFloat(mViewFlipper, TRANSLATION_X, screenWidth.toFloat(), -screenWidth.toFloat())
        } else {
            ObjectAnimator.ofFloat(mViewFlipper, TRANSLATION_X, -screenWidth.toFloat(), screenWidth.toFloat())
        }
        anim.duration = animDuration.toLong()
        anim.interpolator = LinearInterpolator()
        anim.start()

    }

    /**
     * Appends non-null items after any queued ones and starts the loop. An empty or null list
     * changes nothing and does not start it.
     */
    fun addData(list: List<BroadCastModel>?) {
        if (list.isNullOrEmpty()) {
            return
        }

        for (item in list) {
            if (item != null) {
                mList.add(item)
            }
        }
        startViewAnimator()
    }


    /************************** 运动 *****************************/

    /**
     * 开始动画
     */
    fun startViewAnimator() {
        // The loop runs at most once at a time and never while detached. Posting instead of
        // calling showNextView directly means the first step runs later on the UI thread, after
        // the caller returns.
        if (isStarted || isDetachedFromWindow) {
            return
        }
        isStarted = true
        post(mRunnable)
    }

    /**
     * 停止动画
     */
    fun stopViewAnimator() {
        // 移除当次广播
        if (isStarted) {
            // Only a started loop can have a pending callback. Clearing isStarted also makes an
            // already-dequeued AnimRunnable stop instead of showing.
            removeCallbacks(mRunnable)
        }
        isStarted = false
    }


    /**
     * 添加条目
     */
    private fun addViewUI(item: BroadCastModel?) {
        // Wraps the message view centred in the container, tagged with its model and given the
        // same direction as the whole view. An unknown msg_type yields no view and clears the
        // container instead, so nothing is visible for that turn; the popup statistic is still
        // sent in both cases.
        item ?: return

        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER
        val view = createBroadcastView(item)
        if (view != null) {
            view.tag = item
            if (LanguageUtil.getInstance().isEnglish) {
                view.layoutDirection = View.LAYOUT_DIRECTION_LTR
            } else {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            mViewFlipper?.addView(view, lp)
        } else {
            mViewFlipper?.removeAllViews()
        }
        StatisticsUtil.onEvent("hall_radio_go_popup_event")
    }

    /**
     * Declared before the init block so it is already set when init posts it.
     */
    private val mRunnable: AnimRunnable = AnimRunnable()

    /**
     * Assigned in init, then registered and unregistered with the manager by the attach and detach
     * callbacks, so new messages arrive only while attached.
     */
    private val mOnNewMessageListener: HallBroadcastManager.OnNewMessageListener

    init {
        mContext = context
        mViewFlipper = ViewFlipper(context)
        (mViewFlipper as ViewFlipper).layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(mViewFlipper)
        if (LanguageUtil.getInstance().isEnglish) {
            layoutDirection = LAYOUT_DIRECTION_LTR
            (mViewFlipper as ViewFlipper).layoutDirection = LAYOUT_DIRECTION_LTR
        } else {
            layoutDirection = LAYOUT_DIRECTION_RTL
            (mViewFlipper as ViewFlipper).layoutDirection = LAYOUT_DIRECTION_RTL
        }

        // Starts the loop before attach, while isDetachedFromWindow is still false. The cached
        // data loaded next then finds isStarted true, so its own start call does nothing.
        startViewAnimator()

        initData()

        mOnNewMessageListener = object : HallBroadcastManager.OnNewMessageListener {
            override fun onNewMessage(bean: BroadCastModel) {
                LogUtils.d("mark", "跑马灯消息 $bean")
                // 来了新消息
                if (mList == null) {
                    mList = ArrayList()
                }
                // New messages jump the queue: index 0 is what showNextView picks next, ahead of
                // older queued ones.
                mList.add(0, bean)
                startViewAnimator()
            }
        }

    }

    private fun initData() {
        addData(HallBroadcastManager.getData())
    }

    /**
     * Maps msg_type to a builder, with GAME reusing the PRIZE builder. Any other value, including
     * null, returns null, so addViewUI clears the container.
     */
    private fun createBroadcastView(bean: BroadCastModel): View? {
        val msgType = bean.msg_type
        when (msgType) {

            "TEXT" -> {
                // 文字广播
                return addTextMsg(bean)
            }
            "GIFT" -> {
                // 礼物广播
                return addGiftMsg(bean)
            }

            "PRIZE" -> {
                // 概率礼物广播
                return addPrizeMsg(bean)
            }
            "GAME" -> {
                // 游戏广播
                return addGameMsg(bean)

            }
            "WECOGAME" -> {
                return addWecoGameMsg(bean)
            }
            "LUCKY_BOX" -> {
                // 幸运盒子广播
                return addLuckyBoxMsg(bean)
            }
            "NOBLE" -> {
                return addNobleMsg(bean)
            }
            else -> {

            }
        }
        return null
    }


    /**
     * Uses a dedicated view with empty-string and zero defaults for a missing sender or count.
     * changeBg is false, so the join button keeps its existing image instead of getting the go or
     * join drawables.
     */
    private fun addLuckyBoxMsg(bean: BroadCastModel): View {
        val context = context
        val luckyBoxView = BroadcastLuckyBoxView(context)
        val head_url = bean.body?.sender?.original_head_url ?: ""
        val userName = bean.body?.sender?.nickname ?: ""
        val num = bean.body?.count ?: 0
        luckyBoxView.setLuckyBoxTitle(head_url, userName, num.toString())

        val appJump = bean.body?.app_jump

        updateJumpLockState(appJump, luckyBoxView, false)

        return luckyBoxView
    }


    /**
     * Builds the text layout with a horn icon. Because apply is inline, the two early returns
     * leave addTextMsg itself, so a message without text gives the bare layout, with no background
     * and no jump-button handling.
     */
    private fun addTextMsg(bean: BroadCastModel): View {
        val inflater = LayoutInflater.from(mContext)
        val view01 = inflater.inflate(R.layout.layout_broadcase_view_01, null)
        val broadcastLayout = view01.findViewById<LinearLayout>(R.id.broadcast_view_layout)
        val tvDesc = view01.findViewById<TextView>(R.id.tv_desc)
        val ivHorn = view01.findViewById<ImageView>(R.id.iv_horn)

        val msgBody = bean.body


        msgBody?.apply {

            if (text == null) {
                return view01
            }

            if (text?.languageText == null) {
                return view01
            }

            tvDesc.setText(text?.languageText)
            setBg(broadcastLayout, msgBody)

            sender?.apply {
                // sender 不为空，进行高亮显示
                val spannableString =
                    SpannableString(msgBody.text?.languageText)
                val nickname = nickname
                if (!nickname.isNullOrBlank()) {
                    runCatching {
                        // Only the first occurrence is coloured: for text "Amy sent Amy a gift"
                        // and nickname "Amy", the span covers 0 to 3. runCatching drops any
                        // failure, leaving the text uncoloured.
                        val startIndex: Int = spannableString.indexOf(nickname)
                        if (startIndex != -1) {
                            val endIndex = startIndex + nickname.length
                            val colorSpan = ForegroundColorSpan(
                                NickNameColorUtils.getNickNameColor(
                                    null, R.color.white
                                )
                            )
                            spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        }
                    }
                }
                // Replaces the plain text set above whenever a sender exists, even if no span was
                // added.
                tvDesc.text = spannableString
            }
            // A message image overrides the layout's default horn icon.
            if (!img_url.isNullOrEmpty()) {
                GlideUtil.loadSmallImage(context, img_url, imageView = ivHorn)
            }


            updateJumpLockState(msgBody.app_jump, view01)
        }

        return view01
    }

    /**
     * Builds the gift layout with sender name, avatar, VIP badge, gift image and "X" plus count.
     * The background and nickname colour are applied only when a sender is present.
     */
    private fun addGiftMsg(bean: BroadCastModel): View {
        val inflater = LayoutInflater.from(mContext)
        val view02 = inflater.inflate(R.layout.layout_broadcase_view_02, null)
        val broadcastLayout = view02.findViewById<LinearLayout>(R.id.broadcast_view_layout)
        val tvNickName = view02.findViewById<TextView>(R.id.tv_name)
        val imgViewVip = view02.findViewById<VipView>(R.id.image_vip)
        val tv_desc = view02.findViewById<TextView>(R.id.tv_desc)
        val tv_count = view02.findViewById<TextView>(R.id.image_count)

        val giftImg = view02.findViewById<ImageView>(R.id.gift_img)

        val avatarFrameView = view02.findViewById<AvatarFrameView>(R.id.iv_user_head)


        val msgBody = bean.body


        msgBody?.apply {

            sender?.apply {
                tvNickName.text = nickname
                avatarFrameView.setHeadImage(originalHeadUrl, thumbnailHeadUrl)
                imgViewVip.setUserVipStatus(vip_info)
                setBg(broadcastLayout, msgBody)
                setNickNameColor(tvNickName, R.color.white)
            }
            val txt = text?.languageText ?: ""
            tv_desc.text = txt

            GlideUtil.loadSmallImage(context, img_url, imageView = giftImg)

            tv_count.text = "X" + count


            updateJumpLockState(msgBody.app_jump, view02)
        }
        return view02
    }

    /**
     * 概率礼物广播
     */
    private fun addPrizeMsg(bean: BroadCastModel): View {
        // Binds the same fields as addGiftMsg, using the same gift layout and the same sender-only
        // background rule.
        val inflater = LayoutInflater.from(mContext)
        val view02 = inflater.inflate(R.layout.layout_broadcase_view_02, null)
        val broadcastLayout = view02.findViewById<LinearLayout>(R.id.broadcast_view_layout)
        val tvNickName = view02.findViewById<TextView>(R.id.tv_name)
        val imgViewVip = view02.findViewById<VipView>(R.id.image_vip)
        val tv_desc = view02.findViewById<TextView>(R.id.tv_desc)
        val tv_count = view02.findViewById<TextView>(R.id.image_count)

        val giftImg = view02.findViewById<ImageView>(R.id.gift_img)

        val avatarFrameView = view02.findViewById<AvatarFrameView>(R.id.iv_user_head)


        val msgBody = bean.body


        msgBody?.apply {

            sender?.apply {
                tvNickName.text = nickname
                avatarFrameView.setHeadImage(originalHeadUrl, thumbnailHeadUrl)
                imgViewVip.setUserVipStatus(vip_info)
                setBg(broadcastLayout, msgBody)
                setNickNameColor(tvNickName, R.color.white)
            }
            val txt = text?.languageText ?: ""
            tv_desc.text = txt

            GlideUtil.loadSmallImage(context, img_url, imageView = giftImg)

            tv_count.text = "X" + count

            updateJumpLockState(msgBody.app_jump, view02)
        }
        return view02
    }

    /**
     * 游戏广播
     * 直接复用addPrizeMsg
     */
    private fun addGameMsg(bean: BroadCastModel): View {
        return addPrizeMsg(bean)
    }

    /**
     * Builds the text layout with a game icon by default. The icon is replaced by img_url only
     * when the message also has text, while the background is applied even without text.
     */
    private fun addWecoGameMsg(bean: BroadCastModel): View {
        val inflater = LayoutInflater.from(mContext)
        //直接使用和文字广播同样布局
        val view01 = inflater.inflate(R.layout.layout_broadcase_view_01, null)
        val broadcastLayout = view01.findViewById<LinearLayout>(R.id.broadcast_view_layout)
        val tvDesc = view01.findViewById<TextView>(R.id.tv_desc)
        val ivHorn = view01.findViewById<ImageView>(R.id.iv_horn)
        GlideUtil.loadSmallImage(context, R.drawable.hall_broadcast_game, imageView = ivHorn)

        val msgBody = bean.body

        msgBody?.apply {
            setBg(broadcastLayout, msgBody)
            if (text?.languageText != null) {
                tvDesc.setText(text?.languageText)
                if (!img_url.isNullOrEmpty()) {
                    GlideUtil.loadSmallImage(context, img_url, imageView = ivHorn)
                }
            }


            updateJumpLockState(msgBody.app_jump, view01)
        }

        return view01


    }


    /**
     * 贵族进入房间广播
     */
    private fun addNobleMsg(bean: BroadCastModel): View {
        // Here the background is an ImageView, so the ImageView overload of setBg is used.
        // Background, text and icon are set only when text exists. Without img_url, the icon comes
        // from the sender's noble_level in NobleInfo.nobleLogoRes, and an unmapped level keeps the
        // game icon.
        val inflater = LayoutInflater.from(mContext)
        val view01 = inflater.inflate(R.layout.layout_broadcase_view_noble_msg, null)
        val broadcastLayout = view01.findViewById<ImageView>(R.id.broadcastBg)
        val tvDesc = view01.findViewById<TextView>(R.id.tv_desc)
        val ivHorn = view01.findViewById<ImageView>(R.id.iv_horn)
        GlideUtil.loadSmallImage(context, R.drawable.hall_broadcast_game, imageView = ivHorn)

        val msgBody = bean.body

        msgBody?.apply {

            if (text?.languageText != null) {
                setBg(broadcastLayout, msgBody)
                tvDesc.setText(text?.languageText)
                if (!img_url.isNullOrEmpty()) {
                    GlideUtil.loadSmallImage(context, img_url, imageView = ivHorn)
                } else {
                    sender?.noble_info?.let {
                        val stringId = NobleInfo.nobleLogoRes[it.noble_level]
                        if (stringId != null) {
                            GlideUtil.loadSmallImage(context, stringId, imageView = ivHorn)
                        }
                    }
                }
            }
            updateJumpLockState(msgBody.app_jump, view01)
        }

        return view01
    }

    /**
     * Picks the background in priority order: first a noble-level entry from
     * NobleInfo.nobleHallBroadcastBgRes, then the VIP drawable when vip_info.isVip(). Otherwise
     * the layout's own background is left alone. A noble level with no map entry falls through to
     * the VIP check.
     */
    private fun setBg(viewLayout: LinearLayout, msgBody: BroadCastMsgModel) {
        val resId = msgBody.sender?.noble_info?.noble_level?.let {
            NobleInfo.nobleHallBroadcastBgRes[it]
        }

        if (resId != null) {
            viewLayout.background = ResourcesUtils.getDrawable(resId)
            return
        }
        var isVip = false
        msgBody.sender?.let { sender ->
            sender.vip_info?.let {
                isVip = it.isVip()
            }
        }
        if (isVip) {
            viewLayout.background = ResourcesUtils.getDrawable(R.drawable.hall_bg_vip_broadcast)
        }

    }

    /**
     * Follows the same rules as the LinearLayout overload, but sets the image of the background
     * ImageView used by the noble layout.
     */
    private fun setBg(viewLayout: ImageView, msgBody: BroadCastMsgModel) {
        val resId = msgBody.sender?.noble_info?.noble_level?.let {
            NobleInfo.nobleHallBroadcastBgRes[it]
        }

        if (resId != null) {
            viewLayout.setImageResource(resId)
            return

        }
        var isVip = false
        msgBody.sender?.let { sender ->
            sender.vip_info?.let {
                isVip = it.isVip()
            }
        }
        if (isVip) {
            viewLayout.setImageResource(R.drawable.hall_bg_vip_broadcast)
        }
    }

    /**
     * 更新是否跳转条目
     */
    private fun updateJumpLockState(app_jump: BannerModel?, view: View, changeBg: Boolean? = true) {
        // Decides the visibility of bn_join and wires its click. With app_jump null or not
        // parseable, nothing here runs and the button keeps its layout visibility. Example: with
        // current hallId "A", a jump to hall_id "B" that is not private and has an empty action is
        // shown with the layout's icon. The same jump to hall "A" with any non-empty action other
        // than H5_GAME stays hidden.
        val bnJoin = view.findViewById<ImageView>(R.id.bn_join)

        var isShow = false
        app_jump?.apply {

            val parseHallModel = parseHallModel(this)
            parseHallModel?.apply {

                //非当前厅并且不能跳转到私密厅，才显示跳转按钮
                isShow = !TextUtils.isEmpty(parseHallModel.hall_id) && parseHallModel.hall_id != hallId && !parseHallModel.private
                // Any non-empty action shows the button, including H5_GAME for the game already
                // running, unless the jump names a hall: then the hall rule above decides.
                if (app_jump.action.equals("H5_GAME") && !parseHallModel.game_id.isNullOrEmpty()
                    && !parseHallModel.game_id.equals(RoomGameHelper.instance.mCurGame?.gameid ?: "")
                ) {
                    // 非当前游戏
                    if (changeBg == true) {
                        bnJoin.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.join))
                    }
                    // A game other than RoomGameHelper's current one always shows the join button,
                    // whatever the hall rule decided.
                    isShow = true
                } else if (!app_jump.action.isNullOrEmpty()) {
                    if (changeBg == true) {
                        bnJoin.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.broadcast_btn_go))
                    }
                    isShow = isShow || TextUtils.isEmpty(parseHallModel.hall_id)
                }

                if (isShow) {
                    bnJoin.visibility = View.VISIBLE
                    bnJoin.clickWithTrigger {
                        // When a listener is set, H5_GAME jumps go to it with the link copied into
                        // the parsed model. Without a listener they fall back to AppJumpHelper
                        // like every other action.
                        if (app_jump.action.equals("H5_GAME") && btnClickListener != null) {
                            parseHallModel.game_link = app_jump.link
                            btnClickListener?.onBtnClick(parseHallModel)
                        } else {
                            //进入新的大厅
                            AppJumpHelper.jumpAction(ActivityManage.getInstance().currentActivity, app_jump)
                        }
                        StatisticsUtil.onEvent("hall_radio_go_click_event")
                    }
                } else {
                    bnJoin.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 解析为BannerDataModel
     */
    private fun parseHallModel(bannerModel: BannerModel): BannerDataModel? {
        // Tries data as a JSON string first. If that gives null, it passes data itself to the
        // other fromJson overload. A null from both is returned, which skips all jump handling.
        val data = bannerModel.data

        var parseHallModel: BannerDataModel?

        //这里根据数据类型，选择使用jsonString还是jsonObject
        parseHallModel = JsonUtils.fromJson(data.toString(), BannerDataModel::class.java)
        if (parseHallModel == null) {
            parseHallModel = JsonUtils.fromJson(data, BannerDataModel::class.java)
        }

        return parseHallModel
    }


    /**
     * Runs one loop step. The next step is scheduled inside showNextView, so a cleared isStarted
     * or an empty queue ends the loop.
     */
    private inner class AnimRunnable : Runnable {
        override fun run() {

            if (isStarted) {
                showNextView()
            } else {
                stopViewAnimator()
            }
        }
    }

    /**
     * Receives H5_GAME jumps, with game_link already filled from the jump's link.
     */
    public interface OnBtnClickListener {
        fun onBtnClick(bannerDataModel: BannerDataModel)
    }

    /**
     * Reattaching re-registers for new messages and restarts the loop from whatever is still
     * queued.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetachedFromWindow = false
        HallBroadcastManager.registerLocalListener(mOnNewMessageListener)
        startViewAnimator()
    }

    /**
     * Stops the loop and new-message delivery. Queued messages stay in mList for the next attach,
     * and the last item view stays in the container.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetachedFromWindow = true
        HallBroadcastManager.unRegisterLocalListener(mOnNewMessageListener)
        stopViewAnimator()

    }

}
