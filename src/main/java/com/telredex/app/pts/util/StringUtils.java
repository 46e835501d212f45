package com.telredex.app.pts.util;

import android.content.Context;

import com.telredex.app.pts.a.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validation and display-format helpers for strings; all methods are static.
 */
public class StringUtils {
	
	/**
	 * 이메일 형식이 정확한지 확인
	 * @param email
	 * @return true 맞으면 false 틀리면
	 */
	public static boolean isEmail( String email ){
		
		if ( email == null ) return false;
		
		boolean b = Pattern.matches("[\\w\\~\\-\\.]+@[\\w\\~\\-]+(\\.[\\w\\~\\-]+)+",email.trim());
		
		return b;
	}
	
	/**
	 * Throws on a null argument, unlike isEmail.
	 */
	public static boolean isValidCellPhoneNumber(String cellphone) {
		boolean returnValue = false;
		// Accepts prefixes 010 to 019 followed by 3 or 4 digits and 4 digits, separated by dashes,
		// spaces or a ")"; e.g. "010-1234-5678".
		String regex = "^\\s*(010|011|012|013|014|015|016|017|018|019)(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$";
		Pattern p = Pattern.compile(regex); 
		Matcher m = p.matcher(cellphone);
		if (m.matches()) {
			returnValue = true;
		}
		return returnValue;
	}
	
	public static boolean isValidPhoneNumber(String tel) {
	    boolean returnValue = false;
	    // The area code is optional, so a bare "1234-5678" also matches.
	    String regex = "^\\s*(02|031|032|033|041|042|043|051|052|053|054|055|061|062|063|064|070)?(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$";
	    Pattern p = Pattern.compile(regex);
	    Matcher m = p.matcher(tel);
	    if (m.matches()) {
	        returnValue = true;
	    }
	    return returnValue;
	}
	
    /**
     *  숫자 형태로된 String을 3자리 콤마로 변경한다.
     * 
     * @param _value
     * @return
     */
    public static String pointComma(String _value) {
        DecimalFormat myFormatter;
        String output = null;
        try {
            // Only values in int range are accepted; larger numbers or non-numeric text return an
            // empty string.
            int _intValue = Integer.parseInt(_value);
            // Formats with grouping every 3 digits, e.g. "1234567" becomes "1,234,567".
            myFormatter = new DecimalFormat("#,###,###,###");

            output = myFormatter.format(_intValue);
        }
        catch (Exception e) {
            output = "";
        }
        return output;
    }
	
    /**
     * 날자 형태로 들어오는 String을 변경해주는 함수
     * 
     * 1. 현재와 날짜차이가 1일(24시간) 차이가 나면 "1일 전"
     * 2. 현재와 날짜차이가 1일(24시간) 보다 작다면 "시간전"
     * 3. 시간차이가 1시간 보다 작다면 "분전"
     * 4. 분차이가 1분보다 작다면 "방금 전"
     * 5. 날짜차이가 일주일이면 "일주일 전", 일주일 보다 크다면 날짜
     * 
     * @param inDate
     * @return
     */
    public static String getTalkDate(Context mContext, String inDate) {
        String retDate = null;

        if (inDate == null)
            return "indate null";
        if (mContext == null)
            return inDate;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date inputDate = formatter.parse(inDate);
            Date nowDate = new Date();
            // A date in the future gives a negative difference, so every unit is 0 or negative and
            // the "just now" branch is taken.
            long diffTime = nowDate.getTime() - inputDate.getTime();

            int diffSec = ((int) (diffTime / 1000)) % 60;
            int diffMin = (int) ((diffTime / (1000 * 60)) % 60);
            int diffHour = (int) ((diffTime / (1000 * 60 * 60)) % 24);
            // diffDay is whole 24-hour periods, not calendar days, so 23 hours across midnight
            // still counts as 0 days.
            int diffDay = ((int) (diffTime / (1000 * 60 * 60 * 24)));

            // 날자 차이가 있나?
            if (diffDay > 0) {
                // 날자 차이가 7일 보다 작나?
                if (diffDay < 7) {
                    retDate = diffDay + mContext.getString(R.string.ptstalk_date_text_before_day);
                    // 날자차이가 일주일인가?
                }
                else if (diffDay == 7) {
                    retDate = mContext.getString(R.string.ptstalk_date_text_before_one_weekly);
                    // 날짜차이가 일주일 이상이다
                }
                else {
                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(cal.YEAR); // 올해 뽑아오기
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(inputDate);
                    int year_date = cal2.get(cal2.YEAR); // 작성일 년도 뽑아오기

                    if (year == year_date) {
                        retDate = new SimpleDateFormat("MM월 dd일").format(inputDate);
                    }
                    else {
                        retDate = new SimpleDateFormat("yy년 MM월 dd일").format(inputDate);
                    }
                }
            }
            else {
                // 시간차이 1일로만 구분
                if ((diffHour != 0) && (diffHour >= 24)) {
                    retDate = mContext.getString(R.string.ptstalk_date_text_before_one_day);
                }
                else if ((diffHour != 0) && (diffHour < 24)) {
                    retDate = diffHour + mContext.getString(R.string.ptstalk_date_text_before_hour);
                }
                else if ((diffMin != 0) && (diffMin < 60)) {
                    retDate = diffMin + mContext.getString(R.string.ptstalk_date_text_before_min);
                }
                else if ((diffSec < 60)) {
                    retDate = mContext.getString(R.string.ptstalk_date_text_before_ago);
                }
            }
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        // An unparseable date falls back to the raw input string.
        if (retDate == null)
            retDate = inDate;

        return retDate;
    }

    /**
     * 댓글의 날자 형태로 들어오는 String을 변경해주는 함수
     * 
     * 1. 현재와 날짜차이가 1일(24시간) 차이가 나면 "1일 전"
     * 2. 현재와 날짜차이가 1일(24시간) 보다 작다면 "시간전"
     * 3. 시간차이가 1시간 보다 작다면 "분전"
     * 4. 분차이가 1분보다 작다면 "방금 전"
     * 5. 날짜차이가 일주일이면 "일주일 전", 일주일 보다 크다면 날짜와 시각
     * 
     * @param inDate
     * @return
     */
    public static String getTalkComment(Context mContext, String inDate) {
        String retDate = null;

        if (inDate == null)
            return "indate null";

        if (mContext == null)
            return inDate;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date inputDate = formatter.parse(inDate);
            Date nowDate = new Date();
            long diffTime = nowDate.getTime() - inputDate.getTime();

            int diffSec = ((int) (diffTime / 1000)) % 60;
            int diffMin = (int) ((diffTime / (1000 * 60)) % 60);
            int diffHour = (int) ((diffTime / (1000 * 60 * 60)) % 24);
            // Same breakdown as getTalkDate; beyond seven days the result differs by including the
            // time of day.
            int diffDay = ((int) (diffTime / (1000 * 60 * 60 * 24)));

            // 날자 차이가 있나?
            if (diffDay > 0) {
                // 날자 차이가 7일 보다 작나?
                if (diffDay < 7) {
                    retDate = diffDay + mContext.getString(R.string.ptstalk_date_text_before_day);
                    // 날자차이가 일주일인가?
                }
                else if (diffDay == 7) {
                    retDate = mContext.getString(R.string.ptstalk_date_text_before_one_weekly);
                    // 날짜차이가 일주일 이상이다
                }
                else {

                    try {
                        // Parses the same string again with the same format, so this inner parse
                        // cannot fail where the outer one succeeded.
                        Date nowDate2 = formatter.parse(inDate);
                        // 여기에 원하는 날짜 포맷형식을 적는다.
                        // 소문자 a 는 AM PM 을 나타냄 소문자 h 는 12시각 대문자 H 는 24시각을 나타냄
                        SimpleDateFormat date = new SimpleDateFormat("yy.MM.dd a hh:mm");
                        retDate = date.format(nowDate2);
                    }
                    catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
            else {
                // 시간차이 1일로만 구분
                if ((diffHour != 0) && (diffHour >= 24)) {
                    retDate = mContext.getString(R.string.ptstalk_date_text_before_one_day);
                }
                else if ((diffHour != 0) && (diffHour < 24)) {
                    retDate = diffHour + mContext.getString(R.string.ptstalk_date_text_before_hour);
                }
                else if ((diffMin != 0) && (diffMin < 60)) {
                    retDate = diffMin + mContext.getString(R.string.ptstalk_date_text_before_min);
                }
                else if ((diffSec < 60)) {
                    retDate = mContext.getString(R.string.ptstalk_date_text_before_ago);
                }
            }
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        if (retDate == null)
            retDate = inDate;

        return retDate;
    }
    

}
