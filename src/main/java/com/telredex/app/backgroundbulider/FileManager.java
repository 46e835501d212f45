/*
 * Creates and clears working folders under an external base path: a builder folder that holds a
 * hidden .theme subfolder, which every makeBasePath call deletes and recreates empty. The context
 * overload reads the real external files directory and stores it in BASE_PATH_NEW. The final path
 * constants were computed from the initial value and do not follow that update.
 */
package com.telredex.app.backgroundbulider;

import android.content.Context;

import com.telredex.app.asset_studio.ALog;

import java.io.File;

public class FileManager {

    /**
     * Mutable: getBasePath overwrites it, but BASE_PATH, THEME_PATH and BACKGROUND_PATH keep the
     * value it had when the class loaded.
     */
    public static String BASE_PATH_NEW = "/storage/emulated/0/Android/data/com.ogq.phonethemeshop/files";
    public static final String BASE_FOLDER_NAME = "cbackground_builder";
    public static final String BASE_PATH = BASE_PATH_NEW + "/" + BASE_FOLDER_NAME;
    public static final String THEME_PATH = BASE_PATH_NEW + "/" + BASE_FOLDER_NAME + "/" + ".theme";
    public static final String BACKGROUND_PATH = BASE_PATH_NEW + "/theme_background_image.png";

    public static void makeBasePath() {
        removeFilePath(THEME_PATH); //기존 테마 폴더 삭제
        makePath(BASE_PATH);
        makePath(THEME_PATH);
    }

    public static void makeBasePath(Context context) {
        String basePath = getBasePath(context) + "/" + BASE_FOLDER_NAME;
        String themePath = basePath + "/" + ".theme";
        removeFilePath(themePath); //기존 테마 폴더 삭제
        makePath(basePath);
        makePath(themePath);
    }

    public static String getBasePath(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        String destPath = externalFilesDir.getAbsolutePath();
        ALog.i("destPath: " + destPath);
        // Side effect: every call stores the resolved directory in BASE_PATH_NEW.
        BASE_PATH_NEW = destPath;
        return destPath;
    }


    private static void makePath(String path) {
        File newPath = new File(path);
        if (!newPath.exists()) {
            // mkdir creates only the last path segment, so the base folder is made before the
            // .theme folder inside it.
            newPath.mkdir();
        }
    }

    public static void removeFilePath(String path) {
        File file = new File(path);
        if (file.exists()) {
            deleteRecursive(file);
        }
    }

    /**
     * Depth-first: children go before their directory because File.delete fails on a non-empty
     * directory.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }

        fileOrDirectory.delete();
    }
}
