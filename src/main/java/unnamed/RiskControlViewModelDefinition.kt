/*
 * Koin definition lambda that builds a RiskControlViewModel, passing it a RiskControlRepository
 * resolved from the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.riskcontrol.domain.RiskControlRepository
import com.fenrivel.android.avatalk.mvvm.riskcontrol.viewmodel.RiskControlViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no RiskControlRepository is reachable.
 */
val riskControlViewModel: Scope.(DefinitionParameters) -> RiskControlViewModel = {
    RiskControlViewModel(
        get<RiskControlRepository>(),
    )
}
