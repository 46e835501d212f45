/*
 * Sends analytics events through the shared PhoneThemeShopApplication.mFirebaseAnalytics instance,
 * so that field must be set before any method here runs. Each method builds a fresh Bundle from
 * stored preferences, read with Pref.load, and from its own arguments, then logs it under an event
 * name. Every event carries the fb_id value from login_account, and most also add group_id from
 * pref_grade and method from login_type. TOP_MENU_CLICK is the only method whose event name comes
 * from the caller.
 */
package com.telredex.app.pts.util;

import android.content.Context;
import android.os.Bundle;

import com.telredex.app.pts.a.PhoneThemeShopApplication;

public class FirebaseAnalyticsTracker {

    /**
     * Bundle key shared by every event for the login_account preference.
     */
    public static final String FB_ID = "fb_id";
    /**
     * Bundle key for the charge-locker preference, sent by TOP_MENU_CLICK and APP_OPEN.
     */
    public static final String USE_CHAGRE_LOCKER="use_charge_locker";

    /** 탑메뉴 클릭 **/
    public static void TOP_MENU_CLICK(Context context,String label){
        // The caller's label is the event name itself, so it must be a valid Firebase event name.
        // The parameters match APP_OPEN's.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("group_id", (String)Pref.load(context,"pref_grade"));// 그룹 ID
        bundle.putString("method", (String)Pref.load(context,"login_type"));
        // The preference is turned to text with toString instead of a String cast, so a value of
        // any type can be sent.
        bundle.putString(USE_CHAGRE_LOCKER, Pref.load(context,"pref_key_bool_use_charge_locker").toString());// 충전잠금 사용 여부
        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent(label, bundle);
    }

    /** 앱 실행 **/
    public static void APP_OPEN(Context context){
        // Sends the same four parameters as TOP_MENU_CLICK under the fixed name app_open.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("group_id", (String)Pref.load(context,"pref_grade"));// 그룹 ID
        bundle.putString("method", (String)Pref.load(context,"login_type"));
        bundle.putString(USE_CHAGRE_LOCKER, Pref.load(context,"pref_key_bool_use_charge_locker").toString());// 충전잠금 사용 여부

        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent("app_open", bundle);
    }

    /** 로그인 **/
    public static void LOGIN(Context context){
        // Sends only the account and the login type, with no group or locker values.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("method", (String)Pref.load(context,"login_type"));
        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent("login", bundle);
    }

    /** 회원가입 **/
    public static void SIGN_UP(Context context){
        // Carries the same two parameters as LOGIN under the name sign_up.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("method", (String)Pref.load(context,"login_type"));
        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent("sign_up", bundle);
    }

    /** 검색 **/
    public static void SEARCH(Context context,String searchTerm){
        // The search term is sent as given, together with the account.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("search_term", searchTerm);// 검색어
        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent("search", bundle);
    }
    /** 콘텐츠 상세 보기 **/
    public static void Select_Content(Context context,String content_id,String content_name,String ContentType,String price){
        // The price comes in as a String and is stored as text, not as a number.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("group_id", (String)Pref.load(context,"pref_grade"));// 그룹 ID
        bundle.putString("item_id", content_id);// 선택된 콘텐츠의 Id
        bundle.putString("item_name", content_name);//  선택된 콘텐츠의 이름
        bundle.putString("content_type", ContentType);// 선택된 콘텐츠의 유형
        bundle.putString("price", price);// 콘텐츠 가격
        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent("select_content", bundle);
    }
    /** 구매(결제) **/
    public static void Purchase_Content(Context context,String content_id,String content_name,String ContentType,String price){
        // Uses the same parameter layout as Select_Content, under the name purchase.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("group_id", (String)Pref.load(context,"pref_grade"));// 그룹 ID
        bundle.putString("item_id", content_id);// 결제된 콘텐츠의 Id
        bundle.putString("item_name", content_name);//  결제된 콘텐츠의 이름
        bundle.putString("content_type", ContentType);// 결제된 콘텐츠의 유형
        bundle.putString("price", price);// 콘텐츠 가격
        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent("purchase", bundle);
    }
    /** 찜하기 **/
    public static void ADD_TO_WISHLIST(Context context,String content_id,String content_name,String ContentType,String price){
        // Uses the same parameter layout as Select_Content, under the name add_to_wishlist.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("group_id", (String)Pref.load(context,"pref_grade"));// 그룹 ID
        bundle.putString("item_id", content_id);// 찜한 콘텐츠의 Id
        bundle.putString("item_name", content_name);//  찜한 콘텐츠의 이름
        bundle.putString("content_type", ContentType);// 찜한 콘텐츠의 유형
        bundle.putString("price", price);// 콘텐츠 가격
        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent("add_to_wishlist", bundle);
    }
    /** 공유 **/
    public static void SHARE(Context context,String content_id,String content_name,String ContentType){
        // Sends no group and no price, only the account and the content fields.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("item_id", content_id);// 공유된 콘텐츠의 Id
        bundle.putString("item_name", content_name);//  공유된 콘텐츠의 이름
        bundle.putString("content_type", ContentType);// 공유된 콘텐츠의 유형
        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent("share", bundle);
    }
    /** 그룹가입 **/
    public static void JOIN_GROUP(Context context,String group_id){
        // The group id comes from the argument here, not from the pref_grade preference.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("group_id", group_id);// 그룹 ID
        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent("join_group", bundle);
    }
    /** 상점 열기 **/
    public static void SHOP_OPEN(Context context){
        // Sends the account and the stored grade only.
        Bundle bundle = new Bundle();
        bundle.putString(FB_ID, (String)Pref.load(context,"login_account"));// FB ID
        bundle.putString("group_id", (String)Pref.load(context,"pref_grade"));// 그룹 ID
        PhoneThemeShopApplication.mFirebaseAnalytics.logEvent("shop_open", bundle);
    }

}
