/*
 * Loads a cached user record from the "cache_user" preferences store and, when one exists, logs in
 * again with it. Call initUserInfo before doCacheUserLogin, because the login only starts when
 * that loaded value is non-null. cacheUserLogin copies the stored refresh token into TokenHelper,
 * then has the repository post the result to cacheLoginStatus. clearData drops only the in-memory
 * value and leaves the store as it is.
 */
package com.fenrivel.android.avatalk.mvvm.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.TokenHelper
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.model.CacheUserInfo
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.mvvm.login.domain.LoginRepository

class CacheUserInfoViewModel(private val repository: LoginRepository) : AvatalkBaseViewModel() {

    private val _userInfo = MutableLiveData<CacheUserInfo?>()
    val cacheUserInfo: LiveData<CacheUserInfo?> = _userInfo

    fun initUserInfo() {
        val sp = SPUtils.getInstance("cache_user")

        _userInfo.value = sp.get("user_cache_info",CacheUserInfo::class.java)
    }


    fun doCacheUserLogin() {
        if (_userInfo.value != null) {
            cacheUserLogin()
        }
    }

    val cacheLoginStatus = UnPeekLiveData<ListModel<LoginModel>>()

    //即缓存用户登录
    private fun cacheUserLogin() {
        val sp = SPUtils.getInstance("cache_user")

        // The token is read from the store again at call time, not from _userInfo. If the store
        // has since lost the record, TokenHelper keeps whatever refresh token it already had.
        val userInfo = sp.get("user_cache_info", CacheUserInfo::class.java)
        if(userInfo != null){
            TokenHelper.instance.refreshToken = userInfo.refreshToken
        }

        repository.newCacheUserLogin(this,cacheLoginStatus)
    }

    fun clearData() {
        _userInfo.value = null
    }
}
