/*
 * Koin definition: each run creates a new, argument-free FriendRecommendViewModel instance.
 */
package unnamed

import com.fenrivel.android.avatalk.viewmodel.FriendRecommendViewModel

import org.koin.core.definition.Definition

val FriendRecommendViewModelDefinition : Definition<FriendRecommendViewModel> = {
    FriendRecommendViewModel()
}
