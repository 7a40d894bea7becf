/*
 * Koin definition function that builds an AudioBookViewModel from the Scope that Koin passes in.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.audio.domain.AudioBookRepository
import com.fenrivel.android.avatalk.mvvm.audio.viewmodel.AudioBookViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AudioBookViewModelFactory :
Function2<Scope, DefinitionParameters, AudioBookViewModel> {
    override fun invoke(
        viewModel: Scope,
        it: DefinitionParameters
    ): AudioBookViewModel {
        return AudioBookViewModel(
            viewModel.get<AudioBookRepository>(),
        )
    }
}
