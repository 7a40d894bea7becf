/*
 * Builds a GiftViewModel for Koin from the GiftRepository held by the given scope, in the
 * scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.giftbackpack.domain.GiftRepository
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GiftViewModelDefinition : Function2<Scope, DefinitionParameters, GiftViewModel> {
    /**
     * The lookup uses no qualifier, so the default GiftRepository definition is taken.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): GiftViewModel {
        return GiftViewModel(
                scope.get(GiftRepository::class, null, null),
        )
    }
}
