/*
 * Parcelable pair of AvatarUrl lists, split into man and woman, that is written to a Parcel and
 * rebuilt from one through CREATOR. The two lists travel in a fixed order, man first and then
 * woman, so writeToParcel and the Parcel constructor must keep the same sequence.
 */
package com.fenrivel.android.avatalk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarUrls implements Parcelable {

    private List<AvatarUrl> man = new ArrayList<>();
    private List<AvatarUrl> woman = new ArrayList<>();

    protected AvatarUrls(Parcel in) {
        // Reads in the same order that writeToParcel writes, and swapping these two reads would
        // exchange the lists.
        man = in.createTypedArrayList(AvatarUrl.CREATOR);
        woman = in.createTypedArrayList(AvatarUrl.CREATOR);
    }

    public static final Creator<AvatarUrls> CREATOR = new Creator<AvatarUrls>() {
        @Override
        public AvatarUrls createFromParcel(Parcel in) {
            return new AvatarUrls(in);
        }

        @Override
        public AvatarUrls[] newArray(int size) {
            return new AvatarUrls[size];
        }
    };

    public List<AvatarUrl> getMan() {
        return man;
    }

    public void setMan(List<AvatarUrl> man) {
        this.man = man;
    }

    public List<AvatarUrl> getWoman() {
        return woman;
    }

    public void setWoman(List<AvatarUrl> woman) {
        this.woman = woman;
    }

    public boolean isEmpty() {
        // True only when both lists are non-null and empty, so man empty and woman null gives
        // false.
        if (man != null && man.isEmpty() && woman != null && woman.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(man);
        dest.writeTypedList(woman);
    }
}
