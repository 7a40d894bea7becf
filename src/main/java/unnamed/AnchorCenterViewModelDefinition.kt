/*
 * Koin definition lambda that builds an AnchorCenterViewModel, passing it an
 * AnchorCenterRepository resolved from the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.anchor.domain.AnchorCenterRepository
import com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorCenterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no AnchorCenterRepository is reachable.
 */
val anchorCenterViewModel: Scope.(DefinitionParameters) -> AnchorCenterViewModel = {
    AnchorCenterViewModel(
        get<AnchorCenterRepository>(),
    )
}
