/*
 * Checks text typed for a post or a comment before it is sent. On the first rule that fails it
 * shows a short Toast with the reason and returns false. writeValidity reads an EditText and
 * measures lines as laid out on screen. commentValidity takes a plain String, counts newline
 * characters, and lets admins skip every check except the null checks.
 */
package com.telredex.app.pts.talktalktalk;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

public class TalkValidity {

    /**
     * One limit shared by both methods: writeValidity compares it with the EditText's layout line
     * count, commentValidity with the number of newline characters.
     */
    private static final int TALK_WRITE_ENTER_COUNT = 100; //줄 바꿈
    private static final int TALK_WRITE_MAX_LENGTH  = 500; // 최대 글자 수


    /**
     * Checks run in order (empty, under 5 characters, over 500, too many lines), so "abc" gets the
     * 5-character message and never reaches the line check.
     */
    public static boolean writeValidity(Context mContext, EditText editText) {

        String content = editText.getText().toString();
        if (mContext == null || content == null) return false;

        if (content.length() == 0){
            Toast.makeText(mContext, "문구가 없습니다.", Toast.LENGTH_SHORT).show();
            return false;
        }else if(content.length() != 0 && content.length() < 5){
            Toast.makeText(mContext, "5글자 이상 입력해주세요.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(content.length() > TALK_WRITE_MAX_LENGTH){
            Toast.makeText(mContext, "최대 " + TALK_WRITE_MAX_LENGTH + "자까지 등록 가능합니다.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else{
            // getLineCount counts laid-out lines, soft wraps included, so a long unbroken
            // paragraph adds to this total just like pressed Enter keys do.
            if(editText.getLineCount() > TalkValidity.TALK_WRITE_ENTER_COUNT){
                Toast.makeText(mContext, "줄 바꿈은 " + TALK_WRITE_ENTER_COUNT + "번까지만 가능해요.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike writeValidity there is no minimum length, so a single character passes; admins pass
     * with any length or line count.
     */
    public static boolean commentValidity(Context mContext, String content, boolean isAdmin) {

        if (mContext == null || content == null) return false;
        if (isAdmin) return true;

        if (content.length() == 0){
            Toast.makeText(mContext, "문구가 없습니다.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(content.length() > TALK_WRITE_MAX_LENGTH){
            Toast.makeText(mContext, "최대 " + TALK_WRITE_MAX_LENGTH + "자까지 등록 가능합니다.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else{

            // This counts newline characters, not lines: 100 newlines (101 visible lines) passes,
            // while 101 newlines fails.
            int lineCount = 0;
            for (int i = 0; i < content.length(); i++) {
                if (content.charAt(i) == '\n') {
                    lineCount++;
                }
            }

            if( lineCount > TALK_WRITE_ENTER_COUNT ){
                Toast.makeText(mContext, "줄 바꿈은 " + TALK_WRITE_ENTER_COUNT + "번까지만 가능해요.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
