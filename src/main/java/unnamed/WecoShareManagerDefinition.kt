/*
 * Returns the WecoShareManager object itself, so every run yields that same instance.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.share.manager.WecoShareManager

import org.koin.core.definition.Definition

val WecoShareManagerDefinition: Definition<WecoShareManager> = {
    WecoShareManager
}
