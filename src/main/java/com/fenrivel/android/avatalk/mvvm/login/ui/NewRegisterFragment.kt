/*
 * Runs the sign-up screen where a user picks an avatar, a gender and a nickname and can enter an
 * invite code. Nickname suggestions are fetched on lazy load, and the refresh button cycles
 * through them. A picked avatar is shown at once and uploaded, and the upload event observer
 * stores its remote path. Continue first checks the nickname; on success the collected values go
 * to updateUserRegInfoV6, and a successful update or bind opens WecoMainActivity and finishes the
 * activity. The view models come from Koin's sharedViewModel, so their state is shared with the
 * other login screens of the same activity, and every branch also fires analytics events.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.GenderType
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.AppsFlyerUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.common.login.ThirdLoginType
import com.fenrivel.android.avatalk.databinding.FragmentRegisterV535Binding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel
import com.fenrivel.android.avatalk.ui.WecoMainActivity
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.avatalk.utils.upload.OssPathManager
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager
import com.fenrivel.android.im.uikit.util.ScreenUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.abs

class NewRegisterFragment : AvatalkBaseFragment() {

    /**
     * Request code for the album screen; onActivityResult only handles results carrying this code.
     */
    private val REQUEST_CODE_SELECT_PHOTO_CAMERA = 10020
    /**
     * Activity-scoped via sharedViewModel, so behavior, login type and channel values set on
     * earlier login screens are visible here.
     */
    private val mScopeViewModel: LoginViewModel by sharedViewModel()

    private val viewModel: NewRegisterViewModel by sharedViewModel()
    private val mUserInfoEditViewModel: UserInfoEditViewModel by sharedViewModel()
    private val binding: FragmentRegisterV535Binding by FragmentDataBinding(
        FragmentRegisterV535Binding::class.java,
        this
    )

    /**
     * Counts calls to nextNickName and is never wrapped; nextNickName takes it modulo the list
     * size. It is reset to 0 whenever a new list arrives.
     */
    private var nickNameIndex = 0
    /**
     * Latest successful suggestion list, replaced wholesale on each nickNameList result.
     */
    private val nickNames = ArrayList<String>()

    override fun setStateViewModel(): AvatalkBaseViewModel = viewModel

    override fun resourceId() = R.layout.fragment_register_v535

    override fun initView() {
        binding.vm = viewModel

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .titleBarMarginTop(binding.header.titleBar)
            .init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.register_sign_up)
        binding.layoutEmptyAvatar.visibility = View.VISIBLE
        var heightValue = 0
        val screenHeight = ScreenUtil.getScreenHeight(requireContext())

        // Below a screen height of 1520 the navigation bar height is subtracted from the 42dp
        // spacer; taller screens keep the full 42dp.
        if (screenHeight < 1520) {
            heightValue = DisplayUtils.dp2px(42F) - ImmersionBar.getNavigationBarHeight(this)
        } else {
            heightValue = DisplayUtils.dp2px(42F)
        }
        var layoutParams = binding.vSpace.layoutParams
        // abs keeps the height non-negative when the navigation bar is taller than 42dp. For
        // example, 126px minus 144px gives -18, which becomes 18.
        layoutParams.height = abs(heightValue)
        binding.vSpace.layoutParams = layoutParams
        binding.vSpace.requestLayout()


        val privacyStartStr = getString(R.string.privacy_start) + " "
        val privacyPolicyStr = getString(R.string.privacy_policy)
        val andStr = " " + getString(R.string.and) + " "
        val tosStr = getString(R.string.terms_of_service)
        // The first lambda opens the privacy policy page and the second the terms of service page,
        // each in WebViewActivity with the matching title string.
        StringUtils.setTextTwoLast(
            context, binding.tvPrivacy, privacyStartStr,
            privacyPolicyStr, andStr, tosStr, R.color.colorPrimary, {
                WebViewActivity.startUrl(
                    context,
                    getString(R.string.privacy_policy),
                    "https://www.company.example/terms/policy.html",
                    "隐私协议"
                )
            },
            {
                WebViewActivity.startUrl(
                    context,
                    getString(R.string.terms_of_service),
                    "https://www.company.example/terms/terms.html",
                    "用户服务"
                )
            }
        )
    }

    override fun initObserve() {
        // App-wide upload event stream, so uploads started elsewhere also arrive here. The
        // UPLOADING and SUCCESS branches act only on paths under OSS_USER_PROFILE; the ERROR
        // branch logs for any path.
        val model = WecoEventViewModel.getInstance().imageUploadEvent
        model.observe(this, Observer { t ->
            if (t != null) {
                when (t.state) {
                    UpdateState.ERROR -> {
                        LogUtils.i("custom_header_upload", "上传图片失败！")
                    }
                    UpdateState.UPLOADING -> {
                        if (t.ossPath.startsWith(OssPathManager.OSS_USER_PROFILE)) {
                            LogUtils.d(
                                "custom_header_upload",
                                "上传中...." + t.currentSize + "/" + t.totalSize
                            )
                        }
                    }
                    UpdateState.SUCCESS -> {
                        if (t.ossPath.startsWith(OssPathManager.OSS_USER_PROFILE)) {
                            LogUtils.i("custom_header_upload", "上传图片成功~ Path:" + t.ossPath)
                            // This value becomes headUrl in updateUserRegInfoV6. If no upload has
                            // succeeded by the time Continue is pressed, headUrl is whatever this
                            // LiveData already holds.
                            viewModel.ossAvatarUrlLiveData.value = t.ossPath
                            GlideUtil.loadBigImage(context, t.ossPath)
                        }
                    }
                    else -> {
                    }
                }
            }
        })

        // The nickname and gender observers ignore the emitted value and only make the view model
        // recompute whether the form is complete.
        viewModel.nickNameLiveData.observe(this) { nickName ->
            viewModel.updateCompleteState()
        }
        viewModel.checkGenderLiveData.observe(this) { gender ->
            viewModel.updateCompleteState()
        }
        // Result of doCheckNickName, started by the Continue button. The invite code is read from
        // the EditText at this moment rather than from the view model.
        viewModel.checkNick.observe(this) { model ->
            if (model.isSuccess) {
                val nickName = viewModel.nickNameLiveData.value ?: ""
                mScopeViewModel.updateUserRegInfoV6(
                    headUrl = viewModel.ossAvatarUrlLiveData.value,
                    gender = viewModel.checkGenderLiveData.value,
                    nickName = nickName,
                    inviteCode = binding.inventCode.text.toString()
                )

            } else {
                model.showError?.let {
                    ToastUtil.showSnackLongMessage(binding.root, it)
                }
            }
        }

        // Analytics run for both outcomes first. Only a true value marks the login response,
        // resets the new-user guide and replaces the task with the main screen.
        mScopeViewModel.bindInfoSuccess.observe(this) {
            onThirdBindEvent(it)

            if (it) {
                LoginManager.getInstance().markLoginResp()
                mScopeViewModel.resetNewGuide()
                WecoMainActivity.startNew(context)
                activity?.finish()
            }
        }

        //get nick name list
        viewModel.nickNameList.observe(this) { model ->
            if (model.isSuccess) {
                model.response?.let { nickName ->
                    if (nickName.isEmpty()) {
                        viewModel.nickNameLiveData.value = ""
                        binding.refreshNickName.visibility = View.INVISIBLE
                    }else{
                        binding.refreshNickName.visibility = View.VISIBLE
                        nickNameIndex = 0
                        nickNames.clear()
                        nickNames.addAll(nickName)
                        val first = nextNickName()
                        if (first != null) {
                            viewModel.nickNameLiveData.value = first
                        }
                    }
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, model.showError)
            }
        }

        //user info updated
        mScopeViewModel.userInfoUpdated.observe(this) { model ->
            if (model.isSuccess) {
                // Successful update: the returned user info is copied into the view model when
                // present, then the main screen opens and this activity finishes. On failure only
                // a snackbar is shown.
                model.response?.let { userInfo ->
                    viewModel.updateUserInfo(userInfo)
                }
                LoginManager.getInstance().markLoginResp()

                WecoMainActivity.startNew(context)
                activity?.finish()
            } else {
                ToastUtil.showSnackLongMessage(binding.root, model.showError)
            }
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
        binding.ivClear.clickWithTrigger {
            // Clearing the text triggers afterTextChanged, which passes an empty nickname to the
            // view model and hides this button.
            binding.etNickName.setText("")
        }

        binding.header.headerLeft.clickWithTrigger {
            // The header back button sets mBehavior to "login". The system back callback below
            // calls clearBehavior instead, so the two exits leave different shared state.
            nav()?.runCatchingNavigateUp()
            viewModel.clearData()
            //回到登录页
            mScopeViewModel.mBehavior.value = "login"
        }

        // Registered with this fragment as lifecycle owner, so it is removed with the fragment.
        // Because it is created enabled, it takes every back press while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nav()?.runCatchingNavigateUp()

                    viewModel.clearData()
                    mScopeViewModel.clearBehavior()
                }
            })

        // Both the empty placeholder and the upload button log the avatar click and then open the
        // album screen for a result.
        binding.layoutEmptyAvatar.clickWithTrigger {
            onAvatarClickEvent()

            AlbumHomeActivity.navToAlbumHomePageForResult(
                this,
                REQUEST_CODE_SELECT_PHOTO_CAMERA
            )
        }
        binding.ivUploadBtn.clickWithTrigger {
            onAvatarClickEvent()

            AlbumHomeActivity.navToAlbumHomePageForResult(
                this,
                REQUEST_CODE_SELECT_PHOTO_CAMERA
            )
        }

        // Any id other than the two buttons, including -1 when RadioGroup clears its selection,
        // maps to SECRET.
        binding.rgGender.setOnCheckedChangeListener { group, checkedId ->
            val gender = when (checkedId) {
                R.id.btn_man -> {
                    GenderType.MALE.value
                }
                R.id.btn_female -> {
                    GenderType.FEMALE.value
                }
                else -> {
                    GenderType.SECRET.value
                }
            }
            viewModel.checkGenderLiveData.value = gender
        }

        //注册修改name
        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including text set by code, is forwarded to the view model before
                // the clear button's visibility is updated.
                viewModel.editNickname(s.toString())
                if (s.isNullOrEmpty()) {
                    binding.ivClear.visibility = View.INVISIBLE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
            }
        })

        // Each tap shows the next suggestion. It does nothing when the list is empty, and in that
        // case the button is already hidden.
        binding.refreshNickName.clickWithTrigger {
            val next = nextNickName()
            if (next != null) {
                viewModel.nickNameLiveData.value = next
            }
        }

        binding.btnContinue.clickWithTrigger {
            // The click event is logged before the nickname check starts. onContinueClickEvent
            // then logs the path-specific event; the check's result arrives later through
            // checkNick.
            ThinkDataManager.getInstance().onEvent("weco_click_continue_event")
            viewModel.doCheckNickName()

            onContinueClickEvent()
        }
    }

    override fun lazyLoadData() {
        // Suggestions are requested only when the fragment is first lazily shown, not in initData.
        viewModel.getNickNameList()
    }

    /**
     * Event names embed the lowercased channel of the current login type. A null channel is
     * rendered as "null" by the string template; for channel "ABC", a successful registration logs
     * "weco_signup_enter_abc_sign_up_success_event".
     */
    private fun onThirdBindEvent(isSuccess: Boolean) {
        if (isSuccess) {
            if (mScopeViewModel.mScopeBehavior.value == "register") {
                //第三方注册成功
                onEvent("weco_signup_enter_${mScopeViewModel.loginType.value?.channel?.lowercase()}_sign_up_success_event")
            } else {
                onEvent("${mScopeViewModel.loginType.value?.channel?.lowercase()}_login_1006_error_sign_success_event")
            }

            // Registration analytics are sent only after a successful bind.
            onRegisterEvent()
        } else {
            if (mScopeViewModel.mScopeBehavior.value == "register") {
                //第三方注册失败
                onEvent("weco_${mScopeViewModel.loginType.value?.channel?.lowercase()}_sign_up_fail_event")
            } else {
                //第三方登录失败
                onEvent("${mScopeViewModel.loginType.value?.channel?.lowercase()}_login_1006_error_event")
            }
        }
    }

    private fun onRegisterEvent() {
        ThinkDataManager.getInstance().onEvent(
            event = "weco_register",
            eventMaps = mapOf(
                "account_id" to UserInfoManager.getInstance().uid,
                "channel" to mScopeViewModel.channel,
                "ui" to "register"
            )
        )

        // userSetOnce records the server-cached time as register_time, so later calls do not
        // overwrite it.
        ThinkDataManager.getInstance().userSetOnce(
            mapOf("register_time" to ThinkDataManager.getInstance().getServerCachedTime())
        )

        AppsFlyerUtils.onAFRegistrationEvent(mScopeViewModel.channel)
    }

    private fun onAvatarClickEvent() {
        // Branch priority: a non-empty m1006Error wins, then mScopeBehavior "register", then
        // mBehavior "register" with a third-party login type, and finally the login method name.
        if (mScopeViewModel.m1006Error.isNotEmpty()) {
            onEvent("${mScopeViewModel.m1006Error}_login_1006_error_sign_select_avatar_click_event")

        } else if (mScopeViewModel.mScopeBehavior.value == "register") {
            onEvent("weco_sign_up_signup_enter_select_avatar_click_event")

        } else if (mScopeViewModel.mBehavior.value == "register" && mScopeViewModel.loginType.value != ThirdLoginType.NONE) {
            onEvent("${mScopeViewModel.loginType.value?.channel?.lowercase()}_login_1006_error_sign_select_avatar_click_event")

        } else {
            onEvent("${mScopeViewModel.loginMethod.value?.lowercase()}_login_1006_error_sign_select_avatar_click_event")
        }
    }

    private fun onContinueClickEvent() {
        // Uses the same branch order as onAvatarClickEvent, so the avatar and continue events for
        // one session share the same prefix.
        if (mScopeViewModel.m1006Error.isNotEmpty()) {
            //1006错误的第三方用户注册
            onEvent("${mScopeViewModel.m1006Error}_login_1006_error_sign_continue_click_event")

        } else if (mScopeViewModel.mScopeBehavior.value == "register") {
            //普通注册
            onEvent("weco_sign_up_signup_enter_continue_click_event")

        } else if (mScopeViewModel.mBehavior.value == "register" && mScopeViewModel.loginType.value != ThirdLoginType.NONE) {
            onEvent("${mScopeViewModel.loginType.value?.channel?.lowercase()}_login_1006_error_sign_continue_click_event")

        } else {
            //第一次第三方登录时注册
            onEvent("${mScopeViewModel.loginMethod.value?.lowercase()}_login_1006_error_sign_continue_click_event")
        }
    }

    /**
     * Returns suggestions round-robin. With three names, successive calls return indexes 0, 1, 2,
     * 0 and so on. Returns null when no suggestions have arrived.
     */
    private fun nextNickName(): String? {
        if (nickNames.isNotEmpty()) {
            val index = nickNameIndex % nickNames.size
            nickNameIndex++
            return nickNames[index]
        }
        return null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled results and results for other request codes.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO_CAMERA) {
            if (data != null) {
                //选择相册后的图片路径
                val paths =
                    data.getCharSequenceArrayListExtra("album_single_selected_camera_cutpath")

                if (paths != null && paths.isNotEmpty()) {
                    val headerPath = paths[0].toString()
                    if (headerPath.isNotEmpty()) {
                        // Swaps the placeholder for the avatar group and shows the local file at
                        // once. The upload then runs in the background, and its remote path comes
                        // back through the imageUploadEvent observer.
                        binding.layoutEmptyAvatar.visibility = View.GONE
                        binding.groupAvatar.visibility = View.VISIBLE
                        GlideUtil.loadMiddleImage(context, headerPath, imageView = binding.civAvatar)
                        LogUtils.i("custom_header_upload", "上传图片:" + headerPath)
                        UploadImageManager.getInstance()
                            .uploadImage(headerPath, OssPathManager.OSS_USER_PROFILE)
                    }
                }
            }
        }
    }

}
