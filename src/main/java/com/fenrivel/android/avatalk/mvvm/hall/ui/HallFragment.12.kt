package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.ext.to999plusString
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.LuckyBoxCountDownManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallPkMicInfo
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PkTeamModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkGameListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkMicListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.UserViewHelper
import com.fenrivel.android.avatalk.view.ToastUtils

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {
    internal lateinit var hallBaseViewModel: HallBaseViewModel
    private var hallBgUrl: String? = null
    private var hallMicListAdapter: HallMicListAdapter? = null
    private var hallPkMicListAdapter: HallPkMicListAdapter? = null
    private var currentPkModel: String? = null
    private var countDownIsStart = false
    private var currentPkType = 0
    internal var pkDetailInfo: PKDetailResponseModel? = null
    /**
     * hall room ID
     */
    internal var hallId: String? = null
    private var hallIDStr: String? = null

    // red team pk list adapter
    private var redPkGameListAdapter: HallPkGameListAdapter? = null

    // blue team pk list adapter
    private var bluePkGameListAdapter: HallPkGameListAdapter? = null

    // pk result polling count
    private var pkResultCount = 0
    // pk result polling times
    private var pkResultPllingNum = 0
    // pk result polling interval
    private var intervalTime = 0L

    private lateinit var resultRunnable: Runnable

    /**
     * Polling step for the PK result. When pkResultCount reaches pkResultPllingNum, the result
     * message is shown, the progress dialog is dismissed and the count goes back to 0, so the next
     * round starts from zero. Otherwise resultRunnable is re-posted after intervalTime. This
     * method never increments the count itself.
     */
    private fun getPkResult() {
        if (pkResultCount >= pkResultPllingNum) {
            LogUtils.i("hallpktag", "获取战报轮询次数结束--->")
            ToastUtil.showSnackShortMessage(binding.root, ResourcesUtils.getStr(R.string.pk_result_result))
            dismissProgressDialog()
            pkResultCount = 0
        } else {
            // resultRunnable is lateinit, so it must be assigned before the first call. Otherwise
            // this line throws UninitializedPropertyAccessException.
            binding.pkLayout.pkCountDown.postDelayed(resultRunnable, intervalTime)
        }
    }

    private fun startPkLastCountDown(countDw: Int) {
        // countDownIsStart tracks whether the last-seconds countdown is currently running;
        // stopPkLastCountDown clears it.
        countDownIsStart = true
        binding.hallCountDown.visibility = View.VISIBLE
        binding.hallCountDown.setCountDownFrom(countDw)
        binding.hallCountDown.startAnimation()
    }

    private fun stopPkLastCountDown() {
        countDownIsStart = false
        binding.hallCountDown.visibility = View.GONE
        binding.hallCountDown.stopAnimation()
    }

    private fun initPkRecyclerView(model: String?) {
        currentPkModel = model
        // "1v1" gives a single-column grid; any other value, including null, gives two columns.
        val resultPkModel = if (model == "1v1") 1 else 2
        binding.pkLayout.redRecyclerview.layoutManager = GridLayoutManager(context, resultPkModel)
        binding.pkLayout.blueRecyclerview.layoutManager = GridLayoutManager(context, resultPkModel)
        redPkGameListAdapter?.setPkType(currentPkType)
        bluePkGameListAdapter?.setPkType(currentPkType)
    }

    /**
     * Adapter initialization PK
     */
    private fun initPkListAdapter(data: List<PkTeamModel>?) {
        val pkMikeList = hallBaseViewModel.hallPkMicModelLiveData.value
        setPkListData(data, pkMikeList)
    }

    /**
     * Does nothing unless there are mics and at least two teams, so the adapters keep their
     * previous lists. Team 1 fills red and team 2 fills blue; any other team value is ignored.
     * Each team gets only the mics whose number matches one of its users, in mic-list order. A
     * team with no users gets an empty list.
     */
    private fun setPkListData(data: List<PkTeamModel>?, pkMikeList: List<HallMicModel>?) {
        if (!pkMikeList.isNullOrEmpty() && !data.isNullOrEmpty() && data.size >= 2) {
            for (pK in data) {
                val pkSource: MutableList<HallPkMicInfo> = ArrayList()
                val pkUserList = pK.pk_team_user_info
                if (!pkUserList.isNullOrEmpty()) {
                    for (mic in pkMikeList) {
                        val pkUserInfo = pkUserList.firstOrNull { it.number == mic.number }
                        if (pkUserInfo != null) {
                            val source = HallPkMicInfo()
                            source.hallMicModel = mic
                            source.team_fire = pkUserInfo.fire
                            pkSource.add(source)
                        }
                    }
                }
                when (pK.team) {
                    1 -> redPkGameListAdapter?.setList(pkSource)
                    2 -> bluePkGameListAdapter?.setList(pkSource)
                }
            }
        }
    }

    private fun superMicClickOpera() {
        hallBaseViewModel.hallSuperMicModel?.uid?.let { uid ->
            showPersonalCardDialog(uid, HallMicTypeEnum.MIC_HOST)
        }
    }

    private fun superSofaClickOpera() {
        // Only admins and owners may manage the host seat; everyone else gets a toast.
        if (hallBaseViewModel.isAdminOrOwner()) {
            hallBaseViewModel.hallSuperMicModel?.let { mike ->
                superEmptySeatsMikeClickDialog(mike.prohibit, mike.lock, HallMicTypeEnum.MIC_HOST)
            }
        } else {
            context?.let {
                ToastUtils.showTop(it, ResourcesUtils.getStr(R.string.hall_onmic_admin_tips))
            }
        }
    }

    private fun bossMicClickOpera() {
        hallBaseViewModel.hallBossMicModel?.uid?.let { uid ->
            showPersonalCardDialog(uid, HallMicTypeEnum.MIC_BOSS)
        }
    }

    private fun bossSofaClickOpera() {
        // Nothing happens when there is no boss mic model. Non-admins request the boss seat
        // directly; admins and owners get the seat management dialog.
        hallBaseViewModel.hallBossMicModel?.let { bossMike ->
            if (!hallBaseViewModel.isAdminOrOwner()) {
                onMic(false, true, 1, HallMicTypeEnum.MIC_BOSS)
            } else {
                bossEmptySeatsMikeClickDialog(bossMike.prohibit, bossMike.lock, HallMicTypeEnum.MIC_BOSS)
            }
        }
    }

    /**
     * An occupied seat always opens the user card and stops there. Empty seats open the management
     * dialog for role level 2 and above. Lower roles get a dialog on a locked seat, or take the
     * seat directly.
     */
    private fun micOnItemClickOpera(mikeModel: HallMicModel, micType: HallMicTypeEnum) {
        mikeModel.user_info?.uid?.let {
            showPersonalCardDialog(it, micType)
            return
        }
        // role level 2 and above may manage empty seats
        if (HallGlobalManager.getInstance().getRoleLevel(hallBaseViewModel.mySelfRole) >= 2) {
            mikeItemEmptySeatsClickDialog(mikeModel.prohibit, mikeModel.lock, mikeModel.number, micType)
        } else {
            if (mikeModel.lock) {
                val tipsLockText = ResourcesUtils.getStr(R.string.tips_on_mic_the_lock_seat, UserInfoManager.getInstance().userInfo.nickname)
                DialogUtil.showCommonDialogNotCancel(context, tipsLockText, null, null)
            } else {
                mySelfOnMic(mikeModel.number, micType)
            }
        }
    }

    /**
     * Eight placeholder seats numbered 1..8, which matches the number - 1 index used when updating
     * rows.
     */
    private fun buildMikeMembers(): List<HallMicModel> {
        val defaultMikeList: MutableList<HallMicModel> = ArrayList()
        for (i in 1..8) {
            defaultMikeList.add(HallMicModel(number = i))
        }
        return defaultMikeList
    }

    /**
     * Refresh the microphone queue (update the whole list data)
     */
    private fun changeMikeMemberAdapter(mikeMembers: List<HallMicModel>?) {
        // A null or empty list leaves both adapters untouched. View maps are cleared before each
        // list is replaced.
        if (!mikeMembers.isNullOrEmpty()) {
            hallMicListAdapter?.cleanViewMap()
            hallMicListAdapter?.setList(mikeMembers)
            hallPkMicListAdapter?.cleanViewMap()
            val newPkMikeList = buildHallPkMicList(mikeMembers)
            hallPkMicListAdapter?.setList(newPkMikeList)
        }
    }

    /**
     * Updates single rows in place instead of replacing the lists. The hall list index is number -
     * 1, so seats 1..8 map to 0..7. The PK list index is number + 1 because buildHallPkMicList
     * puts host and boss at 0 and 1; seat 1 lands at index 2. That offset holds only when both
     * host and boss entries were added.
     */
    private fun notifyMikeMemberAdapter(mikeMembers: List<HallMicModel>?) {
        if (!mikeMembers.isNullOrEmpty()) {
            for (mike in mikeMembers) {
                hallMicListAdapter?.setData(mike.number - 1, mike)
                hallPkMicListAdapter?.setData(mike.number + 1, mike)
            }
        }
    }

    /**
     * PK Refreshes the microphone queue (updates the entire list data)
     */
    private fun changePkMikeMemberAdapter(mikeMembers: List<HallMicModel>?) {
        if (!mikeMembers.isNullOrEmpty()) {
            redPkGameListAdapter?.cleanViewMap()
            bluePkGameListAdapter?.cleanViewMap()
            // If pkDetailInfo is null, setPkListData does nothing. The view maps have already been
            // cleared by then.
            setPkListData(pkDetailInfo?.pk_team_info, mikeMembers)
        }
    }

    /**
     * At most the first three entries are shown; further entries are ignored.
     */
    private fun updateTop3MicList(top3Member: List<BaseUserModel>?) {
        if (top3Member.isNullOrEmpty()) {
            binding.hallRankLayout.headerRank.visibility = View.GONE
            binding.hallRankLayout.headerRankEmpty.visibility = View.VISIBLE
        } else {
            binding.hallRankLayout.headerRank.visibility = View.VISIBLE
            binding.hallRankLayout.headerRankEmpty.visibility = View.GONE
            if (top3Member.isNotEmpty()) {
                val headerUrl = top3Member[0]
                binding.hallRankLayout.groupMemberIcon1.visibility = View.VISIBLE
                UserViewHelper.setUserIcon(binding.hallRankLayout.ivMemberIcon1, headerUrl.headImgUrl,
                    headerUrl.thumbnailHeadUrl)
            }
            if (top3Member.size > 1) {
                val headerUrl = top3Member[1]
                binding.hallRankLayout.groupMemberIcon2.visibility = View.VISIBLE
                UserViewHelper.setUserIcon(binding.hallRankLayout.ivMemberIcon2, headerUrl.headImgUrl,
                    headerUrl.thumbnailHeadUrl)
            }
            if (top3Member.size > 2) {
                val headerUrl = top3Member[2]
                binding.hallRankLayout.groupMemberIcon3.visibility = View.VISIBLE
                UserViewHelper.setUserIcon(binding.hallRankLayout.ivMemberIcon3, headerUrl.headImgUrl,
                    headerUrl.thumbnailHeadUrl)
            }
        }
    }

    /**
     * Replaces only seats already in a team list, carrying over that entry's team_fire. Seats on
     * neither team are skipped.
     */
    private fun notifyMicMemberAdapter(mikeMembers: List<HallMicModel>?) {
        if (!mikeMembers.isNullOrEmpty()) {
            for (mike in mikeMembers) {
                redPkGameListAdapter?.let {
                    val pkPostion = it.data.firstOrNull { pkModel -> pkModel.hallMicModel?.number == mike.number }
                    if (pkPostion != null) {
                        val index = it.data.indexOf(pkPostion)
                        val source = HallPkMicInfo()
                        source.hallMicModel = mike
                        source.team_fire = pkPostion.team_fire
                        it.setData(index, source)
                    }
                }
                bluePkGameListAdapter?.let {
                    val pkPostion = it.data.firstOrNull { pkModel -> pkModel.hallMicModel?.number == mike.number }
                    if (pkPostion != null) {
                        val index = it.data.indexOf(pkPostion)
                        val source = HallPkMicInfo()
                        source.hallMicModel = mike
                        source.team_fire = pkPostion.team_fire
                        it.setData(index, source)
                    }
                }
            }
        }
    }

    /**
     * Order is host, then boss, then the regular seats. Host and boss both get number 0. Regular
     * seats are renumbered from their position (i + 1), not their incoming number. Numbers and
     * types are set on new HallMicModel instances, not on the input models.
     */
    private fun buildHallPkMicList(mikeMembers: List<HallMicModel>): List<HallMicModel> {
        val list: MutableList<HallMicModel> = ArrayList()
        val hallSuperMicModel = hallBaseViewModel.hallSuperMicModelLiveData.value
        if (hallSuperMicModel != null) {
            val mike = HallMicModel()
            mike.clone(hallSuperMicModel)
            mike.number = 0
            mike.mic_type = HallMicTypeEnum.MIC_HOST
            list.add(mike)
        }
        val hallBossMicModel = hallBaseViewModel.hallBossMicModelLiveData.value
        if (hallBossMicModel != null) {
            val mike = HallMicModel()
            mike.clone(hallBossMicModel)
            mike.number = 0
            mike.mic_type = HallMicTypeEnum.MIC_BOSS
            list.add(mike)
        }
        for (i in mikeMembers.indices) {
            val mike = HallMicModel()
            mike.clone(mikeMembers[i])
            mike.number = i + 1
            mike.mic_type = HallMicTypeEnum.MIC_NOMAL
            list.add(mike)
        }
        return list
    }

    private fun setHallModelInfo(hallModel: HallModel?) {
        // A null model is ignored. The model is stored in HallKeepManager after the views are
        // updated.
        if (hallModel != null) {
            setHallBasicModelInfo(hallModel.basic)
            seUpdateHallOnlineNumber(hallModel.online)
            seUpdateHallnobleOnlineNumber(hallModel.noble_online)
            setFastGift(hallModel)
            setHallBossRank(hallModel.boss)
            setFansClub(hallModel.isFans)
            setLuckyBox(hallModel.luckybox_redhot_datas)
            HallKeepManager.get().setHallInfoModel(hallModel)
        }
    }

    // Set the lucky box status
    private fun setLuckyBox(luckboxIds: List<HallLuckyBoxModel>?) {
        if (luckboxIds != null) {
            LuckyBoxCountDownManager.resetLuckyBoxList(luckboxIds)
        }
    }

    private fun setFansClub(follow_room: Boolean) {
        // The fans club icon is hidden once the room is already followed.
        if (follow_room) {
            binding.ivFansClub.visibility = View.GONE
        } else {
            binding.ivFansClub.visibility = View.VISIBLE
        }
    }

    private fun setHallBasicModelInfo(basicHallModel: HallBasicInfoModel?) {
        if (basicHallModel != null) {
            binding.tvRoomName.text = basicHallModel.name ?: ""
            // Room ID
            hallId = basicHallModel.hid
            // Number displayed in public room
            hallIDStr = basicHallModel.no.toString()
            binding.tvRoomId.text = basicHallModel.no.toString()
            val hallBackground = basicHallModel.background
            val avatarInfo = basicHallModel.cover
            hallBgUrl = hallBackground.orginal_3x_url
            setUpdateHallBackground(hallBgUrl, hallBackground)
        }
    }

    private fun setHallBossRank(userInfo: BaseUserModel?) {
        // The boss badge is hidden when there is no user or no original head URL.
        if (userInfo == null || userInfo.originalHeadUrl.isNullOrEmpty()) {
            binding.ivBossRank.visibility = View.GONE
        } else {
            binding.ivBossRank.visibility = View.VISIBLE
            GlideUtil.loadSmallImage(context,
                userInfo.originalHeadUrl,
                imageView = binding.ivBossRank
            )
        }
    }

    fun seUpdateHallOnlineNumber(onLine: Int) {
        binding.onlineMemberTv.text = onLine.to999plusString()
    }

}
