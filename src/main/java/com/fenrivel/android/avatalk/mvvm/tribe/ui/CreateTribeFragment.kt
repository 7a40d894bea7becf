/*
 * A form for creating a tribe or editing the current one; the method string in the arguments picks
 * the mode. Name, icon, notice and their legality flags live in the shared view model, which the
 * layout binds to. A picked picture is shown at once and passed to the upload manager, and the
 * global upload event stores its remote path. The button disables itself and sends create or
 * modify through the view model; the matching live data re-enables it, then opens the details
 * after a create or writes the result back and goes up after a modify.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentCreateTribeLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Expects arguments from createBundle; with any other method value initData sets up neither mode
 * and a button click starts no request.
 */
class CreateTribeFragment(

) : AvatalkBaseFragment() {
    companion object {
        const val METHOD_MODIFY = "MODIFY"
        const val METHOD_CREATE = "CREATE"
        const val METHOD_TYPE = "METHOD_TYPE"
         /**
          * A null method is stored as an empty string, which matches neither METHOD_CREATE nor
          * METHOD_MODIFY.
          */
         fun createBundle(method: String?): Bundle {
            return Bundle().apply {
                putString(METHOD_TYPE, method ?: "")
            }
        }

    }

    /**
     * Filled in initData from the arguments; the button click in initEvent branches on it.
     */
    private var mMethod = ""
    /**
     * onActivityResult matches this code to recognise the album picker's result.
     */
    private val REQUEST_CODE_SELECT_PHOTO = 10018
    private var modifyIconPath = ""
    /**
     * Koin's sharedViewModel scopes this to the activity, so values set before this screen opens,
     * which initModifyView reads, and values written in notifySuccess outlive this fragment.
     */
    private val mTribeScopeViewModel by sharedViewModel<TribeScopeViewModel>()
    private val binding by FragmentViewBinding(FragmentCreateTribeLayoutBinding::class.java, this)

    override fun resourceId() = R.layout.fragment_create_tribe_layout

    override fun initView() {
        binding.vm = mTribeScopeViewModel
        // Dark status bar text, with the back button pushed below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(binding.back).init()
        binding.topBg?.setBackgroundResource(R.drawable.bg_tribe_top_1)
        binding.etTribeName.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The view model's weighted count, not the raw length, drives both the limit and
                // the counter shown.
                var stringCount = mTribeScopeViewModel.getStringCount(s.toString())
                // The filter allows the raw length plus what the weighted count has left. For
                // example, with a maximum of 20 and a 5 character text counting 8, the filter is
                // 17, leaving room for 12 more characters if each adds one to the count.
                var length =
                    mTribeScopeViewModel.TRIBE_NAME_MAX_LENGTH - stringCount + s.toString().length
                // Replaced on every change so the limit follows the current text; a LengthFilter
                // only blocks new input and never trims text already there.
                binding.etTribeName.editText?.filters = arrayOf(InputFilter.LengthFilter(length))
                mTribeScopeViewModel.updateNameCount(
                    stringCount
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Same length rule as the name, with the notice maximum.
        binding.etTribeNotice.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var stringCount = mTribeScopeViewModel.getStringCount(s.toString())
                var length =
                    mTribeScopeViewModel.TRIBE_NOTICE_MAX_LENGTH - stringCount + s.toString().length
                binding.etTribeNotice.editText?.filters = arrayOf(InputFilter.LengthFilter(length))
                mTribeScopeViewModel.updateNoticeCount(stringCount)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.tribeIcon.setStoke(R.color.tribe_6F481F, 1.5f)

    }

    override fun initEvent() {
        // Goes through the onBackPressed override below, which navigates up.
        binding.back?.clickWithTrigger {
            onBackPressed()
        }
        binding.createTribe.clickWithTrigger {
            // Disabled before the request so repeated taps send nothing more; the create and
            // modify observers enable it again when a result arrives.
            binding.createTribe.isEnabled = false
            when (mMethod) {
                METHOD_CREATE -> {
                    // The tracking event is sent only in create mode.
                    ThinkDataManager.getInstance().onEvent("tribe_create_click")
                    createTribe()
                }
                METHOD_MODIFY -> {
                    modifyTribeInfo()
                }
            }
        }
        // The icon and the create placeholder open the same picker with the same request code; the
        // choice comes back in onActivityResult.
        binding.tribeIcon.clickWithTrigger {
            AlbumHomeActivity.navToAlbumHomePageForResult(
                activity, 1,
                REQUEST_CODE_SELECT_PHOTO
            )
        }
        binding.createIcon.clickWithTrigger {
            AlbumHomeActivity.navToAlbumHomePageForResult(
                activity, 1,
                REQUEST_CODE_SELECT_PHOTO
            )
        }
    }

    override fun initData() {
        mMethod = arguments?.getString(METHOD_TYPE) ?: ""
        when (mMethod) {
            METHOD_CREATE -> {
                initCreateView()
            }
            METHOD_MODIFY -> {
                initModifyView()
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Closes the dialog that createTribe opened and enables the button whatever the outcome.
        mTribeScopeViewModel.createTribeLiveData.observe(this) {
            dismissProgressDialog()
            binding.createTribe.isEnabled = true
            if (it.isSuccess) {
                // Tracking map of the new tribe's number and name.
                val map = mapOf(
                        "tribe_id" to it.response?.no,
                        "tribe_name" to it.response?.gName
                )
                ThinkDataManager.getInstance().onEvent(
                        "tribe_create_success", map
                )
                //创建部落成功
                if (!it.response?.gid.isNullOrEmpty()) {
                    // The guild id is saved before navigating, and only a non-empty gid navigates.
                    UserInfoManager.getInstance().saveGuildID(it.response?.gid)
                    val bundle = TribeDetailFragment.createBundle(it.response?.gid, true)
                    nav()?.runCatchingNavigate(R.id.createTribeToTribeDetail, bundle)
                }
                //图片不合法时显示错误提示
                if (it.response?.result == 2 && !it.response?.errMsg.isNullOrEmpty()) {
                    binding.tribeIcon.setErrorImgTip(it.response?.errMsg)
                    binding.cameraTip.visibility = View.GONE
                    mTribeScopeViewModel.tribeIconLegal.set(false)
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }
        mTribeScopeViewModel.modifyTribeLiveData.observe(this) {
            // No progress dialog to close here, since modifyTribeInfo opens none.
            binding.createTribe.isEnabled = true
            if (it.isSuccess) {
                notifySuccess(it.response)
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        // 监听图片上传
        WecoEventViewModel.getInstance().imageUploadEvent.observe(this) {
            // A null event falls into the empty else branch.
            when (it?.state) {
                UpdateState.SUCCESS -> {
                    binding.tribeIcon.updateStatus(1)
                    // The path is kept only once an upload succeeds. Until then, create or modify
                    // sends the previous path, or an empty one; after a failed upload they wait.
                    modifyIconPath = it.ossPath
                }
                UpdateState.UPLOADING -> {
                    // Sizes are converted to Int before being passed as progress.
                    binding.tribeIcon.updateProgress(it.currentSize.toInt(), it.totalSize.toInt())
                }
                UpdateState.ERROR -> {
                    // As for a refused picture: the icon says so and the button waits for another.
                    binding.tribeIcon.setErrorImgTip(getString(R.string.failed_upload))
                    mTribeScopeViewModel.tribeIconLegal.set(false)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sends both fields exactly as typed, plus the last uploaded path, which is empty when no
     * upload has succeeded.
     */
    private fun createTribe() {
        showProgressDialog()
        var name = binding.etTribeName.editText?.text.toString()
        var notice = binding.etTribeNotice.editText?.text.toString()
        var icon = modifyIconPath
        mTribeScopeViewModel.createTribe(name, icon, notice)
    }

    private fun modifyTribeInfo() {
        // An unchanged field is sent as an empty string. For example, stored name "Foxes" and
        // typed "Foxes" sends "", while typed "Wolves" sends "Wolves". The icon path is sent in
        // every case.
        var name =
                if ((mTribeScopeViewModel.tribeName.get()
                                ?: "") == binding.etTribeName.editText?.text.toString()
                ) "" else binding.etTribeName.editText?.text.toString()
        var icon = modifyIconPath
        var notice =
                if ((mTribeScopeViewModel.tribeNotification.get()
                                ?: "") == binding.etTribeNotice.editText?.text.toString()
                ) "" else binding.etTribeNotice.editText?.text.toString()
        mTribeScopeViewModel.modifyTribeInfo(name, icon, notice)
    }

    /**
     * 成功
     */
    private fun notifySuccess(response: TribeDetailModel?) {
        // With a null response the shared values keep their old contents, but the screen still
        // navigates back.
        if (null != response) {
            mTribeScopeViewModel.tribeName.set(response.gName)
            mTribeScopeViewModel.tribeIcon.set(response.icon)
            mTribeScopeViewModel.tribeNotification.set(response.notice)
        }
        onBackPressed()
    }

    private fun initCreateView() {
        // Resets the shared values so leftovers from an earlier edit don't appear; the notice
        // starts from a default string resource.
        mTribeScopeViewModel.tribeNotification.set(ResourcesUtils.getStr(R.string.tribe_notice_defalut))
        mTribeScopeViewModel.tribeIcon.set("")
        mTribeScopeViewModel.tribeName.set("")
        binding.title.text = ResourcesUtils.getStr(R.string.tribe_create)
        binding.createTribe.text = ResourcesUtils.getStr(R.string.tart_tribal_life)
        binding.createIcon.visibility = View.VISIBLE
        binding.modifyIconGroup.visibility = View.INVISIBLE
    }

    private fun initModifyView() {
        binding.title.text = ResourcesUtils.getStr(R.string.edit)
        binding.createTribe.text = ResourcesUtils.getStr(R.string.save)
        // Relies on the shared view model already holding the current tribe's values.
        binding.tribeIcon.updateImg(mTribeScopeViewModel.tribeIcon.get())
        binding.createIcon.visibility = View.INVISIBLE
        binding.modifyIconGroup.visibility = View.VISIBLE
        // An existing icon counts as legal; with no icon the flag stays false until a new picture
        // is picked.
        mTribeScopeViewModel.tribeIconLegal.set(!mTribeScopeViewModel.tribeIcon.get().isNullOrEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO) {
            var imgPath: String = ""
            val imgPathList =
                data?.getCharSequenceArrayListExtra("album_single_selected_cutpath")
            // Only the first cropped path is used; if the list is missing or empty, imgPath stays
            // empty.
            if (!imgPathList.isNullOrEmpty()) {
                imgPath = imgPathList[0].toString()
            }
            binding.createIcon.visibility = View.GONE
            binding.modifyIconGroup.visibility = View.VISIBLE
            binding.tribeIcon?.updateImg(imgPath)
            // Marked legal and given status 2 before the upload starts; the upload events later
            // switch it to status 1 on success or to an error tip on failure.
            mTribeScopeViewModel.tribeIconLegal.set(true)
            binding.tribeIcon?.updateStatus(2)
            UploadImageManager.getInstance()
                .uploadTribeIcon(imgPath)
        }
    }

    override fun onBackPressed() {
        // Every exit from this screen, including after a successful modify, navigates up.
        nav()?.runCatchingNavigateUp()
    }

    override fun lazyLoadData() {
    }

    /**
     * Since the view model outlives this fragment, the three legality flags are reset so the next
     * screen that uses it starts with them false.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTribeScopeViewModel.tribeIconLegal.set(false)
        mTribeScopeViewModel.tribeNameLegal.set(false)
        mTribeScopeViewModel.tribeNoticeLegal.set(false)

    }

    /**
     * No state view model for this screen.
     */
    override fun setStateViewModel() = null
}
