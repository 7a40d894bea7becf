/*
 * Koin definition that produces a RankViewModel from the RankRepository found in the given scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.rank.domain.RankRepository
import com.fenrivel.android.avatalk.mvvm.rank.viewmodel.RankViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 排行榜
 */
object RankViewModelDefinition : Function2<Scope, DefinitionParameters, RankViewModel> {
    /**
     * The repository is resolved on each call, and nothing from the definition parameters is read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RankViewModel = RankViewModel(scope.get<RankRepository>())
}
