package com.fenrivel.android.app

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.model_library.arouter.RouterPath.GameRouterPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** What the start registers: ARouter's route table and the Koin modules the screens ask. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppDriver.startServer()
        }
    }

    @After
    fun stop() = AppDriver.stopApp()

    @Test
    fun startRegistersRoutesAndViewModels() {
        AppDriver().launch()
        val postcard = ARouter.getInstance().build(GameRouterPath.PAGE_MINE_RECHARGE)
        LogisticsCenter.completion(postcard)
        assertEquals(RechargeActivity::class.java, postcard.destination)
        val koin = GlobalContext.get().koin
        assertNotNull(koin.get<HallViewModel>())
        assertNotNull(koin.get<HallRepository>())
    }
}
