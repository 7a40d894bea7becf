/*
 * Koin definition lambda that builds a RechargeViewModel, passing it a RechargeRepository resolved
 * from the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.recharge.domain.RechargeRepository
import com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no RechargeRepository is reachable.
 */
val rechargeViewModel: Scope.(DefinitionParameters) -> RechargeViewModel = {
    RechargeViewModel(
        get<RechargeRepository>(),
    )
}
