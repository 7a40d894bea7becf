/*
 * Wraps the Tencent IM SDK's conversation, friend and joined-group queries, converting the results
 * into the app's own models. Each method issues an asynchronous SDK call and hands the converted
 * list to the caller's callback only when the SDK returns a non-null result. Errors are logged and
 * not passed on. Friends are tagged with type 1 and groups with type 2.
 */
package com.fenrivel.android.avatalk.im.helper;

import android.text.TextUtils;

import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.im.model.IMFriendInfo;
import com.fenrivel.android.avatalk.im.model.IMGroupInfo;
import com.fenrivel.android.avatalk.utils.StringUtils;
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class TIMRelationHelper {

    /**
     * Created eagerly when the class loads, so getInstance needs no synchronization.
     */
    private static TIMRelationHelper timRelationHelper = new TIMRelationHelper();
    public static TIMRelationHelper getInstance() {
        return timRelationHelper;
    }

    /**
     * Requests a single page of up to 100 conversations starting at sequence 0. Conversations
     * beyond that page are not fetched. The callback receives a raw List of ConversationManagerKit
     * conversions.
     */
    public void getConversationList(final GetIMConversationCallback callback) {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                LogUtils.d("getConversationList:onSuccess-->");
                if (v2TIMConversationResult != null && v2TIMConversationResult.getConversationList() != null) {
                    List imConversationInfoList = new ArrayList<>();
                    for (V2TIMConversation timConversation: v2TIMConversationResult.getConversationList()) {
                        // Drops one-to-one chats whose user ID is not numeric (for example "10086"
                        // is kept and "admin" is skipped). It also drops group conversations whose
                        // ID contains "party". Every other conversation is kept.
                        if ((timConversation.getType() == V2TIMConversation.V2TIM_C2C && !StringUtils.isNumeric(timConversation.getUserID())) ||
                                (timConversation.getType() == V2TIMConversation.V2TIM_GROUP && isPartyConversation(timConversation.getConversationID()))) {
                            continue;
                        }
                        imConversationInfoList.add(ConversationManagerKit.getInstance().TIMConversation2ConversationInfo(timConversation));
                    }
                    LogUtils.d("getConversationList:onSuccess-->imConversationInfoList=" + imConversationInfoList.toString());
                    if (callback != null){
                        callback.getConversationCallback(imConversationInfoList);
                    }

                }
            }

            private boolean isPartyConversation(String conversationID) {
                return !TextUtils.isEmpty(conversationID) && conversationID.contains("party");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("getConversationList:onError-->code=" + code+",errorMsg="+desc);
            }
        });
    }

    /**
     * Friends without a user profile are skipped. Each remaining one becomes an IMFriendInfo built
     * from the profile's nickname, ID, avatar URL and gender, with type 1.
     */
    public void getTIMFriendList(final GetIMRelationshipCallback callback) {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                LogUtils.d("getTIMFriendList:onSuccess-->");
                if (v2TIMFriendInfos != null) {
                    List<IMFriendInfo> imFriendInfoList = new ArrayList<>();
                    for (V2TIMFriendInfo friendInfo : v2TIMFriendInfos) {
                        if (friendInfo.getUserProfile() != null) {
                            IMFriendInfo imFriendInfo = new IMFriendInfo();
                            imFriendInfo.setName(friendInfo.getUserProfile().getNickName());
                            imFriendInfo.setId(friendInfo.getUserProfile().getUserID());
                            imFriendInfo.setFaceUrl(friendInfo.getUserProfile().getFaceUrl());
                            imFriendInfo.setGander(friendInfo.getUserProfile().getGender());
                            imFriendInfo.setType(1);
                            imFriendInfoList.add(imFriendInfo);
                        }
                    }
                    LogUtils.d("getTIMFriendList:onSuccess-->imFriendInfoList=" + imFriendInfoList.toString());
                    if (callback != null) {
                        callback.getFriendCallback(imFriendInfoList);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("getTIMFriendList:onError-->code=" + code+",errorMsg="+desc);
            }
        });
    }

    /**
     * Every joined group is converted, with no filtering, into an IMGroupInfo carrying its ID,
     * name, avatar, owner and member count, with type 2.
     */
    public void getTIMGroupList(final GetIMGroupCallback callback) {
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                LogUtils.d("getTIMGroupList:onSuccess-->");
                if (v2TIMGroupInfos != null) {
                    List<IMGroupInfo> imGroupInfoList = new ArrayList<>();
                    for (V2TIMGroupInfo groupInfo : v2TIMGroupInfos) {
                        IMGroupInfo imGroupInfo = new IMGroupInfo();
                        imGroupInfo.setId(groupInfo.getGroupID());
                        imGroupInfo.setName(groupInfo.getGroupName());
                        imGroupInfo.setFaceUrl(groupInfo.getFaceUrl());
                        imGroupInfo.setOwnerId(groupInfo.getOwner());
                        imGroupInfo.setMemberCount(groupInfo.getMemberCount());
                        imGroupInfo.setType(2);
                        imGroupInfoList.add(imGroupInfo);
                    }
                    LogUtils.d("getTIMGroupList:onSuccess-->imGroupInfoList=" + imGroupInfoList.toString());
                    if (callback != null) {
                        callback.getGroupCallback(imGroupInfoList);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("getTIMGroupList:onError-->code=" + code+",errorMsg="+desc);
            }
        });
    }


}
