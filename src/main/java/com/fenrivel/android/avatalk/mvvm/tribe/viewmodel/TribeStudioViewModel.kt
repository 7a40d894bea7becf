/*
 * Backs the tribe studio screen: keeps the hall list shown by an adapter, relays item and assign
 * taps into LiveData, requests hall lists, new halls and random names and covers from
 * TribeRepository, and runs a three-second countdown. The countdown runs on a java.util.Timer
 * thread, so its values reach countDownLiveData through postValue. The timer stops itself after
 * posting 0, and cancelCountDown stops it early.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.viewmodel

import androidx.databinding.ObservableArrayList
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallGetCover
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.model.HallNameModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallListMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallModel
import java.util.Timer
import java.util.TimerTask

class TribeStudioViewModel(private val repository: TribeRepository) : AvatalkBaseViewModel() {
    private var timer: Timer? = null
    var mHallListData = ObservableArrayList<TribeHallModel>()
    var countDownLiveData = UnPeekLiveData<Int>()
    var mHallItemClick = HallItemClick()
    var mAssignClick = AssignClick()
    /**
     * Seconds left in the countdown. Each startCountDown starts it again from 3.
     */
    private var mLockTime = 3
    var hallListLiveData = UnPeekLiveData<ListModel<TribeHallListMainModel>>()
    var refreshHallList = UnPeekLiveData<Boolean>()
    var assignLiveData = UnPeekLiveData<TribeHallModel>()
    var hallItemLiveData = UnPeekLiveData<TribeHallModel>()
    var createTribeHallLiveData = UnPeekLiveData<ListModel<Any>>()
    var hallNameLiveData = UnPeekLiveData<ListModel<HallNameModel>>()
    var hallCoverLiveData = UnPeekLiveData<ListModel<HallGetCover>>()
    fun startCountDown() {
        // Stops any running timer first so an earlier countdown does not keep ticking alongside
        // the new one.
        cancelCountDown()
        mLockTime = 3
        timer = Timer()
        // Fires at once and then every 1000 ms, posting 3, 2, 1 and 0; on the 0 tick the timer is
        // cancelled before the value is posted, so 0 is the last value and mLockTime ends at -1.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (mLockTime <= 0) {
                    cancelCountDown()
                }
                countDownLiveData.postValue(mLockTime)
                mLockTime--
            }
        }, 0, 1000)
    }

    fun updateHallList(list: List<TribeHallModel>?) {
        // A null list leaves the current items untouched; otherwise the contents are replaced in
        // place, so bound observers keep watching the same ObservableArrayList.
        list?.let {
            mHallListData.clear()
            mHallListData.addAll(it)
        }
    }

    /**
     * Used through mHallItemClick as an adapter listener; each tap posts the tapped bean to
     * hallItemLiveData, while AssignClick posts to assignLiveData instead.
     */
    inner class HallItemClick : AvatalkBaseAdapter.OnItemClickListener<TribeHallModel> {
        override fun onItemClick(bean: TribeHallModel) {
            hallItemLiveData.postValue(bean)
        }
    }

    inner class AssignClick : AvatalkBaseAdapter.OnItemClickListener<TribeHallModel> {
        override fun onItemClick(bean: TribeHallModel) {
            assignLiveData.postValue(bean)
        }
    }

    /**
     * Does nothing when no timer exists; nulling the field lets startCountDown create a fresh
     * Timer, since a cancelled java.util.Timer cannot be scheduled again.
     */
    fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    /**
     * Results of this and the following repository calls arrive in the LiveData passed along with
     * this view model.
     */
    fun getTribeHallList(gid: String?) {
        repository.getTribeHallList(this, gid, hallListLiveData)
    }

    fun createTribeHall(gid: String?, name: String?, cover: String?) {
        repository.createTribeHall(this, gid, name, cover, createTribeHallLiveData)
    }

    fun getHallRandomName() {
        repository.getHallName(this,hallNameLiveData)
    }

    fun getHallRandomCover() {
        repository.getHallCover(this,hallCoverLiveData)
    }
}
