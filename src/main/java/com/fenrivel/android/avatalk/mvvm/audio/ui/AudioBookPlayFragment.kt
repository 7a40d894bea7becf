/*
 * Runs the audiobook player screen: a collapsing header bound to a motion layout, playback
 * controls that drive AudioBookPlayManager, and a paged episode list. initData asks audioVm for
 * the list; initObserve merges each returned page into the adapter and the play manager, and
 * tracks the loaded range in startPage and endPage. Events from the play manager (progress, track
 * change, playing state, lock, last-audio prefetch) update the controls, the seek bar and the list
 * rows. isUserTouchingSeekBar stops progress updates from moving the seek bar during a drag, and
 * appBarCollapsProcess with fingerIsUp feeds the header snap logic. onCreateView switches
 * background play mode off and onDestroyView switches it back on.
 */
package com.fenrivel.android.avatalk.mvvm.audio.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayInfo
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.FragmentAudioPlayBinding
import com.fenrivel.android.avatalk.mvvm.audio.adapter.AudioPlayAdapter
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookKeepManager
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookPlayManager
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioPlayedRecordHelper
import com.fenrivel.android.avatalk.mvvm.audio.viewmodel.AudioBookViewModel
import com.fenrivel.android.avatalk.mvvm.share.manager.WecoShareManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.game_common.runCatchingNavigateUp
import com.fenrivel.android.model_library.ext.audioTimeFormat
import com.fenrivel.android.widget_library.autoRTL
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.imageResource
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AudioBookPlayFragment : AvatalkBaseFragment() {

    /**
     * Read from arguments on first access and may be null. When it is the book already loaded in
     * the play manager, the manager's current play info is copied in, so the screen starts from
     * the live playback state.
     */
    private val bookInfo: AudioBookInfo? by lazy {
        val audioBookInfo = arguments?.getParcelable<AudioBookInfo>("KEY_AUDIO_BOOK_INFO")
        if (audioBookInfo?.id == AudioBookPlayManager.currentAudioRecord?.bookInfo?.id) {
            AudioBookPlayManager.currentAudioRecord?.playInfo?.let { playInfo ->
                audioBookInfo?.SyncAudioPlayInfo(playInfo)
            }
        }
        audioBookInfo
    }
    private val viewBinding: FragmentAudioPlayBinding by FragmentViewBinding(FragmentAudioPlayBinding::class.java, this)
    /**
     * Koin's sharedViewModel scopes this to the host activity, so list and purchase results can be
     * shared with other fragments of that activity.
     */
    private val audioVm: AudioBookViewModel by sharedViewModel()
    private val mAdapter:AudioPlayAdapter = AudioPlayAdapter()
    /**
     * is_more from the last successful page response; checked when the manager reports that the
     * last loaded audio is about to play.
     */
    private var isMore:Boolean = false
    /**
     * startPage and endPage are the lowest and highest page numbers merged so far; pull-to-refresh
     * asks for startPage - 1 and load-more asks for endPage + 1.
     */
    private var startPage:Int = 1
    private var endPage:Int = 1
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set,
     * refreshPlayControlUi leaves the seek bar alone so playback updates don't fight the user's
     * drag.
     */
    private var isUserTouchingSeekBar = false
    private val processBar:SeekBar by lazy {
        viewBinding.montionInclude.audioProgressbar
    }
    override fun setStateViewModel(): AvatalkBaseViewModel? = null

    override fun resourceId(): Int =R.layout.fragment_audio_play

    /**
     * Header collapse fraction from the offset listener: 0 when fully expanded, 1 when fully
     * collapsed.
     */
    private var appBarCollapsProcess:Float = 0f
    private var checkAppBarScollEndJob: Job? = null
    /**
     * Set from raw touches on the root so the snap check runs only after the finger is lifted.
     */
    private var fingerIsUp = false
    override fun initView() {
        // Every gesture that ends (up or cancel) may leave the header half-collapsed, so the snap
        // check runs here.
        viewBinding.fragmentRoot.onDispatchTouchEvent = {
            when(it?.action){
                MotionEvent.ACTION_DOWN -> {
                    fingerIsUp = false
                }

                MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL ->{
                    fingerIsUp = true
                    checkAppBarScollEnd();
                }
            }
        }
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        val statusBarHeight = DisplayUtils.getStatusBarHeight(requireActivity())
        viewBinding.titleBar.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            requestLayout()
        }
        viewBinding.ivBack.clickWithTrigger {
            onBackPressed()
        }
        viewBinding.ivShare.clickWithTrigger {
            WecoShareManager.shareAudioBook(activity, AudioBookPlayManager.currentPlayId)
        }
        viewBinding.iconPlayerNum.autoRTL()
        viewBinding.montionInclude.btnPlay.autoRTL()
        viewBinding.montionInclude.apply {
            // In RTL only the icon-font labels are swapped, so the mirrored row still shows arrows
            // pointing outward; each button's click handler keeps its meaning.
            if(context?.isRtl() ==true){
                btnNext.text = ResourcesUtils.getString(R.string.iconf_audiobook_play_previous)
                btnPrevious.text = ResourcesUtils.getString(R.string.iconf_audiobook_play_next)
                btnQuickBackward.text = ResourcesUtils.getString(R.string.iconf_audiobook_play_forward15s)
                btnQuickForward.text = ResourcesUtils.getString(R.string.iconf_audiobook_play_back15s)
            }

            // A locked episode opens the purchase dialog instead of playing. Otherwise the icon is
            // set from isPlaying before the toggle, so it already shows the state the toggle is
            // about to enter.
            btnPlay.clickWithTrigger {
                if (AudioBookPlayManager.currentAudioRecord?.playInfo?.isLocked == true) {
                    showPurchaseDialog()
                } else {
                    viewBinding?.montionInclude?.btnPlay?.apply {
                        imageResource =
                                if (!AudioBookPlayManager.isPlaying) R.drawable.btn_audio_play_playing
                                else R.drawable.btn_audio_play_start
                    }
                    if(AudioBookPlayManager.isPlaying){
                        AudioBookPlayManager.pause()
                    }else{
                        AudioBookPlayManager.start()
                    }
                }
            }
            btnNext.clickWithTrigger{
                AudioBookPlayManager.next()
            }

            btnPrevious.clickWithTrigger{
                AudioBookPlayManager.previous()
            }

            btnQuickBackward.clickWithTrigger(200){
                // Seeks back 15000 in the manager's position units, clamped at 0; for example, a
                // position of 9000 seeks to 0.
                AudioBookPlayManager.seekTo(maxOf(0L, AudioBookPlayManager.currentPostion - 15000))
            }

            btnQuickForward.clickWithTrigger(200){
                // No upper clamp is applied here; the quick-forward button is disabled in
                // refreshPlayControlUi once the position equals the total time.
                AudioBookPlayManager.seekTo(AudioBookPlayManager.currentPostion + 15000)
            }
        }
        // Registered with this fragment as lifecycle owner, so system back goes through
        // onBackPressed only while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })

        viewBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout:AppBarLayout?, verticalOffset ->
            viewBinding.appBarLayout.isLiftOnScroll
            // Turns the offset into a fraction; for example, an offset of -150 with a scroll range
            // of 300 gives 0.5.
            val newProcess = -verticalOffset.toFloat()/appBarLayout!!.totalScrollRange;
            // Work runs only when the fraction changes. Above 0.5 the previous and next buttons
            // switch to the white selector, because the collapsed header sits over the darker
            // cover layer whose alpha follows the fraction.
            if(appBarCollapsProcess != newProcess){
                viewBinding.montionInclude.motionLayout.progress = newProcess
                viewBinding.montionInclude.btnPrevious.setTextColor(ResourcesUtils.getColorStateList(if(newProcess > 0.5) R.color.btn_audio_play_next_color_white_selector else R.color.btn_audio_play_next_color_selector))
                viewBinding.montionInclude.btnNext.setTextColor(ResourcesUtils.getColorStateList(if(newProcess > 0.5) R.color.btn_audio_play_next_color_white_selector else R.color.btn_audio_play_next_color_selector))
                viewBinding.ivCoverForground.alpha = newProcess;
                viewBinding.shadeAppBarBottom.alpha = newProcess
                appBarCollapsProcess = newProcess
            }
        }

        GlideUtil.loadBigImage(context,bookInfo?.background,null,null,null,R.drawable.audio_cover_background_placehold,viewBinding.ivCoverBg,null);
        GlideUtil.loadMiddleImage(context,bookInfo?.image,null,null,R.drawable.audio_cover_placehold,viewBinding.montionInclude.ivCover,null);
        viewBinding.audioRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            })
        }

        bookInfo?.title?.let {
            viewBinding.montionInclude.tvAudioGroupName.text = it
        }
        // Opening the book whose current episode is locked shows the purchase dialog at once, not
        // only when play is pressed.
        val currentRecord = AudioBookPlayManager.currentAudioRecord
        if(currentRecord != null && bookInfo?.id == currentRecord.bookInfo?.id && currentRecord.playInfo?.isLocked == true){
            showPurchaseDialog()
        }
    }

    /**
     * Any pending check is cancelled first, so only the latest gesture decides the snap. Nothing
     * happens when the header is fully expanded, fully collapsed, or still under the finger.
     * Otherwise the job polls every 100 ms until the fraction stops changing (a fling has
     * settled). It then expands when the fraction is below 0.4 and collapses otherwise; 0.3
     * expands, 0.6 collapses.
     */
    private fun checkAppBarScollEnd() {
        checkAppBarScollEndJob?.cancel()
        if(appBarCollapsProcess == 0f || appBarCollapsProcess == 1f || !fingerIsUp){
            return
        }
        checkAppBarScollEndJob = lifecycleScope.launch {
            var stopProcess = appBarCollapsProcess;
            delay(100)
            while(appBarCollapsProcess != stopProcess){
                stopProcess = appBarCollapsProcess;
                delay(100)
            }
            viewBinding.appBarLayout.setExpanded(appBarCollapsProcess < 0.4,true);
        }
    }

    /**
     * Defaults to the manager's current play info; callers pass event data when they have it. Seek
     * bar values are in units 1000 times larger than those seekTo takes, because
     * onStopTrackingTouch multiplies by 1000 before seeking.
     */
    private fun refreshPlayControlUi(playInfo: AudioBookPlayInfo? = AudioBookPlayManager.currentAudioRecord?.playInfo){
        if(isUserTouchingSeekBar.not() && playInfo != null){
            LogUtils.i("seekBar","refreshPlayControlUi ${ playInfo.playedProcess?.audioTimeFormat() }/${playInfo.total_duration?.audioTimeFormat() } ")
            processBar.apply {
                // max is reassigned only when it differs from total_duration; a null duration sets
                // it to 0.
                if (playInfo.total_duration != null && (max == playInfo.total_duration?.toInt())) {
                } else {
                    max = playInfo.total_duration?.toInt() ?:0
                }
                progress = playInfo.playedProcess?.toInt() ?: 0
                LogUtils.i("seekBar","setprocess ${progress}/${max} ")
            }
        }
        viewBinding.montionInclude.apply {
            // The title is written only when it changed, so repeated progress ticks don't reset
            // the text view.
            AudioBookPlayManager.currentAudioRecord?.playInfo?.let { info ->
                info.title?.let {
                    if (it != tvAudioName.text) {
                        tvAudioName.text = it
                    }
                }
            }
            // Only the playing icon is set here; the paused icon is set by the isPlayingEvent
            // observer.
            if (AudioBookPlayManager.isPlaying) {
                btnPlay.imageResource = R.drawable.btn_audio_play_playing
            }
            btnPrevious.isEnabled = AudioBookPlayManager.hasPrevious()
            btnNext.isEnabled = AudioBookPlayManager.hasNext()

            // Quick-forward is disabled exactly at the end and quick-backward exactly at 0; any
            // other position enables both.
            val canGoForward = AudioBookPlayManager.currentPostion != AudioBookPlayManager.currentAudioTotalTime
            val canGoBackward = AudioBookPlayManager.currentPostion != 0L
            btnQuickForward.isEnabled = canGoForward
            btnQuickBackward.isEnabled = canGoBackward
        }
    }

    override fun initEvent() {
        viewBinding.smartRefreshLayout.apply {
            // Progress and last-played are saved first, then the page before startPage is
            // requested; startPage 3 asks for page 2, and startPage 1 asks for page 1 again.
            this.setOnRefreshListener {
                AudioPlayedRecordHelper.savePlayedProcessRecord()
                AudioPlayedRecordHelper.saveLastPlayed()
                audioVm.getPlayList(bookInfo?.id,null, if(startPage <= 1) 1 else startPage - 1)
            }
            this.setOnLoadMoreListener {
                audioVm.getPlayList(bookInfo?.id,null, endPage + 1)
            }
        }
        viewBinding.priceGroup.clickWithTrigger {
            showPurchaseDialog()
        }
        // Initial lock banner from the argument book; it is updated again from each list response.
        showPurchaseTip(bookInfo?.isLocked == true,bookInfo?.total_price)
        mAdapter.onItemClick = { position, item ->
        }
        processBar.apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Last value the user dragged to; onStopTrackingTouch seeks to it.
                var mProcess:Int = 0
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    LogUtils.i("seekBar", "onProgressChanged fromUser = $fromUser")
                    // The label shows progress/max as formatted times. Its translationX is (bar
                    // width - label width) * progress / max, negated in RTL. For example, a 600 px
                    // bar, a 100 px label and 30 of 120 place it 125 px from the start.
                    val str = (seekBar?.progress ?: 0).toLong().audioTimeFormat() + "/" + (seekBar?.max ?: 0).toLong().audioTimeFormat()
                    // The touch label changes only for user drags; the label under the bar follows
                    // every change, including playback updates.
                    if (fromUser) {
                        mProcess = progress
                        viewBinding.montionInclude.tvTouchProcess.text = str
                    }
                    seekBar?.apply {
                        viewBinding.montionInclude.tvAudioProcess.text = str
                        val margin = processBar.width - viewBinding.montionInclude.tvAudioProcess.width
                        viewBinding.montionInclude.tvAudioProcess.translationX = margin * (this.progress.toFloat() / this.max) * (if( this@AudioBookPlayFragment.context?.isRtl() ==true) -1 else 1)
                    }
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    LogUtils.i("seekBar", "onStartTrackingTouch")
                    // Blocks refreshPlayControlUi from writing to the seek bar until the drag
                    // ends.
                    isUserTouchingSeekBar = true
                    viewBinding.montionInclude.tvTouchProcess.visibility = View.VISIBLE;
                }
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    LogUtils.i("seekBar", "onStopTrackingTouch")
                    isUserTouchingSeekBar = false
                    viewBinding.montionInclude.tvTouchProcess.visibility = View.GONE;
                    // Converts the seek bar value back to the manager's units; a value of 42 seeks
                    // to 42000.
                    AudioBookPlayManager.seekTo(mProcess * 1000L)
                    // For a locked episode the seek bar is redrawn from the manager's play info,
                    // so the dragged position does not stay on screen.
                    if(AudioBookPlayManager.currentAudioRecord?.playInfo?.isLocked ==true){
                        refreshPlayControlUi();
                    }
                }
            })
        }
    }

    /**
     * The banner shows only for locked books; the price text is left unchanged when totalPrice is
     * null.
     */
    private fun showPurchaseTip(isLocked:Boolean,totalPrice:Long?){
        viewBinding.payTipCl.visibility = if(isLocked) View.VISIBLE else View.GONE
        totalPrice?.let{
            viewBinding.priceNum.text = it.toThousandDivide()
        }
    }

    override fun initObserve() {
        super.initObserve()
        audioVm.audioPlayListLiveData.observe(this){
            // Both loaders stop on every response; load-more is marked as having no more data once
            // is_more is false or missing.
            viewBinding.smartRefreshLayout.finishRefresh()
            viewBinding.smartRefreshLayout.finishLoadMore(0,it.isSuccess,!(it.response?.is_more ?: false) )
            if(it.isSuccess){
                it.response?.total_price?.let {
                    // The latest price is kept on bookInfo so the purchase dialog opens with it.
                    bookInfo?.total_price = it
                }
                isMore = it.response?.is_more ?: false

                // A missing, zero or negative page number is treated as page 1.
                val localStartPage = it.response?.page?.takeIf { it > 0 } ?: 1

                viewBinding.tvAudioListNum.text = ResourcesUtils.getString(R.string.audio_list_num,it.response?.count)
                viewBinding.playCountGroup.visibility = if((it.response?.play_count?.length ?: 0) > 0)  View.VISIBLE else View.GONE
                viewBinding.tvPlayerNum.text = it.response?.play_count ?: ""
                showPurchaseTip(it.response?.isLocked() ?: false,it.response?.total_price)
                it.response?.list?.let {
                    // A response replaces the list when the adapter is empty, or when it is page 1
                    // and only page 1 is loaded; startPage and endPage are then reset. The play
                    // manager gets bookInfo's play_id when it is not blank, else its current id. A
                    // page below startPage is prepended (manager index 0) and a page above endPage
                    // is appended. A page already inside the range changes nothing. With pages 2
                    // to 3 loaded, page 1 prepends, page 4 appends, and page 2 again is ignored.
                    val isInitPage = (mAdapter.mData.isNotEmpty() && localStartPage == 1 && endPage == 1)
                    if(mAdapter.mData.isEmpty() || isInitPage) {
                        startPage = localStartPage
                        endPage = localStartPage
                        mAdapter.setData(it)
                        AudioBookPlayManager.setAudioList(it, bookInfo,bookInfo?.play_id?.takeIf { it.isNotBlank() } ?: AudioBookPlayManager.currentPlayId)
                    }else if(localStartPage < startPage){
                        startPage = localStartPage
                        mAdapter.addDataPrevious(it)
                        AudioBookPlayManager.addAudioList(it, bookInfo,0)
                    }else if(localStartPage > endPage){
                        endPage = localStartPage
                        mAdapter.addDataEnd(it)
                        AudioBookPlayManager.addAudioList(it, bookInfo)
                    }
                }
                // The keep manager gets the last loaded page and the more flag after every
                // successful response.
                AudioBookKeepManager.syncDataState(endPage,isMore)
                refreshPlayControlUi()
                scrollTargetAudioToVisible(AudioBookPlayManager.currentPlayId);
            }
        }
        audioVm.buyAudioBookResultLiveData.observe(this){
            if(it.isSuccess){
                ToastUtil.showToast(R.string.audio_pay_success_toast);
                // The play list is requested again after a purchase so lock state and prices
                // reflect it.
                audioVm.getPlayList(bookInfo?.id)
            }
        }

        // Each progress tick refreshes the controls from the event's play info and redraws only
        // that episode's row.
        AudioBookPlayManager.AudioPlayEvent.getPlayProcessEvent().observe(this){
            it.playInfo?.apply {
                refreshPlayControlUi(it.playInfo)
                mAdapter.notifyItemChanged(it.playInfo?.play_id)
            }
        }
        AudioBookPlayManager.AudioPlayEvent.getAudioChangeEvent().observe(this){
            it?.run {
                // Only the entry at index 1 of the change event is used; with fewer than two
                // entries the event is ignored. The adapter then marks the new current id, redraws
                // every row and scrolls to it.
                if(size > 1){
                    this[1]
                }else{
                    null
                }
            }?.apply {
                refreshPlayControlUi(playInfo)
                mAdapter.currentPlayId = playInfo?.play_id
                mAdapter.notifyItemAll()
                scrollTargetAudioToVisible(playInfo?.play_id);
            }
        }
        AudioBookPlayManager.AudioPlayEvent.isPlayingEvent().observe(this){
            if(it){
                viewBinding.montionInclude.btnPlay.imageResource = R.drawable.btn_audio_play_playing
            }else{
                // The paused icon is set from a coroutine that first re-reads the event value. If
                // playing resumes before it runs, the playing icon stays.
                MainScope().launch {
                    if (AudioBookPlayManager.AudioPlayEvent.isPlayingEvent().value == false) {
                        viewBinding.montionInclude.btnPlay.imageResource = R.drawable.btn_audio_play_start
                    }
                }
            }
            AudioBookPlayManager.currentAudioRecord?.playInfo?.apply {
                mAdapter.notifyItemChanged(play_id)
            }
        }

        AudioBookPlayManager.AudioPlayEvent.isLoadingEvent().observe(this){
        }

        // Whenever the manager reports a locked episode, the purchase dialog opens.
        AudioBookPlayManager.AudioPlayEvent.isLockedEvent().observe(this){
            it?.playInfo?.apply {
                if(it?.playInfo?.isLocked == true){
                    showPurchaseDialog()
                }
            }
        }

        AudioBookPlayManager.AudioPlayEvent.isLastAudioPrePlayEvent().observe(this){
            // Fetches the next page ahead of time so the manager can go on past the last loaded
            // episode.
            if(isMore){
                audioVm.getPlayList(bookInfo?.id,null, endPage + 1)
            }
        }
    }

    /**
     * Set only when the id is found in the list, so the same id is not scrolled to twice, while an
     * id that was missing can be tried again after more pages load.
     */
    private var lastScorllPlayId:String? = null;
    fun scrollTargetAudioToVisible(playId: String?) {
        if(lastScorllPlayId == playId){
            return;
        }
        if (playId == null) return;

        val localPlayIndex: Int = mAdapter.mData.indexOfFirst { it.play_id == playId }
        if (localPlayIndex < 0) {
            return
        }
        lastScorllPlayId = playId;
        MainScope().launch {
            /**
             * 等待列表布局完成后，再滚动到目标音频
             */
            delay(100);
            val layoutManager = viewBinding.audioRv.layoutManager
            // If the row has no view (off screen), the header is collapsed and the list scrolls.
            // If its visible rect is as tall as the row, nothing happens. A partly visible row
            // also collapses the header and scrolls.
            val viewByPosition = viewBinding.audioRv.layoutManager?.findViewByPosition(localPlayIndex)
            if( viewByPosition == null){
                viewBinding.appBarLayout.setExpanded(false);
            }else{
                val globalVisibleRect = Rect()
                if(viewByPosition.getGlobalVisibleRect(globalVisibleRect) && globalVisibleRect.bottom - globalVisibleRect.top >= viewByPosition.height){
                    return@launch
                }
                viewBinding.appBarLayout.setExpanded(false)
            }

            val smoothScroller = object : LinearSmoothScroller(context) {
                // SNAP_TO_START aligns the target row with the top of the list.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
            smoothScroller.targetPosition = localPlayIndex
            layoutManager?.startSmoothScroll(smoothScroller);
        }
    }

    override fun initData() {
        // First request passes the book id and the argument's play_id; the response goes through
        // the page merge in initObserve.
        audioVm.getPlayList(bookInfo?.id, bookInfo?.play_id)
    }

    override fun lazyLoadData() {}

    private fun showPurchaseDialog(){
        // build may return null, and then no dialog is shown; the dialog is a child of this
        // fragment.
        AudioPurchaseDialog.build(bookInfo?.id, bookInfo?.total_price,bookInfo?.image)?.run {
            show(this@AudioBookPlayFragment.childFragmentManager, "AudioPayDialog")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val fragmentManager = fragmentManager
        // With an empty back stack the activity finishes; otherwise navigation goes up, with
        // errors caught by runCatchingNavigateUp.
        if(fragmentManager != null && fragmentManager.getBackStackEntryCount() == 0){
            activity?.finish();
        }else{
            nav()?.runCatchingNavigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Background play mode is off while this screen's view exists and is turned back on when
        // the view is destroyed.
        AudioBookKeepManager.setBackgroundPlayMod(false);
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        AudioBookKeepManager.setBackgroundPlayMod(true);
        super.onDestroyView()
    }
}
