/*
 * Koin definition lambda that builds a MallPurchaseDialogViewModel, passing it a MallRepository
 * resolved from the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.mall.domain.MallRepository
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallPurchaseDialogViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no MallRepository is reachable.
 */
val mallPurchaseDialogViewModel: Scope.(DefinitionParameters) -> MallPurchaseDialogViewModel = {
    MallPurchaseDialogViewModel(
        get<MallRepository>(),
    )
}
