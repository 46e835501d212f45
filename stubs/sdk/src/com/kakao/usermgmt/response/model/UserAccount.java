// Stand-in for the messenger SDK v1: the user's account.
package com.kakao.usermgmt.response.model;

public class UserAccount {
  private final Profile profile;

  public UserAccount(Profile profile) {
    this.profile = profile;
  }

  public Profile getProfile() {
    return profile;
  }
}
