// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.UUID;

/**
 * One message. The create*Message calls of V2TIMMessageManager fill the element; sendMessage sets
 * sender, target and time. Transient fields are the client's own (they do not travel).
 */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    String msgID = UUID.randomUUID().toString();
    /** Seconds since 1970. */
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    /** For a one-to-one message: the peer, on both sides. */
    String userID;
    String groupID;
    String cloudCustomData;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;
    V2TIMFileElem fileElem;
    V2TIMLocationElem locationElem;
    V2TIMFaceElem faceElem;
    V2TIMMergerElem mergerElem;
    V2TIMGroupTipsElem groupTipsElem;

    transient boolean self;
    transient long seq;
    transient int status = V2TIM_MSG_STATUS_SENDING;
    transient boolean peerRead;
    transient String friendRemark;
    transient String nameCard;
    transient String localCustomData;

    V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    /** The logged-in user's remark on the sender. */
    public String getFriendRemark() {
        return friendRemark;
    }

    /** The sender's name in the group; the hub keeps none, so it is null. */
    public String getNameCard() {
        return nameCard;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    /** Position in its conversation on this client, counting from 1. */
    public long getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }

    /** For one's own one-to-one message: the peer has read it. */
    public boolean isPeerRead() {
        return peerRead;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        this.cloudCustomData = data;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String data) {
        this.localCustomData = data;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMFaceElem getFaceElem() {
        return faceElem;
    }

    public V2TIMMergerElem getMergerElem() {
        return mergerElem;
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return groupTipsElem;
    }

    boolean isGroup() {
        return groupID != null && !groupID.isEmpty();
    }

    /** The key of the conversation that holds this message on its client. */
    String conversationID() {
        return isGroup() ? LocalStore.GROUP_PREFIX + groupID : LocalStore.C2C_PREFIX + userID;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", userID=" + userID + ", groupID=" + groupID
                + ", elemType=" + elemType + ", seq=" + seq + ", status=" + status + "}";
    }
}
