/*
 * Koin definition that builds a QRScanViewModel, taking its one constructor argument from the
 * scope by inferred type; the parameters go unused.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QRScanViewModelDefinition : Function2<Scope, DefinitionParameters, QRScanViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): QRScanViewModel {
        return QRScanViewModel(
            scope.get(),
        )
    }
}
