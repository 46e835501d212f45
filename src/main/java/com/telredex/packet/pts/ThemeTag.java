/*
 * Serializable tag made of three strings: title, name and kind.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class ThemeTag implements Serializable {

    public String t_title;
    public String tag_name;
    public String tag_kind;

}
