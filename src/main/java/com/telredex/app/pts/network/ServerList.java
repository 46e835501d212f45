/*
 * Holds the app's server, web page and contact addresses as string constants, plus small blocking
 * HTTP helpers that fetch a URL's body or only send the request. Some addresses are built from
 * SERVER_IP or SERVER_IP_2 when the class loads. Others are format templates, or prefixes ending
 * in "=" that callers complete with a value. Each helper opens its own HttpURLConnection, reads or
 * discards the response, and disconnects in a finally block. Failure shows up as null, an empty
 * string or nothing, not as an exception. parseTag pulls text from a tagged response, and
 * getUrlByServerType picks a base URL.
 */
package com.telredex.app.pts.network;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class ServerList {

    // The servers the code names by address: one setting, -Dpts.server.ip (runs and tests: this machine).
    public static final String SERVER_IP = System.getProperty("pts.server.ip", "203.0.113.10");
    /**
     * Both constants read the same property, so setting it makes them equal; only their defaults
     * differ. They are evaluated once at class load, so the property must be set before the class
     * is first touched.
     */
    public static final String SERVER_IP_2 = System.getProperty("pts.server.ip", "203.0.113.20");

    public static final String BASE_URL = "http://app.service.example:201";

    public static final String BASE_URL_ACCOUNT = "https://app.service.example:8443";
    public static final String BASE_URL_MAKER = "http://maker.service.example";
    public static final String BASE_URL_MARKET = "https://market.service.example";
    public static final String BASE_BUILDER_URL = "https://builder.service.example/resolver/opener";
    /**
     * Built once from SERVER_IP at class load; the caller appends the id after "gid=".
     */
    public static final String URL_GET_PTS_KEY = "http://" + SERVER_IP + ":602/app_admin/grant_key.app2?gid=";
    public static final String URL_MANUAL_CLOCK_WIDGET = "http://" + SERVER_IP_2 + ":8080/g_pts_admin/count.ic?c=10&s=65";
    public static final String URL_MANUAL_BATTERY_WIDGET = "http://" + SERVER_IP_2 + ":8080/g_pts_admin/count.ic?c=10&s=66";
    /**
     * Format template with three %s placeholders, filled in order: user key, recommended user key,
     * ad id.
     */
    public static final String URL_RECOMMAND_USER = "http://" + SERVER_IP + ":602/app_admin/recommend_req.app2?user_key=%s&recommend_user_key=%s&adid=%s";
    /**
     * %d needs an integral argument (String.format throws IllegalFormatConversionException for a
     * String there), then %s takes the server type.
     */
    public static final String URL_SHARE_SHORT = "http://app.service.example:602/pts_event/share_url.so?idx=%d&server_type=%s";
    public static final String URL_THEME_PREVIEW = "http://app.service.example/pts_etc/share.so?idx=%d&server_type=%s";
    public static final String PTS_INSTAGRAM = "https://www.instagram.com/example.page/";
    /**
     * The device id is appended after "device_id=", so the caller supplies the whole value.
     */
    public static final String URL_COUNT = "http://app.service.example:602/app_admin/app_access?app_key=YOUR_APP_KEY&device_id=";
    public static final String PTS_FACEBOOK = "https://www.facebook.com/example.page";
    public static final String PTS_YOUTUBE = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID?view_as=subscriber";
    public static final String PTS_BLOG = "https://blog.naver.com/example_blog";
    public static final String MAIL_HELP = "help@service.example";

    public static final String FAQ_INQUIRY = "http://support.service.example/client/AOS/inquiry";
    public static final String FAQ = "http://support.service.example/client/AOS/faq";

    //PTS 대기 - 배경 만들기
    public static final String WALLPAPER_MAKER = "http://app2.service.example:702/pts_maker/pts_bg_maker2";
    public static final String WALLPAPER_UPLOAD = "http://app2.service.example:702/pts_maker/pts_bg_upload";
    public static final String WALLPAPER_UPLOAD_CATEGORY_LIST = "http://app2.service.example:702/pts_maker/pts_bg_upload_category";

    //로그인, 회원정보
    public static final String URL_USER_CONNECT = "https://app.service.example:8443/connect"; //계정 최초 접속
    public static final String URL_USER_USERS = "https://app.service.example:8443/users/"; //계정 정보 추가, 수정, 로드

    public static final String URL_REGIST_TERMS = "http://ad.service.example/txt/terms.txt";
    public static final String URL_REGIST_PRIVACY_POLICY = "http://ad.service.example/txt/prvpolicy.txt";
    public static final String URL_SORIMOA_TERM = "http://ad.service.example/txt/term_bellstore.txt";

    //pts_etc로 넘어가는 URL 들 - 화면 종류만 다를 뿐 서버 연결 체계는 같다.
    public static final String BASE_URL_PTS_ETC = "http://app.service.example";

    //PTS건의/신고게시판
    public static final String URL_NOTICE = "http://app.service.example/pts_etc/notice.view?kind=newnotice";

    //FAQ
    public static final String URL_FAQ = "http://app.service.example/pts_etc/notice.view?kind=faq";
    public static final String URL_FAQ_NOT_INSTALL = "http://blog.naver.com/example_blog/220123891655";

    //PTS수다방
    public static final String URL_PTSTALK = "http://app.service.example/pts_etc/notice.view?kind=ptstalk";
    /**
     * The post index is concatenated after "idx=".
     */
    public static final String URL_PTSTALK_IDX = "http://app.service.example/pts_etc/notice_view.so?kind=ptstalk&idx=";

    //콘텐츠 결제
    public static final String URL_PAYMENT = "http://app.service.example:705/Pts_Case/pay_req.app";
    public static final String URL_PTS_BLOG = "http://blog.naver.com/example_blog";

    //전화테마
    public static final String URL_PHONE_CASE = "http://app.service.example:705/Pts_Case/server";
    public static final String URL_PHONE_CASE_NOTICE = "http://app.service.example/pts_etc/notice.view?kind=casenotice";
    public static final String URL_PHONE_CASE_ORDER = "http://app.service.example:705/Pts_Case/req_order.app";
    public static final String URL_CASE_TYPE_MANUAL = "http://app.service.example/pts_etc/notice_view.so?kind=casefaq&idx=75";
    public static final String URL_CASE_DETAIL_MANUAL = "http://app.service.example/pts_etc/notice_view.so?kind=casefaq&idx=73";
    public static final String URL_CASE_CUSTOMER = "http://app.service.example/pts_etc/notice_view.so?kind=casefaq&idx=74";
    public static final String URL_CASE_FAQ = "http://app.service.example/pts_etc/notice.view?kind=casefaq";

    //Info
    public static final String URL_PTS_KS = "storylink://profile?id=@example.page&ref=URL";
    public static final String URL_PTS_PAGE = "http://www.service.example/";

    //특가관련
    public static final String URL_REPACK_KS = "http://m.blog.naver.com/example_blog/220003902597";
    public static final String URL_REPACK_INSTA = "http://m.blog.naver.com/example_blog/220352546012";
    public static final String URL_REPACK_ALSONG = "http://m.blog.naver.com/example_blog/220004216184";
    public static final String URL_REPACK_DODOL = "http://m.blog.naver.com/example_blog/220359345716";
    public static final String URL_REPACK_WIZMEMO = "http://m.blog.naver.com/example_blog/220359348379";

    //메뉴
    public static final String URL_MANUAL = "http://ad.service.example/pts_etc/manual.view?manual_kind";
    public static final String URL_TTF_MANUAL = "http://goo.gl/RV3VGV";
    public static final String URL_PERMISSION_MANUAL = "http://goo.gl/I9Caj5";

    //날씨부분
    public static final String URL_WEATHER_INFO = "http://weather.service.example:300/news_cover";
    public static final String SERVER_MAIN = "http://app.service.example:201/pts/server";
    public static final String SERVER_SNS = "http://app.service.example:201/pts_sns/sns";
    public static final String URL_FLB_TEST = "http://app.service.example:201/pts_sns/livebg";
    public static final String URL_DUMMY = "http://" + SERVER_IP + ":201/pts_sns/duck";
    public static final String URL_BLACK_RANKING_LIST = "http://app.service.example:201/pts_sns/new_black_bean";

    public static final String URL_TALK_MAIN = "http://app.service.example/pts_etc/talk_server";
    public static final String URL_TALK_WRITE_MAIN = "http://app.service.example/pts_etc/talk_data_server";
    public static final String SERVER_VIPZONE = "http://vip.service.example:8080/PTS/pts_ad";
    //리다이렉트 페이지
    public static final String URL_REDIRECT = "http://app.service.example:201/pts/param_redirect.jsp?param=";
    public static final String SERVER_VIP_AD = "http://vip.service.example:302/pts_to_server/pts_ad";
    public static final String SERVER_ATTEND = "http://app.service.example:201/pts_sns/attend_event";
    /**
     * The long URL is appended after "url=" as given.
     */
    public static final String URL_SHORT = "http://short.service.example/getshortenurl.php?url=";
    public static final String URL_CJ_DELIVERY = "https://m.hanex.hanjin.co.kr/inquiry/incoming/inquiryWblNumExt";
    //키보드 광고
    public static final String URL_THEMEKEYBOARD_LINK = "https://ref.ad-brix.com/v1/referrallink?ak=YOUR_APP_KEY&ck=YOUR_CAMPAIGN_KEY";
    //안드로이드 api
    public static final String URL_ANDROID_API_8 = "http://files.service.example/img/maker/android-api8.jar";
    public static final String NAVER_OPENAPI = "https://openapi.naver.com";
    public static final String PINCRUX_URL = "https://ssl.pincrux.com";
    //모비온UAC 앱
    public static final String MOBON_SHOPPING_API = "https://www.mediacategory.com";
    /**
     * Returns the text between the first "<tag>" and the first "</tag>" in string, or null when
     * either marker is absent. The first closing marker is used even if a second opening tag comes
     * before it.
     */
    public static String parseTag(String string, String tag) {

        String tagTag = "<" + tag + ">";
        String tagTag2 = "</" + tag + ">";
        int tag1Index = string.indexOf(tagTag);
        int tag2Index = string.indexOf(tagTag2);

        // If the closing marker occurs before the opening one, neither index is -1, and the
        // substring below throws StringIndexOutOfBoundsException because its end precedes its
        // start.
        if (tag1Index == -1 || tag2Index == -1) return null;

        // Example: string "<a>x</a>" with tag "a" gives tag1Index 0, start 0+3=3, tag2Index 4,
        // result "x".
        return string.substring(tag1Index + tagTag.length(), tag2Index);
    }

    /**
     * Sends a GET (the HttpURLConnection default) and returns the whole body decoded as UTF-8, or
     * null if anything in the try throws. The stack trace is printed.
     */
    public static String getServerText(String urlText) {

        HttpURLConnection conn = null;
        String outputText = null;

        try {
            URL url = new URL(urlText);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            // Only the connect phase is limited to 5000 ms; no read timeout is set, so a server
            // that accepts but stalls can block the caller.
            conn.setConnectTimeout(5 * 1000);

            InputStream is = conn.getInputStream();
            outputText = IOUtils.toString(is, "utf-8");
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                // If new URL or openConnection throws, conn is still null and this call throws
                // NullPointerException. The empty catch absorbs it, so the method still returns
                // null.
                conn.disconnect();
            } catch (Exception e) {
            }
        }

        return outputText;
    }

    /**
     * Same flow as getServerText, but as a POST with no request body and no timeouts; returns null
     * on any exception.
     */
    public static String getServerPost(String urlText) {
        HttpURLConnection conn = null;
        String outputText = null;

        try {
            URL url = new URL(urlText);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod("POST");

            InputStream is = conn.getInputStream();
            outputText = IOUtils.toString(is, "utf-8");
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                conn.disconnect();
            } catch (Exception e) {
            }
        }

        return outputText;
    }

    /**
     * Sends a GET and ignores the response body. Every exception is swallowed without a trace, so
     * callers cannot tell success from failure.
     */
    public static void requestUrl(String urlText) {
        HttpURLConnection conn = null;

        try {
            URL url = new URL(urlText);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod("GET");

            // Asking for the input stream is what actually sends the request; closing it right
            // away discards the body.
            InputStream is = conn.getInputStream();
            is.close();
        } catch (Exception e) {

        } finally {

            try {
                conn.disconnect();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads the response line by line and joins the lines. Unlike the other fetchers, it returns
     * an empty string rather than null on failure.
     */
    public static String getRequestUrl(String urlText) {
        HttpURLConnection conn = null;
        StringBuilder builder = new StringBuilder();

        try {
            URL url = new URL(urlText);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod("GET");

            InputStream is = conn.getInputStream();

            // No charset is given, so bytes are decoded with the platform default rather than
            // UTF-8 as in getServerText.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine strips line terminators, so a body "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            try {
                conn.disconnect();
            } catch (Exception e) {
            }
        }

        // If reading fails midway, the lines already appended are still returned.
        return builder.toString();
    }

    /**
     * Returns SERVER_MAIN for every argument, including null; serverType is not read.
     */
    public static String getUrlByServerType(String serverType) {
        return SERVER_MAIN;
    }
}
