package com.fenrivel.android.avatalk.chat.audio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenrivel.android.avatalk.model.UserInfo;

/**
 * A 1v1 voice call as the caller gets it from v1/conversation/call (channel, RTC token, ring timeout
 * in seconds, the callee's profile) and as the callee builds it from the RTM invitation (caller id and
 * channel). Handed to Audio1V1Activity as a Parcelable extra.
 */
public class Audio1V1CallModel implements Parcelable {

    private String friendId;
    private String channel;
    private String rtctoken;
    private int timeout;
    private UserInfo other_userinfo;

    public Audio1V1CallModel() {
    }

    protected Audio1V1CallModel(Parcel in) {
        friendId = in.readString();
        channel = in.readString();
        rtctoken = in.readString();
        timeout = in.readInt();
        other_userinfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(friendId);
        dest.writeString(channel);
        dest.writeString(rtctoken);
        dest.writeInt(timeout);
        dest.writeParcelable(other_userinfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Audio1V1CallModel> CREATOR = new Creator<Audio1V1CallModel>() {
        @Override
        public Audio1V1CallModel createFromParcel(Parcel in) {
            return new Audio1V1CallModel(in);
        }

        @Override
        public Audio1V1CallModel[] newArray(int size) {
            return new Audio1V1CallModel[size];
        }
    };

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRtctoken() {
        return rtctoken;
    }

    public void setRtctoken(String rtctoken) {
        this.rtctoken = rtctoken;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public UserInfo getOther_userinfo() {
        return other_userinfo;
    }

    public void setOther_userinfo(UserInfo other_userinfo) {
        this.other_userinfo = other_userinfo;
    }
}
