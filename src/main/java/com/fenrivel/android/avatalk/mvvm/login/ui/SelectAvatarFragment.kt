/*
 * Lets the user pick an avatar from three sources: entries from the NFT list, default images, or a
 * cropped album photo held in myEditAvatar. initData requests the list for the current uid. Its
 * observer then fills the view model's nftAvatarList and defaultAvatarList and preselects one
 * entry. An album pick comes back through onActivityResult, replaces myEditAvatar and starts an
 * upload, and the upload event later sets that item's image to the uploaded path. The next button
 * calls doUpdateNFTInfo, and its observer finishes the activity; the "select_avatar" argument
 * decides whether the activity first returns RESULT_OK or opens the main screen.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ObservableField
import com.androidnetworking.retrofit.ListModel
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NFTItem
import com.fenrivel.android.avatalk.base.model.NFTListResponse
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentSelectavatarBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.ui.adapter.setAvatarListHeight
import com.fenrivel.android.avatalk.mvvm.login.ui.adapter.setAvatarListWidth
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel
import com.fenrivel.android.avatalk.ui.WecoMainActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SelectAvatarFragment : AvatalkBaseFragment() {
    /**
     * Resolved through Koin on first use and also assigned to binding.vm, so the layout and this
     * fragment read the same avatar lists and myEditAvatar.
     */
    private val mLoginViewModel: LoginViewModel by lazy {
        getViewModel()
    }
    private val binding: FragmentSelectavatarBinding  by FragmentViewBinding(FragmentSelectavatarBinding::class.java, this)

    override fun resourceId(): Int
        = R.layout.fragment_selectavatar

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun initView() {
        // Adds a top margin to the header title bar so it sits below the status bar, and uses dark
        // status bar icons.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(binding.header.titleBar).init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.upload_photo)
        binding.vm = mLoginViewModel

        setAvatarListWidth(binding.selectAvatarLl)
        setAvatarListWidth(binding.editAvatarLl)
        setAvatarListHeight(binding.editAvatarLl)
    }

    override fun initEvent() {
        // Tied to this fragment's lifecycle, so system back and the header back button both go
        // through doBackPress while the fragment is shown.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                doBackPress()
            }
        })
        binding.header.headerLeft.clickWithTrigger {
            doBackPress()
        }
        // An edit slot whose image is not null or blank is reselected. An empty slot opens the
        // album picker instead.
        binding.editAvatarLl.clickWithTrigger {
            val nftItem = mLoginViewModel.myEditAvatar.get()
            if ((nftItem != null) && !nftItem.image.isNullOrBlank()) {
                nftItem.selected.set(true)
                mLoginViewModel.myEditAvatar.set(nftItem)
                mLoginViewModel.restNftSelect()
            } else {
                selectAlbum()
            }
        }
        binding.selectAvatarLl.clickWithTrigger {
            val nftItem = mLoginViewModel.myEditAvatar.get()
            nftItem?.selected?.set(true)
            mLoginViewModel.restNftSelect()
        }
        binding.editButton.clickWithTrigger {
            selectAlbum()
        }
        // The progress dialog shown here is dismissed in the updateNTFInfoLiveData observer on
        // both success and failure.
        binding.nextStep.clickWithTrigger {
            showProgressDialog()
            mLoginViewModel.doUpdateNFTInfo()
        }
    }

    private fun doBackPress() {
        // When the "select_avatar" argument is true, the whole activity is finished instead of
        // popping the navigation stack.
        if (arguments?.getBoolean("select_avatar",false) == true) {
            activity?.finish()
        } else {
            nav()?.runCatchingNavigateUp()
        }
    }

    private fun selectAlbum() {
        // The picked path comes back in onActivityResult under REQUEST_ALBUM_CODE.
        AlbumHomeActivity.navToAlbumHomePageForResult(
            this,
            1,
            REQUEST_ALBUM_CODE,
            true
        )
    }

    override fun lazyLoadData() {}

    override fun initData() {
        // Dismissed by the getNftListLiveData observer whether or not the request succeeds.
        showProgressDialog()
        mLoginViewModel.getNftList(
            UserInfoManager.getInstance().uid
        )
    }

    override fun initObserve() {
        super.initObserve()
        mLoginViewModel.apply {
            // Shows a snackbar only when the emitted value is true; false is ignored.
            riskNftNotify.observe(this@SelectAvatarFragment) {
                if (it) {
                    ToastUtil.showSnackShortMessage(
                        binding.toastView,
                        ResourcesUtils.getString( R.string.risk_nft_select_tips)
                    )
                }
            }

            getNftListLiveData.observe(this@SelectAvatarFragment) { listModel: ListModel<NFTListResponse> ->
                dismissProgressDialog()
                if (listModel.isSuccess) {
                    // Both lists are cleared before refilling, so a repeated emission replaces the
                    // entries instead of appending duplicates.
                    defaultAvatarList.clear()
                    nftAvatarList.clear()
                    listModel.response?.nfts?.let {
                        for (item in it) {
                            // Server NFT items are reused as-is but get fresh flags: marked as NFT
                            // and unselected.
                            item.isNftAvatar = ObservableField(true)
                            item.selected = ObservableField(false)
                            nftAvatarList.add(item)
                        }
                    }
                    listModel.response?.default_nfts?.let {
                        for (item in it) {
                            // Default entries arrive as plain image strings and are wrapped in new
                            // NFTItem objects that are not marked as NFT.
                            defaultAvatarList.add(
                                NFTItem(
                                    image = item,
                                    isNftAvatar = ObservableField(false),
                                    selected = ObservableField(false)
                                )
                            )
                        }
                    }

                    // 设置默认头像
                    if (defaultAvatarList.isEmpty()) {
                        defaultAvatarList.add(
                            NFTItem(
                                image = "weco/system/avatar/default_female_avatar.jpg",
                                isNftAvatar = ObservableField(false),
                                selected = ObservableField(false)
                            )
                        )
                        defaultAvatarList.add(
                            NFTItem(
                                image = "weco/system/avatar/default_male_avatar.jpg",
                                isNftAvatar = ObservableField(false),
                                selected = ObservableField(false)
                            )
                        )
                    }


                    // Exactly one entry starts selected. For example, when the server sends no
                    // defaults, the first of the two fallback images added above is the one
                    // selected.
                    if (defaultAvatarList.isNotEmpty()){
                        defaultAvatarList[0].selected.set(true)
                    }else if (nftAvatarList.isNotEmpty()){
                        nftAvatarList[0].selected.set(true)
                    }

                } else {
                    ToastUtil.showSnackShortMessage(binding.toastView, listModel.showError)
                }
            }
            updateNTFInfoLiveData.observe(this@SelectAvatarFragment) {
                dismissProgressDialog()
                if (it.isSuccess) {
                    // The login response is marked before leaving the screen, whichever exit path
                    // follows.
                    LoginManager.getInstance().markLoginResp()

                    // Uses the same argument as doBackPress: a caller that asked for a result gets
                    // RESULT_OK; otherwise the main activity opens on "home".
                    if (arguments?.getBoolean("select_avatar",false) == true) {
                        activity?.setResult(Activity.RESULT_OK)
                    } else {
                        WecoMainActivity.start(activity, "home", null)
                    }
                    activity?.finish()
                } else {
                    ToastUtil.showSnackShortMessage(binding.toastView, it.showError)
                }
            }
            // The event comes from a shared singleton view model. Only SUCCESS changes state, by
            // putting the uploaded ossPath into the current myEditAvatar's image field without
            // re-setting the field itself.
            WecoEventViewModel.getInstance().imageUploadEvent.observe(this@SelectAvatarFragment) { event ->
                when (event.state) {
                    UpdateState.SUCCESS -> {
                        mLoginViewModel.myEditAvatar.get()?.let {
                            it.image = event.ossPath
                        }
                    }
                    else -> {

                    }
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent or an empty path list, such as after a cancelled pick, leaves myEditAvatar
        // unchanged.
        if (requestCode == REQUEST_ALBUM_CODE) {
            val selectCutListPath = data?.getCharSequenceArrayListExtra("album_single_selected_cutpath")
            if (!selectCutListPath.isNullOrEmpty()) {
                // Only the first cropped path is used, turned into a String from the CharSequence.
                val firstPath = "${selectCutListPath[0]}"
                // A new item already marked selected replaces any previous edit avatar. Its image
                // is the local path until the upload event swaps in the uploaded path.
                mLoginViewModel.myEditAvatar.set(
                    NFTItem(
                        image = firstPath,
                        isNftAvatar = ObservableField(false),
                        selected = ObservableField(true)
                    ))
                mLoginViewModel.restNftSelect()
                mLoginViewModel.uploadImageToOss(firstPath)
            }
        }
    }

    companion object {
        /**
         * Request code passed to the album activity and checked in onActivityResult to recognise
         * its result.
         */
        val REQUEST_ALBUM_CODE = 100
    }
}
