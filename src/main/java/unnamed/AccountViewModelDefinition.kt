/*
 * Koin definition that builds an AccountViewModel, taking its one constructor argument from the
 * scope by inferred type; this fails if no such definition is registered.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountViewModelDefinition : Function2<Scope, DefinitionParameters, AccountViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): AccountViewModel {
        return AccountViewModel(
            scope.get(),
        )
    }
}
