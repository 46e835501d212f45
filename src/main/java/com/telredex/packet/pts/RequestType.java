/*
 * Declares request-related enum constants: the outer RequestType values and, nested inside it,
 * RequestC and RequestId. Those two carry fixed integer codes read through getters. RequestKind,
 * RequestVIP and REQ_ID are nested as plain constant sets.
 */
package com.telredex.packet.pts;

public enum RequestType {
	REQ_WALLPAPER, REQ_KAKAO, REQ_LAUNCHER, REQ_KEYPAD, REQ_UTIL, REQ_BELL, REQ_EMOTICON, REQ_ICON, REQ_ETC, REQ_MYPAGE;

/**
 * Codes run 0 to 3 in declaration order, so each equals ordinal(). getId still reads the stored
 * value, which stays fixed if constants are reordered.
 */
public enum RequestC {
	RECENT(0), DAY(1), WEEKEND(2), ACCRUE(3);

	public int type;

	private RequestC(int type) {
		this.type = type;
	}

	public int getId() {
		return this.type;
	}
}
/**
 * Codes run without gaps from 0 (CATEGORY) to 46 (REQ_KAKAO_THEMEBOT_POP) in declaration order. A
 * new constant needs its own explicit code, and getInt, not ordinal(), is the value to rely on.
 */
public enum RequestId {
	CATEGORY(0) 
	, RECENT(1)
	, POP (2) 
	, C_RECENT(3)
	, C_DAY(4)
	, C_WEEKEND(5)
	, C_ACCRUE(6)
	,REQ_VIP_KAKAO(7)
	,REQ_VIP_WALLPAPER(8)
	,REQ_VIP_DODOL(9)
	,REQ_VIP_KEYBOARD(10)
	,REQ_BELL_CATEGORY(11)
	,REQ_BELL_RECENT(12)
	,REQ_BELL_POP(13)
	,REQ_BELL_PURCHASE(14)
	,REQ_ALRAM_CATEGORY(15)
	,REQ_ALRAM_RECENT(16)
	,REQ_ALRAM_POP(17)
	,REQ_WALLPAPER_ITEMINFO(18)
	,REQ_WALLPAPER_PROFILE(19)
	,REQ_GIF_WALLPAPER(20)
	,REQ_GIF_WALLPAPER_PROFILE(21)
	,REQ_LIVE_WALLPAPER_ITEMINFO(22)
	,REQ_FACEBOOK_COVER(23)
	,REQ_COMMON_DETAIL(24)
	,REQ_COMMON_DETAIL_INFO(25)
	,REQ_PACKAGE_MORE(26)
	,REQ_PACKAGE_MORE_DIRECT(27) 
	,REQ_TEST(28)
	,REQ_SEARCH(29)
	,REQ_ITEMS(30)
	,REQ_VIP_KONG_KAKAO(31)
	,REQ_VIP_KONG_PTS_LOCKER(32)
	,REQ_VIP_KONG_DODOL(33)
	,REQ_VIP_KONG_KEYBOARD(34)
	,RECENT_THEMEBOT(35)
	,POP_THEMEBOT(36)
	,REQ_BELL_CATEGORY_DETAIL(37)
	,REQ_PACK_CATEGORY_DETAIL(38)
	,REQ_ALRAM(39)
	,REQ_BELL_SEARCH(40)
	,REQ_ALRAM_SEARCH(41)
	,RECOMMEND_THEME(42)
	,REQ_ONELINE(43)
	,REQ_ONELINE_POP(44)
	,REQ_KAKAO_THEMEBOT_RECENT(45)
	,REQ_KAKAO_THEMEBOT_POP(46)
	
	;

	private int type;

	private RequestId(int type) {
		this.type = type;
	}

	public int getInt() {
		return this.type;
	}

}
public enum RequestKind {
	REQ_VIP,                // VIP 홈
	REQ_TWOWAY,             // 카카오톡 2way
	REQ_THREE,              // 카카오톡 3Way
	REQ_ONEWAY,             // 카카오톡 one way
	REQ_BELL_DECO,          // 벨 & 장식
	REQ_ALRAM_DECO,			// 알람 & 장식
	REQ_FACEBOOK_COVER,     // 페이스북 커버
	REQ_THEMEBOT,           // 카카오톡 테마봇
	REQ_ETC,                // 카카오톡 기타
	REQ_FALLEFFECT,         // 낙하 이펙트
	REQ_WALLPAPER,          // 상세 정보 추가 배경화면
	REQ_KAKAOTALK,          // 이모티콘
	REQ_ICONSTYLE,          // 아이콘 스타일
	REQ_DODOL_LAUNCHER,     // 도돌
	REQ_GO_LAUNCHER,        // 런처테마
	REQ_STYLE_LOCKER,       // 스타일 & 잠금화면
	REQ_TELEGRAM            // 텔레그램

}
public enum RequestVIP {

	VIP_ALREADY, 
	VIP_REQUEST, 
	VIP_DOWNLOAD, 
	VIP_ADDVIEW,
	VIP_KONGAL_ADDVIEW,
	VIP_KONGAL_SHOP,
	VIP_NEXT,
	VIP_NO_AD, 
	VIP_USER_KONG

}
/**
 * Plain constants with no codes, told apart only by name or ordinal().
 */
public enum REQ_ID {
	CATEGORY, RECENT, POP, CATEGORY_ITEM
}
}
