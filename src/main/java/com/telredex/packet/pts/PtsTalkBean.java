/*
 * Holds one entry with its images and paging values and lets Android pass it as a Parcelable.
 * writeToParcel and the Parcel constructor move twenty-six fields in one fixed order, and the
 * saved field is left out of the parcel.
 */
package com.telredex.packet.pts;

import android.os.Parcel;
import android.os.Parcelable;

public class PtsTalkBean implements Parcelable{
	public long idx;
	public String talk_idx;
	public String email;
	public String talk_contents;
	public String like_cnt;
	public String reply_cnt;
	public String talk_img;
	public String stamp_gr_cd;
	public String stamp_cd;
	public String indate;
	public String ldate;
	public String nick;
	public int startRow;
	public int rowsize;
	public String s_text;
	public String stamp_img;
	public String like_yn;
	public String block_yn; 
	public String img_url;
	
	public String talk_img2;
	public String talk_img3;
	public String talk_img4;
	public String talk_img5;
	public String talk_img6;
	public String talk_img7;
	public String talk_img8;
	
	/**
	 * saved is neither written by writeToParcel nor read back, so a copy rebuilt from a Parcel has
	 * saved set to null. As a boxed Boolean it is also null on a new instance, so unboxing it
	 * directly can throw.
	 */
	public Boolean saved;
	
	
	public static final Parcelable.Creator<PtsTalkBean> CREATOR = new Parcelable.Creator<PtsTalkBean>() {
		public PtsTalkBean createFromParcel(Parcel in) {
			return new PtsTalkBean(in);
		}

		public PtsTalkBean[] newArray(int size) {
			return new PtsTalkBean[size];
		}
	};

	/**
	 * Lets code build an instance field by field; every field starts at null or 0.
	 */
	public PtsTalkBean() {

	}
	/**
	 * Reads in the same order writeToParcel writes: idx as a long, startRow and rowsize as ints,
	 * all others as strings, ending with talk_img2 to talk_img8.
	 */
	public PtsTalkBean(Parcel in) {
		idx = in.readLong();
		talk_idx = in.readString();
		email = in.readString();
		talk_contents = in.readString();
		like_cnt = in.readString();
		reply_cnt = in.readString();
		talk_img = in.readString();
		stamp_gr_cd = in.readString();
		stamp_cd = in.readString();
		indate = in.readString();
		ldate = in.readString();
		nick = in.readString();
		startRow = in.readInt();
		rowsize = in.readInt();
		s_text = in.readString();
		stamp_img = in.readString();
		like_yn = in.readString();
		block_yn = in.readString();
		img_url = in.readString();

		talk_img2 = in.readString();
		talk_img3 = in.readString();
		talk_img4 = in.readString();
		talk_img5 = in.readString();
		talk_img6 = in.readString();
		talk_img7 = in.readString();
		talk_img8 = in.readString();

		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes the same twenty-six fields; changing this order without changing the constructor too
	 * breaks every unparcelled copy.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(idx);
		dest.writeString(talk_idx);
		dest.writeString(email);
		dest.writeString(talk_contents);
		dest.writeString(like_cnt);
		dest.writeString(reply_cnt);
		dest.writeString(talk_img);
		dest.writeString(stamp_gr_cd);
		dest.writeString(stamp_cd);
		dest.writeString(indate);
		dest.writeString(ldate);
		dest.writeString(nick);
		dest.writeInt(startRow);
		dest.writeInt(rowsize);
		dest.writeString(s_text);
		dest.writeString(stamp_img);
		dest.writeString(like_yn);
		dest.writeString(block_yn);
		dest.writeString(img_url);
		
		dest.writeString(talk_img2);
		dest.writeString(talk_img3);
		dest.writeString(talk_img4);
		dest.writeString(talk_img5);
		dest.writeString(talk_img6);
		dest.writeString(talk_img7);
		dest.writeString(talk_img8);
		
	}
}
