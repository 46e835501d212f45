/*
 * Serializable banner entry holding image and link URLs, a server type code and a visibility value
 * kept as a string.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class ThemeBannerItem implements Serializable{

    private static final long serialVersionUID = -3855210934213324051L;
    public String imgUrl;
    public String linkUrl;

    public String serverType;
    public String visible;
}
