/*
 * Resolves a ChatRoomGameViewModel through Koin's getSharedViewModel each time it is invoked,
 * scoped to whatever store owner the from function returns, so callers given the same owner
 * receive the same instance.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class H5GameDialogChatRoomGameViewModelProvider(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The narrower return type still satisfies the ViewModel function type; qualifier and
     * parameters go to Koin unchanged.
     */
    override operator fun invoke(): ChatRoomGameViewModel = thisSharedViewModel.getSharedViewModel(
        ChatRoomGameViewModel::class,
        qualifier,
        from,
        parameters
    )
}
