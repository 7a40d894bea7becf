/*
 * Koin definition that builds an ActivityEventViewModel, taking its single constructor argument
 * from the scope by inferred type; the definition parameters go unused.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.activityevent.viewmodel.ActivityEventViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActivityEventViewModelDefinition :
    Function2<Scope, DefinitionParameters, ActivityEventViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ActivityEventViewModel {
        return ActivityEventViewModel(
            scope.get()
        )
    }
}
