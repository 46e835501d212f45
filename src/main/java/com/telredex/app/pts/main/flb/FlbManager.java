/*
 * Static helpers for downloading a file to a local path and loading an ini-style `Properties` file
 * into the shared `FlbInfo`. `loadIni` must run first: it sets `mFlbConfiguration` and then calls
 * `load`, which reads every key through `getInt` or `getTitle`. The lookup helpers never throw on
 * a missing key or a missing configuration; they return -1 or null instead.
 */
package com.telredex.app.pts.main.flb;

import android.os.Environment;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class FlbManager {
    /**
     * Root folder on external storage that `loadIni` reads from.
     */
    public static final String DEFAULT_THEME_PATH = Environment.getExternalStorageDirectory() + "/iconnect/.flb/";
    public static final String DOWNLOAD_BASE_THEME_TEMP_PATH = Environment.getExternalStorageDirectory() + "/iconnect/lock/theme/temp.zip";

    /**
     * One shared instance that `load` overwrites field by field in place; readers see 0 or null
     * until the first successful load.
     */
    public static FlbInfo mflbInfo = new FlbInfo();
    /**
     * Null until `loadIni` runs; lookups made before then return null or -1.
     */
    public static Properties mFlbConfiguration ;



    /**
     * Deletes any existing file at `localPath`, then copies the URL stream into it. Returns false
     * on an `IOException` or `SecurityException`.
     */
    public static boolean downloadFileFromUrl(String serverPath, String localPath) {
        File f = null;
        try {
            f = new File(localPath);
            if (f.exists()) {
                f.delete();
            }
            URL url = new URL(serverPath);
            InputStream is = url.openStream();
            DataInputStream dis = new DataInputStream(is);
            byte[] buffer = new byte[1024];
            int length;

            FileOutputStream fos = new FileOutputStream(f);
            // `read` returns -1 at end of stream, which ends the loop; data is copied in chunks of
            // up to 1024 bytes.
            while ((length = dis.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
            try {
                is.close();
            } catch (Exception e) {
            }
            try {
                dis.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
            return true;
        } catch (IOException e1) {
            return false;
        } catch (SecurityException e2) {
            return false;
        }
    }


    public static boolean loadIni(){
        try {

            // Reads `DEFAULT_THEME_PATH` plus "flb/info.ini", i.e. the ini inside a further "flb"
            // folder under the root.
            File propertiesFile = new File(DEFAULT_THEME_PATH+"flb/"+"info.ini");
            InputStream inputStream = new FileInputStream(propertiesFile);
            FlbManager.mFlbConfiguration = new Properties();
            FlbManager.mFlbConfiguration.load(inputStream);
            // `load` reads from `mFlbConfiguration`, so it must come after the properties are
            // loaded.
            load();

            if (inputStream != null){
                inputStream.close();
            }

            return true;
        } catch (Exception e) {
            // Any failure lands here, including a missing file or a `NumberFormatException` from
            // `getInt`, and makes `loadIni` return false.
            Log.d("flb", String.valueOf(e.getMessage()));
        }
        return false;
    }

    /**
     * Fills every `mflbInfo` field, the numbers through `getInt` and the text through `getTitle`.
     */
    public static void load(){
        mflbInfo.LV1 = getInt("LV1");
        mflbInfo.LV2 = getInt("LV2");
        mflbInfo.LV3 = getInt("LV3");
        mflbInfo.LV4 = getInt("LV4");
        mflbInfo.LV5 = getInt("LV5");
        mflbInfo.LV6 = getInt("LV6");
        mflbInfo.LV7 = getInt("LV7");
        mflbInfo.LV8 = getInt("LV8");
        mflbInfo.LV9 = getInt("LV9");
        mflbInfo.LV10 = getInt("LV10");
        mflbInfo.LV11 = getInt("LV11");
        mflbInfo.LV12 = getInt("LV12");
        mflbInfo.LV13 = getInt("LV13");
        mflbInfo.LV14 = getInt("LV14");
        mflbInfo.LV15 = getInt("LV15");
        mflbInfo.LV16 = getInt("LV16");
        mflbInfo.LV17 = getInt("LV17");
        mflbInfo.LV18 = getInt("LV18");
        mflbInfo.LV19 = getInt("LV19");
        mflbInfo.LV20 = getInt("LV20");

        mflbInfo.EVOLUTION_1 = getInt("EVOLUTION_1");
        mflbInfo.EVOLUTION_2 = getInt("EVOLUTION_2");
        mflbInfo.EVOLUTION_3 = getInt("EVOLUTION_3");
        mflbInfo.EVOLUTION_4 = getInt("EVOLUTION_4");

        mflbInfo.EAT_QA1 = getTitle("EAT_QA1");
        mflbInfo.EAT_AN1 = getTitle("EAT_AN1");
        mflbInfo.EAT_AY1 = getTitle("EAT_AY1");

        mflbInfo.EAT_QA2 = getTitle("EAT_QA2");
        mflbInfo.EAT_AN2 = getTitle("EAT_AN2");
        mflbInfo.EAT_AY2 = getTitle("EAT_AY2");

        mflbInfo.EAT_QA3 = getTitle("EAT_QA3");
        mflbInfo.EAT_AN3 = getTitle("EAT_AN3");
        mflbInfo.EAT_AY3 = getTitle("EAT_AY3");

        mflbInfo.CUTE_QA1 = getTitle("CUTE_QA1");
        mflbInfo.CUTE_AN1 = getTitle("CUTE_AN1");
        mflbInfo.CUTE_AY1 = getTitle("CUTE_AY1");

        mflbInfo.CUTE_QA2 = getTitle("CUTE_QA2");
        mflbInfo.CUTE_AN2 = getTitle("CUTE_AN2");
        mflbInfo.CUTE_AY2 = getTitle("CUTE_AY2");

        mflbInfo.CUTE_QA3 = getTitle("CUTE_QA3");
        mflbInfo.CUTE_AN3 = getTitle("CUTE_AN3");
        mflbInfo.CUTE_AY3 = getTitle("CUTE_AY3");

        mflbInfo.EXE_QA1 = getTitle("EXE_QA1");
        mflbInfo.EXE_AN1 = getTitle("EXE_AN1");
        mflbInfo.EXE_AY1 = getTitle("EXE_AY1");

        mflbInfo.EXE_QA2 = getTitle("EXE_QA2");
        mflbInfo.EXE_AN2 = getTitle("EXE_AN2");
        mflbInfo.EXE_AY2 = getTitle("EXE_AY2");

        mflbInfo.EXE_QA3 = getTitle("EXE_QA3");
        mflbInfo.EXE_AN3 = getTitle("EXE_AN3");
        mflbInfo.EXE_AY3 = getTitle("EXE_AY3");

        mflbInfo.TALK = getTitle("TALK");
    }


    /**
     * Returns the value with every space removed, or null if the key is missing, the value is
     * empty, or no configuration is loaded.
     */
    public static String get(String key) {
        if (key == null) {
            return null;
        }
        try {
            String value = mFlbConfiguration.getProperty(key);
            // A missing key gives null from `getProperty`, and calling `equals` on it throws; the
            // catch below turns that into null.
            if (value.equals("")) {
                return null;
            } else {
                // Removes all spaces, not just the ends: "1 0" becomes "10".
                value = value.replace(" ", "");
            }
            return value;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns -1 when `get` gives null; a non-numeric value throws `NumberFormatException` to the
     * caller.
     */
    public static int getInt(String key) {
        String value = get(key);
        if (value == null) {
            return -1;
        }
        return Integer.valueOf(value).intValue();
    }

    /**
     * Unlike `get`, keeps spaces and returns "" for an empty value; a missing key or unloaded
     * configuration gives null through the catch.
     */
    public static String getTitle(String key) {
        if (key == null)
            return null;
        try {
            String value = mFlbConfiguration.getProperty(key);
            // `Properties.load` from a stream decodes bytes as ISO-8859-1, so encoding back to
            // those bytes and decoding as UTF-8 recovers UTF-8 text stored in the file.
            value = new String(value.getBytes("ISO-8859-1"),"UTF-8");
            if (value.equals(""))
                return "";
            return value;
        } catch (Exception ex) {

        }
        return null;
    }

}
