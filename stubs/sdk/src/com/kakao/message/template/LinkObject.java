// Stand-in for the messenger SDK v1 (message templates): where a message or button links to.
package com.kakao.message.template;

/**
 * Only stores the URLs and parameters; the SDK also puts them into the message's JSON link.
 */
public class LinkObject {
  private final String webUrl;
  private final String mobileWebUrl;
  private final String iosExecutionParams;

  private LinkObject(Builder builder) {
    webUrl = builder.webUrl;
    mobileWebUrl = builder.mobileWebUrl;
    iosExecutionParams = builder.iosExecutionParams;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private String webUrl;
    private String mobileWebUrl;
    private String iosExecutionParams;

    public Builder setWebUrl(String webUrl) {
      this.webUrl = webUrl;
      return this;
    }

    public Builder setMobileWebUrl(String mobileWebUrl) {
      this.mobileWebUrl = mobileWebUrl;
      return this;
    }

    public Builder setIosExecutionParams(String iosExecutionParams) {
      this.iosExecutionParams = iosExecutionParams;
      return this;
    }

    public LinkObject build() {
      return new LinkObject(this);
    }
  }
}
