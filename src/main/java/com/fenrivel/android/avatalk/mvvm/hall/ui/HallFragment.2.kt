package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.listener.RtcAudioQualityListener
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.databinding.FragmentHallBinding
import com.fenrivel.android.avatalk.listener.OnUpgradeTipsListener
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.HallPkMicInfo
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.HallPersonalCardListener
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private val TAG = "HallFragment_Tag"

    private val PK_TAG = "HallFragment_PKTag"

    private val CHARM_UPDATE_ANIM = "update_light_host.svga"

    /************************************Live Data Value****************************************************************/

    private val hallBaseViewModel: HallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    private val groupViewModel: HallGroupViewModel by viewModel()

    private val binding: FragmentHallBinding by FragmentViewBinding(FragmentHallBinding::class.java, this)

    private val mGiftViewModel: GiftViewModel by sharedViewModel()

    private var giftSendBatterType = ""

    private val mHallFollowViewModel: HallFollowViewModel by viewModel()

    private val mGameViewModel: GameViewModel by sharedViewModel()

    private val textTranslationViewModel: TextTranslationViewModel by sharedViewModel()

    /**
     * Global Room Charm View Model
     */
    private val mCharmViewModel: CharmViewModel by sharedViewModel()

    private val mRechargeViewModel: RechargeViewModel by viewModel()

    /**
     * Banner View Model
     */
    private val mBannerViewModel: BannerViewModel by viewModel()

    private val mPkViewModel: HallPkViewModel by sharedViewModel()

    private val mHallNewGameViewModel: HallNewGameViewModel by sharedViewModel()

    private val h5GameViewModel: H5GameViewModel by viewModel()

    private val mHallFragmentCallViewModel: HallFragmentCallViewModel by sharedViewModel()

    private var hallMicListAdapter: HallMicListAdapter? = null

    private var hallPkMicListAdapter: HallPkMicListAdapter? = null

    /************************************Other****************************************************************/

    private var currentInGame: Boolean = false

    private val partyDefaultBg: Int = R.drawable.bg_hall_default

    private val partyGameDefaultBg: Int = R.drawable.room_game_bg_default

    private val pkDefaultBg: Int = R.drawable.hall_pk_default_bg

    /**
     * 全局变量区 Global Variable
     */
    private var hallId: String? = null

    private var hallIDStr = ""

    private var currentPkModel = ""

    private var currentIsPkModel = false

    private var pkDetailInfo: PKDetailResponseModel? = null

    private var currentSuperMicUserModel: BaseUserModel? = null

    private var currentBossMicUserModel: BaseUserModel? = null

    private var sendGiftError = ""

    private var showEntryEffect = true

    /**
     * pk轮询
     */
    private var pkResultPllingNum = 5

    private var pkResultCount = 0

    private var intervalTime: Long = 3000

    /**
     * 监听网络质量，显示麦位网络状态
     */

    private val rtcAudioQualityListener = object : RtcAudioQualityListener {
        override fun onLocalQualityChangeListener(txQuality: Int, rxQuality: Int) {
            // The local icon shows only when the send and receive quality values add up to more
            // than 6. For example, 3 + 4 = 7 shows it, and 3 + 3 = 6 hides it.
            val status: Int = if (txQuality + rxQuality > 6) View.VISIBLE else View.GONE
            val currentUid = UserInfoManager.getInstance().getUid()
            // In PK or game mode the PK adapter's icon is updated first, whatever seat type is
            // found below. The when block can then set the same icon again, or also set a host,
            // boss or normal seat icon.
            if (currentIsPkModel || currentInGame) {
                hallPkMicListAdapter?.getNetStatusImageViewMap()?.get(currentUid)?.visibility =
                    status
            }

            // If the current user is on no known seat type, the else branch changes no icon.
            when (hallBaseViewModel.checkUserOnMicType(currentUid)) {
                HallMicTypeEnum.MIC_HOST -> {
                    binding.superLayout.netStatus.visibility = status
                }
                HallMicTypeEnum.MIC_BOSS -> {
                    binding.superLayout.netStatusBoss.visibility = status
                }
                HallMicTypeEnum.MIC_PK -> {
                    hallPkMicListAdapter?.getNetStatusImageViewMap()?.get(currentUid)?.visibility =
                        status
                }
                HallMicTypeEnum.MIC_NOMAL -> {
                    hallMicListAdapter?.getNetStatusImageViewMap()?.get(currentUid)?.visibility =
                        status
                }
                else -> {
                }
            }

        }

        override fun onRemoteQualityChangeListener(uid: Int, quality: Int) {
            // Remote users get a stricter rule than the local user: one quality value above 3
            // shows the icon.
            val status: Int = if (quality > 3) View.VISIBLE else View.GONE
            if (currentIsPkModel || currentInGame) {
                // The early return happens only when the PK adapter tracks this uid. Otherwise the
                // check goes on to the host, boss and normal seats, even in PK or game mode.
                if (hallPkMicListAdapter?.getNetStatusImageViewMap()?.containsKey(uid.toString()) == true) {
                    hallPkMicListAdapter?.getNetStatusImageViewMap()?.get(uid.toString())?.visibility =
                        status
                    return
                }
            }
            // A null live data value never matches, so an empty host or boss seat is skipped.
            if (hallBaseViewModel.hallSuperMicModelLiveData.value?.uid == uid.toString()) {
                binding.superLayout.netStatus.visibility = status
                return
            }

            if (hallBaseViewModel.hallBossMicModelLiveData.value?.uid == uid.toString()) {
                binding.superLayout.netStatusBoss.visibility = status
                return
            }

            // If the uid is on no normal seat, nothing changes.
            hallMicListAdapter?.getNetStatusImageViewMap()?.get(uid.toString()).apply {
                this?.visibility = status
            }
        }

    }

    /**
     * 等级提升Tip弹窗
     */
    private val levelUpgradeTipListener = object : OnUpgradeTipsListener {
        override fun onShowUpgradeDialog(type: String, level: Int) {
            showLevelUpgradeDialog(type, level)
        }
    }

    /**
     * 新游蓝点状态及类型
     */
    private val newGameStatusMap: MutableMap<String, Boolean> = mutableMapOf()

    private val newGameNewTipsMap: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * 点击Tips的游戏id 存储状态
     */
    private var optionClickGameId: String = ""

    /**
     * The count goes up and a request is sent only when PK details are held. With none, running
     * this does nothing.
     */
    private val resultRunnable = Runnable {
        pkDetailInfo?.let {
            pkResultCount++
            mPkViewModel.getPkResult(it.hid, it.id)
        }
    }

    /**
     * listener
     */
    private var micAdapterItemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Taps that come too fast after the previous one are dropped, so one seat action
            // cannot open twice.
            if (!ButtonUtils.isFastDoubleClick()) {
                // The range check drops clicks whose position is outside the adapter's current
                // data.
                if (position >= 0 && position <= adapter.data.size - 1) {
                    micOnItemClickOpera(
                        adapter.data[position] as HallMicModel,
                        HallMicTypeEnum.MIC_NOMAL
                    )
                }
            }
        }
    }

    /**
     * adapter pk click listener
     */
    private var pkMicAdapterItemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (position >= 0 && position <= adapter.data.size - 1) {
                    val pkdata = adapter.data[position] as HallPkMicInfo
                    // A PK entry with no mic model does nothing when clicked.
                    pkdata.hallMicModel?.let {
                        micOnItemClickOpera(
                            it,
                            HallMicTypeEnum.MIC_PK
                        )
                    }
                }
            }
        }
    }

    /**
     * PKMode adapter click listener
     */
    private var pkModelMicAdapterItemClickListener: OnItemClickListener =
        object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (position >= 0 && position <= adapter.data.size - 1) {
                        val chatRoomMicModel = adapter.data[position] as HallMicModel
                        // Host and boss entries go by whether a user is stored for that seat. With
                        // a user, the seat menu opens. With none, the empty sofa action runs.
                        // Every other type goes through the normal mic handling.
                        when (chatRoomMicModel.mic_type) {
                            HallMicTypeEnum.MIC_HOST -> {
                                if (currentSuperMicUserModel != null) {
                                    superMicClickOpera()
                                } else {
                                    superSofaClickOpera()
                                }
                            }
                            HallMicTypeEnum.MIC_BOSS -> {
                                if (currentBossMicUserModel != null) {
                                    bossMicClickOpera()
                                } else {
                                    bossSofaClickOpera()
                                }
                            }
                            else -> {
                                micOnItemClickOpera(
                                    chatRoomMicModel,
                                    HallMicTypeEnum.MIC_NOMAL
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * A repeat count of 4 gives 5 runs in total. At 800 ms each, that is 4000 ms if nothing
     * cancels it.
     */
    private val playTogetherAnim: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = 4
        duration = 800
    }


    private val hallPersonalCardListener = object : HallPersonalCardListener {
        override fun menuOnSendGift(uid: String, baseUserModel: BaseUserModel) {
            // The same source string goes to the analytics event and to the gift dialog. Keep both
            // in sync if one changes.
            ThinkDataManager.getInstance().onEvent(
                "otherpage_click_sendgift", mapOf(
                    "source" to "\u8bed\u804a\u623f\u4e2a\u4eba\u5361\u7247"
                )
            )
            showGiftBackDialog(uid, "\u8bed\u804a\u623f\u4e2a\u4eba\u5361\u7247")
        }

        override fun menuOnAppointment(uid: String, roleGetModel: RoleGetModel) {
            showAppointmentDialog(uid, roleGetModel)
        }

        override fun menuOnAppointed(uid: String) {
            // Without a hall id, no admin removal is requested.
            hallId?.let { hallBaseViewModel.hallDelAdmin(it, uid) }
        }

        override fun menuOnComplaint(uid: String) {
            ComplaintActivity.reportUser(
                context,
                uid,
                "ReportSource_HallUser"
            )
        }

    }


}
