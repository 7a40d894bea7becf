/*
 * Registers game-common view models and repositories with Koin and publishes both module
 * definitions as one list to load at startup. View model factories obtain their constructor
 * dependencies from Koin, and the repository module supplies them as single instances, so view
 * models requesting the same repository type share one object.
 */
package unnamed

import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.banner.GameBannerRepository
import com.fenrivel.android.game_common.banner.GameBannerViewModel
import com.fenrivel.android.game_common.common.WeGameCommonRepository
import com.fenrivel.android.game_common.common.WeGameCommonViewModel
import com.fenrivel.android.game_common.manager.ConfigRepository
import com.fenrivel.android.game_common.manager.ConfigViewModel
import com.fenrivel.android.game_common.matching.GamePkRepository
import com.fenrivel.android.game_common.matching.GamePkViewModel
import com.fenrivel.android.game_common.matching.PkModeViewModel
import com.fenrivel.android.game_common.reward.RewardRepository
import com.fenrivel.android.game_common.reward.RewardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * @Description: ViewModel模块提供class
 */
private val gameCommonViewModelModule = module {
    // Takes no constructor dependencies, so it resolves even if no repository is loaded.
    viewModel { AvatalkBaseViewModel() }
    // Each get() fills a constructor parameter from the loaded Koin definitions, so
    // gameCommonRepositoryModule must be loaded too, or resolution fails when the view model is first
    // requested.
    viewModel { GamePkViewModel(get()) }
    // get() takes its type from the constructor parameter and has no qualifier, so exactly one
    // matching definition must be loaded.
    viewModel { RewardViewModel(get()) }
    viewModel { GameBannerViewModel(get()) }
    viewModel { PkModeViewModel() }
    viewModel { ConfigViewModel(get()) }
    viewModel { WeGameCommonViewModel(get()) }
}

/**
 * @Description: Repository模块提供class
 */
private val gameCommonRepositoryModule = module {
    // single keeps one instance for the Koin application's lifetime, built when first requested.
    single { GamePkRepository() }
    single { RewardRepository() }
    single { GameBannerRepository() }
    single { ConfigRepository() }
    single { WeGameCommonRepository() }
}

/**
 * @Description: koin的主要module
 */
val gameCommonModuleList = listOf(gameCommonViewModelModule, gameCommonRepositoryModule)
