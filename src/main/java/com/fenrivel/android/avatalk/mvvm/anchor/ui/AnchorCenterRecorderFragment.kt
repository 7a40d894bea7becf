/*
 * Runs a screen where the user records a voice sample, plays it back and submits it as an anchor
 * application. An integer status in the record view model drives everything: taps on the record
 * button pick an action from it, and each new value is redrawn by refreshView. The shared config
 * view model supplies the guide text and the minimum and maximum record times. Submitting uploads
 * the audio, waits for a SUCCESS upload event, calls applyAnchor with the uploaded path, and
 * navigates on a successful apply result.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui

import android.text.Html
import android.view.View
import androidx.core.app.ActivityCompat
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.databinding.FragmentAnchorCenterRecorderLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorCenterViewModel
import com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorRecordViewModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.utils.PermissionHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.record.RecordUtils
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions

class AnchorCenterRecorderFragment : AvatalkBaseFragment() {

    /**
     * Set to true when a tap had to request the audio permission, so onPause does not stop
     * playback while the system permission dialog has the fragment paused; each record tap clears
     * it first.
     */
    private var isShowPermissionDialog = false
    /**
     * Asset name that playRecordSvga decodes for the recording animation.
     */
    val mRecordSvgaPath = "record.svga"
    val TAG = "AnchorCenterRecorderFragment"
    /**
     * Koin viewModel() is scoped to this fragment, so recording state is dropped with it, while
     * sharedViewModel() below is scoped to the host activity and its config is shared with other
     * screens there.
     */
    private val mRecordViewModel: AnchorRecordViewModel by viewModel()
    private val mConfigViewModel: AnchorCenterViewModel by sharedViewModel()

    private val binding by FragmentViewBinding(FragmentAnchorCenterRecorderLayoutBinding::class.java, this)

    override fun resourceId() = R.layout.fragment_anchor_center_recorder_layout

    override fun initView() {
        binding.vm = mRecordViewModel
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.headerBack)
            .init()
        binding.pageBg.imageResource = R.drawable.bg_anchor_center_bg_02
        // Registers RecordUtils.INSTANCE so it receives this fragment's lifecycle events.
        lifecycle.addObserver(RecordUtils.INSTANCE)
    }

    /**
     * Asks for confirmation when a recording is in progress (status 1), or when a finished
     * recording (status 2 or above) has passed the time check; a null status counts as 0. For
     * example, status 2 with a failed pass goes straight back and the take is discarded.
     */
    override fun onBackPressed() {
        if ((mRecordViewModel.recordStatusLiveData.value == 1) ||
            ((mRecordViewModel.recordStatusLiveData.value ?: 0) >= 2 && mRecordViewModel.recordTimePassStatus.value == true)
        ) {
            showLeaveDialog()
        } else {
            nav()?.apply {
                runCatchingNavigateUp()
            }
        }
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
    }

    override fun setStateViewModel(): Nothing? = null

    override fun initEvent() {
        // The permission check runs before any state change. When the permission is missing it is
        // requested and the tap is dropped, so the user must tap again after granting it.
        binding.recordBtn.clickWithTrigger {
            isShowPermissionDialog = false
            if (!hasAudioPermissions()) {
                isShowPermissionDialog = true
                return@clickWithTrigger
            }
            // Status to action: 0 starts recording, 1 stops it, 2 or 4 plays the take, 3 stops
            // playback; any other value, including null, does nothing.
            when (mRecordViewModel.recordStatusLiveData.value) {
                0 -> {
                    mRecordViewModel.startRecord()
                }
                1 -> {
                    mRecordViewModel.stopRecord()
                }
                2, 4 -> {
                    mRecordViewModel.playRecord()
                }
                3 -> {
                    mRecordViewModel.stopPlayRecord()
                }
                else -> {

                }
            }
        }
        binding.application.clickWithTrigger {
            showProgressDialog()
            // Disabled before the upload starts so the submission cannot be sent twice. It is
            // enabled again on an upload ERROR event or when the apply result arrives.
            binding.application.isEnabled = false
            mRecordViewModel.uploadVoiceToOss()
            onEvent("anchor_apply_click_event")
        }
        binding.recordReset.clickWithTrigger {
            // Playback is stopped first so audio does not keep running after the view returns to
            // the start state. postValue delivers 0 to the sticky observer, which redraws through
            // refreshView.
            if (mRecordViewModel.recordStatusLiveData.value == 3) {
                mRecordViewModel.stopPlayRecord()
            }
            mRecordViewModel.recordStatusLiveData.postValue(0)
        }
        binding.headerBack.clickWithTrigger {
            onBackPressed()
        }
    }

    /**
     * Checks the audio permission and requests it when it is missing.
     * @return true if the permission is already granted
     */
    private fun hasAudioPermissions(): Boolean {
        // The request uses code 1. If the fragment has no activity, nothing is requested and false
        // is returned.
        val permissions: Array<String> = PermissionHelper.PERMISSION_AUDIO
        activity?.apply {
            if (EasyPermissions.hasPermissions(this, *permissions)) {
                return true
            } else {
                ActivityCompat.requestPermissions(this, permissions, 1)
            }
        }
        return false
    }

    override fun initObserve() {
        // When the config loads, the guide text is picked by app language: English when isEnglish
        // is true, otherwise Arabic. Missing limits fall back to 180 for the maximum and 60 for
        // the minimum.
        mConfigViewModel.configLiveData.observe(this) {
            if (it.isSuccess) {
                val tipContent = if (LanguageUtil.getInstance().isEnglish) {
                    it.response?.recordGuide?.content?.en
                } else {
                    it.response?.recordGuide?.content?.ar
                }
                // A null tip becomes an empty string, so the tip view is cleared instead of
                // showing stale text.
                binding.recordTip.text = Html.fromHtml(tipContent ?: "")
                mRecordViewModel.maxRecordTime = it.response?.recordGuide?.max_time ?: 180
                mRecordViewModel.minRecordTime = it.response?.recordGuide?.min_time ?: 60
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
        // Sticky, so the first state (0, set before this observer) also draws the start view.
        mRecordViewModel.recordStatusLiveData.observeSticky(this) {
            refreshView(it)
        }
        // Second step of submission. The progress dialog stays open through SUCCESS and is closed
        // only by the apply result or by an upload ERROR.
        WecoEventViewModel.getInstance().imageUploadEvent.observe(this) { event ->

            when (event.state) {
                UpdateState.UPLOADING -> {
                    LogUtils.d(TAG, "上传中....${event.currentSize}/${event.totalSize}")
                }
                UpdateState.SUCCESS -> {
                    LogUtils.d(TAG, "上传成功， OSSPath = ${event.ossPath}")
                    mRecordViewModel.applyAnchor(event.ossPath)
                }
                UpdateState.ERROR -> {
                    LogUtils.e(TAG, "上传失败")
                    dismissProgressDialog()
                    binding.application.isEnabled = true
                }
                else -> {
                }
            }
        }
        // Ends submission whether it succeeded or not: the dialog closes and the button is enabled
        // again. Only a successful result moves on to the checking screen.
        mRecordViewModel.applyAnchorLiveData.observe(this) {
            dismissProgressDialog()
            binding.application.isEnabled = true
            if (it.isSuccess) {
                nav()?.apply {
                    runCatchingNavigate(R.id.anchorToAnchorCheckingFragment)
                }
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
        // While this flag is true, the time text uses the error colour; status 0 resets it to the
        // normal colour.
        mRecordViewModel.wearingLiveData.observe(this) {
            binding.recordTime.textColor =
                ResourcesUtils.getColor(if (it) R.color.color_error_text else R.color.color_202530)
        }
    }

    /**
     * Only status 0 resets the whole layout. Statuses 1 and 3 change just some views and rely on
     * what the previous status left in place. Among the branches, only 2 and 4 can enable the
     * apply button, through checkPassStatus.
     */
    private fun refreshView(status: Int) {
        when (status) {
            0 -> {
                binding.recordIcon.visibility = View.VISIBLE
                binding.recordIcon.imageResource = R.drawable.icon_anchor_record_prepare
                binding.recordTime.textColor = ResourcesUtils.getColor(R.color.color_202530)
                binding.recordPassTip.visibility = View.INVISIBLE
                binding.recordReset.visibility = View.INVISIBLE
                binding.recordResetTip.visibility = View.INVISIBLE
                binding.recordText.visibility = View.INVISIBLE
                binding.recordTime.visibility = View.VISIBLE
                binding.recordTime.text = ResourcesUtils.getString(R.string.anchor_press_record)
                binding.recordIconf.visibility = View.INVISIBLE
                binding.recordBtnBorder.visibility = View.VISIBLE
                binding.application.isEnabled = false
            }
            1 -> {
                binding.recordPassTip.visibility = View.INVISIBLE
                binding.recordReset.visibility = View.INVISIBLE
                binding.recordResetTip.visibility = View.INVISIBLE
                binding.recordText.visibility = View.VISIBLE
                binding.recordText.text = ResourcesUtils.getString(R.string.anchor_record_stop_tip)
                binding.soundRipple.visibility = View.VISIBLE
                binding.recordBtnBorder.visibility = View.INVISIBLE
                // Replaces the static prepare icon with the animation. Status 0 puts the icon back
                // by setting imageResource again.
                playRecordSvga()
                binding.application.isEnabled = false
                binding.soundRipple.onStart(this)
            }
            2, 4 -> {
                binding.recordIcon.visibility = View.INVISIBLE
                binding.recordIconf.visibility = View.VISIBLE
                binding.recordIconf.text =
                    ResourcesUtils.getString(R.string.iconf_play_bold)
                binding.recordPassTip.visibility = View.VISIBLE
                binding.recordReset.visibility = View.VISIBLE
                binding.recordResetTip.visibility = View.VISIBLE
                binding.recordText.visibility = View.VISIBLE
                binding.recordText.text =
                    ResourcesUtils.getString(R.string.anchor_audition)
                checkPassStatus()
                binding.soundRipple.visibility = View.INVISIBLE
                binding.recordBtnBorder.visibility = View.VISIBLE
                // Stops the ripple animation started when recording began.
                binding.soundRipple.onStop()

            }
            3 -> {
                binding.recordIcon.visibility = View.INVISIBLE
                binding.recordIconf.visibility = View.VISIBLE
                binding.recordIconf.text =
                    ResourcesUtils.getString(R.string.iconf_stop)
                binding.recordPassTip.visibility = View.VISIBLE
                binding.recordReset.visibility = View.VISIBLE
                binding.recordResetTip.visibility = View.VISIBLE
                binding.recordText.visibility = View.VISIBLE
                binding.recordText.text =
                    ResourcesUtils.getString(R.string.anchor_audition)
                binding.recordBtnBorder.visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }

    private fun playRecordSvga() {
        // Lets the image view clear its animation when it is detached from the window.
        binding.recordIcon.clearsAfterDetached = true
        // Reuses the app-wide parser when there is one; otherwise it builds one from the fragment
        // context.
        val svgaParser = SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(this@AnchorCenterRecorderFragment.context)
        svgaParser.decodeFromAssets(mRecordSvgaPath, object :
            SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding.recordIcon.setImageDrawable(SVGADrawable(videoItem))
                binding.recordIcon.startAnimation()
            }

            override fun onError() {
                LogUtils.e(TAG, "Record Svga load error")
            }
        })
    }

    private fun showLeaveDialog() {
        val tips = ResourcesUtils.getString(R.string.anchor_record_leave_tip)
        // Only the OK action navigates up. Dismissing the dialog keeps the user on this screen
        // with the recording intact.
        DialogUtils.showCommonDialog(
            context, tips,
            ResourcesUtils.getString(R.string.ok)
        ) {
            nav()?.runCatchingNavigateUp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any playback that is still running once the fragment is destroyed.
        mRecordViewModel.stopPlayRecord()
    }

    private fun checkPassStatus() {
        // The pass flag from the view model sets the tip icon and text and decides whether the
        // apply button is enabled.
        if (mRecordViewModel.recordTimePassStatus.value == true) {
            binding.recordPassTip.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_record_pass,
                0,
                0,
                0
            )
            binding.recordPassTip.text =
                ResourcesUtils.getString(R.string.anchor_recording_pass_tip)
            binding.application.isEnabled = true
        } else {
            binding.recordPassTip.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_record_failure,
                0,
                0,
                0
            )
            binding.recordPassTip.text =
                ResourcesUtils.getString(R.string.anchor_recording_unpass_tip)
            binding.application.isEnabled = false
        }
        // This warning is separate from the pass result. The minutes shown use integer division,
        // so a maximum of 180 shows 3 and 150 shows 2.
        if (mRecordViewModel.recordTime >= mRecordViewModel.maxRecordTime) {
            ToastUtil.showSnackLongMessage(
                binding.root,
                ResourcesUtils.getString(
                    R.string.anchor_record_over_maxtime_tip,
                    mRecordViewModel.maxRecordTime / 60
                )
            )
        }

    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground, except while the permission
        // request started by the record button is showing.
        if (!isShowPermissionDialog) {
            mRecordViewModel.stopPlayRecord()
        }
    }
}
