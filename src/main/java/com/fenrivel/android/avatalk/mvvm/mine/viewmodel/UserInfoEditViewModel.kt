/*
 * Backs the screen for editing a user's profile and personal background gallery. It sends field
 * changes through UserRepository, and each request posts its result to its own UnPeekLiveData.
 * Nickname and gender changes also go to the Tencent IM SDK. Two observable lists hold state:
 * mPersonalBgData is the editing grid, which ends in one blank "add" tile while it has room.
 * mBgBannerData is the gallery as shown. updateBannerData fills the gallery, updateBgPicToEdit
 * copies it into the grid, and the add, del and update helpers keep the two in step after each
 * server result.
 */
package com.fenrivel.android.avatalk.mvvm.mine.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.GenderType
import com.fenrivel.android.avatalk.base.model.NFTHeadType
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel
import com.fenrivel.android.avatalk.mvvm.mine.domain.UserRepository
import com.fenrivel.android.login.model.BgBannerModel
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgModel
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgResponseModel
import com.fenrivel.android.avatalk.utils.upload.OssPathManager
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo

import org.json.JSONObject

/**
 * Every repository call receives this ViewModel as its first argument.
 */
class UserInfoEditViewModel constructor(private val repository: UserRepository) :
    AvatalkBaseViewModel() {

    val mNameLengthLimit = 24

    /**
     * Holds the grid entry being acted on. removeBgFromUI and replacePersonalBgImg read it, so it
     * must be set before either is called.
     */
    var currentBgModel: PersonalBgModel? = null

    val METHOD_REPLACE = "REPLACE"
    val METHOD_DEL = "DEL"
    val METHOD_ADD = "ADD"

    /**
     * Caps the grid at 9 entries, blank tile included.
     */
    val mPicMaxCount = 9

    var mPersonalBgData = ObservableArrayList<PersonalBgModel>()

    var mBgBannerData = ObservableArrayList<BgBannerModel>()
    var headImgPath = ""

    var mNickName: ObservableField<String> = ObservableField("")
    var currentHandMethod = METHOD_ADD

    var personalBgItemLiveData = UnPeekLiveData<PersonalBgModel>()
    var addBgImageLiveData = UnPeekLiveData<ListModel<PersonalBgResponseModel>>()
    var updateUserProfileLiveData = UnPeekLiveData<ListModel<UserInfo>>()
    var updateNicknameLiveData = UnPeekLiveData<ListModel<UserInfo>>()
    var updateGenderLiveData = UnPeekLiveData<ListModel<UserInfo>>()
    var updateBirthDayLiveData = UnPeekLiveData<ListModel<UserInfo>>()
    var updateCountryLiveData = UnPeekLiveData<ListModel<UserInfo>>()

    val updateNTFInfoLiveData = UnPeekLiveData<ListModel<NftSetSuccessModel>>()
    var delUserBgImageLiveData = UnPeekLiveData<ListModel<String>>()
    var replaceBgImageLiveData = UnPeekLiveData<ListModel<PersonalBgResponseModel>>()
    var notifyBgBannerLiveData = UnPeekLiveData<Boolean>()
    var personalBgItemClick = PersonalBgClick()
    val updateRegisterProfileInfoLiveData = UnPeekLiveData<ListModel<UserInfo>>()
    var submitInviteCodeLiveData = UnPeekLiveData<Boolean>()


    companion object {
        const val TAG = "UserInfoEditViewModel"
    }

    /**
     * Forwards the tapped grid item to personalBgItemLiveData. postValue is used, so the call may
     * come from any thread.
     */
    inner class PersonalBgClick : AvatalkBaseAdapter.OnItemClickListener<PersonalBgModel> {

        override fun onItemClick(bean: PersonalBgModel) {
            personalBgItemLiveData.postValue(bean)
        }
    }

    /**
     * The grid starts with a single blank tile, so an empty gallery still shows the add slot.
     */
    init {
        initPersonalBgData()
    }

    private fun initPersonalBgData() {
        mPersonalBgData.clear()
        mPersonalBgData.add(PersonalBgModel(is_blank = true))
    }

    /**
     * The entry removed from the grid, and the one removed from the gallery, are built from
     * currentBgModel. The model argument only decides whether anything happens. addBlank restores
     * the add tile if removal leaves room for it.
     */
    fun removeBgFromUI(model: PersonalBgModel?, removeGallery: Boolean) {
        if (model != null) {
            mPersonalBgData.remove(currentBgModel)
            addBlank()
            if (removeGallery) {
                delBgFromBanner(BgBannerModel(currentBgModel?.pid,currentBgModel?.image_url))
            }
        }
    }

    /**
     * A pid of -1 marks an entry the server doesn't know about, so it is dropped locally without a
     * request. Otherwise the delete result arrives in delUserBgImageLiveData.
     */
    fun delPic(model: PersonalBgModel?) {
        if (model != null) {
            if (model.pid == null || model?.pid != -1) {
                repository.delPersonalBgImage(this, model?.pid ?: -1, delUserBgImageLiveData)
            } else {
                removeBgFromUI(model, false)
            }

        }
    }

    /**
     * sortBy on is_blank puts false before true, so the blank tile moves to the end. Any overflow
     * is then trimmed from there. Example: 8 images plus the blank is 9 entries. Adding one gives
     * 10, the blank sorts last, and removeLast drops it, leaving 9 images.
     */
    fun addPicFromUI(model: PersonalBgModel?) {
        if (model != null) {
            mPersonalBgData.add(model)
            mPersonalBgData.sortBy { it.is_blank }
            if (mPersonalBgData.size > mPicMaxCount) {
                mPersonalBgData.removeLast()
            }
        }
    }

    /**
     * Only starts the upload of the local file. The uploaded URL is not returned here.
     */
    fun uploadImageToOss(model: PersonalBgModel?) {
        if (model != null) {
            UploadImageManager.getInstance().uploadUserBgBanner(model.local_image_url)
        }
    }

    fun uploadUserHeaderToOss(headerUrl: String) {
        UploadImageManager.getInstance().uploadImage(headerUrl, OssPathManager.OSS_USER_PROFILE)
    }

    fun addPersonalBgImg(imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty()) {
            repository.addPersonalBgImg(this, imageUrl, addBgImageLiveData)
        }
    }

    /**
     * With no currentBgModel, pid 0 is sent.
     */
    fun replacePersonalBgImg(imageUrl: String?) {
        repository.updatePersonalBgImage(
            this,
            imageUrl,
            currentBgModel?.pid ?: 0,
            replaceBgImageLiveData
        )
    }

    /**
     * The SDK update and the server request are independent. An SDK error is only logged and
     * doesn't stop the server call. Nickname goes in the first profile slot, and the other six are
     * null.
     */
    fun notifyNickName(nickName: String?) {
        if (!nickName.isNullOrEmpty()) {
            //腾讯sdk接口更新下用户信息
            val info = V2TIMUserFullInfo()
            info.nickname = nickName
            V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.d(TAG, "setSelfInfo onSuccess")
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.d(TAG, "setSelfInfo onError:${code} desc:${desc}")
                }

            })
            //服务端接口更新下用户信息
            repository.updateUserProfile(
                this,
                nickName,
                null,
                null,
                null,
                null,
                null,
                null,
                updateNicknameLiveData
            )
        }
    }

    fun notifyGender(gender: String?) {
        if (!gender.isNullOrEmpty()) {
            //腾讯sdk接口更新下用户信息
            val info = V2TIMUserFullInfo()
            // 1 = male, 2 = female
            info.gender = if (gender == GenderType.MALE.value) 1 else 2
            V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.d(TAG, "setSelfInfo onSuccess")
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.d(TAG, "setSelfInfo onError:${code} desc:${desc}")
                }

            })
            //服务端接口更新下用户信息
            repository.updateUserProfile(
                this,
                null,
                null,
                null,
                null,
                null,
                null,
                gender,
                updateGenderLiveData
            )
        }
    }

    fun notifyInviteCode(inviteCode: String?) {
        if (!inviteCode.isNullOrEmpty()) {
            repository.submitInviteCode(inviteCode, this, submitInviteCodeLiveData)
        }
    }

    /**
     * Birthday goes in the second slot and is sent as the raw string.
     */
    fun notifyBirth(birthDay: String?) {
        if (!birthDay.isNullOrEmpty()) {
            repository.updateUserProfile(
                this,
                null,
                birthDay,
                null,
                null,
                null,
                null,
                null,
                updateBirthDayLiveData
            )
        }
    }

    /**
     * Fills the fourth slot. It shares updateUserProfileLiveData with notifyCustomHeaderEnable, so
     * observers can't tell which request finished.
     */
    fun notifyCustmHeader(customHeaderUrl: String) {
        repository.updateUserProfile(
            this,
            null,
            null,
            null,
            customHeaderUrl,
            null,
            null,
            null,
            updateUserProfileLiveData
        )
    }

    /**
     * Uses the repository's register-profile call rather than updateUserProfile, and posts to
     * updateNTFInfoLiveData.
     */
    fun notifyCustmNFTHeader(head_img: String, head_type: NFTHeadType) {
        repository.updateRegisterUserProfile(
            this,
            head_type,
            head_img,
            updateNTFInfoLiveData
        )
    }

    fun notifyCustomHeaderEnable(headimgEnable: Boolean?) {
        repository.updateUserProfile(
            this,
            null,
            null,
            null,
            null,
            headimgEnable,
            null,
            null,
            updateUserProfileLiveData
        )
    }

    /**
     * Packs the location into a JSON string and sends it in the third slot. The numbers are turned
     * into strings by concatenation, for example a longitude of 1.5 becomes "1.5".
     */
    fun notifyLocation(location: LocationBean?) {
        if (location != null) {
            val jsonObj = JSONObject()
            jsonObj.put("lng", "" + location.longitude)
            jsonObj.put("lat", "" + location.latitude)
            jsonObj.put("country_code", location.code)
            jsonObj.put("country", location.country)
            jsonObj.put("province", location.province)
            jsonObj.put("city", location.city)
            jsonObj.put("district", location.district)
            jsonObj.put("feature", location.feature)

            // This local shadows the location parameter from here on.
            val location = jsonObj.toString()
            repository.updateUserProfile(
                this,
                null,
                null,
                location,
                null,
                null,
                null,
                null,
                updateCountryLiveData
            )
        }
    }

    /**
     * If several blank tiles exist, the last one found is removed.
     */
    fun delBlank() {
        var model = PersonalBgModel()
        for (modelItem in mPersonalBgData) {
            if (modelItem.is_blank == true) {
                model = modelItem
            }
        }
        mPersonalBgData.remove(model)
    }

    /**
     * Adds a blank tile only when there are fewer than 9 entries and none is blank. The flag is
     * set true as soon as a blank is found.
     */
    fun addBlank() {
        if (mPersonalBgData.size < mPicMaxCount) {
            var nothaveBlank = false
            for (modelItem in mPersonalBgData) {
                if (modelItem.is_blank == true) {
                    nothaveBlank = true
                }
            }
            if (!nothaveBlank) {
                mPersonalBgData.add(PersonalBgModel(is_blank = true))
            }
        }
    }


    /**
     * A null gallery simply leaves the list empty.
     */
    fun updateBannerData(gallery: MutableList<BgBannerModel>?) {
        mBgBannerData.clear()
        gallery?.forEach {
            mBgBannerData.add(it)
        }
    }

    /**
     * Rebuilds the grid from the gallery by resetting it to one blank and adding each item. The
     * cap then applies, so a gallery of 9 or more leaves 9 images and no blank.
     */
    fun updateBgPicToEdit() {
        initPersonalBgData()
        mBgBannerData.forEach {
            addPicFromUI(PersonalBgModel(it.pid, it.image_url))
        }
    }

    /**
     * Duplicates are skipped by contains, which relies on BgBannerModel equality.
     */
    fun addBgToBanner(model: BgBannerModel?) {
        if (model != null && !mBgBannerData.contains(model)) {
            this.mBgBannerData.add(model)
        }
    }

    fun delBgFromBanner(model: BgBannerModel?) {
        if (model != null && this.mBgBannerData.contains(model)) {
            this.mBgBannerData.remove(model)
        }
    }

    /**
     * Matching is by pid and the URL is changed inside the existing items. ObservableArrayList
     * reports only list changes, not changes to an item's fields, so notifyBgBannerLiveData tells
     * the UI to redraw.
     */
    fun updateBgToBanner(model: BgBannerModel?) {
        if (model != null) {
            this.mBgBannerData.forEach {
                if (model.pid == it.pid) {
                    it.image_url = model.image_url
                }
            }

            notifyBgBannerLiveData.postValue(true)
        }

    }

    /**
     * Sends nickname, avatar (sixth slot) and gender (seventh) in one request. Omitted avatar or
     * gender arguments are sent as empty strings, not null.
     */
    fun updateRegisterUserProfile(
        nickName: String,
        avatarUrl: String? = "",
        gender: String? = ""
    ) {
        //服务端接口更新下用户信息
        repository.updateUserProfile(
            this,
            nickName,
            null,
            null,
            null,
            null,
            avatarUrl,
            gender,
            updateRegisterProfileInfoLiveData
        )
    }
}
