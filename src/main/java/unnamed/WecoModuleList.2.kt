package unnamed

import com.fenrivel.android.avatalk.mvvm.anchor.domain.AnchorCenterRepository
import com.fenrivel.android.avatalk.mvvm.banner.domain.BannerRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.ChatRoomGameRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.ChatRoomPersonalCardRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.MusicRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallSettingRepository
import com.fenrivel.android.avatalk.mvvm.login.domain.LoginRepository
import com.fenrivel.android.avatalk.mvvm.mall.domain.MallRepository
import com.fenrivel.android.avatalk.mvvm.medal.domain.MedalRepository
import com.fenrivel.android.avatalk.mvvm.message.domain.ContactListRepository
import com.fenrivel.android.avatalk.mvvm.message.domain.SingleChatRepository
import com.fenrivel.android.avatalk.mvvm.message.domain.TextTranslationRepository
import com.fenrivel.android.avatalk.mvvm.mine.domain.UserRepository
import com.fenrivel.android.avatalk.mvvm.rank.domain.RankRepository
import com.fenrivel.android.avatalk.mvvm.recharge.domain.RechargeRepository
import com.fenrivel.android.avatalk.mvvm.riskcontrol.domain.RiskControlRepository
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.vip.domain.VipSubscribeRepository
import com.fenrivel.android.avatalk.mvvm.world.domain.WorldRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module { }

// Every repository is registered as a singleton without constructor parameters.
val repositoryModule: Module = module {
    // Each constructor runs only when its type is first requested, not at startup. That one
    // instance is then returned for the life of the Koin context. Definitions are keyed by class,
    // so listing a repository twice would declare a second definition for the same key.
    single { LoginRepository() }
    single { WorldRepository() }
    single { UserRepository() }
    single { SingleChatRepository() }
    single { TextTranslationRepository() }
    single { ContactListRepository() }
    single { MusicRepository() }
    single { ChatRoomGameRepository() }
    single { HallRepository() }
    single { HallBaseRepository() }
    single { HallSettingRepository() }
    single { RankRepository() }
    single { TribeRepository() }
    single { ChatRoomPersonalCardRepository() }
    single { AnchorCenterRepository() }
    single { RiskControlRepository() }
    single { MallRepository() }
    single { RechargeRepository() }
    single { MedalRepository() }
    single { VipSubscribeRepository() }
    single { BannerRepository() }
}

/**
 * Built on first access and then cached. Kotlin's default lazy is synchronized, so concurrent
 * callers get the same list holding the same two module objects.
 */
val wecoModuleList: List<Module> by lazy {
    listOf(viewModelModule, repositoryModule)
}
