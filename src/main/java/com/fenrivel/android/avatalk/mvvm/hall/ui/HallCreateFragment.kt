package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.FragmentHallCreateBinding
import com.fenrivel.android.avatalk.dialog.SubscribeVipDialog
import com.fenrivel.android.avatalk.dialog.pop.VipCoverExamplePopWindow
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallThemeAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager
import org.jetbrains.anko.textColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallCreateFragment : AvatalkBaseFragment() {

    /**
     * Koin-provided view model that loads the theme list, a random name and a default cover, and
     * performs the create and enter-room calls whose results the observers in initObserve handle.
     */
    private val viewModel: HallSettingViewModel by viewModel()
    private val binding: FragmentHallCreateBinding by FragmentViewBinding(FragmentHallCreateBinding::class.java, this)

    val TAG = "HallCreateFragment"

    /**
     * Request code passed to the album screen by both upload click handlers; onActivityResult only
     * reacts to results that carry this same code.
     */
    private val REQUEST_CODE_SELECT_PHOTO = 10018
    private var coverPathLocal: String? = null
    /**
     * Remote cover path sent to createHall. It is set by the default-cover response or by a
     * successful upload event, and it is cleared when a new local photo is picked. updateBtn
     * requires it to be non-empty.
     */
    private var coverPathOssUrl: String? = null
    /**
     * When true, the next random name overwrites whatever the user typed; when false, a random
     * name only fills an empty field. It is reset to false after each successful name response.
     */
    private var isRandomGetNick = false

    companion object {
        /**
         * Upper bound on the room name as measured by StringUtils.getTextLength. It drives the
         * counter text, the counter's warning color and the disabling of the create button.
         */
        private const val MAX_LENGTH = 24
    }

    /**
     * Key of the chosen theme. It stays null until the theme list arrives or a theme is clicked,
     * and while it is null updateBtn keeps the create button disabled.
     */
    private var selectedThemeKey: String? = null

    /**
     * Assigned in initAdapter; the theme observer calls setData on it, so it must be assigned
     * before theme data is delivered.
     */
    lateinit var hallThemeAdapter: HallThemeAdapter

    override fun setStateViewModel(): AvatalkBaseViewModel = viewModel
    override fun resourceId() = R.layout.fragment_hall_create

    /**
     * Sets up the status bar, the close icon, the two upload entry points, tap-outside to dismiss
     * the keyboard, the VIP checkbox's starting state and the theme list. It then shows the cover
     * tip popup once.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f).init()

        binding.header.headerLeft.setText(R.string.iconf_close)

        // Both the empty-cover placeholder and the upload button open the album with the same
        // arguments, and the chosen image comes back through onActivityResult.
        binding.content.layoutForegroundNoUpload.clickWithTrigger {
            AlbumHomeActivity.navToAlbumHomePageForResult(this, 1, REQUEST_CODE_SELECT_PHOTO)
        }

        binding.content.ivUploadBtn.clickWithTrigger {
            AlbumHomeActivity.navToAlbumHomePageForResult(this, 1, REQUEST_CODE_SELECT_PHOTO)
        }

        // A tap on the background hides the keyboard and clears focus from the name field.
        binding.rootViewId.clickWithTrigger {
            DeviceUtils.hideSoftInput(requireContext(), binding.content.etRoomName)
            binding.content.etRoomName.clearFocus()
        }

        // The checkbox starts checked only for VIP users; the listener in initEvent keeps non-VIP
        // users from checking it.
        binding.content.checkboxVip.isChecked = UserInfoManager.getInstance().isVipUser()

        initAdapter()

        showCoverTipPop()
    }

    /**
     * These are three independent requests whose results arrive through the observers registered
     * in initObserve, and each of those observers re-evaluates the create button.
     */
    override fun initData() {
        viewModel.getHallTheme()
        // The default name and cover the observers below fill in.
        viewModel.getRandomHallName()
        viewModel.getHallCover()
    }

    private fun initAdapter() {
        // The divider is drawn in a transparent color, so it only adds space between theme items.
        val decorations = GridDividerItemDecoration(
                15,
                ResourcesUtils.getColor(R.color.transparent))
        binding.content.hallRecyclerview.addItemDecoration(decorations)
        binding.content.hallRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        hallThemeAdapter = HallThemeAdapter()
        // A theme click stores the key, re-evaluates the create button and hides any keyboard
        // still open from editing the name.
        hallThemeAdapter.onClickListener = {
            selectedThemeKey = it
            updateBtn()

            hideSoftInput()
        }
        binding.content.hallRecyclerview.adapter = hallThemeAdapter
    }

    fun hideSoftInput() {
        DeviceUtils.hideSoftInput(requireContext(), binding.content.etRoomName)
    }

    override fun initEvent() {
        // The checkbox has already toggled when this runs. For a non-VIP user who just checked it,
        // the check is reverted and the subscription dialog is shown instead. Unchecking needs no
        // check.
        binding.content.checkboxVip.clickWithTrigger {
            if (it.isChecked) {
                if (!UserInfoManager.getInstance().isVipUser()) {
                    it.isChecked = false

                    XPopup.Builder(requireActivity()).isCenterHorizontal(true)
                            .asCustom(SubscribeVipDialog(requireActivity()))
                            .show()
                }
            }
        }

        binding.content.ivTips.clickWithTrigger {
            showCoverTipPop()
        }

        binding.header.headerLeft.clickWithTrigger {
            activity?.finish()
        }

        // Sets the initial counter before any edit. It uses the raw length, while the watcher
        // below uses StringUtils.getTextLength.
        binding.content.roomNameTitleCount.text = "${binding.content.etRoomName.text.length}/${MAX_LENGTH}"

        binding.content.etRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // On each edit, the counter color first resets to the normal color and turns to the
            // warning color only when the measured length exceeds MAX_LENGTH, for example 25/24.
            // The create button is re-evaluated on every change.
            override fun afterTextChanged(s: Editable?) {
                val roomName = s.toString()
                binding.content.roomNameTitleCount.text = "${StringUtils.getTextLength(roomName)}/${MAX_LENGTH}"
                binding.content.roomNameTitleCount.textColor = ResourcesUtils.getColor(R.color.transparent_black_50)
                updateBtn()
                if (StringUtils.getTextLength(roomName) <= 0) {
                    return
                } else if (StringUtils.getTextLength(roomName) > MAX_LENGTH) {
                    binding.content.roomNameTitleCount.textColor = ResourcesUtils.getColor(R.color.illegal_picture_text_color)
                    return
                }

                updateBtn()
            }
        })

        // Sends the typed name, the theme key (or an empty string if none is set), the remote
        // cover path and the VIP flag as 1 or 0. On success the returned hid is used to enter the
        // room.
        binding.btnCreate.clickWithTrigger {
            //获取Room名字
            val roomName = binding.content.etRoomName.text.toString()

            val isVIPRoom = if (binding.content.checkboxVip.isChecked) 1 else 0
            val theme = selectedThemeKey ?: ""
            showProgressDialog()

            // The create request is sent only when a remote cover path exists.
            coverPathOssUrl?.let {
                LogUtils.i("hall_create_log", "接口->：$it")
                //creatHall
                viewModel.createHall(roomName, theme, it, isVIPRoom) { success, data, errorStr ->
                    if (success) {
                        // The callback's data is cast to HallModel on success and to an Int error
                        // code on failure, so both casts depend on the view model passing those
                        // types.
                        val hallModel = data as HallModel
                        LogUtils.i("hall_create_log", "<-接口：${hallModel.basic?.cover}")
                        //进入房间
                        hallModel.basic?.hid?.let {
                            if (!TextUtils.isEmpty(it)) {
                                // The progress dialog stays open here; the intoHallLiveDataModel
                                // observer dismisses it when the enter result arrives.
                                viewModel.intoHall(it)
                            }
                        }
                    } else {
                        val errorCode = data as Int
                        // 40021: the cover image was rejected, show the error on the cover
                        if (errorCode == 40021) {
                            dismissProgressDialog()
                            binding.content.hallCoverImage.setErrorImgTip(errorStr)
                        } else {
                            LogUtils.i(TAG, "创建厅失败")
                            dismissProgressDialog()
                            ToastUtil.showSnackLongMessage(binding.root, errorStr)
                        }
                    }
                }
            }
        }
    }

    /**
     * Anchored to the tips icon with no background dim and no animation. It is shown at startup
     * and again on every tap of the tips icon.
     */
    private fun showCoverTipPop() {
        //展示Cover说明
        XPopup.Builder(requireActivity())
                .atView(binding.content.ivTips)
                .isCenterHorizontal(true)
                .hasShadowBg(false) // 去掉半透明背景
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(VipCoverExamplePopWindow(requireActivity()))
                .show()
    }

    override fun initObserve() {
        // Upload progress from UploadImageManager arrives through this shared event view model,
        // and null events are ignored.
        WecoEventViewModel.getInstance().imageUploadEvent.observe(this, {
            it ?: return@observe
            when (it.state) {
                UpdateState.SUCCESS -> {
                    // Only a finished upload supplies the cover path that, together with a name
                    // and a theme, enables creation.
                    coverPathOssUrl = it.ossPath
                    LogUtils.i("hall_create_log", "上传成功OssName：${it.ossPath}")

                    updateBtn()

                    binding.content.hallCoverImage.updateStatus(1)
                }

                UpdateState.UPLOADING -> {
                    LogUtils.i("hall_create_log", "上传中：${it.currentSize}")
                    binding.content.hallCoverImage.updateStatus(2)
                    // Byte counts are converted to Int for the cover view's progress display.
                    binding.content.hallCoverImage.updateProgress(it.currentSize.toInt(), it.totalSize.toInt())
                }

                UpdateState.ERROR -> {
                    LogUtils.i("hall_create_log", "上传失败!")
                    // coverPathOssUrl is not set on failure, so the create button stays in the
                    // state onActivityResult left it in.
                    binding.content.hallCoverImage.updateStatus(3)
                    binding.content.hallCoverImage.setErrorImgTip(getString(R.string.failed_upload))
                }

                else -> {
                }
            }
        })

        viewModel.hallThemeLiveDataModel.observe(this, Observer {
            // The first theme becomes the default selection. A missing or empty list leaves
            // selectedThemeKey unchanged.
            val themes = it.response?.themes
            if (!themes.isNullOrEmpty()) {
                selectedThemeKey = themes[0]?.key
                hallThemeAdapter.setData(themes, selectedThemeKey)

                updateBtn()
            }
        })

        // The default cover's remote path serves both as the preview image and as the value sent
        // to createHall, so a room can be created without uploading.
        viewModel.hallCoverLiveDataModel.observe(this, Observer {
            if (it.isSuccess) {
                it.response?.let {
                    coverPathOssUrl = it.cover
                    LogUtils.i("hall_create_log", "随机封面：$coverPathOssUrl")

                    if (!TextUtils.isEmpty(coverPathOssUrl)) {
                        binding.content.hallCoverImage.updateImg(coverPathOssUrl)

                        updateBtn()
                    }
                }
            }
        })

        // Fills the name field with a random name; a failed request shows its error in a snackbar
        // instead.
        viewModel.listModelHallName.observe(this, Observer {
            if (it.isSuccess) {
                it.response?.let {
                    val name = it.name
                    LogUtils.i("create_test_tag", "随机昵称：$name")
                    if (isRandomGetNick) {
                        // setText fires the TextWatcher, which refreshes the counter and the
                        // create button.
                        binding.content.etRoomName.setText(name)
                    } else {
                        if (TextUtils.isEmpty(binding.content.etRoomName.text.toString())) {
                            binding.content.etRoomName.setText(name)
                        }
                    }
                    isRandomGetNick = false
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        })

        // Final step of creation: dismisses the progress dialog opened by the create click and, on
        // success, navigates to the room screen with the returned hall info, passing on this
        // fragment's show_type argument.
        viewModel.intoHallLiveDataModel.observe(this, Observer {
            dismissProgressDialog()
            if (it.isSuccess) {
                LogUtils.i(TAG, "进入厅成功")

                it.response?.let {
                    var bundle = Bundle()
                    bundle.putBoolean("isKeep", false)
                    bundle.putParcelable("HallInfo", it)
                    bundle.putBoolean("showEntryEffect", true)
                    bundle.putString("From", "创建房间")
                    bundle.putString("show_type", arguments?.getString("show_type"))

                    nav()?.navigateRunCatching(R.id.HallCreateFragmentToHallFragment, bundle)

                }
            } else {
                LogUtils.i(TAG, "进入厅失败")
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        })
    }

    /**
     * The button is enabled only when the measured name length is at most MAX_LENGTH, a theme is
     * selected, the name is non-empty and a remote cover path exists. For example, a 10-length
     * name with a theme and a path enables it, while a 25-length name disables it regardless of
     * the rest.
     */
    private fun updateBtn() {
        var lenRoomName: Int = StringUtils.getTextLength(binding.content.etRoomName.text.toString())

        if (lenRoomName > MAX_LENGTH) {
            binding.btnCreate.isEnabled = false
        } else {
            binding.btnCreate.isEnabled = selectedThemeKey != null && !TextUtils.isEmpty(binding.content.etRoomName.text) && !TextUtils.isEmpty(coverPathOssUrl)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
                data?.let {
                    // Only the first cropped path in this extra is used; a missing or empty list
                    // is ignored.
                    val paths = it.getCharSequenceArrayListExtra("album_single_selected_cutpath")
                    if (paths?.isNotEmpty() == true) {
                        val localPath = paths[0].toString()
                        if (localPath.isNotEmpty()) {
                            LogUtils.i("hall_create_log", "本地：$localPath")

                            // Clears the previous remote path so that creation cannot use an old
                            // cover while the new image uploads. The button stays disabled until
                            // the upload's SUCCESS event sets a new path.
                            coverPathOssUrl = null
                            updateBtn()
                            binding.content.layoutForegroundNoUpload.visibility = View.GONE
                            binding.content.groupCoverImage.visibility = View.VISIBLE
                            binding.content.hallCoverImage.updateImg(localPath)

                            // Progress and the result come back through imageUploadEvent, which is
                            // observed in initObserve.
                            UploadImageManager.getInstance().uploadHallCover(localPath)
                        }
                    }
                }
            }
        }
    }

    override fun lazyLoadData() {

    }
}
