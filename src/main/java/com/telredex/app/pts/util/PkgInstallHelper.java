/*
 * Reports whether one of a fixed set of packages is present or active, and returns that package's
 * display name. The static block fills a package list and a package-to-name map. getExceptAppName
 * passes the list to getFindAppExcute, which picks one detection method by SDK level. On N and
 * later it asks VipHelper.isAppExist for each package; on Lollipop to M it scans ProcessManager's
 * running apps for a listed package in state "S"; below that it scans ActivityManager processes
 * for foreground or visible importance. The first match is mapped back to its name, and null means
 * nothing matched.
 */
package com.telredex.app.pts.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Build;

import com.telredex.app.pts.util.processshell.ProcessManager;
import com.telredex.packet.pts.VipHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 나이트/야간/블루라이트 등등 문턱을 넘길 앱들
 */
public class PkgInstallHelper {
	/**
	 * Search order for the N-and-later branch, where the first entry found wins. Every entry needs
	 * a matching key in mExceptAppName, or a detected package yields a null name.
	 */
	private static ArrayList<String> mExceptAppList = new ArrayList<String>();
	/**
	 * Display names keyed by package; a detected package missing from this map makes
	 * getExceptAppName return null, the same as no match.
	 */
	private static HashMap<String,String> mExceptAppName = new HashMap<String,String>();
    static {
    	mExceptAppList.add("jp.ne.hardyinfinity.bluelightfilter.free");
    	mExceptAppList.add("jp.ne.hardyinfinity.bluelightfilter.nightmode");
    	mExceptAppList.add("com.fineapptech.owl");
    	mExceptAppList.add("com.lunatouch.eyefilter.free");
    	mExceptAppList.add("com.androidrocker.bluelightfilter");
    	mExceptAppList.add("jp.ne.hardyinfinity.bluelightfilter.paid");
    	mExceptAppList.add("com.hcea.settings");
    	mExceptAppList.add("net.e2st.bluelight");
    	mExceptAppList.add("com.meihillman.eyeprotection");
    	mExceptAppList.add("com.ti2.ablight");
    	mExceptAppList.add("com.bluelight.Smart");
    	mExceptAppList.add("com.panagola.app.bluef");
    	mExceptAppList.add("com.littlebridge.screen.filter");
    	mExceptAppList.add("com.popularapp.colorfilter");
    	mExceptAppList.add("com.joojang.bluelighttest");
    	mExceptAppList.add("com.blsc.filter");
    	mExceptAppList.add("apps.ignisamerica.bluelight");
    	mExceptAppList.add("com.devuni.flashlight.police");
    	mExceptAppList.add("com.applepie4.mylittlepet");
    	mExceptAppList.add("nbt.ideainbox.chimisearch");
    	mExceptAppList.add("jaebin.brightness");
    	mExceptAppList.add("pt.bbarao.nightmode");
    	mExceptAppList.add("net.devconcert.thethethe");
    	
    	mExceptAppName.put("jp.ne.hardyinfinity.bluelightfilter.free","블루라이트 차단 스크린 필터");
    	mExceptAppName.put("jp.ne.hardyinfinity.bluelightfilter.nightmode","블루라이트 차단 스크린 필터 나이트 모드");
    	mExceptAppName.put("com.fineapptech.owl","올빼미");
    	mExceptAppName.put("com.lunatouch.eyefilter.free","아이필터");
    	mExceptAppName.put("com.androidrocker.bluelightfilter","블루라이트 필터");
    	mExceptAppName.put("jp.ne.hardyinfinity.bluelightfilter.paid","블루라이트 차단 스크린 필터 - 유료판 라이센스 키");
    	mExceptAppName.put("com.hcea.settings","스크린 필터(블루라이트 차단)");
    	mExceptAppName.put("net.e2st.bluelight","소중한눈");
    	mExceptAppName.put("com.meihillman.eyeprotection","푸른 빛 필터");
    	mExceptAppName.put("com.ti2.ablight","안티블루라이트");
    	mExceptAppName.put("com.bluelight.Smart","블루라이트 차단");
    	mExceptAppName.put("com.panagola.app.bluef","Bluelight Filter");
    	mExceptAppName.put("com.littlebridge.screen.filter","Blue Light Screen Filter");
    	mExceptAppName.put("com.popularapp.colorfilter","눈동자 라이트 블루 필터를 보호");
    	mExceptAppName.put("com.joojang.bluelighttest","마마스 블루라이트 스크린 필터");
    	mExceptAppName.put("com.blsc.filter","캔디필터 for 스크린");
    	mExceptAppName.put("apps.ignisamerica.bluelight","블루라이트 필터 & 눈 관리");
    	mExceptAppName.put("com.devuni.flashlight.police","TF: 폴리스 라이트");
    	mExceptAppName.put("com.applepie4.mylittlepet","헬로펫(HelloPet)");
    	mExceptAppName.put("nbt.ideainbox.chimisearch","모바일 검색 히어로 - 피그인");
    	mExceptAppName.put("jaebin.brightness","화면 밝기 조절");
    	mExceptAppName.put("pt.bbarao.nightmode","Night Mode");
    	mExceptAppName.put("net.devconcert.thethethe","더더더");
    	

    }
    
	
	
	@SuppressWarnings("deprecation")
	public static String getExceptAppName(Context context){
		// Example: if only the third listed package is found, findAppNm is that package and the
		// map lookup returns its name; with no match, null passes straight through.
		String findAppNm = getFindAppExcute(context, mExceptAppList.toArray(new String[mExceptAppList.size()]));
		if(null!=findAppNm)
			return mExceptAppName.get(findAppNm);
		return null;
	}
	
	
	private static String getFindAppExcuteShell(String[] pkgs) {
		
		// The outer loop runs over processes, so when several listed packages qualify, the one
		// whose process the iterator returns first wins, not the list order.
		Iterator<ProcessManager.Process> iterProcess = ProcessManager.getRunningApps().iterator();
		while (iterProcess.hasNext()) {
			ProcessManager.Process appProcess = iterProcess.next();
			for (String sPkg : pkgs) {
				if (sPkg.equals(appProcess.getPackageName())) {
					// A matching package in any other state is skipped and the scan goes on.
					if ("S".equals(appProcess.state)) {
						return sPkg;
					}
				}
			}
		}
		return null;
	}
	
	private static String getFindInstallAppForNougat(Context context, String[] pkgs) {
		// Checks presence only, not whether the app is running; list order decides which of
		// several is reported.
		for (String sPkg : pkgs) {
			if(VipHelper.isAppExist(context, sPkg)) return sPkg; 
		}
		
		return null;
	}

	private static String getFindAppExcute(Context context, String[] pkgs) {
		// Branches go from newest to oldest SDK, so each device takes exactly one strategy.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return getFindInstallAppForNougat(context, pkgs);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return getFindAppExcuteShell(pkgs);
		} else {
			ActivityManager activityManager= (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> runningApps= activityManager.getRunningAppProcesses();
	
			Iterator<RunningAppProcessInfo> iterApps= runningApps.iterator();
			while(iterApps.hasNext()){
				RunningAppProcessInfo runningProcess= iterApps.next();
				for (String sPkg : pkgs) {
					// Compares the process name, so a listed app running under a process with a
					// different name (for example with a ":suffix") does not match.
					if(runningProcess.processName.equals(sPkg) )  {
						// 100: foreground, 200: visible
						if(runningProcess.importance == 100 || runningProcess.importance == 200)
							return sPkg;
					}
				}
			}
			return null;
		}
	
	}
	
}
