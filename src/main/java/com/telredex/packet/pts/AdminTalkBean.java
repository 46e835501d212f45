/*
 * Carries one operator notice between screens as a Parcelable. The Parcel constructor and
 * writeToParcel move the nine strings and the finished flag in one fixed order, CREATOR rebuilds
 * instances from them, and the remaining members are plain accessors.
 */
package com.telredex.packet.pts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event or notice from the operators (event banners, admin talk list). Dates are epoch
 * milliseconds as strings, "-1" when unset; content is HTML.
 */
public class AdminTalkBean implements Parcelable {
	private String categoryName;
	private String iconUrl;
	private String title;
	private String content;
	private String indate;
	private String img1_path;
	private String imageUrl;
	private String startDate;
	private String finishDate;
	private boolean finished;

	/**
	 * Android looks up this public static CREATOR field to unparcel the class.
	 */
	public static final Parcelable.Creator<AdminTalkBean> CREATOR = new Parcelable.Creator<AdminTalkBean>() {
		public AdminTalkBean createFromParcel(Parcel in) {
			return new AdminTalkBean(in);
		}

		public AdminTalkBean[] newArray(int size) {
			return new AdminTalkBean[size];
		}
	};

	/**
	 * Leaves every field null and finished false until it is set.
	 */
	public AdminTalkBean() {
	}

	/**
	 * Reads must follow writeToParcel's order exactly; adding or moving a field on one side only
	 * shifts every later value into the wrong field.
	 */
	private AdminTalkBean(Parcel in) {
		categoryName = in.readString();
		iconUrl = in.readString();
		title = in.readString();
		content = in.readString();
		indate = in.readString();
		img1_path = in.readString();
		imageUrl = in.readString();
		startDate = in.readString();
		finishDate = in.readString();
		// The boolean travels as an int, so any non-zero value reads as true.
		finished = in.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(categoryName);
		out.writeString(iconUrl);
		out.writeString(title);
		out.writeString(content);
		out.writeString(indate);
		out.writeString(img1_path);
		out.writeString(imageUrl);
		out.writeString(startDate);
		out.writeString(finishDate);
		out.writeInt(finished ? 1 : 0);
	}

	@Override
	public int describeContents() {
		// 0 means no file descriptors among the contents.
		return 0;
	}

	public String getcategoryName() {
		return categoryName;
	}

	public void setcategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String geticonUrl() {
		return iconUrl;
	}

	public void seticonUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIndate() {
		return indate;
	}

	public String getImg1_path() {
		return img1_path;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getFinishDate() {
		return finishDate;
	}

	public boolean getFinished() {
		return finished;
	}
}
