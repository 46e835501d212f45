// Stand-in for the messenger SDK v1 (message templates): the title, image and text of a feed message.
package com.kakao.message.template;

/**
 * Values are only stored, with no getters; the SDK turns templates into JSON for the shared
 * message.
 */
public class ContentObject {
  private final String title;
  private final String imageUrl;
  private final LinkObject link;
  private final String description;

  private ContentObject(Builder builder) {
    title = builder.title;
    imageUrl = builder.imageUrl;
    link = builder.link;
    description = builder.description;
  }

  public static Builder newBuilder(String title, String imageUrl, LinkObject link) {
    return new Builder(title, imageUrl, link);
  }

  public static class Builder {
    private final String title;
    private final String imageUrl;
    private final LinkObject link;
    private String description;

    private Builder(String title, String imageUrl, LinkObject link) {
      this.title = title;
      this.imageUrl = imageUrl;
      this.link = link;
    }

    public Builder setDescrption(String description) {
      this.description = description;
      return this;
    }

    public ContentObject build() {
      return new ContentObject(this);
    }
  }
}
