/*
 * Koin definition function that builds an AlbumViewModel from the Scope that Koin passes in.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.album.domain.PublishRepository
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AlbumViewModelFactory :
    Function2<Scope, DefinitionParameters, AlbumViewModel> {
    override fun invoke(
        viewModel: Scope,
        it: DefinitionParameters,
    ): AlbumViewModel {
        return AlbumViewModel(
            viewModel.get<PublishRepository>(),
        )
    }
}
