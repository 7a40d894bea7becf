/*
 * Koin definition lambda that builds a MallHostViewModel, passing it a MallRepository resolved
 * from the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.mall.domain.MallRepository
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no MallRepository is reachable.
 */
val mallHostViewModel: Scope.(DefinitionParameters) -> MallHostViewModel = {
    MallHostViewModel(
        get<MallRepository>(),
    )
}
