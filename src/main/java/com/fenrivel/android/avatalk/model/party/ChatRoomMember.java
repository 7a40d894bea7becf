/*
 * Chat room member: UID, user info, role, online flag, ban and mic status strings, mic position, a
 * check flag, and game fields such as status, attendance, host, admin and operator flags. Boolean
 * helpers turn the raw strings and ints into answers by comparing them with fixed literals, with
 * the literal as receiver so null fields give false. cloneData copies one selected set of fields
 * from another member into this one. It extends SimpleListModel and declares Serializable and
 * Cloneable for use in lists.
 */
package com.fenrivel.android.avatalk.model.party;

import com.fenrivel.android.avatalk.model.SimpleListModel;
import com.fenrivel.android.avatalk.model.UserInfo;

import java.io.Serializable;

public class ChatRoomMember extends SimpleListModel implements Serializable, Cloneable {

    private String uid;
    private UserInfo userinfo;
    private String role;
    private int is_online;
    private String ban_status;
    private String on_mic;
    //麦位置信息
    private int mic_position = 0;
    /**
     * Starts true, unlike the other flags, so a new member counts as checked until setCheck(false)
     * is called.
     */
    private boolean check = true;

    private String game_status; // ALIVE 存活 DEATH 死亡  WATCH 旁观
    private int is_attend_game; // 是否参加了游戏 0未参加 1参加
    private int is_host; // 是否是主持人 0不是 1是
    /**
     * is_admin and is_operator_user are raw ints; isAdmin and isOperatorUser read role instead and
     * ignore these fields.
     */
    private int is_admin;
    private int is_operator_user;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getBan_status() {
        return ban_status;
    }

    public void setBan_status(String ban_status) {
        this.ban_status = ban_status;
    }

    public String getOn_mic() {
        return on_mic;
    }

    public void setOn_mic(String on_mic) {
        this.on_mic = on_mic;
    }

    /**
     * Despite the w48 name, this returns the original head URL from userinfo. If userinfo is null
     * it returns an empty string rather than null.
     */
    public String getHeadimg_w48_url() {
        if (userinfo != null) {
            return userinfo.getOriginalHeadUrl();
        } else {
            return "";
        }
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getMic_position() {
        return mic_position;
    }

    public void setMic_position(int mic_position) {
        this.mic_position = mic_position;
    }

    public String getGame_status() {
        return game_status;
    }

    public void setGame_status(String game_status) {
        this.game_status = game_status;
    }

    public int getIs_attend_game() {
        return is_attend_game;
    }

    public void setIs_attend_game(int is_attend_game) {
        this.is_attend_game = is_attend_game;
    }

    public int getIs_host() {
        return is_host;
    }

    public void setIs_host(int is_host) {
        this.is_host = is_host;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_operator_user() {
        return is_operator_user;
    }

    public void setIs_operator_user(int is_operator_user) {
        this.is_operator_user = is_operator_user;
    }

    /**
     * Only an exact, case-sensitive "onMic" gives true; null or "onmic" give false.
     */
    public boolean onMic() {
        return ("onMic").equals(on_mic);
    }

    /**
     * Gives true for any ban_status other than "on", and that includes null.
     */
    public boolean isBan() {
        return !("on").equals(ban_status);
    }

    /**
     * Each role helper checks role against one uppercase literal, so at most one of them is true
     * for a given role; the is_host int is not consulted.
     */
    public boolean isHost() {
        return "HOST".equals(role);
    }

    public boolean isBoss() {
        return "BOSS".equals(role);
    }

    /**
     * Only 1 counts as online; 0 and any other value count as offline.
     */
    public boolean online() {
        return is_online == 1;
    }

    public boolean isAdmin() {
        return "ADMIN".equals(role);
    }

    public boolean isAudience() {
        return "AUDIENCE".equals(role);
    }

    public boolean isOperatorUser() {
        return "OPERATION".equals(role);
    }

    /**
     * Only 1 counts as attending; any other int gives false.
     */
    public boolean isAttendGame() {
        return is_attend_game == 1;
    }

    /**
     * Only an exact "ALIVE" gives true, so "DEATH", "WATCH" and null all give false.
     */
    public boolean isAlive() {
        return "ALIVE".equals(game_status);
    }

    public boolean isWatch() {
        return "WATCH".equals(game_status);
    }

    /**
     * Copies uid, userinfo, role, game status, mic state, ban status, online flag and mic position
     * when member is non-null. The userinfo reference is shared, not duplicated. The check flag,
     * attendance and the host, admin and operator ints keep their current values, and a null
     * member changes nothing.
     */
    public void cloneData(ChatRoomMember member) {
        if (null != member) {
            setUid(member.getUid());
            setUserinfo(member.getUserinfo());
            setRole(member.getRole());
            setGame_status(member.game_status);
            setOn_mic(member.getOn_mic());
            setBan_status(member.getBan_status());
            setIs_online(member.getIs_online());
            setMic_position(member.getMic_position());
        }
    }

    @Override
    public String toString() {
        // The text leaves out the game status and the host, admin, operator and attendance fields.
        return "ChatRoomMember{" +
                "uid='" + uid + '\'' +
                ", userinfo=" + userinfo +
                ", role='" + role + '\'' +
                ", ban_status='" + ban_status + '\'' +
                ", on_mic='" + on_mic + '\'' +
                ", mic_position=" + mic_position +
                ", is_online=" + is_online +
                ", check=" + check +
                '}';
    }
}
