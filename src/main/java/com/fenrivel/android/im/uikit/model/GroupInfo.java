package com.fenrivel.android.im.uikit.model;

import java.util.List;

/**
 * A group chat: the chat fields of ChatInfo (type 2) plus what the group settings show.
 * GroupChatManagerKit's provider fills it from the IM SDK.
 */
public class GroupInfo extends ChatInfo {

    private String notice;
    /** When the group's name or notice was last edited, in seconds; 0 if never. */
    private long lastInfoTime;
    private String owner;
    private int memberCount;
    private int joinType;
    private boolean isOwner;
    private List<GroupMemberInfo> memberDetails;

    public GroupInfo() {
        setType(2);
    }

    /** The group's name is its chat's name, the one the chat's header shows. */
    public String getGroupName() {
        return getChatName();
    }

    public void setGroupName(String groupName) {
        setChatName(groupName);
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getLastInfoTime() {
        return lastInfoTime;
    }

    public void setLastInfoTime(long lastInfoTime) {
        this.lastInfoTime = lastInfoTime;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getMemberCount() {
        // The member list, once loaded, is the better count.
        if (memberDetails != null && !memberDetails.isEmpty()) {
            return memberDetails.size();
        }
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    /** The logged-in user owns the group. */
    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<GroupMemberInfo> memberDetails) {
        this.memberDetails = memberDetails;
    }

    public boolean isMessageReceiveOption() {
        return getMessageReceiveOption();
    }

    /** Tribe (guild) group chats carry "guild" in their id. */
    public boolean isTribeGroupChat() {
        return getId() != null && getId().contains(ConversationInfo.TYPE_GUILD);
    }
}
