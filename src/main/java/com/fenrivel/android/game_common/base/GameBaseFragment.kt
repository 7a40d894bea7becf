/*
 * Supplies game screens with a shared matching flow. A GamePkViewModel from Koin drives a progress
 * dialog through showMatchingLoading. Each gameStartMatching result hides that dialog; when the
 * result succeeded and the user is logged in, the fragment logs into IM on the main thread before
 * recording an event and opening the matching page.
 */
package com.fenrivel.android.game_common.base

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.game_common.R
import com.fenrivel.android.game_common.matching.GamePkViewModel
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.im_library.WeIMManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class GameBaseFragment : AvatalkBaseFragment() {

    val gamePkViewModel by viewModel<GamePkViewModel>()

    override fun initObserve() {
        super.initObserve()

        gamePkViewModel.showMatchingLoading.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        gamePkViewModel.gameStartMatching.observe(this) {
            // The loading flag is cleared before the success check, so the dialog closes on
            // failures too.
            gamePkViewModel.showMatchingLoading.value = false
            if (it.isSuccess) {
                val response = it.response
                if (userInfoManager().checkIsLogin(BaseApp.context)) {
                    // The IM login runs in a coroutine tied to the fragment's lifecycle, so it
                    // stops when the fragment is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        val b = WeIMManager.LoginManager.loginIm()
                        if (b) {
                            ThinkDataManager.instance.onEvent("game_matching_event")
                            RouterCenter.matchingPage(response, gamePkViewModel.currentGame)
                        } else {
                            ToastUtil.toastLongMessage(R.string.tips_user_not_log_in)
                        }
                    }

                }
            }


        }

    }
}
