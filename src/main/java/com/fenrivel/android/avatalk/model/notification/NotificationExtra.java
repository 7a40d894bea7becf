/*
 * Parcelable set of four notification strings: message type, feed ID, sender UID and sender
 * nickname. writeToParcel writes them in a fixed order, and the Parcel constructor reads them back
 * in that same order. The only constructor is the protected Parcel one, so outside subclasses or
 * the same package, instances come from CREATOR.
 */
package com.fenrivel.android.avatalk.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationExtra implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor, and
     * newArray gives typed arrays of the requested size.
     */
    public static final Creator<NotificationExtra> CREATOR = new Creator<NotificationExtra>() {
        @Override
        public NotificationExtra createFromParcel(Parcel source) {
            return new NotificationExtra(source);
        }

        @Override
        public NotificationExtra[] newArray(int size) {
            return new NotificationExtra[size];
        }
    };
    private String message_type;
    private String feed_id;
    private String from_uid;
    private String from_nickname;

    /**
     * The read order must match the write order in writeToParcel; swapping two reads would
     * silently place each value into the other's field.
     */
    protected NotificationExtra(Parcel in){
        this.message_type = in.readString();
        this.feed_id = in.readString();
        this.from_uid = in.readString();
        this.from_nickname = in.readString();
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message_type);
        dest.writeString(this.feed_id);
        dest.writeString(this.from_uid);
        dest.writeString(this.from_nickname);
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
