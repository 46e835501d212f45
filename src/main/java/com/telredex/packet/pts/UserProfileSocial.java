/*
 * Immutable, Parcelable set of three social link strings. Gson maps the JSON keys youtube,
 * instagram and website onto the final fields through SerializedName. The public constructor takes
 * instagram before youtube, unlike the field declaration order, so callers must pass arguments by
 * position with care. The Parcel code writes and reads instagram, youtube, website in one shared
 * order.
 */
package com.telredex.packet.pts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class UserProfileSocial implements Parcelable {
   @SerializedName("youtube") public final String youtube;
   @SerializedName("instagram") public final String instagram;
   @SerializedName("website") public final String website;

   public UserProfileSocial(String instagram, String youtube, String website) {
      super();
      this.instagram = instagram;
      this.youtube = youtube;
      this.website = website;
   }

   /**
    * All three values are strings, so swapping two reads here would not fail; it would silently
    * exchange the links, and the order must stay identical to writeToParcel.
    */
   protected UserProfileSocial(Parcel in) {
      instagram = in.readString();
      youtube = in.readString();
      website = in.readString();
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(instagram);
      dest.writeString(youtube);
      dest.writeString(website);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Creator<UserProfileSocial> CREATOR = new Creator<UserProfileSocial>() {
      @Override
      public UserProfileSocial createFromParcel(Parcel in) {
         return new UserProfileSocial(in);
      }

      @Override
      public UserProfileSocial[] newArray(int size) {
         return new UserProfileSocial[size];
      }
   };
}
