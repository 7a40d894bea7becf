/*
 * Koin definition function that builds a GameCenterViewModel from the Scope that Koin passes in.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.gamecenter.domain.GameCenterRepository
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GameCenterViewModelFactory : Function2<Scope, DefinitionParameters, GameCenterViewModel> {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): GameCenterViewModel {
        return GameCenterViewModel(
            viewModel.get<GameCenterRepository>(),
        )
    }
}
