/*
 * Path constants for custom theme storage and drawable folders, plus a recursive delete for files
 * and directories.
 */
package com.telredex.packet.pts;

import android.os.Environment;

import java.io.File;

public class ThemePath {

    /**
     * Built once at class load from the external storage root.
     */
    public static String THEME_PATH_CUSTOM_THEME = Environment.getExternalStorageDirectory() + "/iconnect/customtheme/.theme";
    public static String DRAWABLE_XHDPI = "/theme/res/drawable-xhdpi/";
    public static String DRAWABLE_XHDPI_1280 = "/theme/res/drawable-xhdpi-1280x720/";
    public static String DRAWABLE_HDPI = "/theme/res/drawable-hdpi/";

    /**
     * Deletes children depth first, so each directory is already empty when its own delete runs,
     * since File.delete removes only empty directories. A plain file skips the loop and is deleted
     * directly.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }
}
