/*
 * Koin definition function that returns a new TmpUserInfoViewModel on each call.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TmpUserInfoViewModelFactory :
    Function2<Scope, DefinitionParameters, TmpUserInfoViewModel> {
    override fun invoke(
        viewModel: Scope,
        it: DefinitionParameters,
    ): TmpUserInfoViewModel {
        // Nothing is resolved from the scope, because the constructor takes no arguments.
        return TmpUserInfoViewModel()
    }
}
