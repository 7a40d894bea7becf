/*
 * Lists music found by a device scan and lets the user select tracks, search among them and
 * confirm the choice. The scan button calls scanMusic, which shows a progress dialog, registers a
 * completion listener on MusicScanManager and starts the scan. When the scan completes, the view
 * model reloads the list and publishes it through musicScanLiveData. The observer of that data
 * closes the dialog, may show a count snackbar and copies the results into the view model's lists.
 * Tapping the search field and the cancel button switches search mode, and itemChangeLiveData
 * tells the adapter which rows to redraw.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.music

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentMusicScanLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.manager.MusicScanManager
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicScanViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.musiclist.ScanProgressFragmentDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class MusicScanFragment : AvatalkBaseFragment() {

    /**
     * Shared view model from a static accessor; here it is used only on finish, to open the music
     * play dialog.
     */
    private val mGlobalViewModel = HallBaseViewModel.getHallBaseViewModel()

    private val mViewModel: MusicScanViewModel by viewModel()

    private val binding: FragmentMusicScanLayoutBinding by FragmentViewBinding(FragmentMusicScanLayoutBinding::class.java, this)

    /**
     * Set only by the scan button, so the first load from lazyLoadData shows no count snackbar.
     */
    private var showScanTip = false

    override fun setStateViewModel(): MusicScanViewModel = mViewModel

    override fun resourceId(): Int = R.layout.fragment_music_scan_layout

    override fun initView() {
        binding.vm = mViewModel
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.header?.headerTitle?.text = ResourcesUtils.getString(R.string.music_list_title)
    }

    override fun initEvent() {
        binding.header.headerLeft?.clickWithTrigger { nav()?.runCatchingNavigateUp() }
        binding.selectAll.clickWithTrigger { mViewModel.updateAllSelect() }
        // The view model records the selection before the global view model opens the play dialog
        // and this screen is popped.
        binding.finish?.clickWithTrigger {
            onEvent("hall_bgm_add_click_event")
            musicClickThinkDataEvent("Finish")
            mViewModel.finishMusicSelect()
            mGlobalViewModel.showMusicPlayDialog()
            nav()?.navigateUp()
        }
        binding.cancel?.clickWithTrigger {
            // Acts only in search mode. It restores the header and the scan button and makes the
            // field click-only again, so the next tap re-enters search. Clearing the text fires
            // afterTextChanged with an empty query.
            if (mViewModel.isSearchMode) {
                binding.header.root.visibility = View.VISIBLE
                mViewModel.exitSearch()
                binding.cancel.visibility = View.GONE
                binding.etSearch?.isClickable = true
                binding.etSearch?.isFocusable = false
                binding.etSearch?.isFocusableInTouchMode = false
                binding.etSearch?.setText("")
                binding.scanButton?.visibility = View.VISIBLE
            }
        }
        binding.etSearch?.clickWithTrigger {
            musicClickThinkDataEvent("Search")
            // Outside search mode the field acts as a button. Entering search makes it focusable
            // so the user can type, and turns off its click handling.
            if (!mViewModel.isSearchMode) {
                binding.header.root.visibility = View.GONE
                mViewModel.enterSearch()
                binding.cancel.visibility = View.VISIBLE
                binding.etSearch?.isClickable = false
                binding.etSearch?.isFocusable = true
                binding.etSearch?.isFocusableInTouchMode = true
                binding.scanButton?.visibility = View.GONE
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit passes trimmed text to searchMusic, including the setText("") on cancel;
            // for example "  rain " becomes "rain".
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    mViewModel.searchMusic(it.toString().trim())
                }
            }
        })
        binding.scanButton.clickWithTrigger {
            onEvent("hall_bgm_scan_click_event")
            musicClickThinkDataEvent("Scan for songs")
            showScanTip = true
            scanMusic()
        }
    }

    private fun musicClickThinkDataEvent(typeStr: String) {
        ThinkDataManager.getInstance().onEvent(
            "game_music_click_scan_event",
            mapOf("type" to typeStr)
        )
    }

    override fun initObserve() {
        mViewModel.musicScanLiveData.observe(this) {
            // The dialog is closed on every result, whether it succeeded or failed.
            dismissProgressDialog()
            if (it.isSuccess) {
                it.response?.let { musicList ->
                    if (showScanTip) {
                        // Scanned list size minus the current search result size; for example, 12
                        // scanned and 8 already listed gives 4.
                        val fileNum = musicList.size - (mViewModel.mSearchResultList?.size ?: 0)
                        ToastUtil.showSnackShortMessage(
                            binding.root,
                            ResourcesUtils.getString(
                                R.string.songs_num_scanned,
                                "" + fileNum.toString()
                            )
                        )
                    }

                    // Replaces the contents of the view model's scan list in place before the
                    // result list is rebuilt from the same data.
                    mViewModel.mScanMusicList?.clear()
                    mViewModel.mScanMusicList?.addAll(musicList)
                    mViewModel.updateResultMusicList(musicList)
                }
            }
        }

        mViewModel.itemChangeLiveData.observe(this) {
            it?.let {
                // -1 means the whole list changed
                if (it == -1) {
                    binding.musicList.adapter?.notifyDataSetChanged()
                } else {
                    // Any other value is passed to the adapter as the position of the single row
                    // to redraw.
                    binding.musicList.adapter?.notifyItemChanged(it)
                }
            }
        }
    }

    /**
     * 点击扫描乐曲
     */
    fun scanMusic() {
        // Stays disabled until the completion listener runs while the view still exists.
        binding.scanButton?.isEnabled = false
        showProgressDialog("")
        // Replaces any listener already on the shared manager, and is set before startScan so it
        // is in place when the scan finishes.
        MusicScanManager.getInstance().onScanCompleteListener = listener@{
            dismissProgressDialog()
            // The view may be gone if the user left the screen before the scan completed.
            view ?: return@listener
            binding.scanButton?.isEnabled = true
            mViewModel.getScanMusicList()
        }
        MusicScanManager.getInstance().startScan()
    }

    override fun initData() {
    }

    /**
     * The first load reads the stored scan list without starting a new scan.
     */
    override fun lazyLoadData() {
        mViewModel.getScanMusicList()
    }

    private var mScanProgress: ScanProgressFragmentDialog? = null
    override fun showProgressDialog(msg: String) {
        // Skips showing when the activity is not in the foreground, the fragment is not running,
        // or a dialog is already open, so repeated calls do not stack dialogs.
        if (!AppUtils.isForeground(activity) || !isSafeRunning() || mScanProgress != null) return
        dismissProgressDialog()
        mScanProgress = ScanProgressFragmentDialog()
        mScanProgress?.message = ResourcesUtils.getString(R.string.scanning)
        mScanProgress?.showNow(parentFragmentManager, "ScanProgressFragmentDialog")
    }

    override fun dismissProgressDialog() {
        // Errors from dismiss are logged, and mScanProgress is cleared only after a successful
        // dismiss.
        try {
            mScanProgress?.let {
                it.dismiss()
                mScanProgress = null
            }
        } catch (e: Throwable) {
            LogUtils.printStackTrace(e)
        }
    }

}
