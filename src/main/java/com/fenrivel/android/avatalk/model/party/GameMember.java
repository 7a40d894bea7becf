/*
 * Serializable link between a member UID, that member's ChatRoomMember data and an AvatarFrameView
 * instance, so game code can find the view for a given member. Nothing ties memberUid to
 * memberInfo's own uid, so a caller must keep the two in step.
 */
package com.fenrivel.android.avatalk.model.party;

import com.fenrivel.android.avatalk.view.AvatarFrameView;

import java.io.Serializable;

public class GameMember implements Serializable {

    private String memberUid;
    private ChatRoomMember memberInfo;
    /**
     * Default Java serialization also writes this field, so serializing succeeds only if the
     * stored view object can be serialized too.
     */
    private AvatarFrameView avatarFrameView;

    public String getMemberUid() {
        return memberUid;
    }

    public void setMemberUid(String memberUid) {
        this.memberUid = memberUid;
    }

    public ChatRoomMember getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(ChatRoomMember memberInfo) {
        this.memberInfo = memberInfo;
    }

    public AvatarFrameView getAvatarFrameView() {
        return avatarFrameView;
    }

    public void setAvatarFrameView(AvatarFrameView avatarFrameView) {
        this.avatarFrameView = avatarFrameView;
    }
}
