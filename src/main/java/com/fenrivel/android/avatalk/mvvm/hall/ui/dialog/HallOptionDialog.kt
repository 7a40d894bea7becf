/*
 * Shows a bottom-anchored sheet that lists the current hall's games in three sections (tools,
 * SUD-source games, all others) next to a play-together switch. initData requests the hall game
 * list, and initObserve splits the result into the three OptionListAdapter instances after merging
 * "new" flags from newGameNewTipsMap, saved preferences and the server. The caller's two maps are
 * shared and changed here: list toggles write into newGameStatusMap, and item clicks clear entries
 * in newGameNewTipsMap. Switching play-together on or off goes through togetherActionUpdate, which
 * records status 1 or 2 on the hall model; turning it on plays a guide animation over the games
 * list. Hall-wide status events can change or hide the switch and reload the list.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.ToggleView
import com.fenrivel.android.avatalk.databinding.DialogHallMemberOptionsBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.getName
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import org.jetbrains.anko.backgroundColor
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 底部弹层
 * @param mySelfIsHost 是否自己为房主
 */
class HallOptionDialog(
    var mySelfIsHost: Boolean,
    val newGameStatusMap: MutableMap<String?, Boolean>,
    val newGameNewTipsMap:MutableMap<String?, Boolean>
) : AvatalkBaseDialog<Nothing>() {
    /**
     * Whether the current user was in manage_uids at the last play-together event; when this flips
     * because of someone else's action, the game list is requested again.
     */
    private var hasP = false

    companion object {
        const val TAG = "HallOptionDialog"
    }

    /**
     * Shared hall view model, reached through a static getter; it holds the hall id, the hall
     * model whose play_together_status drives the switch, and playTogetherGameId.
     */
    private val mHallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    override fun viewModelClass(): Nothing? = null

    private val mGameViewModel: ChatRoomGameViewModel by viewModel()

    private val binding by FragmentViewBinding(DialogHallMemberOptionsBinding::class.java, this)

    private val toolAdapter by lazy {
        OptionListAdapter()
    }

    /**
     * Only this list sets showPlaying, so the "playing" marker can appear only among the non-tool,
     * non-SUD games.
     */
    private val goldGameAdapter by lazy {
        OptionListAdapter().apply {
            showPlaying = true
        }
    }
    private val funGameAdapter by lazy {
        OptionListAdapter()
    }

    /**
     * Every game from each successful load is appended here, hidden ones included, and the list is
     * not cleared, so getGameNameBy returns the earliest entry loaded for an id.
     */
    private val gallGameList = arrayListOf<GameData>()

    /**
     * 一起玩动画器
     * 在播放引导动画时，玩法列表的背景色会变成渐变白色
     */
    private val playTogetherAnim = ValueAnimator.ofFloat(0f, 1f).apply {
        // Four repeats give five passes of 800 ms, 4 s in all; the repeat listener flips direction
        // on each pass so the guide bobs up and down.
        repeatCount = 4
        duration = 800
    }

    /**
     * One empty decoration is added to all three recyclers; it adds no offsets and draws nothing.
     */
    private val aDecoration = object : RecyclerView.ItemDecoration() {}

    override fun resourceId(): Int = R.layout.dialog_hall_member_options

    override fun initView() {
        // Full window width, pinned to the bottom, with no dimming behind the sheet.
        dialog?.window?.attributes?.apply {
            width = DisplayUtils.getWindowWidth(activity)
            gravity = Gravity.BOTTOM
            dimAmount = 0f
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)

        // Syncs the switch from the hall model before the listener is attached, so this first sync
        // never reaches togetherActionUpdate.
        updateTogetherToggle()
        binding.playTogetherToggle.setOnToggleChangeListener {
            when (it) {
                true -> {
                    togetherActionUpdate(true)
                }
                else -> {
                    val gameName = mGameViewModel.getGameNameById(
                       mHallBaseViewModel.playTogetherGameId
                    )
                    // If no name is found for the current play-together game, play-together is
                    // switched off at once without asking for confirmation.
                    if (gameName.isNullOrEmpty()) {
                        // 关闭提示（带玩游戏没找到）
                        togetherActionUpdate(false)
                        return@setOnToggleChangeListener
                    }
                    // Confirm sends the off request; "no" resets the switch from the hall model,
                    // whose status has not changed yet.
                    PlayTogetherInviteDialog().apply {
                        arguments = Bundle().apply {
                            putString("title", this@HallOptionDialog.getString(R.string.close_play_together_title))
                            putString(
                                "content", this@HallOptionDialog.getString(
                                    R.string.close_play_together_content,
                                    gameName
                                )
                            )
                        }
                        onConfirm = { togetherActionUpdate(false) }
                        onNo = { updateTogetherToggle() }
                    }.also {
                        it.show(childFragmentManager, "PlayTogetherInviteDialog")
                    }
                }
            }
        }
    }

    /**
     * Sends the on/off request for the current hall (an empty id if there is none). On success it
     * stores 1 for on and 2 for off on the hall model. On failure it resets the switch from the
     * unchanged model, which undoes the user's flip.
     */
    fun togetherActionUpdate(action: Boolean) {
        mHallBaseViewModel.togetherAction(mHallBaseViewModel.getHallId().orEmpty(), action) {
            if (it.isSuccess) {
                mHallBaseViewModel.getHallModel()?.play_together_status = if (action) 1 else 2
                if (action) {
                    // Skipped while running because a restart would clear its listeners and start
                    // the direction count again from zero.
                    if (!playTogetherAnim.isRunning) {
                        startPlayTogetherGuideAnim()
                    }
                }
            } else {
                updateTogetherToggle()
            }
        }
    }

    /**
     * Status 1 shows the switch on, 2 shows it off, and null or any other value hides both the
     * switch and its label, with the switch set off.
     */
    private fun updateTogetherToggle() {
        binding.playTogetherToggle.setToggleStatus(
            when (mHallBaseViewModel.getHallModel()?.play_together_status) {
                1 -> {
                    binding.playTogetherToggle.visibility = View.VISIBLE
                    binding.tvPlayTogether.visibility = View.VISIBLE
                    true
                }
                2 -> {
                    binding.playTogetherToggle.visibility = View.VISIBLE
                    binding.tvPlayTogether.visibility = View.VISIBLE
                    false
                }
                else -> {
                    binding.playTogetherToggle.visibility = View.GONE
                    binding.tvPlayTogether.visibility = View.GONE
                    false
                }
            }
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling fires onAnimationCancel, so the guide still fades out and the list background
        // is reset when the sheet closes mid-animation.
        if (playTogetherAnim.isRunning) {
            playTogetherAnim.cancel()
        }
    }

    private fun startPlayTogetherGuideAnim() {
        binding.guideView.visibility = View.VISIBLE
        binding.guideView.setGuideArrowColor(Color.WHITE)
        // 10dp translation Y
        val translationYPx =
            (BaseApp.context.resources.displayMetrics.density * 10 + 0.5f).toInt()
        var animCount = 0
        // Clearing old listeners first stops repeated starts from stacking update and end
        // callbacks.
        playTogetherAnim.removeAllUpdateListeners()
        playTogetherAnim.removeAllListeners()
        playTogetherAnim.start()
        playTogetherAnim.addUpdateListener {
            // animCount goes up on each repeat, so passes 0, 2 and 4 rise and passes 1 and 3 fall;
            // the last pass ends raised, and clearGuideView then resets it.
            val ratio = if (animCount % 2 == 0)
                it.animatedValue as Float else
                1 - (it.animatedValue as Float)
            binding.guideView.translationY = -ratio * translationYPx
            // Puts an alpha from 0 to 25 (about 10%) in the top byte over white RGB; for example,
            // a ratio of 0.5 gives 12, which is 0x0CFFFFFF.
            val bgColor =  (25.5f * ratio).toInt() shl 24 or 0xFFFFFF
            binding.gameRecycler.backgroundColor = bgColor
        }
        playTogetherAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                clearGuideView()
            }

            override fun onAnimationCancel(animation: Animator) {
                clearGuideView()
            }

            override fun onAnimationRepeat(animation: Animator) {
                animCount++
            }
        })
    }

    private fun clearGuideView() {
        // Posted to run after the animator callback; it does nothing if the fragment no longer has
        // a context.
        binding.root.post {
            val ctx = context ?: return@post
            val animation = AnimationUtils
                .loadAnimation(ctx, R.anim.anim_alpha_1s)
            binding.guideView.startAnimation(animation)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // INVISIBLE keeps the guide's layout space, and the translation is reset so
                    // the next run starts from its rest position.
                    binding.guideView.visibility = View.INVISIBLE
                    binding.guideView.translationY = 0f
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
            // 0xFFFFFF has zero alpha, so the list turns fully transparent at once rather than
            // when the fade ends.
            binding.gameRecycler.backgroundColor = 0xFFFFFF
        }
    }

    override fun initEvent() {
        initToolsAdapter()
        initGoldGameAdapter()
        initFunGameAdapter()

        binding.cancel.clickWithTrigger {
            dismiss()
        }
    }

    /**
     * 获得游戏名称
     */
    fun getGameNameBy(gameId: String) : String {
        // Returns an empty string when no loaded game has this id or its name is null; hidden
        // games are searched too.
        return gallGameList.firstOrNull {
            it.gameid == gameId
        }?.getName().orEmpty()
    }


    private fun initToolsAdapter() {
        binding.toolsRecycler.addItemDecoration(aDecoration)
        // Dismisses first, then clears the "new" mark and passes the tapped game on; dismissing
        // also cancels the guide animation through onDismiss.
        toolAdapter.setOnItemClickListener { adapter, _, position ->
            dismiss()
            updateNewStatus(toolAdapter.getItem(position))
            onItemClickListener?.invoke(adapter.getItem(position) as GameData)
        }
        binding.toolsRecycler.adapter = toolAdapter
    }

    private fun clearGuide() {
        if (playTogetherAnim.isRunning) {
            playTogetherAnim.cancel()
        }
    }

    private fun initGoldGameAdapter() {
        binding.gameRecycler.addItemDecoration(aDecoration)
        goldGameAdapter.setOnItemClickListener { adapter, _, position ->
            clearGuide()
            dismiss()
            updateNewStatus(goldGameAdapter.getItem(position))
            onItemClickListener?.invoke(adapter.getItem(position) as GameData)
        }
        binding.gameRecycler.adapter = goldGameAdapter

        // The play-together label opens the rules dialog.
        binding.tvPlayTogether.clickWithTrigger {
            PlayTogetherRuleDialog().show(
                childFragmentManager,
                "PlayTogetherRuleDialog"
            )
        }
    }

    private fun initFunGameAdapter() {
        binding.fullGameRecycler.addItemDecoration(aDecoration)
        funGameAdapter.setOnItemClickListener { adapter, _, position ->
            clearGuide()
            dismiss()
            updateNewStatus(funGameAdapter.getItem(position))
            onItemClickListener?.invoke(adapter.getItem(position) as GameData)
        }
        binding.fullGameRecycler.adapter = funGameAdapter
    }

    override fun initData() {
        // The result comes back through gameListResultLiveData, which is handled in initObserve.
        mGameViewModel.getHallGameList(mHallBaseViewModel.getHallId())
    }

    var onItemClickListener: ((GameData) -> Unit)? = null

    override fun initObserve() {
        super.initObserve()
        mGameViewModel.gameListResultLiveData.observe(this) {
            if (it.isSuccess) {
                val toolList = arrayListOf<GameData>()
                val funList = arrayListOf<GameData>()
                val goldList = arrayListOf<GameData>()
                it.response?.list?.let { list ->
                    gallGameList.addAll(list)
                    // Only games with is_show set are listed; the full list was already added to
                    // gallGameList above.
                    val tempHallGameList = arrayListOf<GameData>().apply {
                        addAll(list.filter { g ->
                            g.is_show
                        })
                    }
                    tempHallGameList.filter {
                        it.source != null && it.is_show
                    }.forEach {
                        // A server new == true wins; otherwise the saved flag for the game's cache
                        // key is used, defaulting to false. Games with a null source are skipped
                        // and keep any earlier map value.
                        newGameNewTipsMap[it.gameid] = if(it.new == true) true else SPUtils.getInstance().getBoolean(it.getGameNewCachedKey(), false)
                    }
                    tempHallGameList.forEach {
                        // A game missing from the map counts as not checked.
                        it.isChecked = newGameStatusMap[it.gameid] == true // 是否正在游玩
                        it.new =  newGameNewTipsMap[it.gameid] == true
                        // The tool check comes first, so a tool with SUD source goes to the tools
                        // list.
                        when {
                            it.gameIsTool() -> {
                                toolList.add(it)
                            }
                            it.source == GameData.GameSource.SUD.value -> {
                                funList.add(it)
                            }
                            else -> {
                                goldList.add(it)
                            }
                        }
                    }
                    // Each adapter is updated through its diff callback, and the section container
                    // is hidden when its list is empty.
                    toolAdapter.setDiffNewData(toolList)
                    binding.toolList.visibility = if (toolList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    funGameAdapter.setDiffNewData(funList)
                    binding.funList.visibility = if (funList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    goldGameAdapter.setDiffNewData(goldList)
                    binding.goldList.visibility = if (goldList.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            } else {
                // On failure the lists keep their previous contents and the error is shown in a
                // long snackbar.
                ToastUtil.showSnackLongMessage(
                    binding.root,
                    it.showError
                )
            }
        }

        // 一起玩状态变化
        WecoEventViewModel.getInstance().hallWecogameTogetherStatusLiveData.observe(this) {
            val myUid = userInfoManager().getUid()
            LogUtils.i("PlayTogether", "带玩状态改变: $it")
            // Events for any other hall are ignored.
            if (mHallBaseViewModel.getHallId() != it.hall_id) {
                return@observe
            }
            val hall = mHallBaseViewModel.getHallModel()
            val hasP: Boolean
            // Only users listed in manage_uids take the event's status; for everyone else the
            // status becomes null, which hides the switch when it is next synced.
            if (it.manage_uids?.contains(myUid) == true) {
                hall?.play_together_status = it.play_together_status
                hasP = true
                LogUtils.i("PlayTogether", "可以操作")
            } else {
                hasP = false
                hall?.play_together_status = null
            }
            // When the current user made the change, togetherActionUpdate has already set the
            // switch and the model, so no re-sync is done.
            if (myUid != it.operate_uid) {
                updateTogetherToggle()
            }
            // Any status other than 1, including null, clears the play-together state in the hall
            // view model.
            if (it.play_together_status != 1) {
                mHallBaseViewModel.clearPlayTogether()
            }
            // The local hasP shadows the field; the list is reloaded only when management rights
            // changed through another user's action.
            if (this.hasP != hasP && myUid != it.operate_uid) {
                mGameViewModel.getHallGameList(mHallBaseViewModel.getHallId())
            }
            this.hasP = hasP
        }
        // The playing marker depends on playTogetherGameId, so the whole gold list is redrawn
        // whenever it changes.
        mHallBaseViewModel.playTogetherGameIdLiveData.observe(this) {
            goldGameAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clears the mark on the item, in the shared map and in saved preferences, so later loads fall
     * back to false, unless the server again sends new == true.
     */
    fun updateNewStatus(model: GameData) {
        model.new = false
        newGameNewTipsMap[model.gameid] = false
        SPUtils.getInstance().put(model.getGameNewCachedKey(), false)
    }
    inner class OptionListAdapter :
        BaseQuickAdapter<GameData, BaseViewHolder>(R.layout.item_hall_option_menu, null) {

        var showPlaying = false

        init {
            // Items match by gameid and compare contents with GameData equality.
            setDiffCallback(object : DiffUtil.ItemCallback<GameData>() {
                override fun areItemsTheSame(oldItem: GameData, newItem: GameData): Boolean =
                    oldItem.gameid == newItem.gameid

                override fun areContentsTheSame(oldItem: GameData, newItem: GameData): Boolean =
                    oldItem == newItem
            })
        }

        override fun convert(holder: BaseViewHolder, item: GameData) {
            val name = holder.getView<TextView>(R.id.gameName)
            val icon = holder.getView<ShapeableImageView>(R.id.gameIcon)
            val newTv = holder.getView<View>(R.id.tv_new)
            val toggle = holder.getView<ToggleView>(R.id.gameToggle)
            val playingIv : View = holder.getView(R.id.playing)
            // True only in the gold list, for the current play-together game, when the hall status
            // is neither null nor 0; a status of 2 also passes.
            val isInPlaying = showPlaying
                    && mHallBaseViewModel.playTogetherGameId == item.gameid
                    && mHallBaseViewModel.getHallModel()?.play_together_status != null
                    && mHallBaseViewModel.getHallModel()?.play_together_status != 0
            playingIv.visibility = if (isInPlaying)
                View.VISIBLE else View.GONE
            name.text = item.name
            if (item.isNew) {
                newTv.visibility = View.VISIBLE
            } else {
                newTv.visibility = View.GONE
            }
            // The per-game switch appears only for the literal source "SUD".
            toggle.visibility = if (item.source == "SUD") View.VISIBLE else View.GONE
            toggle.setToggleStatus(item.isChecked)
            // A change is written to the shared map only when it differs from item.isChecked,
            // which itself is not updated here; a null gameid throws.
            toggle.setOnToggleChangeListener {
                if (it != item.isChecked) {
                    newGameStatusMap[item.gameid!!] = it
                }
            }
            GlideUtil.loadSmallImage(context, item.icon, imageView = icon)
        }
    }
}
