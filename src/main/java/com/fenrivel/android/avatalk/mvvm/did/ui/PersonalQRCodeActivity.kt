/*
 * Hosts the personal card screen by placing a PersonalQRCodeFragment in the container view, with
 * no ViewModel.
 */
package com.fenrivel.android.avatalk.mvvm.did.ui

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity

/**
 * 个人名片
 */
class PersonalQRCodeActivity : AvatalkBaseActivity<Nothing>() {

    override fun resourceId(): Int {
        return R.layout.activity_personal_qr_code
    }

    override fun initView() {
        // The tag lookup stops a re-created activity, whose restored fragment already exists, from
        // adding a second copy.
        if (supportFragmentManager.findFragmentByTag("PersonalQRCodeFragment") == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.container, PersonalQRCodeFragment(),
                "PersonalQRCodeFragment"
            ).commit()
        }
    }

    override fun initData() {
        
    }

    override fun initEvent() {
        
    }

    override fun viewModelClass(): Nothing? {
        return null
    }
}
