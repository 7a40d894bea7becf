/*
 * Koin definition lambda that builds a BannerViewModel, passing it a BannerRepository resolved
 * from the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.banner.BannerViewModel
import com.fenrivel.android.avatalk.mvvm.banner.domain.BannerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no BannerRepository is reachable.
 */
val bannerViewModel: Scope.(DefinitionParameters) -> BannerViewModel = {
    BannerViewModel(
        get<BannerRepository>(),
    )
}
