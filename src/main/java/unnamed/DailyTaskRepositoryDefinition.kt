/*
 * Builds a fresh DailyTaskRepository with no arguments whenever Koin runs this definition.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.dailytask.domain.DailyTaskRepository

import org.koin.core.definition.Definition

val DailyTaskRepositoryDefinition : Definition<DailyTaskRepository> = {
    DailyTaskRepository()
}
