package com.fenrivel.android.im.uikit.model;

import android.net.Uri;

import com.fenrivel.android.im.uikit.base.IBaseInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * One chat message as the kit shows it: the SDK message it wraps (timMessage) and what the list
 * needs from it. msgType picks the row holder, status the send state, extra the text shown for it
 * (the text itself, or "[image]", a tip line ...). MessageInfoUtil builds them.
 */
public class MessageInfo implements IBaseInfo, Serializable {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_FILE = 80;
    public static final int MSG_TYPE_LOCATION = 96;
    public static final int MSG_TYPE_CUSTOM_FACE = 112;
    public static final int MSG_TYPE_CUSTOM = 128;
    public static final int MSG_TYPE_MERGE = 129;
    public static final int MSG_TYPE_AUDIO_CALL = 144;
    public static final int MSG_TYPE_TIPS = 256;
    public static final int MSG_TYPE_GROUP_CREATE = 257;
    public static final int MSG_TYPE_GROUP_DELETE = 258;
    public static final int MSG_TYPE_GROUP_JOIN = 259;
    public static final int MSG_TYPE_GROUP_QUITE = 260;
    public static final int MSG_TYPE_GROUP_KICK = 261;
    public static final int MSG_TYPE_GROUP_MODIFY_NAME = 262;
    public static final int MSG_TYPE_GROUP_MODIFY_NOTICE = 263;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_DELETE = 4;
    public static final int MSG_STATUS_REVOKE = 275;

    private String id = "";
    private String fromUser;
    private boolean group;
    private boolean self;
    private int msgType = MSG_TYPE_TEXT;
    private int status = MSG_STATUS_SENDING;
    /** Seconds since 1970. */
    private long msgTime;
    private Object extra;
    private String dataPath;
    private transient Uri dataUri;
    private int imgWidth;
    private int imgHeight;
    private boolean read;
    private boolean peerRead;
    private int customInt;
    private String friendRemark;
    private String remark;
    private boolean needFollowByMessage;
    private transient V2TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    /** The sender's name as its IM message carries it: the nickname, else the sender's id. */
    public String getFromUserName() {
        String nickName = timMessage == null ? null : timMessage.getNickName();
        return nickName == null || nickName.isEmpty() ? fromUser : nickName;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    /** The user has seen this received message. */
    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /** For one's own one-to-one message: the peer has read it. */
    public boolean getPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    /** A free slot for the app's own marks (e.g. 9 = a local tip, 5 = failed). */
    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int customInt) {
        this.customInt = customInt;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean getNeedFollowByMessage() {
        return needFollowByMessage;
    }

    public void setNeedFollowByMessage(boolean needFollowByMessage) {
        this.needFollowByMessage = needFollowByMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    @Override
    public String toString() {
        return "MessageInfo{id=" + id + ", fromUser=" + fromUser + ", msgType=" + msgType + ", status=" + status
                + ", self=" + self + ", group=" + group + ", msgTime=" + msgTime + ", extra=" + extra + "}";
    }
}
