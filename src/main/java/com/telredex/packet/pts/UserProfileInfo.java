/*
 * Parcelable user profile passed between Android components: identity and token, display data,
 * social links, platform, theme categories, notification, jelly and follow counts. writeToParcel
 * and the Parcel constructor must list fields in the same order and type, because a Parcel holds
 * no field names. Any added field therefore has to go into both methods at the same position.
 * Nested values travel through their own code: social through UserProfileSocial, and themeCategory
 * through ThemeCategory.CREATOR.
 */
package com.telredex.packet.pts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserProfileInfo implements Parcelable {

   public int id;
   public String userToken;
   public String name;
   public String profileUrl;
   public String coverImgUrl;
   public String introduce;
   public String homepageUrl;
   public String userType;
   public String socialEmail;
   public String repSite;
   public UserProfileSocial social;
   public String platform;
   public ArrayList<ThemeCategory> themeCategory;
   public int notificationCount;
   public String grade;
   public int jellies;
   public int follower;
   public int following;
   public boolean followed;

   protected UserProfileInfo(Parcel in) {
      id = in.readInt();
      userToken = in.readString();
      name = in.readString();
      profileUrl = in.readString();
      coverImgUrl = in.readString();
      introduce = in.readString();
      homepageUrl = in.readString();
      userType = in.readString();
      socialEmail = in.readString();
      repSite = in.readString();
      // readParcelable needs a class loader that can see UserProfileSocial. A null social written
      // by writeParcelable comes back as null.
      social = in.readParcelable(UserProfileSocial.class.getClassLoader());
      platform = in.readString();
      // createTypedArrayList gives null when writeTypedList was given null, so a missing list
      // stays null after the round trip instead of becoming empty.
      themeCategory = in.createTypedArrayList(ThemeCategory.CREATOR);
      notificationCount = in.readInt();
      grade = in.readString();
      jellies = in.readInt();
      follower = in.readInt();
      following = in.readInt();
      // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
      // back as true.
      followed = in.readByte() != 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(id);
      dest.writeString(userToken);
      dest.writeString(name);
      dest.writeString(profileUrl);
      dest.writeString(coverImgUrl);
      dest.writeString(introduce);
      dest.writeString(homepageUrl);
      dest.writeString(userType);
      dest.writeString(socialEmail);
      dest.writeString(repSite);
      // The flags value is passed through to the nested write unchanged.
      dest.writeParcelable(social, flags);
      dest.writeString(platform);
      dest.writeTypedList(themeCategory);
      dest.writeInt(notificationCount);
      dest.writeString(grade);
      dest.writeInt(jellies);
      dest.writeInt(follower);
      dest.writeInt(following);
      dest.writeByte((byte) (followed ? 1 : 0));
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Creator<UserProfileInfo> CREATOR = new Creator<UserProfileInfo>() {
      @Override
      public UserProfileInfo createFromParcel(Parcel in) {
         return new UserProfileInfo(in);
      }

      @Override
      public UserProfileInfo[] newArray(int size) {
         return new UserProfileInfo[size];
      }
   };
}
