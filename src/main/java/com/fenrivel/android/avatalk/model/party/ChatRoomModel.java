/*
 * Serializable chat room state: party and room IDs, name, owner UIDs, theme and background,
 * privacy and invite code, member counts, mic slots, tokens, game list and current game, share
 * link, and member head images. Most members are plain accessors. isPrivate is the only derived
 * value. List fields start as empty ArrayLists, so getters return non-null lists until a setter
 * stores null. Several fields are typed Object, so what they hold depends on whatever filled them,
 * and callers must check or cast it.
 */
package com.fenrivel.android.avatalk.model.party;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatRoomModel implements Serializable {

    private String party_id;
    /**
     * room_id is a long while party_id is a String, so the two IDs are not interchangeable without
     * conversion.
     */
    private long room_id;
    private String name;
    private String created;
    private String host_uid;
    private String admin_uid;

    /**
     * Typed Object, so no structure is enforced here; readers must use instanceof or cast before
     * use.
     */
    private Object theme;
    private String theme_name;
    private Object background; // 背景信息

    /**
     * Read by isPrivate, which matches only the exact lowercase text "private".
     */
    private String privacy;
    private String invite_code;

    /**
     * Both counts default to 0, and nothing here checks that member_num stays at or below
     * max_member.
     */
    private int max_member;
    private int member_num;
    private int counter_status;
    //  麦位列表
    private List<MikeModel> mic_position_list = new ArrayList<>();

    /**
     * Both tokens are stored exactly as received; this class neither creates them nor checks them.
     */
    private String rtctoken;
    private String rtmtoken;
    private String gameid;
    private String welcome_text;//进房间时展示的话

    /**
     * Elements are typed Object, unlike the ChatRoomMember lists elsewhere, so readers must cast
     * each element.
     */
    private List<Object> members = new ArrayList<>();
    private String share_link;

    private Object create_userinfo;
    private int color_index;
    private int heartbeat_duration;
    /**
     * A separate single Object, not related to the members list in any way this class enforces.
     */
    private Object member;
    private List<GameModel> gamelist = new ArrayList<>();
    private String gamelist_version;
    /**
     * Null until set, unlike the list fields, which start empty.
     */
    private GameInfoModel game;
    private List<String> members_headimg = new ArrayList<>();

    public String getParty_id() {
        return party_id;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getHost_uid() {
        return host_uid;
    }

    public void setHost_uid(String host_uid) {
        this.host_uid = host_uid;
    }

    public String getAdmin_uid() {
        return admin_uid;
    }

    public void setAdmin_uid(String admin_uid) {
        this.admin_uid = admin_uid;
    }

    public Object getTheme() {
        return theme;
    }

    public void setTheme(Object theme) {
        this.theme = theme;
    }

    public String getTheme_name() {
        return theme_name;
    }

    public void setTheme_name(String theme_name) {
        this.theme_name = theme_name;
    }

    public Object getBackground() {
        return background;
    }

    public void setBackground(Object background) {
        this.background = background;
    }

    /**
     * null, "PRIVATE" or "public" all give false, because only an exact lowercase match counts.
     */
    public boolean isPrivate() {
        return "private".equals(getPrivacy());
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getMax_member() {
        return max_member;
    }

    public void setMax_member(int max_member) {
        this.max_member = max_member;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public String getRtctoken() {
        return rtctoken;
    }

    public void setRtctoken(String rtctoken) {
        this.rtctoken = rtctoken;
    }

    public String getRtmtoken() {
        return rtmtoken;
    }

    public void setRtmtoken(String rtmtoken) {
        this.rtmtoken = rtmtoken;
    }

    public List<Object> getMembers() {
        return members;
    }

    /**
     * Stores the given reference as is, so passing null makes getMembers return null.
     */
    public void setMembers(List<Object> members) {
        this.members = members;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public Object getCreate_userinfo() {
        return create_userinfo;
    }

    public void setCreate_userinfo(Object create_userinfo) {
        this.create_userinfo = create_userinfo;
    }

    public int getColor_index() {
        return color_index;
    }

    public void setColor_index(int color_index) {
        this.color_index = color_index;
    }

    public int getHeartbeat_duration() {
        return heartbeat_duration;
    }

    public void setHeartbeat_duration(int heartbeat_duration) {
        this.heartbeat_duration = heartbeat_duration;
    }

    public List<MikeModel> getMic_position_list() {
        return mic_position_list;
    }

    public void setMic_position_list(List<MikeModel> mic_position_list) {
        this.mic_position_list = mic_position_list;
    }

    public Object getMember() {
        return member;
    }

    public void setMember(Object member) {
        this.member = member;
    }

    public List<GameModel> getGamelist() {
        return gamelist;
    }

    public void setGamelist(List<GameModel> gamelist) {
        this.gamelist = gamelist;
    }

    public String getGamelist_version() {
        return gamelist_version;
    }

    public void setGamelist_version(String gamelist_version) {
        this.gamelist_version = gamelist_version;
    }

    public GameInfoModel getGame() {
        return game;
    }

    public void setGame(GameInfoModel game) {
        this.game = game;
    }


    public List<String> getMembers_headimg() {
        return members_headimg;
    }

    public void setMembers_headimg(List<String> members_headimg) {
        this.members_headimg = members_headimg;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getWelcome_text() {
        return welcome_text;
    }

    public void setWelcome_text(String welcome_text) {
        this.welcome_text = welcome_text;
    }

    public int getCounter_status() {
        return counter_status;
    }

    public void setCounter_status(int counter_status) {
        this.counter_status = counter_status;
    }
}
