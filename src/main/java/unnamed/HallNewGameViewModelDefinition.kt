/*
 * Koin definition lambda that builds a HallNewGameViewModel, passing it a HallNewGameRepository
 * resolved from the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallNewGameRepository
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallNewGameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no such repository is reachable.
 */
val hallNewGameViewModel: Scope.(DefinitionParameters) -> HallNewGameViewModel = {
    HallNewGameViewModel(
        get<HallNewGameRepository>(),
    )
}
