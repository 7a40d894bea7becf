/*
 * Declares Koin definitions for the album library: an argument-free view model factory plus a
 * repository module, exported as one list.
 */
package unnamed

import com.fenrivel.android.albumlibrary.viewmodel.AlbumViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val gameAlbumlibraryViewModelModule: Module = module {
    viewModel { AlbumViewModel() }
}

/**
 * Holds no definitions, so loading it registers nothing.
 */
private val gameAlbumlibraryRepositoryModule: Module = module {

}

val gameAlbumlibraryModuleList = listOf(gameAlbumlibraryViewModelModule, gameAlbumlibraryRepositoryModule)
