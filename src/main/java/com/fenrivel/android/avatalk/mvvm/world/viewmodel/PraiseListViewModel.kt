/*
 * Backs a paged like list: getPraiseList asks the repository for one page, which posts the result
 * into praiseListLiveData, and addData then loads those users into the shared adapter. The
 * follow-button listener calls follow or unfollow, whose results arrive in followLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.world.adapter.PraiseAdapter
import com.fenrivel.android.avatalk.mvvm.world.domain.WorldRepository
import com.fenrivel.android.avatalk.mvvm.world.model.WorldLikeList

class PraiseListViewModel(private val repository: WorldRepository) : AvatalkBaseViewModel() {

    var mPraiseFragmentHidden = true

    val mPraiseAdapter: PraiseAdapter by lazy {
        PraiseAdapter()
    }

    // Toggles follow state for the tapped user: unfollow if already following, otherwise follow
    val onPraiseItemClickListener =
        OnItemChildClickListener { adapter, view, position ->
            val userInfo = mPraiseAdapter.data[position] as UserInfo
            if (view?.id == R.id.followButton) {
                // A status other than FOLLOW or ALLFOLLOW, null included, triggers follow, and
                // either of those two triggers unfollow.
                if (userInfo.follow_status != "FOLLOW" && userInfo.follow_status != "ALLFOLLOW") follow(
                    userInfo.uid
                )
                else unFollow(userInfo.uid)
            }
        }

    var praiseListLiveData: UnPeekLiveData<ListModel<WorldLikeList>> = UnPeekLiveData()

    var followLiveData: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()

    fun addData(isAddMore: Boolean = false, praiseList: List<UserInfo>?) {
        praiseList?.let {
            // A null or empty list returns early, so even a refresh leaves the earlier rows in
            // place.
            if (it.isNotEmpty()) {
                if (!isAddMore) {
                    mPraiseAdapter.data.clear()
                }
                mPraiseAdapter.addData(it)
            }
        }
    }

    /**
     * The repository gets this view model and the target LiveData, and shows a dialog unless
     * isShowDialog is false.
     */
    fun getPraiseList(fid: String, page: Int, isShowDialog: Boolean = true) {
        repository.getLikeList(fid, page, this, praiseListLiveData,isShowDialog)
    }

    fun follow(follow_uid: String) {
        repository.follow(follow_uid, this,  followLiveData)
    }

    fun unFollow(follow_uid: String) {
        repository.unfollow(follow_uid,  this, followLiveData)
    }

}
