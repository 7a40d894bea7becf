/*
 * Koin definition that provides a MusicScanViewModel using the MusicRepository looked up in the
 * scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.chatroom.domain.MusicRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicScanViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 扫描音乐库
 */
object MusicScanViewModelDefinition : Function2<Scope, DefinitionParameters, MusicScanViewModel> {
    /**
     * Koin's get throws if no MusicRepository is bound, and the parameters passed here go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MusicScanViewModel = MusicScanViewModel(scope.get<MusicRepository>())
}
