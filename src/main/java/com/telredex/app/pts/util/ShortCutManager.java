/*
 * Creates and removes home-screen shortcuts that start another app's activity, exports icon-pack
 * images into external storage for the gallery, and keeps static lookup tables. default_app is
 * filled once at class load and maps a tag to alternative activity class names. installedAppList
 * fills the static pkgManager and launcher_list, which persist across calls. installShortCut takes
 * one of two routes: on API 26+ it uses the pinned-shortcut API, but only when the given launcher
 * package is the default home app; on older releases it sends the legacy INSTALL_SHORTCUT
 * broadcast. Both uninstall methods send the legacy UNINSTALL_SHORTCUT broadcast on every release.
 */
package com.telredex.app.pts.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.telredex.app.pts.main.wallpaper.activity.SingleMediaScanner;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ShortCutManager {

	public static final String DODOL_LAUNCHER = "com.campmobile.launcher";

	/**
	 * LinkedHashMap keeps insertion order, so iterating it yields the tags from "call" through
	 * "dictionary" in the order the static block puts them. Each value holds the class names
	 * different device builds use for the same kind of app.
	 */
	public static final LinkedHashMap<String, String[]> default_app = new LinkedHashMap<String, String[]>();
	static {
		// 전화
		String tag = "call";
		// An array initializer without "new String[]" is only legal in a declaration, so this
		// first array uses it and each later reassignment spells out new String[]. The "call" tag
		// has eight candidates.
		String[] classes = { "com.android.dialer.activities.PCUDialtactsActivity", "com.android.dialer.DialtactsActivity", "com.sec.android.app.contacts.DialerEntryActivity", "com.android.contacts.PhoneContactsActivity",
				"com.android.contacts.activities.DialtactsActivity", "com.android.contacts.DialtactsActivity", "com.android.contacts.activities.PCUDialtactsActivity", "com.sec.android.app.dialertab.DialerTabActivity" };
		// put stores the array reference itself. Because classes is then pointed at a fresh array
		// for the next tag, every tag keeps its own array.
		default_app.put(tag, classes);

		// 메세지
		tag = "sms";
		classes = new String[] { "com.sec.android.mms.kor.ui.list.ListFragmentActivity", "com.android.mms.ui.ConversationComposer", "com.pantech.app.mms.skt.ui.XnewmessageBox", "com.pantech.app.mms.ui.EntryActivity",
				"com.sec.mms.Mms", "com.android.mms.ui.ConversationList", "com.lge.message.ui.ConversationList" };
		default_app.put(tag, classes);

		// 카카오톡
		tag = "kakao";
		classes = new String[] { "com.kakao.talk.activity.SplashActivity" };
		default_app.put(tag, classes);

		// 페이스북
		tag = "facebook";
		classes = new String[] { "com.facebook.katana.LoginActivity" };
		default_app.put(tag, classes);

		// 트위터
		tag = "twitter";
		classes = new String[] { "com.twitter.android.StartActivity" };
		default_app.put(tag, classes);

		// 카메라
		tag = "camera";
		classes = new String[] { "com.lge.camera.CamLoading", "com.sec.android.app.camera.Camera", "com.pantech.app.camera.Camera", "com.pantech.app.skycamera.Camera", "com.lge.camera.CameraApp",
				"com.pantech.app.vegacamera.Camera" };
		default_app.put(tag, classes);

		// 갤러리
		tag = "gallery";
		classes = new String[] { "com.sec.android.gallery3d.app.GalleryActivity", "com.sec.android.gallery3d.app.Gallery", "com.cooliris.media.Gallery", "com.android.gallery3d.app.Gallery" };
		default_app.put(tag, classes);

		// 플레이스토어
		tag = "playstore";
		classes = new String[] { "com.android.vending.AssetBrowserActivity" };
		default_app.put(tag, classes);

		// 주소록
		tag = "contact";
		classes = new String[] { "com.sec.android.app.contacts.ContactsEntryActivity", "com.sec.android.app.contacts.PhoneBookSplitTopMenuActivity", "com.android.contacts.activities.PeopleActivity",
				"com.android.contacts.DialtactsContactsEntryActivity", "com.sec.android.app.contacts.PhoneBookTopMenuActivity" };
		default_app.put(tag, classes);

		// 지메일
		tag = "gmail";
		classes = new String[] { "com.google.android.gm.ConversationListActivityGmail" };
		default_app.put(tag, classes);

		//인터넷
		tag = "internet";
		classes = new String[] { "com.android.browser.BrowserActivity" };
		default_app.put(tag, classes);

		// 뮤직플레이어
		tag = "musicplayer";
		classes = new String[] { "com.lge.music.MusicBrowserActivity", "com.android.music.list.activity.MpMainTabActivity", "com.sec.android.app.music.MusicActionTabActivity",
				"com.sec.android.app.music.MusicBrowserTabActivity", "com.pantech.app.music.library.MusicLibraryTabHost", "com.pantech.app.music.skt.library.MusicLibraryList" };
		default_app.put(tag, classes);

		// 알람
		tag = "alarm";
		classes = new String[] { "com.pantech.app.clock.ClockLauncher", "com.lge.clock.AlarmClockActivity", "com.android.alarmclock.AlarmClock", "com.sec.android.app.clockpackage.ClockPackage",
				"com.android.deskclock.DeskClock", "com.android.deskclock.AlarmClock", "com.lge.clock.DefaultAlarmClockActivity" };
		default_app.put(tag, classes);

		// NAVER
		tag = "naver";
		classes = new String[] { "com.nhn.android.search.ui.pages.SearchHomePage" };
		default_app.put(tag, classes);

		// BAND
		tag = "band";
		classes = new String[] { "com.nhn.android.band.SplashActivity" };
		default_app.put(tag, classes);

		// YOUTUBE
		tag = "youtube";
		// The "$" form is the binary name of a nested class, which is the form a ComponentName
		// class name takes.
		classes = new String[] { "com.google.android.youtube.app.honeycomb.Shell$HomeActivity", "com.google.android.youtube.HomeActivity" };
		default_app.put(tag, classes);

		// 달력
		tag = "calendar";
		classes = new String[] { "com.android.calendar.CalendarTabActivity", "com.android.calendar.AllInOneActivity", "com.android.calendar.LaunchActivity" };
		default_app.put(tag, classes);

		// 계산기
		tag = "calculator";
		classes = new String[] { "com.pantech.app.calculator.SkyEngCalculator", "com.sec.android.app.popupcalculator.Calculator", "com.sec.android.app.calculator.Calculator",
				"com.pantech.app.skyengcalculator.SkyEngCalculator", "com.android.calculator2.Calculator" };
		default_app.put(tag, classes);

		// 설정
		tag = "options";
		classes = new String[] { "com.android.settings.GridSettings", "com.android.settings.Settings", "com.pantech.app.skysettings.SKYSettings" };
		default_app.put(tag, classes);

		// 지도
		tag = "map";
		classes = new String[] { "com.google.android.maps.MapsActivity" };
		default_app.put(tag, classes);

		// 사전
		tag = "dictionary";
		classes = new String[] { "com.diotek.diodict2.lg.InitActivity", "com.sec.android.EDictionary.DioDictActivity", "com.diotek.diodict.NoMediaActivity", "com.diotek.diodict3.phone.DioAuthActivity" };
		default_app.put(tag, classes);
	}

	/**
	 * 아이콘팩 파일을 복호화하여 갤러리에 저장합니다.
	 * @param context
	 * @param iconpack_path
	 */
	public static void saveToGallery(Context context, String iconpack_path) {
		// 폴더 생성 경로
		String folder_path = Environment.getExternalStorageDirectory() + "/data/" + context.getPackageName() + "/iconpacks";
		// The base iconpacks folder is made with mkdirs so that any missing parent directories
		// under external storage are created too.
		File folder = new File(folder_path);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// 테마에 대한 폴더 생성 경로
		folder_path += "/" + getFolderName(iconpack_path);
		// getFolderName keeps the last path segment, so an iconpack_path of "/x/packs/blue"
		// exports into ".../iconpacks/blue".
		folder = new File(folder_path);
		// The base folder already exists at this point, so mkdir is enough when the subfolder is
		// absent. An existing subfolder is wiped and recreated, so PNGs from an earlier export of
		// the same pack do not remain.
		if (!folder.exists()) {
			folder.mkdir();
		} else {
			FileManager.deleteRecursive(folder);
			folder.mkdirs();
		}
		File dir = new File(iconpack_path);
		// Only direct children are processed; subdirectories are skipped, not descended into.
		for (File file : dir.listFiles()) { // 파일디렉토리의 하위 파일이나 폴더를 배열로 담기생성
			if (file.isDirectory()) // 디렉토리일때는 무시
				continue;
			// Files whose path contains the background or preview names are left out of the
			// export.
			if (file.getPath().indexOf("background.ic") > 0 || file.getPath().indexOf("back_preview.ic") >= 0 || file.getPath().indexOf("icon_preview.ic") >= 0) { // 배경, 미리보기 파일일때 무시
				continue;
			}
			// The try is inside the loop, so an exception on one file is swallowed and the loop
			// moves on to the next file.
			try {
				Bitmap bm = FileCoder.crypt(file); // 파일을 복호화
				if (bm != null) {
					// 추출할 파일 path입력
					String save_path = folder_path + "/" + FileManager.getFilePath(file.getName()) + ".png";
					// 파일을 저장
					BitmapHelper.saveToFilePath(save_path, bm);
					// 미디어 스캐너 refresh
					new SingleMediaScanner(context, new File(save_path));
					// 해당 폴더에 대해서 미디어 스캔 요청
					Uri uri = Uri.fromFile(folder);
					// Besides the per-file scanner, a scan broadcast is sent for the folder URI
					// after each saved image.
					context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
				}
				bm.recycle();
			}
			catch (Exception e) {
			}
		}
	}

	/**
	 * lastIndexOf returns -1 when there is no slash, so the +1 gives index 0 and the whole string
	 * comes back; for "a/b/c" it returns "c".
	 */
	private static String getFolderName(String folderPath) {
		return folderPath.substring(folderPath.lastIndexOf("/") + 1, folderPath.length());
	}

	// 설치된 런처 목록 (이름 -> 패키지 네임)
	public static PackageManager pkgManager;
	/**
	 * Maps a home app's visible label to its package name. Entries are never cleared, so repeated
	 * calls add to the map, and a repeated label overwrites the earlier package.
	 */
	public static HashMap<String, String> launcher_list = new HashMap<String, String>();

	/**
	 * Lists every activity that answers ACTION_MAIN with CATEGORY_HOME, which covers each
	 * installed home app.
	 */
	public static void installedAppList(Context mContext) {
		// Taking the PackageManager from the application context stops the static field from
		// keeping an Activity reachable.
		pkgManager = mContext.getApplicationContext().getPackageManager();

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> l = pkgManager.queryIntentActivities(intent, 0);

		if (l != null) {
			for (ResolveInfo ri : l) {
				launcher_list.put(ri.loadLabel(pkgManager).toString(), ri.activityInfo.packageName);
			}
		}
	}

	
	/**
	 * 배쉬 아이콘을 실제 바탕화면에 생성하는 함수입니다.
	 *  - SDK 26 버전 이상을 체크하여, Oreo 이상 버젼에 대한 별도 처리를 합니다.
	 * @param context
	 * @param class_name
	 *            = 실행 할 클래스 네임
	 * @param label
	 *            = 아이템의 타이틀 이름
	 * @param icon
	 *            = 아이템의 아이콘 이미지
	 * @param package_name
	 *            = 아이템의 패키지 네임
	 * @param className
	 *            = 설치할 런처 패키지 네임
	 */
	public static void installShortCut(final Activity context, final String class_name, final String label, final Bitmap icon, String package_name, String className) {
		
		Log.d("tag", "INSTALL : " + class_name + " // " + label + " // " + package_name + " // " + className );

		// Pinned shortcuts through ShortcutManager exist from API 26; older releases take the
		// broadcast route below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			
			final PackageManager pm = context.getPackageManager();
			
			 Intent intent = new Intent ( Intent.ACTION_MAIN ) ;
			                      intent.addCategory ( Intent.CATEGORY_HOME ) ;
			// resolveActivity with MATCH_DEFAULT_ONLY gives the current default home activity. Its
			// package is compared case-insensitively with className, so a pin request goes only to
			// the launcher the caller named when it is the default.
			if(pm.resolveActivity ( intent , PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName.equalsIgnoreCase(className) ) {
				
				//앱정보를 담은 Intent
				Intent shortcutIntent;
				shortcutIntent = new Intent(Intent.ACTION_MAIN);
			     // An explicit component makes the shortcut start exactly this activity of
			     // package_name.
			     shortcutIntent.setComponent ( new ComponentName ( package_name,class_name));

				ShortcutManager mShortcutManager = context.getSystemService(ShortcutManager.class); // shortcutManager 시스템 서비스 얻어오기
				

				// When the default launcher cannot pin shortcuts, nothing is created and the user
				// sees the toast instead.
				if(mShortcutManager.isRequestPinShortcutSupported()) {
					Log.d("tag","로그를 찍자 ㅏ어라ㅣㅓ니1222222222222222");
					
					// The ID is the current time in milliseconds, so calls made in different
					// milliseconds produce distinct shortcut IDs.
					ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context,  String.valueOf(Calendar.getInstance().getTimeInMillis()))
							.setShortLabel(label)
							.setIcon(Icon.createWithBitmap(icon))
							.setIntent(shortcutIntent)
							.setRank(0)
							.build();
					    List<ShortcutInfo> shortcutInfos = Collections.singletonList(shortcutInfo);

					    // setDynamicShortcuts replaces the app's whole dynamic list, so after this
					    // call the list holds only this one shortcut.
					    mShortcutManager.setDynamicShortcuts(shortcutInfos);

					    // createShortcutResultIntent supplies the intent that is broadcast back
					    // once the user confirms the pin. An explicit mutability flag such as
					    // FLAG_IMMUTABLE is required when targeting Android 12 and above.
					    mShortcutManager.requestPinShortcut(shortcutInfo
					    		, PendingIntent.getBroadcast(context, 0 , mShortcutManager.createShortcutResultIntent(shortcutInfo), PendingIntent.FLAG_IMMUTABLE).getIntentSender());
					
				}else {
				
					// 바로가기 고정을 지원하지 않는 경우 안내
					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
				            // runOnUiThread runs the Runnable directly on the UI thread or posts
				            // it there, so this method may be called from a worker thread.
				            Toast.makeText(context, "기본 런처에서 다시 설정해 주세요.", Toast.LENGTH_SHORT).show();
						}});
				}
			}
			else {

				// 기본 런처가 아닌 경우 안내
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
			            Toast.makeText(context, "기본 런처에서 다시 설정해 주세요.", Toast.LENGTH_SHORT).show();
					}});
			}
			
		}
		else {
			
			// The legacy route hands the name, launch intent and icon to the launcher as extras of
			// a broadcast.
			Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
			shortcutIntent.putExtra("duplicate", true); // 단축아이콘 중복생성 허용

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setComponent(new ComponentName(package_name, class_name));
			long times = Calendar.getInstance().getTimeInMillis();
			intent.putExtra("dataTime", times);

			// setFlags returns the same intent, which allows the chained putExtra. NEW_TASK is set
			// because the launch starts from outside any task of the target app.
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).putExtra("isShortcutType ", true));

			// 아이콘 사이즈 체크 계산
			int width = DisplayHelper.getDeviceWidth(context);
			// On screens at most 720 px wide, the icon is scaled to a square launcher size. Wider
			// screens send the bitmap unchanged.
			if (width <= 720) {
				// 해상도에 따른 아이콘 사이즈 가져오는 공식
				Resources r = context.getResources();
				// getDimension returns pixels as a float, and the cast truncates it, so 72.9
				// becomes 72.
				int iconSize = (int) r.getDimension(android.R.dimen.app_icon_size);
				int mIconSizeLauncher = 0;
				// ActivityManager.getLauncherLargeIconSize exists from API 11. Below that,
				// mIconSizeLauncher stays 0 and iconSize wins.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					mIconSizeLauncher = launcherLargeIconSize(context);
				}
				// 둘 중 큰사이즈를 선택
				int iconSizeFInally;
				// With iconSize 72 and a launcher size of 96, the icon becomes 96x96. When the two
				// sizes are equal, iconSize is used.
				if (mIconSizeLauncher > iconSize) {
					iconSizeFInally = mIconSizeLauncher;
				}
				else {
					iconSizeFInally = iconSize;
				}

				// 설정된 사이즈로 아이콘 변경
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(icon, iconSizeFInally, iconSizeFInally, false);
				// 아이콘 이미지 적용
				shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, scaledBitmap);
			}
			else {
				shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
			}
			// setPackage limits delivery of the broadcast to the named launcher package.
			shortcutIntent.setPackage(className);
			context.sendBroadcast(shortcutIntent);
			
		}
		
		
	}

	/**
	 * 사이즈 재설정을 위해서 사용되는 메소드입니다.
	 * @param context
	 */
	private static int launcherLargeIconSize(Context context) {
		// The launcher large icon size is reported in pixels, which matches the units of
		// getDimension used by the caller.
		return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
	}

	/**
	 * 단축 아이콘을 삭제합니다.
	 * 
	 * @param context
	 * @param class_name
	 *            =실행 할 클래스 네임
	 * @param label
	 *            = 아이템의 타이틀 이름
	 * @param package_name
	 *            = 아이템의 패키지 네임
	 * @param className
	 *            =설치한 런처 패키지 네임
	 */
	public static void uninstallShortCut(final Context context, final String class_name, final String label, final String package_name, final String className) {

		// The launcher is given the same name and a launch intent with this component, so it can
		// find which shortcut to remove. This inner intent carries no flags or extras.
		Intent shortcutIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
		ComponentName comp_name = new ComponentName(package_name, class_name);
		Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(comp_name);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		shortcutIntent.setPackage(className);
		context.sendBroadcast(shortcutIntent);
	}

	/*런처 카테고리를 포함한 인텐트로 단축 아이콘을 삭제*/
	public static void uninstallShortCutLauncher(final Context context, final String class_name, final String label, final String package_name, final String className) {
		Intent shortcutIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
		ComponentName comp_name = new ComponentName(package_name, class_name);
		// Unlike uninstallShortCut, the inner intent also carries CATEGORY_LAUNCHER.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(comp_name);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		shortcutIntent.setPackage(className);
		// These flags are set on the outer broadcast intent, not on the inner shortcut intent.
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.sendBroadcast(shortcutIntent);
	}

}
