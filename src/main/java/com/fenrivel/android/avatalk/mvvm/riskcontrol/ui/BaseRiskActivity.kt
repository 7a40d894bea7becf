/*
 * Gives the risk-control screens a shared base with no view model type, and translates report and
 * appeal source strings into numeric ids held in two fixed maps. The Complaint and Appeal objects
 * hold the string keys, and the private maps pair each key with its id. getComplaintSource and
 * getAppealSource look a string up, returning 0 for null or any string not in the map.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.ui

import com.fenrivel.android.avatalk.base.AvatalkBaseActivity

abstract class BaseRiskActivity : AvatalkBaseActivity<Nothing>() {

    /**
     * Ids follow the listed order but jump from 5 to 7, so no source here maps to 6.
     */
    private val mapComplaintSourceId = mapOf(
        Complaint.COMPLAINT_FROM_DEFAULT to 0,
        Complaint.COMPLAINT_FROM_MEETU to 1,
        Complaint.COMPLAINT_FROM_CHAT to 2,
        Complaint.COMPLAINT_FROM_CHATROOM to 3,
        Complaint.COMPLAINT_FROM_WORLD to 4,
        Complaint.COMPLAINT_FROM_BACKGROUND to 5,
        Complaint.COMPLAINT_FROM_MESSAGE to 7,
        Complaint.COMPLAINT_FROM_GROUP_MESSAGE to 8,
        Complaint.COMPLAINT_FROM_HALL to 9,
        Complaint.COMPLAINT_FROM_HALL_USER to 10,
        Complaint.COMPLAINT_FROM_HALL_USER_MESSAGE to 11,
        Complaint.COMPLAINT_FROM_COMMENT to 12
    )

    fun getComplaintSource(from: String?): Int {
        return mapComplaintSourceId[from] ?: 0
    }

    object Complaint {
        const val COMPLAINT_FROM_DEFAULT = "ReportSource_Default"
        const val COMPLAINT_FROM_MEETU = "ReportSource_MeetU"
        const val COMPLAINT_FROM_CHAT = "ReportSource_Chat"
        const val COMPLAINT_FROM_CHATROOM = "ReportSource_VoiceRoom"
        const val COMPLAINT_FROM_WORLD = "ReportSource_WorldFeed"
        const val COMPLAINT_FROM_BACKGROUND = "ReportSource_UserHomePage"
        const val COMPLAINT_FROM_MESSAGE = "ReportSource_MessagePrivateChat"
        const val COMPLAINT_FROM_GROUP_MESSAGE = "ReportSource_MessageGroupChat"
        const val COMPLAINT_FROM_HALL = "ReportSource_Hall"
        const val COMPLAINT_FROM_HALL_USER = "ReportSource_HallUser"
        const val COMPLAINT_FROM_HALL_USER_MESSAGE = "ReportSource_HallUserMessage"
        const val COMPLAINT_FROM_COMMENT = "ReportSource_Comment"
    }

    /**
     * Only the default and login-page sources have ids; any other string maps to 0 through
     * getAppealSource.
     */
    private val mapAppealSourceId = mapOf(
        Appeal.APPEAL_FROM_DEFAULT to 0,
        Appeal.APPEAL_FROM_LOGIN_PAGE to 1
    )

    fun getAppealSource(from: String?): Int {
        return mapAppealSourceId[from] ?: 0
    }

    object Appeal {
        const val APPEAL_FROM_DEFAULT = "AppealSource_Default"
        const val APPEAL_FROM_LOGIN_PAGE = "AppealSource_LoginPage"
    }
}
