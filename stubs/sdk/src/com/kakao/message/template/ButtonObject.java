// Stand-in for the messenger SDK v1 (message templates): a button of a feed message.
package com.kakao.message.template;

public class ButtonObject {
  private final String title;
  private final LinkObject link;

  public ButtonObject(String title, LinkObject link) {
    this.title = title;
    this.link = link;
  }
}
