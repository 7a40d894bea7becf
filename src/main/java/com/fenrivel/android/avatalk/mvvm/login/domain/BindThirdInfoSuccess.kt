/*
 * Handles a successful bind response by signalling success to the list observer, storing a login
 * built from the response, passing any gender to ThinkDataManager, marking the user as newly
 * registered and finally posting true.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.common.login.ThirdLoginType
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel

class BindThirdInfoSuccess(
    private val listModel: UnPeekLiveData<ListModel<Int>>?,
    private val type: ThirdLoginType?,
    private val bindinfoSuccess: UnPeekLiveData<Boolean>
) : (LoginModel?) -> Unit {

    override fun invoke(it: LoginModel?) {
        listModel?.postValue(ListModel(isSuccess = true))
        //存储登录信息
        val loginModel = LoginModel()
        loginModel.salt = it?.salt
        loginModel.userinfo = it?.userinfo
        (it?.userinfo?.gender)?.run {
            if (isNotBlank()) {
                ThinkDataManager.instance.userSetOnce(
                    mapOf("sex" to this@run)
                )
            }
        }
        LoginManager.getInstance().saveLogin(
            RequestLoginModel(
                loginMethod = type?.channel
            ), loginModel
        )
        // 绑定成功新用户注册标记
        LoginManager.getInstance().saveNewUserRegisterFlag("LoginRepository -> bindThirdInfo()")
        // bindinfoSuccess is posted last, after the login and the new-user flag are saved.
        bindinfoSuccess.postValue(true)
    }
}
