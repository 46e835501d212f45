package com.telredex.app.pts.util;

import java.io.File;

/** Purchases are refused on rooted phones: a su binary or superuser app on the system paths marks one. */
public class CheckRootingDevice {
    private static final String[] ROOT_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su",
            "/system/app/Superuser.apk", "/system/app/SuperSU.apk", "/system/xbin/daemonsu"};

    /**
     * Returns true on the first listed path that exists. Only these fixed paths are looked at, and
     * nothing is run.
     */
    public static boolean checkRootingDevice() {
        for (String path : ROOT_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
