/*
 * Declares Retrofit endpoints for friends, user lookup, text translation, block status, voice
 * calls, contacts, user search and an AI chat counter. Each is a suspend function that POSTs its
 * argument as the request body and returns a Response wrapping the typed payload. Most calls take
 * a loosely typed Map<String, Any> body. The contact endpoints take typed request objects, and
 * aiChatCounter accepts any object.
 */
package com.fenrivel.android.avatalk.mvvm.message.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1CallModel
import com.fenrivel.android.avatalk.model.BaseModel
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp
import com.fenrivel.android.avatalk.model.FriendRelation
import com.fenrivel.android.avatalk.model.TranslateModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.contact.ContactsModelReq
import com.fenrivel.android.avatalk.mvvm.message.model.AIChatCounterResp
import com.fenrivel.android.avatalk.mvvm.message.model.ContactRecommendReq
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsList
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsListReq
import com.fenrivel.android.avatalk.mvvm.message.model.SearchFriendModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps wildcards out of the Java signatures of the Map<String, Any> parameters, so Retrofit and
 * its converter see Map<String, Object> rather than Map<String, ? extends Object>.
 */
@JvmSuppressWildcards
interface ChatService {

    @POST("v1/friends")
    suspend fun queryFriendList(@Body params: Map<String, Any>): Response<FriendListRsp>

    @POST("v1/friends/add")
    suspend fun requestAddFriend(@Body params: Map<String, Any>): Response<Any>

    @POST("v1/friends/delete")
    suspend fun deleteFriend(@Body params: Map<String, Any>): Response<Any>

    @POST("v2/friends/relation")
    suspend fun queryUserRelation(@Body params: Map<String, Any>): Response<FriendRelation>

    @POST("v1/userinfo")
    suspend fun queryUserInfo(@Body params: Map<String, Any>): Response<UserInfo>

    @POST("v1/translate/text")
    suspend fun translateText(@Body params: Map<String, Any>): Response<TranslateModel.TranslateText>

    /**
     * A leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. Relative paths such as v1/friends are appended to the base URL's
     * path instead.
     */
    @POST("/user/v1/getblockstatus")
    suspend fun getBlackStatus(@Body params: Map<String, Any>) : Response<BaseModel>

    @POST("v1/conversation/call")
    suspend fun requestAudioCall(@Body params: Map<String, Any>): Response<Audio1V1CallModel>

    @POST("/user/contacts/sync")
    suspend fun contactsSync(@Body params: ContactsModelReq): Response<Any>

    @POST("/user/contact/recommend")
    suspend fun contactsRecommend(@Body params: ContactRecommendReq): Response<ContactsList>

    @POST("/user/contact/list")
    suspend fun contactsList(@Body params: ContactsListReq): Response<ContactsList>

    @POST("v1/user/search")
    suspend fun searchUser(@Body params: Map<String, Any>): Response<SearchFriendModel>

    @POST("/user/im/aicounter")
    suspend fun aiChatCounter(@Body params: Any): Response<AIChatCounterResp>
}
