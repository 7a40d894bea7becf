/*
 * Builds a TopicViewModel for Koin from the TopicRepository held by the given scope, in the
 * scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.topic.domain.TopicRepository
import com.fenrivel.android.avatalk.mvvm.topic.viewmodel.TopicViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TopicViewModelDefinition : Function2<Scope, DefinitionParameters, TopicViewModel> {
    /**
     * Each call resolves the repository again and constructs a new view model.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): TopicViewModel {
        return TopicViewModel(
                scope.get(TopicRepository::class, null, null),
        )
    }
}
