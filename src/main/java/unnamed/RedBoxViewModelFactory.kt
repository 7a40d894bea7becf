/*
 * Koin definition function that builds a RedBoxViewModel from the Scope that Koin passes in.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm.RedBoxRepository
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm.RedBoxViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RedBoxViewModelFactory :
    Function2<Scope, DefinitionParameters, RedBoxViewModel> {
    override fun invoke(
        viewModel: Scope,
        it: DefinitionParameters
    ): RedBoxViewModel {
        return RedBoxViewModel(
            viewModel.get<RedBoxRepository>(),
        )
    }
}
