/*
 * Holds the form state for creating or editing a tribe and forwards create and edit requests to
 * TribeRepository, which delivers results into createTribeLiveData or modifyTribeLiveData. Name
 * and notice text are bound through observable fields, and getStringCount gives a length that
 * updateNameCount or updateNoticeCount turn into counter text and a legality flag. mTribeId must
 * be set before either edit call, since both send it as the target tribe.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.viewmodel

import androidx.databinding.ObservableField
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.ext.trimMiddle
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel
import com.fenrivel.android.avatalk.utils.StringUtils

class TribeScopeViewModel(private val repository: TribeRepository) : AvatalkBaseViewModel() {
    val TRIBE_NAME_MAX_LENGTH = 24
    val TRIBE_NOTICE_MAX_LENGTH = 300
    /**
     * Target tribe for modifyTribeInfo and modifyTribeNotice; empty until the caller sets it and
     * reset by clearDetailData.
     */
    var mTribeId: String = ""
    val tribeNotification = ObservableField("")
    val tribeName = ObservableField("")
    var tribeNameCount = ObservableField("0/${TRIBE_NAME_MAX_LENGTH}")
    var tribeNoticeCount = ObservableField("0/${TRIBE_NOTICE_MAX_LENGTH}")
    val tribeIcon = ObservableField("")
    val tribeNameLegal = ObservableField<Boolean>()
    val tribeNoticeLegal = ObservableField<Boolean>()
    val tribeIconLegal = ObservableField<Boolean>()
    val createTribeLiveData = UnPeekLiveData<ListModel<TribeDetailModel>>()
    val modifyTribeLiveData = UnPeekLiveData<ListModel<TribeDetailModel>>()
    var notifyTribeMemberListLiveData = UnPeekLiveData<Boolean>()
    var applySuccessLiveData = UnPeekLiveData<String>()
    var assignSuccessLiveData = UnPeekLiveData<Boolean>()
    var noticeTribeRankLiveData = ObservableField<String>()
    /**
     * A present notice is passed through trimMiddle before sending; a null notice is sent as null.
     */
    fun createTribe(name: String?, icon: String?, notice: String?) {
        repository.createTribe(
            this,
            name,
            icon,
            if (notice != null) notice.trimMiddle() else notice,
            createTribeLiveData
        )
    }

    /**
     * Passes icon before name to the repository, the reverse of createTribe's name-then-icon
     * order.
     */
    fun modifyTribeInfo(name: String?, icon: String?, notice: String?) {
        repository.modifyTribeInfo(
            this,
            mTribeId,
            icon,
            name,
            if (notice != null) notice.trimMiddle() else notice,
            modifyTribeLiveData
        )
    }

    /**
     * Changes only the notice: icon and name go out as empty strings, together with mTribeId.
     */
    fun modifyTribeNotice(notice: String?) {
        repository.modifyTribeInfo(
            this,
            mTribeId,
            "",
            "",
            if (notice != null) notice.trimMiddle() else notice,
            modifyTribeLiveData
        )
    }

    /**
     * Updates the name counter text and whether the name length is within bounds.
     */
    fun updateNameCount(count: Int = 0) {
        // Legal only for 1 to 24: a count of 0 or 25 sets false, while the counter still shows the
        // raw value, for example 25/24.
        if (count != 0 && count <= TRIBE_NAME_MAX_LENGTH) {
            tribeNameLegal.set(true)
        } else {
            tribeNameLegal.set(false)
        }
        tribeNameCount.set("${count}/${TRIBE_NAME_MAX_LENGTH}")
    }

    /**
     * Updates the notice counter text and whether the notice length is within bounds.
     */
    fun updateNoticeCount(count: Int = 0) {
        // Same rule with 300 as the limit: 300 is legal, while 301 shows 301/300 and sets false.
        if (count != 0 && count <= TRIBE_NOTICE_MAX_LENGTH) {
            tribeNoticeLegal.set(true)
        } else {
            tribeNoticeLegal.set(false)
        }
        tribeNoticeCount.set("${count}/${TRIBE_NOTICE_MAX_LENGTH}")
    }

    fun getStringCount(string: String?): Int {
        // Null is counted as an empty string; the count comes from StringUtils.getWordsRealCount
        // with a fixed second argument of 3.
        return StringUtils.getWordsRealCount(string ?: "", 3)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Resets only the id, icon, name and notice fields; counters and legality flags keep their
     * last values.
     */
    fun clearDetailData() {
        mTribeId = ""
        tribeIcon.set("")
        tribeName.set("")
        tribeNotification.set("")
    }
}
