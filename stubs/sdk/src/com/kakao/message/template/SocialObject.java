// Stand-in for the messenger SDK v1 (message templates): the like and share counts a feed message shows.
package com.kakao.message.template;

public class SocialObject {
  private final int likeCount;
  private final int sharedCount;

  private SocialObject(Builder builder) {
    likeCount = builder.likeCount;
    sharedCount = builder.sharedCount;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private int likeCount;
    private int sharedCount;

    public Builder setLikeCount(int likeCount) {
      this.likeCount = likeCount;
      return this;
    }

    public Builder setSharedCount(int sharedCount) {
      this.sharedCount = sharedCount;
      return this;
    }

    public SocialObject build() {
      return new SocialObject(this);
    }
  }
}
