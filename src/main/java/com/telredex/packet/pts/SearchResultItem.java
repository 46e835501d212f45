/*
 * Search result record that Android can pass between components as a Parcel. writeToParcel
 * flattens the fields, and the Parcel constructor, called through CREATOR, reads them back in the
 * same order.
 */
package com.telredex.packet.pts;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchResultItem implements Parcelable {

	public long id;
	public long modifyDate;
	public String title;
	public String thumbUrl;
	public String image1Url;
	public long downloadCount;
	public long likeCount;
	public long point;
	public long dcpoint;
	public long jellies;
	public long intExtra;
	public long intExtra2;
	public long intExtra3;
	public boolean vipTheme;
	public String maker_nm;
	public String category_nm;
	public boolean like_ck;
	public boolean purchased;
	public String serverType;


	/**
	 * Reads in exactly the order writeToParcel writes, which differs from declaration order:
	 * serverType comes first and jellies last. Adding or moving a field means changing both
	 * methods together, or every later value is misread.
	 */
	protected SearchResultItem(Parcel in) {
		serverType = in.readString();
		id = in.readLong();
		modifyDate = in.readLong();
		title = in.readString();
		thumbUrl = in.readString();
		image1Url = in.readString();
		downloadCount = in.readLong();
		likeCount = in.readLong();
		point = in.readLong();
		dcpoint = in.readLong();
		intExtra = in.readLong();
		intExtra2 = in.readLong();
		intExtra3 = in.readLong();
		vipTheme = readBoolean(in);
		maker_nm = in.readString();
		category_nm = in.readString();
		like_ck = readBoolean(in);
		purchased = readBoolean(in);
		jellies = in.readLong();

	}

	/**
	 * Android looks up this static field by that exact name to rebuild instances and arrays from a
	 * Parcel.
	 */
	public static final Creator<SearchResultItem> CREATOR = new Creator<SearchResultItem>() {
		@Override
		public SearchResultItem createFromParcel(Parcel in) {
			return new SearchResultItem(in);
		}

		@Override
		public SearchResultItem[] newArray(int size) {
			return new SearchResultItem[size];
		}
	};

	@Override
	public int describeContents() {
		// 0 means no file descriptors among the fields.
		return 0;
	}

	/**
	 * Booleans travel as one byte, and only a byte of 1 reads as true; any other value reads as
	 * false.
	 */
	public static boolean readBoolean(Parcel in) {
		return in.readByte() == 1;
	}

	public static void writeBoolean(Parcel dest, boolean b) {
		dest.writeByte((byte) (b ? 1 : 0));
	}

	@Override
	public void writeToParcel(Parcel dest, int i) {
		dest.writeString(serverType);
		dest.writeLong(id);
		dest.writeLong(modifyDate);
		dest.writeString(title);
		dest.writeString(thumbUrl);
		dest.writeString(image1Url);
		dest.writeLong(downloadCount);
		dest.writeLong(likeCount);
		dest.writeLong(point);
		dest.writeLong(dcpoint);
		dest.writeLong(intExtra);
		dest.writeLong(intExtra2);
		dest.writeLong(intExtra3);
		writeBoolean(dest, vipTheme);
		dest.writeString(maker_nm);
		dest.writeString(category_nm);
		writeBoolean(dest, like_ck);
		writeBoolean(dest, purchased);
		dest.writeLong(jellies);
	}
}
