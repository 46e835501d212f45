/*
 * Serializable record of a user-made theme: counts, author data, a nested userTheme holding a
 * theme string and four screenshot strings, tag and color tag lists, and a list of userItem
 * entries. Counts are primitive ints, so missing values read as zero, while liked and visible are
 * Booleans that can be null.
 */
package com.telredex.packet.pts;

import java.io.Serializable;
import java.util.ArrayList;

public class ThemeUserItem implements Serializable {

    public int id;
    public String title;
    public String status;
    public String userName;
    public String userThemeType;
    public int downloadCount;
    public int likeCount;
    public int jellies;
    public String thumbnail;
    public String userImage;
    public Boolean liked;
    public String homepage;
    public String platform;
    public String introduce;
    public int order;
    public int userId;
    public userTheme userTheme;
    public ArrayList<tags> tags;
    public Boolean visible;

    public ArrayList<ThemeColorTag> themeColorTags;

    public ArrayList<userItem> userOtherThemes;

    /**
     * userTheme and tags are inner, non-static classes, so each instance holds a reference to its
     * enclosing ThemeUserItem and serializing one also serializes that outer item.
     */
    public class userTheme implements Serializable {
        public String theme;
        public String screenshot1;
        public String screenshot2;
        public String screenshot3;
        public String screenshot4;
    }
    public class tags implements Serializable {
        public String t_title;
    }


}
