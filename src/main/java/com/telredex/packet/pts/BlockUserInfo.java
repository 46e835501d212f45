/*
 * Parcelable record of one blocked user (id, email, index, nickname and image address), so it can
 * be passed between Android components.
 */
package com.telredex.packet.pts;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockUserInfo implements Parcelable {
    public int id;
    public String blockUserEmail;
    public int blockUserIdx;
    public String nick;
    public String imgUrl;

    /**
     * Reads the fields in exactly the order writeToParcel writes them (int, string, int, string,
     * string); changing either side alone misreads every later field.
     */
    protected BlockUserInfo(Parcel in) {
        id = in.readInt();
        blockUserEmail = in.readString();
        blockUserIdx = in.readInt();
        nick = in.readString();
        imgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(blockUserEmail);
        parcel.writeInt(blockUserIdx);
        parcel.writeString(nick);
        parcel.writeString(imgUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<BlockUserInfo> CREATOR = new Creator<BlockUserInfo>() {
        @Override
        public BlockUserInfo createFromParcel(Parcel in) {
            return new BlockUserInfo(in);
        }

        @Override
        public BlockUserInfo[] newArray(int size) {
            return new BlockUserInfo[size];
        }
    };
}
