/*
 * Exposes read-only views of two values for the login screen: whether the user is new, and a
 * third-party login status wrapped in a ListModel of Int. The mutable backing fields are private,
 * so only this class can set them.
 */
package com.fenrivel.android.avatalk.mvvm.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.login.domain.LoginRepository

class NewLoginViewModel(private val repository: LoginRepository) : AvatalkBaseViewModel() {

    private val _loginThirdStatus: MutableLiveData<ListModel<Int>> = MutableLiveData()
    private val _isNewUser: MutableLiveData<Boolean> = MutableLiveData()

    val isNewUser: LiveData<Boolean> get() = _isNewUser

    //三方登录状态
    val loginThirdStatusLiveData: LiveData<ListModel<Int>> get() = _loginThirdStatus


}
