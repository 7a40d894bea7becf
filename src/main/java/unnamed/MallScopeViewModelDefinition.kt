/*
 * Koin definition lambda that builds a MallScopeViewModel with no constructor dependencies.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallScopeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored.
 */
val mallScopeViewModel: Scope.(DefinitionParameters) -> MallScopeViewModel = {
    MallScopeViewModel()
}
