/*
 * Posts the GameInfoRepModel from a successful player action to the LiveData, wrapped as a
 * ListModel with isSuccess true.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.GameInfoRepModel

internal class NewGamePlayerActionSuccessCallback(
    private val listModel: UnPeekLiveData<ListModel<GameInfoRepModel>>
) : (GameInfoRepModel) -> Unit {

    override fun invoke(model: GameInfoRepModel) {
        // Posting a new value replaces whatever the LiveData held before, so the last completed
        // action wins.
        listModel.postValue(ListModel(isSuccess = true, response = model))
    }
}
