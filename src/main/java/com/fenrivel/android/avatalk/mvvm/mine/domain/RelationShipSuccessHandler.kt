package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.FriendRelation

internal class RelationShipSuccessHandler(private val listModel: UnPeekLiveData<ListModel<FriendRelation>>) :
    (FriendRelation?)->Unit {
     override fun invoke(relation: FriendRelation?) {
         // A null relation is still posted as success, so observers must handle a null response.
         listModel.postValue(ListModel(isRefresh = true,isSuccess = true,response = relation))
     }

}
