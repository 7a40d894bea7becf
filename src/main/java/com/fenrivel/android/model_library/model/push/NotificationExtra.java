/*
 * Carries the extra fields of a push notification as a Parcelable: the message type, the feed id,
 * and the sender's uid and nickname. It can therefore be written to and rebuilt from an Android
 * Parcel.
 */
package com.fenrivel.android.model_library.model.push;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationExtra implements Parcelable {
    private String message_type;
    private String feed_id;
    private String from_uid;
    private String from_nickname;

    /**
     * Reads the four strings in the same order that writeToParcel writes them. If the order or
     * count changes in one method but not the other, values land in the wrong fields.
     */
    protected NotificationExtra(Parcel in) {
        message_type = in.readString();
        feed_id = in.readString();
        from_uid = in.readString();
        from_nickname = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; the platform calls it to rebuild single instances
     * and arrays from a Parcel.
     */
    public static final Creator<NotificationExtra> CREATOR = new Creator<NotificationExtra>() {
        @Override
        public NotificationExtra createFromParcel(Parcel in) {
            return new NotificationExtra(in);
        }

        @Override
        public NotificationExtra[] newArray(int size) {
            return new NotificationExtra[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(message_type);
        parcel.writeString(feed_id);
        parcel.writeString(from_uid);
        parcel.writeString(from_nickname);
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }


}
