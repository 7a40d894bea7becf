/*
 * Koin definition that constructs a new QRScanResultViewModel on every call, taking nothing from
 * the scope and ignoring the definition parameters.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanResultViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QRScanResultViewModelDefinition : Function2<Scope, DefinitionParameters, QRScanResultViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): QRScanResultViewModel {
        return QRScanResultViewModel(
        )
    }
}
