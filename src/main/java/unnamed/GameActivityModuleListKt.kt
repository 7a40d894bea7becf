/*
 * Declares Koin definitions for the game activity screen: a view model factory and a singleton
 * repository, exported together as one list for startup loading.
 */
package unnamed

import com.fenrivel.android.activity.vm.GameActivityRepository
import com.fenrivel.android.activity.vm.GameActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val gameActivityViewModelModule: Module = module {
    viewModel {
        GameActivityViewModel(
            get(),
        )
    }
}

private val gameActivityRepositoryModule: Module = module {
    // `single` builds one GameActivityRepository when it is first requested and shares it across
    // the container.
    single { GameActivityRepository() }
}

val gameActivityModuleList = listOf(gameActivityViewModelModule, gameActivityRepositoryModule)
