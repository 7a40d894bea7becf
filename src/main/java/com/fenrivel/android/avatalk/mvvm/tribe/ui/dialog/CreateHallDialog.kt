/*
 * Runs a dialog for creating a hall in the current tribe, where the user supplies a name and a
 * cover and then presses Create. On opening, it asks the studio view model for a random name and a
 * random cover. The user can also type a name, ask for another random one, or pick a photo, which
 * is uploaded and reported back through a global upload event. mCoverOssPath is shared state: it
 * is written by the cover and upload observers and read by notifyCreateBtnState, which enables
 * Create only when both a cover and a valid name are present. A successful create posts a
 * hall-list refresh and closes the dialog.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.DialogCreateHallBinding
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The base type argument is Nothing and viewModelClass returns null, so the view models here come
 * from sharedViewModel rather than from the base dialog.
 */
class CreateHallDialog : AvatalkBaseDialog<Nothing>() {

    override fun resourceId(): Int {
        return R.layout.dialog_create_hall
    }

    private val binding by FragmentViewBinding(DialogCreateHallBinding::class.java, this)

    /**
     * Scoped to the host activity; supplies mTribeId for the create and upload calls and
     * TRIBE_NAME_MAX_LENGTH for both the input filter and the Create check.
     */
    private val mScopeViewModel by sharedViewModel<TribeScopeViewModel>()
    private val mTribeStudioViewModel by sharedViewModel<TribeStudioViewModel>()

    /**
     * Both cover clicks start the album with this code, and onActivityResult acts only on results
     * carrying it.
     */
    private val REQUEST_CODE_SELECT_PHOTO = 10018
    /**
     * An empty value means there is no usable cover, and Create stays disabled while it is empty.
     */
    private var mCoverOssPath = ""

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        binding.tribeIcon.setStoke(R.color.tribe_6F481F, 1.5f)
        binding.etTribeName.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field holds text.
                binding.clear.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                val now = StringUtils.getWordsRealCount(s.toString(), 3)
                val maxTribeHallLength = mScopeViewModel.TRIBE_NAME_MAX_LENGTH
                // Widen the raw length limit by the difference between real and weighted character counts
                val maxInput = maxTribeHallLength - now + s.toString().length
                // The filter is replaced on every change, so each new limit applies to the next
                // edit.
                binding.etTribeName.editText?.filters = arrayOf(InputFilter.LengthFilter(maxInput))
                notifyCreateBtnState()
            }
        })

    }

    override fun initEvent() {
        binding.close.clickWithTrigger {
            dismiss()

        }

        binding.tribeIcon.clickWithTrigger {
            AlbumHomeActivity.navToAlbumHomePageForResult(activity, 1, REQUEST_CODE_SELECT_PHOTO)
        }

        binding.createIcon.clickWithTrigger {
            AlbumHomeActivity.navToAlbumHomePageForResult(activity, 1, REQUEST_CODE_SELECT_PHOTO)
        }

        // The progress dialog shown here is dismissed in the createTribeHallLiveData observer,
        // whether the request succeeds or fails.
        binding.createBtn.clickWithTrigger {

            showProgressDialog()


            val name = binding.etTribeName.editText?.text?.toString()

            mTribeStudioViewModel.createTribeHall(mScopeViewModel.mTribeId, name, mCoverOssPath)
        }

        // The new name arrives in the hallNameLiveData observer, which replaces the field's text.
        binding.random.clickWithTrigger {
            mTribeStudioViewModel.getHallRandomName()
        }

        binding.clear.clickWithTrigger {
            // Clearing the text runs afterTextChanged, which hides the clear button and disables
            // Create.
            binding.etTribeName.editText?.setText("")
        }
    }

    override fun initData() {
        // Both requests go out each time the dialog opens, and their results are handled by the
        // observers in initObserve.
        mTribeStudioViewModel.getHallRandomName()
        mTribeStudioViewModel.getHallRandomCover()

    }

    override fun initObserve() {
        // The event source is a process-wide singleton, observed with this dialog as lifecycle
        // owner; null events are ignored.
        WecoEventViewModel.getInstance().imageUploadEvent.observe(this) {
            if (it != null) {
                when (it.state) {
                    UpdateState.SUCCESS -> {
                        binding.tribeIcon.updateStatus(1)
                        // The cover path is set when an upload succeeds and cleared when one
                        // fails. Upload progress never changes it.
                        mCoverOssPath = it.ossPath
                        notifyCreateBtnState()
                    }
                    UpdateState.UPLOADING -> {
                        binding.tribeIcon.updateProgress(it.currentSize.toInt(), it.totalSize.toInt())
                    }
                    UpdateState.ERROR -> {
                        // The icon says the picked cover failed, and Create waits for another
                        // cover rather than sending the earlier one.
                        binding.tribeIcon.setErrorImgTip(getString(R.string.failed_upload))
                        mCoverOssPath = ""
                        notifyCreateBtnState()
                    }
                }
            }
        }


        mTribeStudioViewModel.createTribeHallLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                // Observers of refreshHallList can reload the hall list. On failure, the dialog
                // stays open so the user can retry.
                mTribeStudioViewModel.refreshHallList.postValue(true)
                dismiss()
            } else {
                ToastUtil.showToast("${it.showError}")
            }
        }


        mTribeStudioViewModel.hallNameLiveData.observe(this) {
            if (it.isSuccess) {
                // Setting the text runs afterTextChanged, so the length filter and the clear
                // button follow the new name.
                binding.etTribeName.editText?.setText(it.response?.name)
                // Puts the cursor at the end of the text as set, or at 0 when there is none.
                binding.etTribeName.editText?.setSelection(binding.etTribeName.editText?.text?.length ?: 0)
                notifyCreateBtnState()
            } else {
                ToastUtil.showToast("${it.showError}")
            }

        }

        mTribeStudioViewModel.hallCoverLiveData.observe(this) {
            if (it.isSuccess) {
                // The random cover is used as the OSS path directly, with no upload. A missing
                // cover yields an empty string, which keeps Create disabled.
                mCoverOssPath = it.response?.cover ?: ""
                binding.tribeIcon.updateImg(mCoverOssPath)
                binding.createIcon.visibility = View.GONE
                binding.modifyIconGroup.visibility = View.VISIBLE
                binding.tribeIcon.updateStatus(1)
                notifyCreateBtnState()
            } else {
                ToastUtil.showToast("${it.showError}")
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO) {
            // A missing extra gives an empty list and an empty path. Only the first selected path
            // is used.
            val list: List<String> =
                data?.getCharSequenceArrayListExtra("album_single_selected_cutpath")?.toMutableList()
                    ?.map { it.toString() }
                    ?.toList() ?: listOf()
            val path = list.let {
                if (it.isNotEmpty()) {
                    it[0]
                } else {
                    ""
                }
            }

            // mCoverOssPath keeps its earlier value while this upload runs, until the upload event
            // reports success or an error.
            binding.createIcon.visibility = View.GONE
            binding.modifyIconGroup.visibility = View.VISIBLE
            binding.tribeIcon.updateImg(path)
            // The icon shows status 2 until the upload event reports success (status 1) or
            // failure (the error tip).
            binding.tribeIcon.updateStatus(2)

            UploadImageManager.getInstance().uploadTribeHallCover(path, mScopeViewModel.mTribeId)

        }
    }


    /**
     * Example with a limit of 20: a cover and a name weighing 20 enable Create, a weight of 21
     * disables it, and an empty name or an empty cover path disables it regardless.
     */
    fun notifyCreateBtnState() {
        if (mCoverOssPath.isEmpty()) {
            binding.createBtn.isEnabled = false
            return
        }

        val name = binding.etTribeName.editText?.text?.toString()
        binding.createBtn.isEnabled = if (name.isNullOrEmpty()) {
            false
        } else {
            StringUtils.getWordsRealCount(name, 3) <= mScopeViewModel.TRIBE_NAME_MAX_LENGTH
        }
    }

    /**
     * Null matches the Nothing type argument, so the base dialog receives no view model class.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }
}
