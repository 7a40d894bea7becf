package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import androidx.fragment.app.activityViewModels
import com.lxj.xpopup.XPopup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.model.BannerDataModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.dialog.pop.ShowMoreTextBottomDialog
import com.fenrivel.android.avatalk.im.model.IMModel
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.MusicPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.model.ActNotice
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.im.HallMessageLayoutHelper
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.HallBroadcastView
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.component.CustomLinearLayoutManager
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.config.MessageListAdapterType
import com.fenrivel.android.im.uikit.model.CustomMsgCommon
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MsgTranslationBean
import com.tencent.imsdk.v2.V2TIMMessage

class HallFragment: AvatalkBaseFragment(), MusicPlayChangeListener{

    private val TAG = "HallFragment"

    private val hallBaseViewModel: HallBaseViewModel by activityViewModels()

    private var showEntryEffect = false

    private var showType: String? = null

    private var messageListAdapter: MessageListAdapter? = null

    private var isKeep = false

    private var currentIsPkModel = false

    private var pkDetailInfo: PKDetailResponseModel? = null

    private val newGameStatusMap: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * 房间数据初始化成功
     */
    private fun initRoomFinish() {
        hallBaseViewModel.hallModel?.let{
            //播放自己的入场秀
            showMemberEntryEffectModel(null, UserInfoManager.getInstance().getUserInfo())
            // The entry effect is skipped when the hall is being kept, and also when the effect
            // has no svga_url.
            if (showEntryEffect && !isKeep) {
                it.effect?.let { effectUrl ->
                    if(!effectUrl.svga_url.isNullOrEmpty()){
                        LogUtils.i(TAG,"<--[@@ HallActionEnum.USER_JOIN   ##:播放自己的入场秀")
                        playEntryEffect(it.effect!!)
                    }
                }
            }
        }

        //初始化IM群聊
        when(IMModel.getImLoginStatus()){
            // Login status 2 only logs. Status 1 initialises the group now, status 3 starts a
            // login, and any other value does nothing.
            2 -> {
                LogUtils.i("require_key_tag","IM当前登录中...")
            }
            1 -> {
                LogUtils.i("require_key_tag","IM已登录,初始化聊天室的群聊")
                initMessageGroup()
            }
            3 -> {
                LogUtils.i("require_key_tag","IM未登录状态,登录...")
                IMModel.checkTIMLoginStatus("HallFragment 房间相关的数据初始化完成~")
            }
        }

        //开始房间引导流程
        startGuideAction()

        //引导美化位置-房主
        if(hallBaseViewModel.mySelfIsHallOwner()){
            // Passing false to setViewGone shows the seat guide to the owner.
            binding.guideSeat.setViewGone(false)
        }

        //房主检查录音权限
        if(hallBaseViewModel.mySelfIsHallOwner()){
            hasAudioPermissions()
        }

        //房间菜单图标
        initOption()

        //更新关注按钮显示
        updateFollowBtnVisible()

        hallBaseViewModel.hallId?.let {
            //广播
            binding.broadcastView.setHallId(it)
            binding.broadcastView.setOnBtnClickListener(object :HallBroadcastView.OnBtnClickListener{
                override fun onBtnClick(bannerDataModel: BannerDataModel) {
                    // game_id, game_link and app_id must all be present on the banner, or the !!
                    // operators throw.
                    val data = GameData(bannerDataModel.game_id!!,bannerDataModel.game_link!!,bannerDataModel.app_id!!)
                    openH5GameDialog(data)
                }
            })

            //拉取游戏数据
            mGameViewModel.getHallGameList(it)

            //获取房间当前的游戏
            mGameViewModel.getHallGameIDByPartyID(it)
        }

        //获取魅力值状态
        val hotRoomInfo = hallBaseViewModel.hallModelLiveData.value
        // A missing have_counter value is treated as false.
        mCharmViewModel.updateCharmCounterStatus(hotRoomInfo?.have_counter?: false)

        //房间的PK
        mPkViewModel.getPkRule()

        HallKeepManager.get().setHallInfoModel(hallBaseViewModel.hallModelLiveData.value)

        //初始化游戏关联信息
        initGameInfo()

        updateActivityBell(hallBaseViewModel.activityShow)
    }

    private fun updateActivityBell(actNotice: ActNotice? = null,  refresh : Boolean? = false){
        // A missing notice also stores false for this hall, so a later notice needs refresh=true
        // to show the dot.
        if(actNotice==null){
            hideActivityBellRedDot()
            return
        }
        if(refresh==true){
            SPUtils.getInstance().put("SP_ACTIVITY_NOTICE_HAS_RED"+hallBaseViewModel.hallId,true)
        }
        // A null has_red changes nothing: the dot and the LiveData keep their previous state.
        actNotice.has_red?.let {
            // With no stored flag for this hall the default is true, so a first visit shows the
            // dot whenever has_red > 0. Once hidden, it stays hidden until a refresh call writes
            // true again. A null hallId makes the key end in "null".
            if( it > 0 && SPUtils.getInstance().getBoolean("SP_ACTIVITY_NOTICE_HAS_RED"+hallBaseViewModel.hallId,true)){
                binding.menuRedDot.setVisibility(View.VISIBLE)
                hallBaseViewModel.hallActivityNoticeLiveData.postValue(true)
            }else{
                hideActivityBellRedDot()
            }
        }
    }
    private fun hideActivityBellRedDot() {
        binding.menuRedDot.setVisibility(View.GONE)
        SPUtils.getInstance().put("SP_ACTIVITY_NOTICE_HAS_RED"+hallBaseViewModel.hallId,false)
        hallBaseViewModel.hallActivityNoticeLiveData.postValue(false)
    }

    private fun initGameInfo() {
        val gameInfo = hallBaseViewModel.getGameInfo()
        LogUtils.d(TAG,"gameInfo=$gameInfo")
        if(gameInfo!=null){
            // A blank game or room id returns here without reaching the option dialog branch.
            if(gameInfo?.game_id.isNullOrBlank()){
                return
            }
            if(gameInfo?.game_room_id.isNullOrBlank()){
                return
            }
            adjustGameModeLayout(true)
            newGameStatusMap[gameInfo?.game_id!!] = true
            // game_id must be numeric text, since toLong() throws for anything else.
            hallBaseViewModel.sudGameView?.setGameId(gameInfo.game_id?.toLong()?:0)
            hallBaseViewModel.sudGameView?.setGameRoomId(gameInfo.game_room_id!!)
            hallBaseViewModel.sudGameView?.setRecordId(gameInfo.recode_id)
            hallBaseViewModel.sudGameView?.setBet_type(gameInfo.bet_info?.bet_type)
            hallBaseViewModel.sudGameView?.setGold_coin(gameInfo.bet_info?.gold_coin ?: 0)
            hallBaseViewModel.sudGameView?.setDiamond(gameInfo.bet_info?.diamond ?: 0)
            hallBaseViewModel.sudGameView?.set_ticket(gameInfo.is_ticket)
            hallBaseViewModel.sudGameView?.setEnable_effects(gameInfo.enable_effects)
            hallBaseViewModel.sudGameView?.setShow_settle(gameInfo.show_settle)
            hallBaseViewModel.sudGameView?.setStop_push_pull_stream(gameInfo.stop_push_pull_stream)
            // Auto-join is set only when showType equals this exact value.
            hallBaseViewModel.sudGameView?.setMatchJoinGame(showType == "GMAE_AUTO_JOIN")
            hallBaseViewModel.sudGameView?.loadGame(false)
        }else if(hallBaseViewModel.isAdminOrOwner() && showType == "GAME_LIST"){
            showBottomOptionDialog()
        }
    }

    private fun initMessageGroup(){
        val imTaskId = HallKeepManager.get().hallTimId
        val hallName = HallKeepManager.get().hallName
        LogUtils.i("require_key_tag", "initMessageGroup($imTaskId)")
        initMessageLayout()
        groupViewModel.initImUiKit(imTaskId, hallName)
        groupViewModel.listenUnreadListener()
    }
    private fun initOption() {
        if (hallBaseViewModel.isAdminOrOwner()) {
            checkMusicStatus()
            binding.titleMenu.setImageResource(R.drawable.ic_menu)
        }else{
            // Members other than admins and the owner stop any music playing, and the menu shows a
            // close icon.
            MusicPlayManager.getInstance().stopMusic()

            binding.titleMenu.setImageResource(R.drawable.ic_close_hall)
        }

        // The wait-to-start view is shown only in PK mode with status 3.
        if (currentIsPkModel) {
            if (pkDetailInfo?.status == 3) {
                showPkWaitStart()
            }
        }
    }
    private fun initMessageLayout() {
        // The existing adapter is reused when the layout already has one, which must be a
        // MessageListAdapter or null for this cast to pass.
        messageListAdapter = binding.chatMessageLayout.adapter as MessageListAdapter?
        if (messageListAdapter == null) {
            messageListAdapter = MessageListAdapter(MessageListAdapterType.CHATROOM_LAYOUT, false)
        }
        messageListAdapter?.let {
            it.setHallName(hallBaseViewModel.getHallName())
            it.setCurrentUid(hallBaseViewModel.getMySelfUserId())
        }

        messageListAdapter?.setOnMoreClickListener { translationTxt ->
            XPopup.Builder(requireContext())
                .isCenterHorizontal(true)//是否与目标居中对齐
                .dismissOnTouchOutside(true)
                .asCustom(
                    ShowMoreTextBottomDialog(requireContext(),
                        translationTxt
                    )
                )
                .show()
        }

        messageListAdapter?.let {
            // RecyclerView only allows stable ids to be changed while the adapter has no
            // observers, and throws otherwise. A reused adapter may already be attached.
            if (!it.hasObservers()) {
                it.setHasStableIds(true)
            }
        }

        binding.chatMessageLayout.layoutManager  = CustomLinearLayoutManager(context)
        binding.chatMessageLayout.adapter  = messageListAdapter
        HallMessageLayoutHelper.getInstance().customMessageLayout(binding.chatMessageLayout)
        HallMessageLayoutHelper.getInstance().setOnCustomMessageDrawListener(context,binding.chatMessageLayout,  hallBaseViewModel.hallId, hallBaseViewModel.getHallName())

        binding.chatMessageLayout.setOnItemClickListener(object : MessageLayout.OnItemLongClickListener {

            override fun onTranslationClick(
                view: View?,
                position: Int,
                messageInfo: MessageInfo?
            ) {
            }

        })

    }

    fun getMessageText(messageInfo: MessageInfo?): String? {
        // Type 128 is parsed as a custom JSON message. Only HALL_ANNOUNCEMENT and TIP_GREET can
        // yield text; every other action returns null.
        if (messageInfo != null && messageInfo.msgType == 128) {
            val messageModel = messageToCustomModel(messageInfo.timMessage)
            if (messageModel?.action == "HALL_ANNOUNCEMENT") {
                val model = messageModel.data
                if (model is CustomMsgCommon) {
                    return model.text?.value
                }
            } else if (messageModel?.action == "TIP_GREET") {
                if (messageModel.data is CustomMsgCommon) {
                    val model = messageModel.data as CustomMsgCommon
                    if (model.text != null && model.text!!.value != null) {
                        val text = (model.text!!).value
                        // A greeting yields text only when it contains "@nickname", and the
                        // mention is removed, e.g. "@Ann hi" becomes " hi". Without the mention,
                        // null is returned.
                        if (text!!.contains("@${model.receiver?.nickname}")) {
                            return text.replace("@${model.receiver?.nickname}", "")
                        }
                    }
                }
            }
            return null
        } else {
            // Non-custom messages without a text element fall back to the string form of extra.
            if (messageInfo?.timMessage?.textElem == null) {
                return messageInfo?.extra?.toString()
            }
            return messageInfo.timMessage?.textElem?.text
        }
    }

    fun messageToCustomModel(v2TIMMessage: V2TIMMessage?): CustomMsgModel<*>? {
        val customMessage = v2TIMMessage?.customElem
        val messageCustomModel = JsonUtils.fromResultJson<CustomMsgModel<CustomMsgCommon>>(
            customMessage?.data, CustomMsgModel::class.java, CustomMsgCommon::class.java
        )
        return messageCustomModel
    }

    fun resetMessageTranslationState(messageInfo: MessageInfo?,position: Int) {
        // localCustomData holds the translation state: null means none, a bean with no text and 0
        // means translating, and a bean with the text and 1 means done.
        messageInfo?.timMessage?.localCustomData = null
        // The position must match the item's current index in the adapter, or a different row is
        // redrawn.
        messageListAdapter?.notifyDataSourceItem(position)
    }

    fun updateMessageTranslating(messageInfo: MessageInfo?,position: Int) {
        messageInfo?.timMessage?.localCustomData =  JsonUtils.toJson(MsgTranslationBean(null, 0))
        messageListAdapter?.notifyDataSourceItem(position)
    }

    fun updateMessageTranslationSuccess(translationStr: String,messageInfo: MessageInfo?,position: Int) {
        messageInfo?.timMessage?.localCustomData = JsonUtils.toJson(MsgTranslationBean(translationStr,1))

        messageListAdapter?.notifyDataSourceItem(position)
    }

}
