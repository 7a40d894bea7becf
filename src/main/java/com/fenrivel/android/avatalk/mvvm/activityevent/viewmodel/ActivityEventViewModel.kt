/*
 * Holds the view model for action events: it creates one UnPeekLiveData per operation and hands
 * that live data, along with itself and the call's arguments, to ActionEventRepository. Each
 * method is a thin pass-through, so callers trigger a request here and observe its outcome on the
 * matching live data field. The live data fields are initialized at construction, before any
 * method can run.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.activityevent.domain.ActionEventRepository
import com.fenrivel.android.avatalk.mvvm.activityevent.model.ActionEventCreateResponse
import com.fenrivel.android.avatalk.mvvm.activityevent.model.ActionEventListResponse
import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf

class ActivityEventViewModel(val repository: ActionEventRepository): AvatalkBaseViewModel() {


    /**
     * Observers read list results from this field; the method itself only returns whatever
     * repository.getActionEventList returns.
     */
    val getActionEventListLiveData: UnPeekLiveData<ListModel<ActionEventListResponse>> = UnPeekLiveData<ListModel<ActionEventListResponse>>()
    /**
     * By default the first page is 0 with ten items per page, and hid and uid default to an empty
     * string even though they also accept null.
     */
    fun getActionEventList(hid:String?="",
                       uid:String?="",
                       page:Int=0,
                       page_size:Int=10,
                       isShowDialog : Boolean = false) =
        repository.getActionEventList(hid,uid,page,page_size,isShowDialog,this,getActionEventListLiveData)


    /**
     * The optional conf is forwarded unchanged to the repository and defaults to null.
     */
    val getActionCancelLiveData: UnPeekLiveData<ListModel<Conf>> = UnPeekLiveData<ListModel<Conf>>()
    fun getActionCancel(info_pid:Int=0,
                        uid:String="",
                        conf: Conf?= null) =
        repository.getActionCancel(info_pid, uid ,conf, this, getActionCancelLiveData)


    val getActionCreateCheckLiveData: UnPeekLiveData<ListModel<ActionEventCreateResponse>> = UnPeekLiveData<ListModel<ActionEventCreateResponse>>()
    fun getActionCreate(hid:String="",
                        uid:String="",
                        text:String="",
                        start_time:Long=0L,
                        end_time:Long=0L,
                        isShowDialog : Boolean = false
    ) {
        // This uses getActionCreateLiveData, which is declared further down; that works because
        // the property already exists once construction finishes.
        repository.getActionCreate(hid, uid, text, start_time, end_time, this, getActionCreateLiveData,isShowDialog)
    }

    val getActionCreateLiveData: UnPeekLiveData<ListModel<ActionEventCreateResponse>> = UnPeekLiveData<ListModel<ActionEventCreateResponse>>()
    fun getActionCreateCheck(hid:String="",
                        uid:String="",
                        text:String="",
                        start_time:Long=0L,
                        end_time:Long=0L,
                        isShowDialog : Boolean = false
    ) {
        // The check call takes the same arguments as create but writes to its own live data, so
        // check and create results reach separate observers.
        repository.getActionCreateCheck(hid, uid, text, start_time, end_time, this, getActionCreateCheckLiveData,isShowDialog)
    }

    val getActionSignupLiveData: UnPeekLiveData<ListModel<Conf>> = UnPeekLiveData<ListModel<Conf>>()
    /**
     * The repository takes isShowDialog after conf, so the order differs from this signature; the
     * optional loadingLiveData is passed through as is.
     */
    fun getActionSignup(info_pid:Int=0,
                    uid:String="",
                        sign_up: Int=0,
                        isShowDialog : Boolean = false,
                        conf: Conf? =null,
                        loadingLiveData: UnPeekLiveData<Boolean>? = null) = repository.getActionSignup(
        info_pid, uid, sign_up, this, getActionSignupLiveData,
        conf,isShowDialog,loadingLiveData)


    val getActionCheckNotifyLiveData: UnPeekLiveData<ListModel<Any>> = UnPeekLiveData<ListModel<Any>>()
    /**
     * Takes no arguments; only the view model and its live data go to the repository.
     */
    fun getActionCheckNotify() {
        repository.getActionCheckNotify(this, getActionCheckNotifyLiveData)

    }
}
