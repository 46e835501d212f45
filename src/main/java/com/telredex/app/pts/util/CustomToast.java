package com.telredex.app.pts.util;

import android.content.Context;

/** The talk and slot screens' toasts: a fixed message per type, or (type 6) the one set by setToastMsg. Styled by the shared CustomToast. */
public class CustomToast extends com.telredex.app.asset_studio.util.customui.CustomToast {
    /**
     * Shared by all callers. The last setToastMsg wins and stays until replaced.
     */
    private static String sMessage = "";

    public static void setToastMsg(String msg) {
        sMessage = msg;
    }

    public static void show(Context context, int type) {
        String msg;
        // Any type not listed, not only 6, falls through to the message set by setToastMsg.
        switch (type) {
            case 2: msg = "아쉽게도 꽝! 다음 기회에 다시 도전하세요."; break;   // slot game lost
            case 3: msg = "찜 목록에 추가되었습니다."; break;                 // wallpaper liked
            case 4: msg = "오늘의 첫 글 등록! 콩이 지급되었습니다."; break;     // first post of the day
            case 7: msg = "좋아요를 눌렀습니다."; break;                     // talk post liked
            default: msg = sMessage;
        }
        showToastMessage(context, msg);
    }
}
