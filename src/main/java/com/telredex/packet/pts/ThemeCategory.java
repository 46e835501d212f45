/*
 * Parcelable category entry with a title, a type and a total count. The Parcel constructor reads
 * string, string, int in exactly the order writeToParcel writes them, and changing one side
 * without the other misaligns every later field. Android uses CREATOR to rebuild instances, and
 * UserProfileInfo relies on it for its typed list.
 */
package com.telredex.packet.pts;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeCategory implements Parcelable {

    public String             title;
    public String             type;
    public int                totalSize;

    protected ThemeCategory(Parcel in) {
        title = in.readString();
        type = in.readString();
        totalSize = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeInt(totalSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThemeCategory> CREATOR = new Creator<ThemeCategory>() {
        @Override
        public ThemeCategory createFromParcel(Parcel in) {
            return new ThemeCategory(in);
        }

        @Override
        public ThemeCategory[] newArray(int size) {
            return new ThemeCategory[size];
        }
    };
}
