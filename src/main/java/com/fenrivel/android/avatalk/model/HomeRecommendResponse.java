/*
 * BaseModel response whose data holds recommended parties, recommended users and an image_base_url
 * string. HomeRecommendParty is Serializable while HomeRecommendModel is not, so a party can be
 * serialized on its own but the whole model cannot.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendResponse extends BaseModel {

    private HomeRecommendModel data;

    public HomeRecommendModel getData() {
        return data;
    }

    public void setData(HomeRecommendModel data) {
        this.data = data;
    }

    /**
     * Plain holder whose lists are never initialized, so getParties and getUsers return null until
     * set.
     */
    public static class HomeRecommendModel {
        private List<HomeRecommendParty> parties;
        private List<UserInfo> users;
        private String image_base_url;

        public List<HomeRecommendParty> getParties() {
            return parties;
        }

        public void setParties(List<HomeRecommendParty> parties) {
            this.parties = parties;
        }

        public List<UserInfo> getUsers() {
            return users;
        }

        public void setUsers(List<UserInfo> users) {
            this.users = users;
        }

        public String getImage_base_url() {
            return image_base_url;
        }

        public void setImage_base_url(String image_base_url) {
            this.image_base_url = image_base_url;
        }
    }

    public static class HomeRecommendParty implements Serializable {
        /**
         * A numeric id kept next to the string party_id, and nothing in the class ties the two
         * together.
         */
        private int room_id;
        private String party_id;
        private String name;
        /**
         * max_member and member_num are strings, so compareTo orders them as text, with "10"
         * before "8". Parse them before any numeric comparison or sum.
         */
        private String max_member;
        private String member_num;
        /**
         * The host is carried as a ThumbsInfo, not as a UserInfo.
         */
        private ThumbsInfo host;

        /**
         * A raw string with no helper that tests it, unlike BroadcastOtherRoom, which checks for
         * "private".
         */
        private String privacy;

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getParty_id() {
            return party_id;
        }

        public void setParty_id(String party_id) {
            this.party_id = party_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMax_member() {
            return max_member;
        }

        public void setMax_member(String max_member) {
            this.max_member = max_member;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public ThumbsInfo getHost() {
            return host;
        }

        public void setHost(ThumbsInfo host) {
            this.host = host;
        }

        public String getPrivacy() {
            return privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }
    }

}
