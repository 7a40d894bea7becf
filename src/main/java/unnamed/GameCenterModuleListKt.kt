/*
 * Declares Koin definitions for the game center: two view model factories, each taking one
 * injected dependency, and two singleton repositories, combined into one exported list.
 */
package unnamed

import com.fenrivel.android.game_center.repository.GameInfoRepository
import com.fenrivel.android.game_center.viewmodel.H5GameViewModel
import com.fenrivel.android.sud.repository.SudGameRepository
import com.fenrivel.android.sud.viewmodel.SudGameViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val gameCenterViewModelModule: Module = module {
    viewModel {
        // `get()` resolves this constructor argument from the loaded Koin modules by type, and
        // creation throws if no definition matches.
        H5GameViewModel(
            get(),

        )
    }
    viewModel {
        SudGameViewModel(
            get()
        )
    }
}

/**
 * Each `single` yields one shared instance, created lazily, which any view model here can receive
 * through `get()`.
 */
private val gameCenterRepositoryModule: Module = module {
    single { GameInfoRepository() }
    single { SudGameRepository() }
}

val gameCenterModuleList = listOf(gameCenterViewModelModule, gameCenterRepositoryModule)
