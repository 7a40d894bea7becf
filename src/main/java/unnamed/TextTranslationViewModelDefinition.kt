/*
 * Builds a TextTranslationViewModel for Koin from the TextTranslationRepository held by the given
 * scope, in the scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.message.domain.TextTranslationRepository
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.TextTranslationViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TextTranslationViewModelDefinition : Function2<Scope, DefinitionParameters, TextTranslationViewModel> {
    /**
     * The lookup uses no qualifier and no parameters, so the default TextTranslationRepository
     * definition is taken.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): TextTranslationViewModel {
        return TextTranslationViewModel(
                scope.get(TextTranslationRepository::class, null, null),
        )
    }
}
