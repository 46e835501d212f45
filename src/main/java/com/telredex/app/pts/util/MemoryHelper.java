/*
 * Reports total and available memory in bytes, ends other apps' background processes, and formats
 * byte counts for display. The total comes from /proc/meminfo and the available figure from
 * ActivityManager.
 */
package com.telredex.app.pts.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;

/** Memory figures for the cleaner widgets, in bytes. */
public class MemoryHelper {
    /** MemTotal from /proc/meminfo; 0 when it can't be read. */
    public static long getTotalMemorySize() {
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // meminfo reports kB: for "MemTotal: 3891234 kB" only the digits 3891234 are
                    // kept, and multiplying by 1024 turns them into bytes.
                    return Long.parseLong(line.replaceAll("[^0-9]", "")) * 1024L;
                }
            }
        } catch (Exception ignored) {
        }
        // Also 0 when there is no MemTotal line or the number fails to parse.
        return 0;
    }

    public static long getAvailableMemorySize(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.availMem;
    }

    /** Asks the system to end the other apps' background processes. */
    public static void clearMemery(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) return;
        for (ActivityManager.RunningAppProcessInfo p : list) {
            // Lower importance values mean more important, so foreground and visible processes are
            // skipped and only those ranked below visible are ended.
            if (p.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE || p.pkgList == null) continue;
            for (String pkg : p.pkgList) {
                // The app's own package is never killed, even when it shares a process entry.
                if (!pkg.equals(context.getPackageName())) am.killBackgroundProcesses(pkg);
            }
        }
    }

    /** e.g. 1536 -> "1.5KB", 3145728 -> "3.0MB". */
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        // Locale.US keeps the dot as the decimal separator whatever the device language.
        if (size < 1024L * 1024) return String.format(Locale.US, "%.1fKB", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1fMB", size / 1048576f);
        return String.format(Locale.US, "%.1fGB", size / 1073741824f);
    }

    /** The size as a plain number of megabytes. */
    public static long formatSizeTest(long size) {
        // Integer division drops the remainder, e.g. 3145727 bytes gives 2.
        return size / (1024L * 1024);
    }
}
