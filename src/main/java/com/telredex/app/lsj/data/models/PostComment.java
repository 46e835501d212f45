/*
 * Carries the six string values of one comment submission, held as a Serializable object whose
 * state is set only through its constructor.
 */
package com.telredex.app.lsj.data.models;

import java.io.Serializable;

public class PostComment implements Serializable {

    private String userToken = "";
    private String commentThemeType = "";
    private String contents = "";
    private String themeId = "";
    private String stampGrCd = "";
    private String stampCd = "";

    /**
     * Every argument replaces its field's empty-string default, so passing null leaves that field
     * null.
     */
    public PostComment(String userToken, String commentThemeType, String contents, String themeId, String stampGrCd, String stampCd) {
        this.userToken = userToken;
        this.commentThemeType = commentThemeType;
        this.contents = contents;
        this.themeId = themeId;
        this.stampGrCd = stampGrCd;
        this.stampCd = stampCd;
    }
}
