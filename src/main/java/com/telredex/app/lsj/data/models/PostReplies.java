/*
 * Holds the values of a reply submission together with a code and data pair for a server result,
 * with the code as the only value readable through an accessor.
 */
package com.telredex.app.lsj.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostReplies implements Serializable {

    /**
     * These two fields are bound to the JSON keys "code" and "data" for Gson; the constructor
     * never sets them, so they keep 0 and empty until deserialized.
     */
    @SerializedName("code")
    private int code = 0;

    @SerializedName("data")
    private String data = "";

    private String userToken = "";
    private String commentThemeType = "";
    private String contents = "";
    private String themeId = "";
    private String stampGrCd = "";
    private String stampCd = "";
    private String mention = "";
    private int parentId = 0;

    /**
     * The parameter order puts mention and parentId before themeId, which differs from the field
     * order, so callers must follow this list.
     */
    public PostReplies(String userToken, String commentThemeType, String contents, String mention, int parentId, String themeId, String stampGrCd, String stampCd) {
        this.userToken = userToken;
        this.commentThemeType = commentThemeType;
        this.contents = contents;
        this.mention = mention;
        this.parentId = parentId;
        this.themeId = themeId;
        this.stampGrCd = stampGrCd;
        this.stampCd = stampCd;
    }

    public int getCode() {
        return code;
    }
}
