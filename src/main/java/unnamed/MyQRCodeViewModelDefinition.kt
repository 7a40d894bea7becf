/*
 * Koin definition that constructs a new MyQRCodeViewModel on every call, taking nothing from the
 * scope and ignoring the definition parameters.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyQRCodeViewModelDefinition : Function2<Scope, DefinitionParameters, MyQRCodeViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): MyQRCodeViewModel {
        return MyQRCodeViewModel(
        )
    }
}
