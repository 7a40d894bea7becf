package unnamed

import com.fenrivel.android.home.hot.repository.HomeRepository
import com.fenrivel.android.home.hot.vm.HomeViewModel
import com.fenrivel.android.home.hot.vm.MoreGameViewModel
import com.fenrivel.android.home.hot.vm.RecentGameRecordViewModel
import com.fenrivel.android.home.search.viewmodel.SearchHistoryAndRecommendViewModel
import com.fenrivel.android.home.search.viewmodel.SearchResultViewModel
import com.fenrivel.android.home.search.viewmodel.SearchViewModel
import com.fenrivel.android.home.top.repository.RankPlayerRepository
import com.fenrivel.android.home.top.repository.TopGamesRepository
import com.fenrivel.android.home.top.viewmodel.RankPlayerViewModel
import com.fenrivel.android.home.top.viewmodel.TopGamesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() is resolved by the constructor parameter's type, so the module defining that type,
 * such as gameHomeRepositoryModule, must be loaded too, or creation fails at runtime.
 */
private val gameHomeViewModelModule = module {
    viewModel { MoreGameViewModel(get()) }
    viewModel { RecentGameRecordViewModel(get()) }
    viewModel { SearchViewModel() }
    viewModel { SearchResultViewModel(get()) }
    viewModel { SearchHistoryAndRecommendViewModel(get()) }
    viewModel { HomeViewModel(get()) }
    viewModel { RankPlayerViewModel(get()) }
    viewModel { TopGamesViewModel(get()) }
}

/**
 * Each repository is created once per Koin context on first request, so any state it holds is
 * shared by every view model that injects it.
 */
private val gameHomeRepositoryModule = module {
    single { HomeRepository() }
    single { RankPlayerRepository() }
    single { TopGamesRepository() }
}

// Export list of all modules in this module
val gameHomeModuleList = listOf(gameHomeViewModelModule, gameHomeRepositoryModule)
