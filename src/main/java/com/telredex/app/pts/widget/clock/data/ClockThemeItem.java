package com.telredex.app.pts.widget.clock.data;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Settings parsed from one clock theme; the keys and file names in ClockThemeType fill these
 * fields.
 */
public class ClockThemeItem {
	public String themeTitle;       // 타이틀
	public int widgetType;          // 위젯타입 이미지, 디지털, 디지털+폰트(한글 년, 월, 일 표시)
	public boolean useFont;         // 폰트 잘라 쓰기
	public String fontPath;         // 날짜 정보 전체적으로 사용하는 폰트 정보    /font/고딕.otf
	public boolean changeColorFromUser;
	public boolean useOverlayImage; // overlay.png 이미지 사용
	public boolean changeCoverImage;                    // 시간에 따라 cover_time.a.b.c.png 이미지 변경
	/**
	 * Each entry is one string array that links a time to a cover_time image.
	 */
	public ArrayList<String[]> arrayCoverList = new ArrayList<>();                // 시간에 따라 cover_time.a.b.c.png 이미지 변경을 위한 데이터를 저장하는 리스트
	public boolean chanageWidgetBG;                     // 시간에 따라 widget_bg_time.a.b.c.png 이미지 변경
	/**
	 * Each entry is one string array that links a time to a widget_bg_time image.
	 */
	public ArrayList<String[]> arrayWidgetBgList = new ArrayList<>();             // 시간에 따라 widget_bg_time.a.b.c.png 이미지 변경을 위한 데이터를 저장하는 리스트
	public int coverImageCount;     // cover.a.b.png 이미지 갯수
	public int backGroundCount;     // wallpaper.a.b.png 이미지 갯수
	public int widgetBgImageCount;                      // widget_bg_time.a.b.c.png 이미지 갯수

	public boolean use24hour;       // 시간 기준 12시간제, 24시간제
	public boolean alignCenterTime; // 시간 가운데 정렬
	public boolean alignRightAMPM;  // am, pm 오른쪽 정렬

	// 시간정보
	public ClockItemInfo hourItemInfo;
	public ClockItemInfo minuteItemInfo;
	public ClockItemInfo colonItemInfo;

	public ClockItemInfo ampmItemInfo;

	// 디지털 아날로그 시계 정보
	public ClockItemInfo analogClockItemInfo;
	/**
	 * Point where the next digit of the hour starts, relative to the hour position.
	 */
	public Point hourNextPoint = new Point();
	public Point minuteNextPoint = new Point();
	public ClockItemInfo analogCustomPositionItemInfo;
	public ClockItemInfo dateFormatItemInfo1;

	// 날짜 정보
	public ClockItemInfo dateFormatItemInfo2;
	public boolean use31date;          // 날짜 31일까지 사용
	public boolean alignCenterDate;    // 날짜 가운데 맞추기
	public boolean useTwoDigitYear;    // 년 두자리 표시
	public boolean useTwoDigitHour;    // 시간 두자리 표시
	public boolean useTwoDigitDay;     // 일 두자리 표시
	public String dateFontName;        // 한글 고딕, 명조
	public ClockItemInfo dayItemInfo;
	/**
	 * Point where the next digit of the day starts.
	 */
	public Point dayNextPoint = new Point();
	public ClockItemInfo dateEndItemInfo;
	public boolean useDateEnd;         // 날짜 끝부분(st, nd, rd, th) 표시
	public ClockItemInfo weekItemInfo;
	public ClockItemInfo monthItemInfo;
	public ClockItemInfo yearItemInfo;
	public ClockItemInfo commaItemInfo;

	/**
	 * Inner, not static, so every instance needs an enclosing ClockThemeItem to be created.
	 */
	public class ClockItemInfo {
		public int fontSize;        // 글자크기
		public Point point = new Point();            // 시작 좌표
		public int colorCode;       // 색상번호
		public boolean showItem;    // 해당 아이템 표시 여부
		public boolean changeColor; // 해당 아이템 사용자 색상 지정
		public String fontDateFormat;    // 날짜 형식 YY.mm.dd
		public int fontStyle;    // 폰트 스타일 BOLD_ITALIC, BOLD, ITALIC, NORMAL
	}

}
