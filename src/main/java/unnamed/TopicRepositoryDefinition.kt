/*
 * Builds a fresh TopicRepository with no arguments whenever Koin runs this definition.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.topic.domain.TopicRepository

import org.koin.core.definition.Definition

val TopicRepositoryDefinition : Definition<TopicRepository> = {
    TopicRepository()
}
