/*
 * Koin definition lambda that builds a VipSubscribeViewModel, passing it a VipSubscribeRepository
 * resolved from the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.vip.domain.VipSubscribeRepository
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no VipSubscribeRepository is reachable.
 */
val vipSubscribeViewModel: Scope.(DefinitionParameters) -> VipSubscribeViewModel = {
    VipSubscribeViewModel(
        get<VipSubscribeRepository>(),
    )
}
