/*
 * Koin definition: each run builds a new, argument-free ActionEventRepository instance.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.activityevent.domain.ActionEventRepository

import org.koin.core.definition.Definition

val ActionEventRepositoryDefinition : Definition<ActionEventRepository> = {
    ActionEventRepository()
}
