// Stand-in for the messenger SDK v1: the user's profile (serialized with Gson by the app).
package com.kakao.usermgmt.response.model;

public class Profile {
  private final String nickname;
  private final String profileImageUrl;
  private final String thumbnailImageUrl;

  public Profile(String nickname, String profileImageUrl, String thumbnailImageUrl) {
    this.nickname = nickname;
    this.profileImageUrl = profileImageUrl;
    this.thumbnailImageUrl = thumbnailImageUrl;
  }

  public String getNickname() {
    return nickname;
  }

  public String getProfileImageUrl() {
    return profileImageUrl;
  }

  public String getThumbnailImageUrl() {
    return thumbnailImageUrl;
  }
}
