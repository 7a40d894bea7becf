/*
 * Holds account state that several screens share: the chosen country code and phone, a flag for
 * whether a password is set, an old password, and a 60-second resend countdown. Phone updates are
 * stored in fields and also posted as a PhoneModel to phoneLiveData. The countdown runs on a
 * java.util.Timer, and onCleared stops it so it does not outlive the view model.
 */
package com.fenrivel.android.avatalk.mvvm.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.account.model.PhoneModel
import java.util.Timer
import java.util.TimerTask

class AccountScopeViewModel : AvatalkBaseViewModel() {

    val phoneLiveData = UnPeekLiveData<PhoneModel>()

    private var mTimer: Timer? = null
    private val _isPasswordSet = MutableLiveData(false)
    val isPasswordSet:LiveData<Boolean>
        get() = _isPasswordSet

    private var mCountryCode: String = ""
    private var mPhone: String = ""
    private var mOldPassword: String = ""
    private var isTiming = false

    /**
     * Splits a combined "code-number" string on the hyphen. "86-1234" gives code "86" and number
     * "1234". A string with no hyphen, or with more than one such as "1-2-3", is kept whole with
     * an empty code. A null input changes nothing.
     */
    fun updatePhone(phone: String?) {
        phone?.let {
            if (phone.contains("-")) {
                phone.split("-").let {
                    if (it.size == 2) {
                       updatePhone( it[0], it[1])
                    } else {
                        updatePhone("", phone)
                    }
                }
            } else {
                updatePhone("", phone)
            }
        }
    }

    fun updatePhone(countryCode: String, phone: String?) {
        phone?.let {
            mCountryCode = countryCode
            mPhone = phone
            phoneLiveData.postValue(PhoneModel(countryCode, it))
        }
    }

    fun getCountryCode(): String {
        return mCountryCode
    }


    /**
     * With an empty country code this returns "-" followed by the number.
     */
    fun getPhoneAndCode(): String {
        return "$mCountryCode-$mPhone"
    }

    fun updatePasswordStatus(isSet: Boolean) {
        _isPasswordSet.value = isSet
    }

    private val _mCountDownLiveData = MutableLiveData(60)
    val mCountDownLiveData: LiveData<Int>
        get() = _mCountDownLiveData

    fun setOldPassword(oldPwd: String) {
        mOldPassword = oldPwd
    }

    fun getOldPassword(): String {
        return mOldPassword
    }

    /**
     * Does nothing while a countdown is running. Otherwise it resets the value to 60, waits one
     * second, and then lowers it by one each second. When it reads zero it calls stopTimer, which
     * clears isTiming so the next call can start again.
     */
    fun startTimer() {
        if (isTiming) {
            return
        }
        if (mTimer == null) {
            mTimer = Timer()
        }
        _mCountDownLiveData.value = 60
        isTiming = true
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                val value: Int = _mCountDownLiveData.value ?: 0
                if (value <= 0) {
                    stopTimer()
                } else {
                    _mCountDownLiveData.postValue(value - 1)
                }
            }

        },1000,1000)

    }

    override fun onCleared() {
        super.onCleared()
        stopTimer()
    }
    fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
        isTiming = false
    }
}
