/*
 * Koin definition that builds a MyQRCodeDidViewModel, taking its one constructor argument from the
 * scope by inferred type; the definition parameters go unused.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyQRCodeDidViewModelDefinition : Function2<Scope, DefinitionParameters, MyQRCodeDidViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): MyQRCodeDidViewModel {
        return MyQRCodeDidViewModel(
            scope.get(),
        )
    }
}
