/*
 * Wraps a payload object with the fully qualified name of its runtime class, so the pair can be
 * turned into JSON by Gson and rebuilt later. toString writes the whole wrapper as a JSON object
 * with "type" and "data" keys. toPacket reverses this: it reads "type", asks
 * com.telredex.packet.pts.Packet.packetClass for the matching class, deserializes "data" into it
 * and wraps the result again. The class also holds string constants for result codes, request
 * names, ad kinds, grades and site kinds, plus many field-only nested classes used as payloads.
 * AdInfo can also cross process boundaries as an Android Parcelable.
 */
package com.telredex.packet.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;

import org.apache.commons.io.IOUtils;

/**
 * T is erased at runtime, so the payload's real type is carried in the type field instead.
 */
public class Packet<T> {

	/**
	 * Result codes are compared as strings, not numbers, so "0" and "00" differ.
	 */
	public static final String RESULT_SUCCESS = "0";
	public static final String RESULT_FAILED  = "-1";
	
	public static final String RESULT_ID_ALREADY = "200";
	public static final String RESULT_NICKNAME_ALREADY = "300";
	public static final String RESULT_SESSION_EXPIRED = "400";
	public static final String RESULT_PASSWORD_NOT_MATCH = "500";
	public static final String RESULT_ID_NO_EXIST = "600";
	
	public static final String RESULT_NETWORK_UNSTABLE = "800";
	
	
	public static final String RESULT_POINT_ALREADY_GET = "1000";
	public static final String RESULT_NOT_COMPLETED_AD = "1001";
	public static final String RESULT_AD_SUSPENDED = "1002";
	public static final String RESULT_AD_RUN_SUCCESS = "1003";
	
	public static final String RESULT_NOT_ENOUGH_POINT = "2001";
	public static final String RESULT_AD_RUN_FAIL = "2003";
	
	/**
	 * Request names are plain string keys sent alongside payloads.
	 */
	public static final String REQUEST_CHECK_HAS_SESSION = "checkSession";
	
	public static final String REQUEST_ADINFO_LIST = "get_adinfo_list";

	public static final String REQUEST_LOGOUT = "logout";
	public static final String REQUEST_ACCOUNT_INFO = "get_account_info";
	public static final String REQUEST_TUTORIAL_AD= "tutorial_ad";
	public static final String REQUEST_BACK_URL_LIST= "back_url_list";
	
	public static final String REQUEST_RESET = "reset_my_data";

	
	/**
	 * Ad kinds are one-character codes; compare them with equals, not by position or ordering.
	 */
	public static final String ADTYPE_DOWNLOAD = "d"; 
	public static final String ADTYPE_ACTION = "a";
	public static final String ADTYPE_SIGNIN= "s";
	public static final String ADTYPE_QUIZ = "q";
	public static final String ADTYPE_VIDEO = "v";
	public static final String ADTYPE_IMAGE = "i";
	public static final String ADTYPE_SURVEY = "y";

	public static final String REQUEST_INAPP_ITEMS = "inapp_items";


	public static final String STATISTICS_TYPE_RANK = "rank";
	public static final String STATISTICS_TYPE_REALTIME = "realtime";
	
	
	public static final String GRADE_NORMAL = "NORMAL";
	public static final String GRADE_HOST = "HOST";
	public static final String GRADE_GUEST = "GUEST";
	public static final String GRADE_PLUS = "PLUS";
	public static final String GRADE_FREE = "FREE";
	

	public static final String REP_SITE_NONE = "NONE";
	public static final String REP_SITE_INSTAGRAM = "INSTAGRAM";
	public static final String REP_SITE_YOUTUBE = "YOUTUBE";
	public static final String REP_SITE_WEBSITE = "WEBSITE";
	
	/**
	 * Set only in the constructor from the payload's runtime class; there is no setter.
	 */
	private String type;
	private T data;
	
	/**
	 * data must not be null, because getClass would throw NullPointerException. For a nested
	 * payload the name uses '$', for example new Packet<>(new AdInfo()) gives type
	 * "com.telredex.packet.iad.Packet$AdInfo".
	 */
	public Packet(T data) {
		this.type = data.getClass().getName();
		this.data = data;
	}

	public T getData() {
		return data;
	}
	
	public String getType() {
		return type;
	}
	
	/**
	 * Gson serializes both private fields by reflection, giving {"type":"...","data":{...}}. Null
	 * payload fields are left out because Gson skips nulls by default.
	 */
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
	
	/**
	 * The input must be a JSON object with a string "type". If "type" is absent, get returns null
	 * and getAsString throws NullPointerException. A non-object top level makes getAsJsonObject
	 * throw IllegalStateException.
	 */
	public static Packet<?> toPacket( String json ) throws Exception {
		Gson gson = new Gson();
		JsonParser parser = new JsonParser();
		
		JsonObject packetObj = parser.parse(json).getAsJsonObject();
		String packetType = packetObj.get("type").getAsString();
		JsonElement dataJson = packetObj.get("data");
		
		// The class is resolved from the name in the JSON, so that name must be one packetClass
		// recognises. If "data" is absent, Gson returns null here and the constructor below then
		// throws.
		Object data = gson.fromJson(dataJson, com.telredex.packet.pts.Packet.packetClass(packetType));
		// The type of the new packet is recomputed from the deserialized object's class rather
		// than copied from the JSON text.
		Packet<?> resultPacket = new Packet(data);
		return resultPacket;
	}

	/**
	 * Reads the whole stream into memory with commons-io before parsing; closing the reader is
	 * left to the caller.
	 */
	public static Packet<?> toPacket( Reader reader ) throws Exception {
		String json = IOUtils.toString(reader);
		return toPacket( json );
	}

	/**
	 * Gson reads and writes these constants by name, for example "SUBSCRIPTION".
	 */
	public static enum Managed {
		MANAGED, UNMANAGED, SUBSCRIPTION 
	};
	
	
	public static final class GoogleInAppItem {
		public String productId;
		public String title;
		public String price;
		public String thumbnailUrl;
		public String itemName;
		public Managed managed;
	}
	
	/**
	 * Has no fields, so it serializes as an empty JSON object. It shares its name with the
	 * REQUEST_BACK_URL_LIST string constant, which Java allows because fields and types live in
	 * separate namespaces.
	 */
	public static final class REQUEST_BACK_URL_LIST {
		
	}
	
	public static final class REQUEST_PREMIUM_PAY {
		public String type;
	}


	public static final class BACK_ITEM {
		public String[] back_url;
	}
	
	public static final class REQUEST_FIND_PW {
		public String email;
	}

	/**
	 * Gson writes byte[] fields as JSON arrays of numbers, so image bytes grow considerably in the
	 * text form.
	 */
	public static final class REQUEST_REFLRESH_USER_INFO{
				
		public String id;
		public String nick;
		
		public byte[] imageData;
	}

	/**
	 * Every field is a reference type, so any value left unset stays null and Gson omits it from
	 * the output.
	 */
	public static final class REQUEST_CHANGE_USER_INFO{
		
		public String id;
		public String pw;
		public Long birth;
		public String sex;
		public String nick;
		public String introduce;
		public String homepage;
		public byte[] imageData;

		public String now_pw;
		public String back_url;
		public String user_type;
		public byte[] back_imageData;
		
		public String instagramUrl;
		public String youtubeUrl;
		public String webSiteUrl;

		public String repSite;

		public byte[] coverImgUrl;
	}
	
	public static final class REQUEST_DROP_OUT{
		public String user_idx;
		public String pw;
	}	
	public static final class REQUEST_CHANGE_PW {
		public String id;
		public Long birth;
		public String nick;
		public String pw;
		public String sex;
	}
	
	public static final class SurveyResultItem {
		public Boolean isMultiSelQuestion;
		public Integer num;
		public String answer;
	}
	/**
	 * Pairs the answers in items with the survey they belong to through surveyId.
	 */
	public static final class SurveyResult {
		public SurveyResultItem[] items;
		public Integer surveyId;
	}

	public static final class SurveyItem {
		public Boolean isMultiSelQuestion;
		public Boolean shouldHadAnswer;
		public Integer maxSelectCount;
		public Integer num;
		public String question;
		public String[] answers;
		public String[] correctAnswer;
		
	}

	/**
	 * totalPoint is a primitive, so it reads as 0 when the JSON has no such key.
	 */
	public static final class UserStatistics {
		public String nick;
		public int totalPoint;
		public PointHistory latestHistory;
	}
	public static final class PointHistory {
		public int point;
		public String adTitle;
		public Long date;
		
	}
	public static final class REQUEST_USER_STATISTICS {
		public String type; // rank // realtime
	}
	
	public static final class REQUEST_POINT_HISTORY {
		public String yyyyMM; 
	}
	
	public static final class REQUEST_DOWNLOAD {
		public Integer partnerId;
		public Integer id;
		public String sid;
		public String country;
		public String title;
		public Integer point;
		public Integer dcpoint;
		public String serverType;
		public String[] packItems;
	}
	
	public static final class REQUEST_CHANGE_NICK {
		public String newNick;		
	}
	
	public static final class REQUEST_ADCALL {
		public static final String TYPE_IMAGE = "image";
		public String type;
	}
	
	public static final class RESULT_ADCALL {
		public String linkUrl;
		public String imageUrl;
		public String popupImageUrl;

		public Integer period;
		
		public Integer savedPoint;
		
		/**
		 * Gson builds instances through this no-arg constructor, so a response without "period"
		 * keeps the default of 60000.
		 */
		public RESULT_ADCALL() {
			this.period = 60000;
		}
	}
	
	public static final class REQUEST_ADPOPCORN {
		 public String idx;
		 public String device_id;
	}
	public static final class REQUEST_WITHDRAWAL {
		public String reason;
	}
	
	public static final class REQUEST_INAPP_VERIFY_DATA {
		public String signedData;
		public String signature;
		public Integer userId;
		
		/**
		 * As a primitive, isEncoded is false unless the JSON sets it.
		 */
		public boolean isEncoded;
	}
	
	public static final class REQUEST_ACCOUNT_INFO_BY_GCM {
		public String gcmId;
	} 
	
	public static final class REQUEST_INAPP_VERIFY_DATA_V3 {
		public String pn;
		public String signedData;
		public String signature;
		public Integer userId;  
		
		public boolean isEncoded;
	}

	
	public static final class RESULT_POINT_PAID {
		public Integer paidAmount; 
	}
	
	public static final class REQUEST_GET_POINT {
		public String deviceId;
		public Integer adInfoId;
	}
	
	public static final class REQUEST_AD_SHOWN {
		public Integer adInfoId;
		public String adtype;
	}
	

	public static final class REQUEST_USE_POINT {
		public Integer itemId;
		public String pkgname;
	}


	public static final class REQUEST_IADD_RUN {
	 public String ud_id;
	 public Integer ad_base_idx;
	}
	
	public static final class REQUEST_ADINFO {
		public Integer adInfoId;
	}
	
	public static final class REQUEST_AD_LIST {
		public Integer adInfoId;
	}
	
	/**
	 * Fields must be read in createFromParcel in exactly the order writeToParcel writes them.
	 * Swapping any two lines would mix up the values or misread the parcel.
	 */
	public static class AdInfo implements Parcelable {
		public Integer _id;
		public Integer provider;
		public String adType;
		public String title;
		public String summary;
		public String url_img;	
		public Integer point;
		
		public static final Parcelable.Creator<AdInfo> CREATOR = new Parcelable.Creator<AdInfo>() {  
			public AdInfo createFromParcel(Parcel input) {  
				AdInfo adInfo = new AdInfo();
				// readValue returns Object and needs a class loader, hence the cast. Paired with
				// writeValue, it preserves a null Integer, which a plain int write could not.
				adInfo._id = (Integer) input.readValue(Integer.class.getClassLoader());
				adInfo.provider = (Integer) input.readValue(Integer.class.getClassLoader());
				adInfo.adType = input.readString();				
				adInfo.title = input.readString();
				adInfo.summary = input.readString();
				adInfo.url_img = input.readString();
				adInfo.point = (Integer) input.readValue(Integer.class.getClassLoader());
				return adInfo;  
			}  
			public AdInfo[] newArray(int size) {  
				return new AdInfo[size];  
			}  
		}; 	

		

		@Override
		public int describeContents() {
			// No file descriptors or other special objects are written, so no content flags apply.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// Boxed Integers go through writeValue so that null survives; strings use writeString,
			// which also accepts null.
			out.writeValue(_id);	
			out.writeValue(provider);	
			out.writeString(adType);
			out.writeString(title);
			out.writeString(summary);
			out.writeString(url_img);
			out.writeValue(point);
		}
		
		
	}
	/**
	 * wallet nests membership, so Gson fills all three levels from one JSON object.
	 */
	public static final class AccountInfo {
		public String sessionId;
		public Integer id;
		public Long regDate;
		public String user_type;
		public String img_url;
		public Integer age;
		public String email;
		public Integer point;
		public Integer blockLevel;

		public String sex;
		public String result;
		public Long birth;
		public String nick;
		public String introduce;
		public String homepage;
		
		public wallet wallet;
		/**
		 * coverImage is a primitive int and defaults to 0 when the JSON has no such key.
		 */
		public int coverImage;
		public String back_url;
		public String cover_url;
	}

	/**
	 * Like Login, this carries imageData as raw bytes next to an isEncode flag that defaults to
	 * false.
	 */
	public static final class Regist { 
		public String id;
		public String pw;
		public Long birth;
		public String nick;
		public String sex;
		public String gcmId;
		public byte[] imageData;
		
		public boolean isEncode;
	}

	
	/**
	 * surveyList reuses SurveyItem, so survey questions arrive inside each ad.
	 */
	public static class Ad {
		public Integer adId;
		public String title; // ad title 
		public String url;
		public String type;
		
		public Integer parentId;
		public String pkgName;
		public Boolean isShown;
		
		public Long duration;
		public Long contentLength;
		
		public SurveyItem[] surveyList;
	}
	
	public static class membership{
		public String grade;
		public String role;
		public Boolean autoRenewing;
		public Boolean experienced;
		public Integer expiredAt;
	}
	
	/**
	 * Lowercase class names are used here as they stand; Gson matches JSON keys to field names,
	 * not class names.
	 */
	public static class wallet{
		public Integer jellies;
		public membership membership;
	}
	
	/**
	 * Every String field may be null; only isEncode is primitive and therefore always present when
	 * serialized.
	 */
	public static class Login {
		public String req_type;
		public String id;
		public String pw;
		public String user_type;

		public String uuid;
		
		public String fcm;
		public String fcmToken;
		public String language;
		
		
		public String gcmId;
		public String sns_id;
		public String user_name;
		public String past_id;
		public byte[] imageData;	
		public boolean isEncode;
	}
	
	/**
	 * Shares many field names with AccountInfo, including wallet and the primitive coverImage,
	 * which defaults to 0.
	 */
	public static class IosRegist {
		public String req_type;

		public String sessionId;
		
		public Integer id;
		public String nick;
		public String user_type;
		
		public String img_url;
		
		public String result;
		
		public Integer age;
		public String email;
		
		public wallet wallet;
		public int coverImage;
		
		public String introduce;
		public String homepage;
		
		public Integer blockLevel;
		public Integer point;
		public String uuid;
		public String firebaseId;
	}

}
