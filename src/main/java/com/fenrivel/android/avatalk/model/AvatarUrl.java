package com.fenrivel.android.avatalk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One default avatar offered at sign-up.
 */
public class AvatarUrl implements Parcelable {

    private String url;

    public AvatarUrl() {
    }

    protected AvatarUrl(Parcel in) {
        url = in.readString();
    }

    public static final Creator<AvatarUrl> CREATOR = new Creator<AvatarUrl>() {
        @Override
        public AvatarUrl createFromParcel(Parcel in) {
            return new AvatarUrl(in);
        }

        @Override
        public AvatarUrl[] newArray(int size) {
            return new AvatarUrl[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
