/*
 * Koin definition that constructs a new MyQRCodeWalletViewModel on every call, taking nothing from
 * the scope and ignoring the definition parameters.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeWalletViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyQRCodeWalletViewModelDefinition : Function2<Scope, DefinitionParameters, MyQRCodeWalletViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): MyQRCodeWalletViewModel {
        return MyQRCodeWalletViewModel(
        )
    }
}
