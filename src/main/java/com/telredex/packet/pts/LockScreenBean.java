/*
 * Holds fourteen string values and lets Android pass them between components as a Parcelable.
 * Plain getters and setters reach each field. writeToParcel flattens all fields in one fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Adding or moving a field means changing both lists together.
 */
package com.telredex.packet.pts;

import android.os.Parcel;
import android.os.Parcelable;

public class LockScreenBean implements Parcelable{
	/**
	 * Every field is a String, even bean_point, rnd_percentage and max_point, so any arithmetic on
	 * them needs parsing first; a null value goes through the parcel and comes back as null.
	 */
	private String idx;
	private String link_left;
	private String link_up;
	private String bean_point;
	private String rnd_point;
	private String rnd_percentage;
	private String max_point;
	private String img_path;
	private String use_yn;
	private String inuserid;
	private String indate;
	private String luserid;
	private String ldate;
	private String ls_category;
	public String getLs_category() {
		return ls_category;
	}

	public void setLs_category(String ls_category) {
		this.ls_category = ls_category;
	}

	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	
	public String getLink_left() {
		return link_left;
	}
	public void setLink_left(String link_left) {
		this.link_left = link_left;
	}
	
	public String getLink_up() {
		return link_up;
	}
	public void setLink_up(String link_up) {
		this.link_up = link_up;
	}
	
	public String getBean_point() {
		return bean_point;
	}
	public void setBean_point(String bean_point) {
		this.bean_point = bean_point;
	}
	
	public String getImg_path() {
		return img_path;
	}
	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}
	
	public String getUse_yn() {
		return use_yn;
	}
	public void setUse_yn(String use_yn) {
		this.use_yn = use_yn;
	}
	
	public String getInuserid() {
		return inuserid;
	}
	public void setInuserid(String inuserid) {
		this.inuserid = inuserid;
	}
	
	public String getIndate() {
		return indate;
	}
	public void setIndate(String indate) {
		this.indate = indate;
	}
	
	public String getLuserid() {
		return luserid;
	}
	public void setLuserid(String luserid) {
		this.luserid = luserid;
	}
	
	public String getLdate() {
		return ldate;
	}
	public void setLdate(String ldate) {
		this.ldate = ldate;
	}
	public String getRnd_point() {
		return rnd_point;
	}
	public void setRnd_point(String rnd_point) {
		this.rnd_point = rnd_point;
	}
	public String getRnd_percentage() {
		return rnd_percentage;
	}
	public void setRnd_percentage(String rnd_percentage) {
		this.rnd_percentage = rnd_percentage;
	}
	public String getMax_point() {
		return max_point;
	}
	public void setMax_point(String max_point) {
		this.max_point = max_point;
	}
	
	
	
	/**
	 * Reads the fourteen strings in exactly the order writeToParcel writes them. Parcel values
	 * carry no names, so if the two orders differ a value lands in the wrong field with no error,
	 * for example link_up's value ending up in link_left.
	 */
	protected LockScreenBean(Parcel in) {
		idx = in.readString();
		link_left = in.readString();
		link_up = in.readString();
		bean_point = in.readString();
		rnd_point = in.readString();
		rnd_percentage = in.readString();
		max_point = in.readString();
		img_path = in.readString();
		use_yn = in.readString();
		inuserid = in.readString();
		indate = in.readString();
		luserid = in.readString();
		ldate = in.readString();
		ls_category = in.readString();

	}

	/**
	 * Android uses this factory to rebuild instances from a Parcel and to allocate arrays when a
	 * list of these beans is unparcelled.
	 */
	public static final Creator<LockScreenBean> CREATOR = new Creator<LockScreenBean>() {
		@Override
		public LockScreenBean createFromParcel(Parcel in) {
			return new LockScreenBean(in);
		}

		@Override
		public LockScreenBean[] newArray(int size) {
			return new LockScreenBean[size];
		}
	};

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field as a string in the order the Parcel constructor expects; the flags
	 * argument is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(idx);
		dest.writeString(link_left);
		dest.writeString(link_up);
		dest.writeString(bean_point);
		dest.writeString(rnd_point);
		dest.writeString(rnd_percentage);
		dest.writeString(max_point);
		dest.writeString(img_path);
		dest.writeString(use_yn);
		dest.writeString(inuserid);
		dest.writeString(indate);
		dest.writeString(luserid);
		dest.writeString(ldate);
		dest.writeString(ls_category);
	}
}
