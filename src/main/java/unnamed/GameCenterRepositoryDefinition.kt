/*
 * Builds a fresh GameCenterRepository with no arguments whenever Koin runs this definition.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.gamecenter.domain.GameCenterRepository

import org.koin.core.definition.Definition

val GameCenterRepositoryDefinition : Definition<GameCenterRepository> = {
    GameCenterRepository()
}
