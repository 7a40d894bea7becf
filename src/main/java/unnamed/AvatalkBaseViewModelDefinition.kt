/*
 * Koin definition: each run creates a new, argument-free AvatalkBaseViewModel.
 */
package unnamed

import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel

import org.koin.core.definition.Definition

val AvatalkBaseViewModelDefinition : Definition<AvatalkBaseViewModel> = {
    AvatalkBaseViewModel()
}
