/*
 * Koin definition lambda that builds a TribeRankViewModel, passing it a TribeRepository resolved
 * from the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeRankViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no TribeRepository is reachable.
 */
val tribeRankViewModel: Scope.(DefinitionParameters) -> TribeRankViewModel = {
    TribeRankViewModel(
        get<TribeRepository>(),
    )
}
