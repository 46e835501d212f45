/*
 * Holds one notification entry and lets Android carry it across components as a Parcelable,
 * writing and reading its twelve public fields in one shared order.
 */
package com.telredex.packet.pts;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationListItem implements Parcelable {
    public long id;
    public long sendId;
    public String sendName;
    public String sendUserImgUrl;
    public long targetId;
    public String pushType;
    public String pushTypeSuffix;
    public String themeType;
    public String themeThumbnailUrl;
    public long themeIdx;
    public int flag;
    public long createdAt;
    
    /**
     * Reads longs, strings and the int flag in the same sequence writeToParcel writes them. Typed
     * reads follow position, so moving one field shifts every later value and can mix up long and
     * string slots.
     */
    protected NotificationListItem(Parcel in){
    	id = in.readLong();
    	sendId = in.readLong();
    	sendName = in.readString();
    	sendUserImgUrl = in.readString();
    	targetId = in.readLong();
    	pushType = in.readString();
    	pushTypeSuffix = in.readString();
    	themeType = in.readString();
    	themeThumbnailUrl = in.readString();
    	themeIdx = in.readLong();
    	flag = in.readInt();
    	createdAt = in.readLong();
    }
    
    /**
     * Android calls this factory to rebuild single items and to allocate arrays of them.
     */
    public static final Creator<NotificationListItem> CREATOR = new Creator<NotificationListItem>() {
		
		@Override
		public NotificationListItem[] newArray(int size) {
			return new NotificationListItem[size];
		}
		
		@Override
		public NotificationListItem createFromParcel(Parcel source) {
			return new NotificationListItem(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * createdAt and the id fields are written as raw longs; the flags argument is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeLong(sendId);
		dest.writeString(sendName);
		dest.writeString(sendUserImgUrl);
		dest.writeLong(targetId);
		dest.writeString(pushType);
		dest.writeString(pushTypeSuffix);
		dest.writeString(themeType);
		dest.writeString(themeThumbnailUrl);
		dest.writeLong(themeIdx);
		dest.writeInt(flag);
		dest.writeLong(createdAt);
	}
}
