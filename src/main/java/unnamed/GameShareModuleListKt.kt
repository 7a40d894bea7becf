package unnamed

import com.fenrivel.android.share_library.domain.ShareRepository
import com.fenrivel.android.share_library.viewmodel.CommonSharedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * @Description 分享公共模块的 Module
 */
private val gameShareViewModelModule = module {
    // get() is filled by the ShareRepository single declared in gameShareRepositoryModule.
    viewModel { CommonSharedViewModel(get()) }
}
private val gameShareRepositoryModule = module {
    // One instance shared by every injection.
    single { ShareRepository() }
}
val gameShareModuleList = listOf(gameShareViewModelModule, gameShareRepositoryModule)
