// Stand-in for the ad SDK's user profile: who the ads are for.
package com.zenvitec.buzzad.benefit.core.models;

/**
 * Profiles come only from Builder, which copies a given profile and sets user id, gender and birth
 * year, so ad and device ids stay as copied.
 */
public class UserProfile {
  public enum Gender { MALE, FEMALE }

  private final String userId;
  private final String adId;
  private final String userDeviceId;
  private final Gender gender;
  private final Integer birthYear;

  private UserProfile(Builder builder) {
    this.userId = builder.userId;
    this.adId = builder.adId;
    this.userDeviceId = builder.userDeviceId;
    this.gender = builder.gender;
    this.birthYear = builder.birthYear;
  }

  public String getUserId() {
    return userId;
  }

  public String getAdId() {
    return adId;
  }

  public String getUserDeviceId() {
    return userDeviceId;
  }

  public Gender getGender() {
    return gender;
  }

  public Integer getBirthYear() {
    return birthYear;
  }

  /** Starts from the given profile, or from an empty one when it is null. */
  public static class Builder {
    private String userId;
    private String adId;
    private String userDeviceId;
    private Gender gender;
    private Integer birthYear;

    public Builder(UserProfile profile) {
      if (profile != null) {
        userId = profile.userId;
        adId = profile.adId;
        userDeviceId = profile.userDeviceId;
        gender = profile.gender;
        birthYear = profile.birthYear;
      }
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder gender(Gender gender) {
      this.gender = gender;
      return this;
    }

    public Builder birthYear(int birthYear) {
      this.birthYear = birthYear;
      return this;
    }

    public UserProfile build() {
      return new UserProfile(this);
    }
  }
}
