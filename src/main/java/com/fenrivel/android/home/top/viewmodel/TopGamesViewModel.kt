/*
 * Fetches the ranked games list into a private MutableLiveData through TopGamesRepository and
 * exposes it as read-only LiveData.
 */
package com.fenrivel.android.home.top.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.top.repository.TopGamesRepository
import com.fenrivel.android.model_library.model.rank.TopGameResp

/**
 * @Description: 排行榜-游戏列表VM
 */
class TopGamesViewModel(private val respository: TopGamesRepository) : AvatalkBaseViewModel() {

    private val _topGamesList = MutableLiveData<ListModel<TopGameResp>>()
    val topGamesList: LiveData<ListModel<TopGameResp>> = _topGamesList

    fun getTopGamesList_2() {
        // The flag is true only while no result has been stored yet.
        respository.getTopGames(this@TopGamesViewModel, _topGamesList, topGamesList.value == null)
    }
}
