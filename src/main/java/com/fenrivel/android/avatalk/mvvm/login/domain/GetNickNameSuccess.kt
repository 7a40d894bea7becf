/*
 * Posts a successful ListModel wrapping the received nickname list, which may be null, to the
 * optional holder; nothing happens when the holder is null.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel

class GetNickNameSuccess(private val listModel: MutableLiveData<ListModel<List<String>>>?) :
    (List<String>?) -> Unit {
    override fun invoke(list: List<String>?) {
        listModel?.postValue(ListModel(isSuccess = true, response = list))
    }
}
