/*
 * Serializable theme record: identity, server type code, file sizes, package data, image URLs,
 * pricing in points and jellies, maker and category, and purchase and visibility flags. Fields use
 * wrapper types, so any value never set stays null rather than zero or false, and callers must
 * check before unboxing to avoid NullPointerException. Only isCoveringAppRun starts with a value,
 * false.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class ThemeItem implements Serializable {

    /**
     * Java serialization compares this value on read, so changing it makes previously serialized
     * ThemeItem data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public Integer id;
    public String serverType;
    public String title;
    public String version;
    public Boolean exitCustomTheme;
    public Boolean exitHDTheme;
    public String likeCount;
    public Boolean like_ck;
    public Integer pts_user_idx;
    public String fileName;
    public Long fileSize;
    public Long fileSize2;
    public Long fileSize3;
    public String pkgName;
    public Integer vcode;
    public String thumbUrl;
    public String image1Url;
    public String image2Url;
    public String image3Url;
    public String image4Url;
    public String image5Url;
    public String image6Url;
    public String whence;
    public Integer point;
    public Long modifyDate;
    public String vname;
    public Integer limitCount;
    public Integer intExtra1;
    public Integer intExtra2;
    public Integer intExtra3;
    public String stringExtra1;
    public String stringExtra2;
    public String stringExtra3;
    public String stringExtra4;
    public String stringExtra5;
    public Integer dcpoint;

    public Integer makerId;
    public String maker_nm;

    public String category_nm;
    public Integer categoryId;

    public Integer num;
    public String themekey;

    public Integer downloadCount;

    public Integer jellies;
    public Boolean purchased;
    public Boolean visible;
    public Boolean vipTheme;

    public Boolean isCoveringAppRun = false;
}
