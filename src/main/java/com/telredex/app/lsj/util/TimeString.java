/*
 * Turns a past millisecond timestamp into a Korean relative-age label by stepping the elapsed
 * seconds up through larger units until one fits.
 */
package com.telredex.app.lsj.util;

public class TimeString {

    public static final int SEC = 60;
    public static final int MIN = 60;
    public static final int HOUR = 24;
    public static final int DAY = 30;
    public static final int MONTH = 12;

    public static String formatTimeString(long regTime) {
        long diffTime = (System.currentTimeMillis() - regTime) / 1000;
        String msg = null;
        // Each else-if divides diffTime in place before comparing, so it holds the current unit:
        // 7200 s becomes 120 min, then 2 h, below 24, giving "2시간전"; a future regTime yields a
        // negative value and lands here.
        if (diffTime < SEC) {
            // sec
            msg = "방금";
        } else if ((diffTime /= SEC) < MIN) {
            // min
            msg = diffTime + "분전";
        } else if ((diffTime /= MIN) < HOUR) {
            // hour
            msg = (diffTime) + "시간전";
        } else if ((diffTime /= HOUR) < DAY) {
            // day
            msg = (diffTime) + "일전";
        } else if ((diffTime /= DAY) < MONTH) {
            // month
            msg = (diffTime) + "달전";
        } else {
            msg = (diffTime) + "년전";
        }
        return msg;
    }

}
