package com.fenrivel.android.im.uikit.model;

import android.text.TextUtils;
import android.widget.TextView;

import com.fenrivel.android.avatalk.base.model.VipInfo;
import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils;

import com.tencent.imsdk.v2.V2TIMManager;

import java.io.Serializable;

/**
 * One member of a group chat, as loaded by GroupChatManagerKit's provider.
 */
public class GroupMemberInfo implements Serializable {

    public static final int MEMBER_TYPE_MEMBER = 200;
    public static final int MEMBER_TYPE_ADMIN = 300;
    public static final int MEMBER_TYPE_OWNER = 400;

    private String account;
    private String nickName;
    private String nameCard;
    private String remark;
    private String iconUrl;
    private String firstLetter = "";
    private int memberType = MEMBER_TYPE_MEMBER;
    private long joinTime;
    private boolean isTopChat;
    private VipInfo vip_info;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** The name to show: the user's remark, else the group name card, else the nickname, else the account. */
    public String getName() {
        if (!TextUtils.isEmpty(remark)) return remark;
        if (!TextUtils.isEmpty(nameCard)) return nameCard;
        if (!TextUtils.isEmpty(nickName)) return nickName;
        return account;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    /** Whether this member is the logged-in user. */
    public boolean isMyself() {
        return account != null && account.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean isOwner() {
        return memberType == MEMBER_TYPE_OWNER;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public boolean isTopChat() {
        return isTopChat;
    }

    public void setTopChat(boolean topChat) {
        isTopChat = topChat;
    }

    public VipInfo getVip_info() {
        return vip_info;
    }

    public void setVip_info(VipInfo vip_info) {
        this.vip_info = vip_info;
    }

    public void setNickNameColor(TextView textView) {
        NickNameColorUtils.INSTANCE.setNickNameColor(textView, vip_info, null, null, null);
    }
}
