package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import androidx.databinding.ObservableArrayList
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.FollowListMainModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallFollowResultModel

class HallFollowViewModel(private val repository: HallRepository):AvatalkBaseViewModel() {

    //关注列表数据
    var followData:ObservableArrayList<HallBasicInfoModel> = ObservableArrayList()
    //推荐列表
    var recommendData:ObservableArrayList<HallBasicInfoModel> = ObservableArrayList()

    var followClick:ItemFollowBtnClickListener = ItemFollowBtnClickListener()//关注/取消关注按钮点击
    var itemClick:ItemClickListener = ItemClickListener()//item 整条点击事件

    var followHallLiveData:UnPeekLiveData<ListModel<HallFollowResultModel>> = UnPeekLiveData()
    var cancelFollowHallLiveData:UnPeekLiveData<ListModel<HallFollowResultModel>> = UnPeekLiveData()
    var requestFollowListLiveData:UnPeekLiveData<ListModel<FollowListMainModel>> = UnPeekLiveData()

    var joinHallLiveData:UnPeekLiveData<HallBasicInfoModel> = UnPeekLiveData()
    var followClickLiveData:UnPeekLiveData<HallBasicInfoModel> = UnPeekLiveData()

    fun followHall(hid:String?){
        repository.followHall(this,hid,followHallLiveData)
    }

    fun cancelFollowHall(hid:String?){
        repository.cancelFollowHall(this,hid,cancelFollowHallLiveData)
    }

    fun requestHallFollowList(page:Int){
        repository.requestFollowHallList(this,page,requestFollowListLiveData)
    }

    fun updateRecommendList(list:List<HallBasicInfoModel>?){
        if (!list.isNullOrEmpty()){
            recommendData.clear()
            recommendData.addAll(list)
        }
    }

    fun updateFollowList(list:List<HallBasicInfoModel>?){
        followData.clear()
        if (!list.isNullOrEmpty()){
            followData.addAll(list)
        }
    }

    fun appendFollowList(list:List<HallBasicInfoModel>?){
        if (!list.isNullOrEmpty()){
            followData.addAll(list)
        }
    }

    /**
     * 关注/取消关注按钮点击
     */
    inner class ItemFollowBtnClickListener:AvatalkBaseAdapter.OnItemClickListener<HallBasicInfoModel>{
        override fun onItemClick(bean: HallBasicInfoModel) {
            followClickLiveData.postValue(bean)
        }

    }

    /**
     * 加入follow大厅
     */
    inner class ItemClickListener:AvatalkBaseAdapter.OnItemClickListener<HallBasicInfoModel>{
        override fun onItemClick(bean: HallBasicInfoModel) {
            joinHallLiveData.postValue(bean)
        }

    }
}
