// Stand-in for the messenger SDK v1 (message templates): a feed message with its content, counts and buttons.
package com.kakao.message.template;

import java.util.ArrayList;
import java.util.List;

/**
 * Only stores its parts; the SDK serializes a template to JSON when a share sends it.
 */
public class FeedTemplate {
  private final ContentObject content;
  private final SocialObject social;
  private final List<ButtonObject> buttons;

  private FeedTemplate(Builder builder) {
    content = builder.content;
    social = builder.social;
    buttons = new ArrayList<>(builder.buttons);
  }

  public static Builder newBuilder(ContentObject content) {
    return new Builder(content);
  }

  public static class Builder {
    private final ContentObject content;
    private SocialObject social;
    private final List<ButtonObject> buttons = new ArrayList<>();

    private Builder(ContentObject content) {
      this.content = content;
    }

    public Builder setSocial(SocialObject social) {
      this.social = social;
      return this;
    }

    public Builder addButton(ButtonObject button) {
      buttons.add(button);
      return this;
    }

    public FeedTemplate build() {
      return new FeedTemplate(this);
    }
  }
}
