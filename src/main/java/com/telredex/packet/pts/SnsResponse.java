/*
 * String result codes, "0" for success and negative codes for failures, plus two response shapes
 * that each pair a result_set string with either a ThemeItem array or a MakerProfile. All codes
 * are strings, so comparisons must use equals rather than numeric checks.
 */
package com.telredex.packet.pts;

public class SnsResponse {

    public static final String RESULT_SUCCESS = "0";
    public static final String RESULT_FAILED = "-1";
    public static final String RESULT_ID_CK_FAIL="-101";
    public static final String RESULT_PW_CK_FAIL="-102";
    public static final String RESULT_DEVICEID_CK_FAIL="-103";
    public static final String RESULT_NICKNAME_CK_FAIL="-104";
    public static final String RESULT_OVERLAP="-201";
    public static final String RESULT_SNS_INFO_CK = "-301";

    public static class ResponseThemeList {

        public String result_set;
        public ThemeItem[] theme_item;
    }

    public static class ResponseMyPage {


        public String result_set;
        public MakerProfile makerProfile;

    }
}
