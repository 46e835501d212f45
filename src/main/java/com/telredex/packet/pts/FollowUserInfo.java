/*
 * Parcelable record of one user (id, name, profile address, platform, type and a followed flag)
 * that can be passed between Android components.
 */
package com.telredex.packet.pts;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowUserInfo implements Parcelable {
    public int id;
    public String username;
    public String userProfileURL;
    public String platform;
    public String userType;
    public boolean followed;

    /**
     * Must read the fields in exactly the order writeToParcel writes them, or every later field is
     * misread.
     */
    protected FollowUserInfo(Parcel in) {
        id = in.readInt();
        username = in.readString();
        userProfileURL = in.readString();
        platform = in.readString();
        userType = in.readString();
        // The flag travels as a single byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        followed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(username);
        parcel.writeString(userProfileURL);
        parcel.writeString(platform);
        parcel.writeString(userType);
        parcel.writeByte((byte) (followed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FollowUserInfo> CREATOR = new Creator<FollowUserInfo>() {
        @Override
        public FollowUserInfo createFromParcel(Parcel in) {
            return new FollowUserInfo(in);
        }

        @Override
        public FollowUserInfo[] newArray(int size) {
            return new FollowUserInfo[size];
        }
    };
}
