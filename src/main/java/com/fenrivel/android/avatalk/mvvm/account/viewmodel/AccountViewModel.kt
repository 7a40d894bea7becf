/*
 * Turns the account-binding and password requests into one-line calls that forward to
 * AccountRepository. Each call passes this view model and the LiveData that receives that
 * request's result. Every request type has its own UnPeekLiveData, so observers of one call never
 * see another call's ListModel. Overloads that take a numeric country code build the "code-phone"
 * string before they forward.
 */
package com.fenrivel.android.avatalk.mvvm.account.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.mvvm.account.domain.AccountRepository
import com.fenrivel.android.avatalk.mvvm.account.model.BindAccountInfoModel
import com.fenrivel.android.avatalk.mvvm.account.model.BindSuccessModel
import com.fenrivel.android.avatalk.mvvm.account.model.PhoneBaseModel

class AccountViewModel(private var repository: AccountRepository) :
    AvatalkBaseViewModel() {

    var bindInfoLiveData: UnPeekLiveData<ListModel<BindAccountInfoModel>> = UnPeekLiveData()
    var bindThirdAccountLiveData: UnPeekLiveData<ListModel<BindSuccessModel>> = UnPeekLiveData()
    var defaultCountryLiveData: UnPeekLiveData<ListModel<LocationBean>> = UnPeekLiveData()
    var sendVerifyCodeLiveData: UnPeekLiveData<ListModel<PhoneBaseModel>> = UnPeekLiveData()
    var bindPhoneLiveData: UnPeekLiveData<ListModel<PhoneBaseModel>> = UnPeekLiveData()
    var validateVerifyCodeLiveData: UnPeekLiveData<ListModel<Any>> = UnPeekLiveData()
    var checkPasswordLiveData: UnPeekLiveData<ListModel<Any>> = UnPeekLiveData()
    var setPasswordLiveData: UnPeekLiveData<ListModel<Any>> = UnPeekLiveData()
    var sendForgetLiveData: UnPeekLiveData<ListModel<Int>> = UnPeekLiveData()
    var resetPasswordLiveData: UnPeekLiveData<ListModel<Int>> = UnPeekLiveData()
    var resetFinishEnableLiveData: UnPeekLiveData<Boolean> = UnPeekLiveData()

    fun getBindInfo() {
        repository.getBindInfo(this, bindInfoLiveData)
    }

    fun getCountryCode() {
        repository.getCountryCode(this, defaultCountryLiveData)
    }

    /**
     * For country code 86 and phone "1234", the repository receives "86-1234". This is the same
     * hyphenated form that AccountScopeViewModel.getPhoneAndCode produces. The two-argument
     * overload expects the caller to pass that form already.
     */
    fun sendVerifyCode(countryCode: Int, phone: String, action: String) {
        val phoneZ = "$countryCode-$phone"
        repository.sendVerifyCode(this, phoneZ, action, sendVerifyCodeLiveData)
    }
    fun sendVerifyCode( phone: String, action: String) {
        repository.sendVerifyCode(this, phone, action, sendVerifyCodeLiveData)
    }

    /**
     * Joins the code and phone the same way as sendVerifyCode, then hands off to the two-argument
     * overload.
     */
    fun bindPhone(code: Int,phone: String, verifyCode: String) {
        val phoneZ = "$code-$phone"
        bindPhone(phoneZ, verifyCode)
    }
    fun bindPhone(phone: String, verifyCode: String) {
        repository.bindPhone(this, phone, verifyCode, bindPhoneLiveData)
    }

    /**
     * The repository takes action before verifyCode, so the arguments are reordered here. Swapping
     * them would send the code as the action.
     */
    fun validateVerifyCode( phone: String, verifyCode: String, action: String) {
        repository.validateVerifyCode(this, phone, action, verifyCode, validateVerifyCodeLiveData)
    }
    fun checkPassword( password: String, phone: String) {
        repository.checkPassword(this, password, phone, checkPasswordLiveData)
    }
    /**
     * oldPassword may be null and is forwarded as it is.
     */
    fun setPassword( phone: String,password: String, rePassword: String, oldPassword: String?) {
        repository.setPassword(this, phone, password, rePassword, oldPassword, setPasswordLiveData)
    }


    /**
     * The parameters arrive as platform then idToken but are forwarded as idToken then platform.
     */
    fun bindThirdAccount( platform: String, idToken: String) {
        repository.bindThirdAccount(this, idToken, platform, bindThirdAccountLiveData)
    }
    /**
     * Unlike sendVerifyCode, the numeric country code and the phone are forwarded separately and
     * are not joined with a hyphen. The result is a ListModel<Int>.
     */
    fun sendForgetCode(code: Int,phone: String){
        repository.sendForgetPasswordCode(this, code, phone, sendForgetLiveData)
    }
    fun resetPassword( code:String,phone: String, password: String){
        repository.resetPassword(this, code, phone, password, resetPasswordLiveData)
    }
}
