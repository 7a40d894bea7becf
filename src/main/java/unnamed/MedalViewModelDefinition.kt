/*
 * Koin definition lambda that builds a MedalViewModel, passing it a MedalRepository resolved from
 * the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.medal.domain.MedalRepository
import com.fenrivel.android.avatalk.mvvm.medal.viewmodel.MedalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no MedalRepository is reachable.
 */
val medalViewModel: Scope.(DefinitionParameters) -> MedalViewModel = {
    MedalViewModel(
        get<MedalRepository>(),
    )
}
