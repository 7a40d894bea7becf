/*
 * Serializable voice-match result holding the matched user as a MatchUserinfoBean, a room id and
 * an int limit_chats. MatchUserinfoBean is a BaseUserModel with an added interest string.
 */
package com.fenrivel.android.avatalk.model.rsp;

import com.fenrivel.android.avatalk.base.model.BaseUserModel;

import java.io.Serializable;

public class VoiceMatchRsp implements Serializable{

    private MatchUserinfoBean match_userinfo;
    private String room_id;
    /**
     * Starts at -100 rather than 0, so an unset value can be told apart from an explicit 0, unless
     * -100 itself is stored.
     */
    private int limit_chats = -100;

    public MatchUserinfoBean getMatch_userinfo() {
        return match_userinfo;
    }

    public void setMatch_userinfo(MatchUserinfoBean match_userinfo) {
        this.match_userinfo = match_userinfo;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getLimit_chats() {
        return limit_chats;
    }

    public void setLimit_chats(int limit_chats) {
        this.limit_chats = limit_chats;
    }

    /**
     * Implements Serializable because VoiceMatchRsp holds an instance, and Java serialization of
     * the outer object needs each non-transient field to be serializable too.
     */
    public static class MatchUserinfoBean extends BaseUserModel implements Serializable {

        private String interest;

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }
    }
}
