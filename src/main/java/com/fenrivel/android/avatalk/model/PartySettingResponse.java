/*
 * Carries a party's settings as a BaseModel response whose PartySetting payload is Parcelable, so
 * it can be placed in an Intent or Bundle. writeToParcel and the Parcel constructor move the same
 * seven fields in the same order, with the creator's UserInfo nested as a Parcelable. PartyMember
 * lists each member's uid and two int flags.
 */
package com.fenrivel.android.avatalk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PartySettingResponse extends BaseModel {

    private PartySetting data;

    public PartySetting getData() {
        return data;
    }

    public void setData(PartySetting data) {
        this.data = data;
    }

    public static class PartySetting implements Parcelable {

        private String party_id;
        private String name;
        private String privacy;
        private String invite_code;
        /**
         * max_member and member_num are Strings, so they need parsing before any numeric
         * comparison; as text, "10" sorts before "9".
         */
        private String max_member;
        private String member_num;
        private UserInfo create_userinfo;
        /**
         * members is neither written to nor read from a Parcel, so a PartySetting rebuilt from one
         * has members set to null.
         */
        private List<PartyMember> members;


        public PartySetting() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field
         * names, so moving one line on either side shifts every later value into the wrong field.
         */
        protected PartySetting(Parcel in) {
            party_id = in.readString();
            name = in.readString();
            privacy = in.readString();
            invite_code = in.readString();
            max_member = in.readString();
            member_num = in.readString();
            // The class loader of UserInfo is passed so that the nested Parcelable's class can be
            // found while unparceling.
            create_userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        }

        /**
         * Android finds this field by its name to rebuild PartySetting objects, so it must stay
         * public, static, final and named CREATOR.
         */
        public static final Creator<PartySetting> CREATOR = new Creator<PartySetting>() {
            @Override
            public PartySetting createFromParcel(Parcel in) {
                return new PartySetting(in);
            }

            @Override
            public PartySetting[] newArray(int size) {
                return new PartySetting[size];
            }
        };

        public List<PartyMember> getMembers() {
            return members;
        }

        public void setMembers(List<PartyMember> members) {
            this.members = members;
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

        public UserInfo getCreate_userinfo() {
            return create_userinfo;
        }

        public void setCreate_userinfo(UserInfo create_userinfo) {
            this.create_userinfo = create_userinfo;
        }

        @Override
        public int describeContents() {
            // Returning 0 means the Parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(party_id);
            parcel.writeString(name);
            parcel.writeString(privacy);
            parcel.writeString(invite_code);
            parcel.writeString(max_member);
            parcel.writeString(member_num);
            // The flags are passed on, so the nested UserInfo is written with the same flags as
            // its parent.
            parcel.writeParcelable(create_userinfo, i);
        }
    }

    /**
     * This class has public fields and no accessors, and ban_status and is_allow_ban are raw ints
     * with no helper here to interpret them.
     */
    public static class PartyMember {
        public String uid;
        public int ban_status;
        public int is_allow_ban;
    }
}
