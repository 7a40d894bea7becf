package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorAssignMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApplyMemberMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApproveResultModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.HallNameModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.LiveDataMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.RoleHandleResultModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallListMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberInfoModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRankModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRuleModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 部落相关网络请求接口
 */
@JvmSuppressWildcards
interface TribeService {

    /**
     * 获取部落规则
     */
    @POST(TribeUrlConstant.TRIBE_RULE)
    suspend fun getTribeRule(@Body params: Map<String, Any>): Response<TribeRuleModel>

    /**
     * 获取部落详情
     */
    @POST(TribeUrlConstant.TRIBE_DETAIL)
    suspend fun tribeDetail(@Body params: Map<String, Any>): Response<TribeDetailMainModel>

    /**
     * 创建部落
     */
    @POST(TribeUrlConstant.TRIBE_CREATE)
    suspend fun createTribe(@Body params: Map<String, Any>): Response<TribeDetailModel>

    /**
     * 修改部落信息
     */
    @POST(TribeUrlConstant.TRIBE_INFO_UPDATE)
    suspend fun modifyTribeInfo(@Body params: Map<String, Any>): Response<TribeDetailModel>

    /**
     * 申请加入部落
     */
    @POST(TribeUrlConstant.APPLY_JOIN_TRIBE)
    suspend fun applyJoinTribe(@Body params: Map<String, Any>): Response<Any>

    /**
     * 退出部落
     */
    @POST(TribeUrlConstant.QUIT_TRIBE)
    suspend fun quitTribe(@Body params: Map<String, Any>): Response<Any>

    /**
     * 同意、拒绝申请加入部落
     */
    @POST(TribeUrlConstant.TRIBE_APPROVE)
    suspend fun approveTribe(@Body params: Map<String, Any>): Response<ApproveResultModel>

    /**
     * 获取部落列表
     */
    @POST(TribeUrlConstant.TRIBE_LIST)
    suspend fun tribeList(@Body params: Map<String, Any>): Response<TribeMainModel>

    /**
     * 获取部落大厅列表
     */
    @POST(TribeUrlConstant.TRIBE_HALL_LIST)
    suspend fun getTribeHallList(@Body params: Map<String, Any>): Response<TribeHallListMainModel>

    /**
     * 获取申加入请求列表
     */
    @POST(TribeUrlConstant.TRIBE_APPLY_LIST)
    suspend fun getApplyList(@Body params: Map<String, Any>): Response<ApplyMemberMainModel>

    /**
     * 获取部落成员列表
     */
    @POST(TribeUrlConstant.TRIBE_MEMBER_LIST)
    suspend fun tribeMemberList(@Body params: Map<String, Any>): Response<TribeMemberMainModel>

    /**
     * 获取分配主播列表
     */
    @POST(TribeUrlConstant.TRIBE_ANCHOR_LIST)
    suspend fun getTribeAnchorList(@Body params: Map<String, Any>): Response<AnchorAssignMainModel>

    /**
     * 加入部落大厅
     */
    @POST(TribeUrlConstant.TRIBE_ASSIGN_ANCHOR)
    suspend fun assignAnchor(@Body params: Map<String, Any>): Response<Any>

    /**
     * 创建部落大厅
     */
    @POST(TribeUrlConstant.TRIBE_CREATE_HALL)
    suspend fun createTribeHall(@Body params: Map<String, Any>): Response<Any>

    /**
     * LIVE CENTER（部落直播信息）
     */
    @POST(TribeUrlConstant.TRIBE_LIVE_DATA)
    suspend fun getTribeLiveData(@Body params: Map<String, Any>): Response<LiveDataMainModel>

    /**
     * 剔除成员
     */
    @POST(TribeUrlConstant.KICK_MEMBER)
    suspend fun kickOutMember(@Body params: Map<String, Any>): Response<TribeMemberInfoModel>

    /**
     * 设置管理角色
     */
    @POST(TribeUrlConstant.TRIBE_SET_ROLE)
    suspend fun setTribeRole(@Body params: Map<String, Any>): Response<RoleHandleResultModel>

    /**
     * 获取部落大厅名称列表
     */
    @POST(TribeUrlConstant.TRIBE_HALL_NAME)
    suspend fun getHallName(@Body params: Map<String, Any>): Response<HallNameModel>

    /**
     * 获取部落排行榜
     */
    @POST(TribeUrlConstant.TRIBE_RANK_LIST)
    suspend fun getTribeRankList(@Body params: Map<String, Any>): Response<TribeRankModel>
}
