/*
 * Koin definition that constructs a new ActDialogViewModel on every call, taking nothing from the
 * scope and ignoring the definition parameters.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.act_dialog.ActDialogViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActDialogViewModelDefinition : Function2<Scope, DefinitionParameters, ActDialogViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ActDialogViewModel {
        return ActDialogViewModel(
        )
    }
}
