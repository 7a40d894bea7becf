/*
 * Builds a GiftSharedViewModel for Koin with an empty constructor call, reading nothing from the
 * scope or the definition parameters.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftSharedViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GiftSharedViewModelDefinition : Function2<Scope, DefinitionParameters, GiftSharedViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GiftSharedViewModel {
        // Every call returns a new instance, since no scope lookup or caching happens here.
        return GiftSharedViewModel(
        )
    }
}
