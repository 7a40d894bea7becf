/*
 * Holds the state of the registration profile step: nickname, gender, chosen avatar and whether
 * the form can be submitted. The view writes nickname and gender, then calls updateCompleteState
 * to recompute isComplete. doCheckNickName and getNickNameList hand the repository a LiveData into
 * which it posts the server result. updateUserInfo copies a server response into UserInfoManager.
 */
package com.fenrivel.android.avatalk.mvvm.login.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.GenderType
import com.fenrivel.android.avatalk.mvvm.login.AvatarItem
import com.fenrivel.android.avatalk.mvvm.login.domain.LoginRepository
import com.fenrivel.android.avatalk.mvvm.login.model.ResUserInfo
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.StringUtils

class NewRegisterViewModel(private val repository: LoginRepository) : AvatalkBaseViewModel() {
    val nickNameMaxCount = 24
    val nickNameLiveData = MutableLiveData<String?>()
    val ossAvatarUrlLiveData = MutableLiveData<String>()
    /**
     * Starts at SECRET, which updateCompleteState treats as no choice, so a fresh form is not
     * complete.
     */
    val checkGenderLiveData = MutableLiveData(GenderType.SECRET.value)
    val avatarInfo = MutableLiveData<AvatarItem?>()
    val isComplete = MutableLiveData<Boolean?>()
    val checkNick = UnPeekLiveData<ListModel<Any>>()
    private val _nickNameList = MutableLiveData<ListModel<List<String>>>()
    val nickNameList: LiveData<ListModel<List<String>>> get() = _nickNameList

    fun updateSelectedInfo(avatarItem: AvatarItem?) {
        avatarInfo.value = avatarItem
    }

    fun updateCompleteState() {
        var flag = false
        if (!TextUtils.isEmpty(nickNameLiveData.value)) {
            // Complete needs three things: a non-empty nickname, a weighted length of at most 24,
            // and a gender other than SECRET. For example, a short nickname with gender still
            // SECRET leaves isComplete false.
            flag = getStringRealCount(nickNameLiveData.value ?: "") <= nickNameMaxCount
                    && !TextUtils.isEmpty(checkGenderLiveData.value) && checkGenderLiveData.value != GenderType.SECRET.value
        }
        isComplete.value = flag
    }

    fun doCheckNickName() {
        // Does nothing while no nickname has been entered.
        nickNameLiveData.value?.let {
            checkNickName(it)
        }
    }

    private fun checkNickName(nickname: String) {
        repository.checkNickName(this, nickname, checkNick)
    }

    /**
     * Resets only the avatar, the nickname and the completion state; gender, avatar URL and the
     * nickname lists keep their values.
     */
    fun clearData() {
        avatarInfo.value = null
        nickNameLiveData.value = null
        isComplete.value = null
    }

    // Separate JVM name avoids clashing with the nickNameList property getter
    @JvmName("requestNickNameList")
    fun getNickNameList() {
        repository.getNickName(this,_nickNameList)
    }

    /**
     * Pushes the three profile fields from the response into UserInfoManager; this view model's
     * own LiveData is left unchanged.
     */
    fun updateUserInfo(reUserInfo:ResUserInfo) {
        UserInfoManager.getInstance().updateNickName(reUserInfo.nickname)
        UserInfoManager.getInstance().updateGender(reUserInfo.gender)
        UserInfoManager.getInstance().updateOriginHeadUrl(reUserInfo.original_head_url)
    }

    fun editNickname(nickname: String) {
        nickNameLiveData.value = nickname
    }

    fun getStringRealCount(string: String): Int {
        // Weighted length from StringUtils, called with argument 3. This same measure is what
        // updateCompleteState compares against nickNameMaxCount.
        return StringUtils.getWordsRealCount(string, 3)
    }
}
