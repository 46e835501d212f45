/*
 * Static file helper for a theme builder. It defines a fixed folder tree of path strings under the
 * app's external files folder and can wipe and rebuild the working folders. It also queues
 * downloads, saves view screenshots as JPEG, builds nine-patch backgrounds from image files, packs
 * a staging tree into an archive, extracts archives after checking entry paths, and swaps file
 * extensions for coded ones and back. All state is static, and the path constants are fixed once
 * when the class loads. Callers must fill TEMP_PATH with res and AndroidManifest.xml before
 * zipFolder, because makeBasePath leaves that folder empty.
 */
package com.telredex.app.kakaobulider.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.telredex.app.asset_studio.ALog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class FileManager {

    public static final String BASE_FOLDER_NAME = "kakaothemebuilder";

    /**
     * This is reassigned by getBasePath, but the static final paths below are computed once when
     * the class loads, from the value held at that moment: so it starts as the app's own external
     * files folder, the one getBasePath finds.
     */
    public static String BASE_PATH_NEW = defaultBasePath();

    /**
     * Asks the application object for its external files folder. If there is no context yet or the
     * folder is null, it falls back to a hard-coded absolute path, so class loading itself never
     * fails here.
     */
    private static String defaultBasePath() {
        try {
            File folder = com.telredex.app.pts.a.PhoneThemeShopApplication.getContext().getExternalFilesDir(null);
            if (folder != null) return folder.getAbsolutePath();
        } catch (RuntimeException e) {
            // No application context yet.
        }
        return "/storage/emulated/0/Android/data/com.ogq.phonethemeshop/files";
    }

    /**
     * Every later path constant is built from this root, so all of them keep the value
     * BASE_PATH_NEW held when the class loaded.
     */
    public static final String BASE_PATH = BASE_PATH_NEW + "/" + BASE_FOLDER_NAME;

    /**
     * The leading dot makes the folder hidden by the usual Unix naming convention. All working
     * data lives below it.
     */
    public static final String THEME_PATH = BASE_PATH_NEW + "/" + BASE_FOLDER_NAME + "/.theme";
    public static final String PROJECT_PATH = THEME_PATH + "/projects";
    /**
     * TEMP_PATH is the staging tree that zipFolder packs: its res folder and AndroidManifest.xml
     * go into the archive.
     */
    public static final String TEMP_PATH = THEME_PATH + "/theme";
    public static final String SCREEN_PATH = THEME_PATH + "/screenshot";
    public static final String ICON_PATH = THEME_PATH + "/icons";
    public static final String UPLOAD_PATH = THEME_PATH + "/uploads";

    public static final String COLOR_XML = "/res/color";
    /**
     * The trailing slash lets the image constants below append a bare file name, as in TEMP_PATH +
     * "/res/drawable-xxhdpi/theme_splash_image.png".
     */
    public static final String DRAWABLE_XXHDPI = "/res/drawable-xxhdpi/";

    /**
     * This points to the same folder as TEMP_PATH + DRAWABLE_XXHDPI, but without the trailing
     * slash, for joining with "/" or for use as a folder.
     */
    public static final String DRAWABLE_XXHDPI_PATH = TEMP_PATH + "/res/drawable-xxhdpi";
    public static final String BACKGROUND_PATH = TEMP_PATH + DRAWABLE_XXHDPI + "theme_background_image.png";
    public static final String CHATROOM_BACKGROUND_PATH = TEMP_PATH + DRAWABLE_XXHDPI + "theme_chatroom_background_image.png";
    public static final String PASSCODE_BACKGROUND_PATH = TEMP_PATH + DRAWABLE_XXHDPI + "theme_passcode_background_image.png";
    public static final String SPLASH_PATH = TEMP_PATH + DRAWABLE_XXHDPI + "theme_splash_image.png";

    /**
     * Each image constant is a full path inside the staging drawable folder, so writing a file
     * there places it straight into the tree that zipFolder packs.
     */
    public static final String theme_maintab_ico_friends_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_friends_image.png";
    public static final String theme_maintab_ico_friends_focused_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_friends_focused_image.png";

    public static final String theme_maintab_ico_chats_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_chats_image.png";
    public static final String theme_maintab_ico_chats_focused_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_chats_focused_image.png";

    public static final String theme_maintab_ico_browse_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_browse_image.png";
    public static final String theme_maintab_ico_browse_focused_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_browse_focused_image.png";

    public static final String theme_maintab_ico_game_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_game_image.png";
    public static final String theme_maintab_ico_game_focused_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_game_focused_image.png";

    public static final String theme_maintab_ico_more_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_more_image.png";
    public static final String theme_maintab_ico_more_image_focused_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_more_focused_image.png";

    public static final String theme_profile_01_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_profile_01_image.png";

    public static final String theme_maintab_ico_find_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_find_image.png";
    public static final String theme_maintab_ico_find_focused_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_find_focused_image.png";

    public static final String theme_maintab_ico_piccoma_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_piccoma_image.png";
    public static final String theme_maintab_ico_piccoma_focused_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_maintab_ico_piccoma_focused_image.png";

    /**
     * The ".9.png" names mark nine-patch images, which carry stretch and padding data alongside
     * the pixels.
     */
    public static final String theme_chatroom_bubble_me_01_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_chatroom_bubble_me_01_image.9.png";
    public static final String theme_chatroom_bubble_me_02_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_chatroom_bubble_me_02_image.9.png";
    public static final String theme_chatroom_bubble_you_01_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_chatroom_bubble_you_01_image.9.png";
    public static final String theme_chatroom_bubble_you_02_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_chatroom_bubble_you_02_image.9.png";

    public static final String theme_passcode_01_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_passcode_01_image.png";
    public static final String theme_passcode_01_checked_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_passcode_01_checked_image.png";

    public static final String theme_passcode_02_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_passcode_02_image.png";
    public static final String theme_passcode_02_checked_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_passcode_02_checked_image.png";

    public static final String theme_passcode_03_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_passcode_03_image.png";
    public static final String theme_passcode_03_checked_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_passcode_03_checked_image.png";

    public static final String theme_passcode_04_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_passcode_04_image.png";
    public static final String theme_passcode_04_checked_image = TEMP_PATH + DRAWABLE_XXHDPI + "theme_passcode_04_checked_image.png";

    public static final String ANDROIDJAR_PATH = THEME_PATH + "/android-api28.jar";
    public static final String UPLOAD_APK_FILE_PATH = UPLOAD_PATH + "/signed.apk";

    /**
     * Per-category icon folders under ICON_PATH, looked up from a type code by
     * getCategoryBasePath.
     */
    public static final String TOPTAB_PATH                  = ICON_PATH + "/toptabs";
    public static final String BUBBLE_PATH                 = ICON_PATH + "/bubbles";
    public static final String PASSLOCK_INPUT_PATH          = ICON_PATH + "/passlockicons";
    public static final String PASSLOCK_NUMBER_PATH         = ICON_PATH + "/passlocknumbers";

    /**
     * Type codes read by getCategoryBasePath, getCategoryBaseIconThumb and
     * getCategoryIconThumbPath. They are public and non-final, so the comparisons use whatever
     * value each field holds at the time of the call.
     */
    public static int TYPE_TAB_ICON = 0;
    public static int TYPE_PASSLOCK_ICON = 1;
    public static int TYPE_PASSLOCK_NUM_ICON = 2;
    public static int TYPE_BUBBLE = 3;

    /**
     * Calls getExternalFilesDir(null) and stores the absolute path in BASE_PATH_NEW. It does not
     * rebuild the static final paths derived from that field.
     */
    public static String getBasePath(Context context) {
        File folder = context.getExternalFilesDir(null);
        String destPath = folder.getAbsolutePath();
        ALog.i("destPath: " + destPath);
        BASE_PATH_NEW = destPath;
        return destPath;
    }

    /**
     * Removal comes before creation, so the staging, upload and screenshot folders come back
     * empty. makePath creates only one level at a time, which is why parents are made first:
     * BASE_PATH, then THEME_PATH, then its children. PROJECT_PATH is neither removed nor created
     * here.
     */
    public static void makeBasePath(Context context) {
        getBasePath(context);
        removeThemePath("/uploads/");
        removeFilePath(TEMP_PATH);
        removeFilePath(UPLOAD_PATH);
        removeFilePath(SCREEN_PATH);

        makePath(BASE_PATH);
        makePath(THEME_PATH);
        makePath(TEMP_PATH);
        makePath(UPLOAD_PATH);
        makePath(SCREEN_PATH);
    }

    /**
     * Same reset as the Context overload, without refreshing BASE_PATH_NEW first.
     */
    public static void makeBasePath() {
        removeThemePath("/uploads/");
        removeFilePath(TEMP_PATH);
        removeFilePath(UPLOAD_PATH);
        removeFilePath(SCREEN_PATH);

        makePath(BASE_PATH);
        makePath(THEME_PATH);
        makePath(TEMP_PATH);
        makePath(UPLOAD_PATH);
        makePath(SCREEN_PATH);
    }

    public static void downloadFile(Context context, String url, String path) {
        ALog.i("url: " + url);
        ALog.i("path: " + path);
        // A null url returns before anything is deleted, so an existing file at path is kept.
        if (url == null) return;

        // Any file already at the destination is deleted first, so an earlier copy does not remain
        // at that path.
        File file = new File(path);
        if(file.exists()) {
            file.delete();
        }

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The notification stays visible during the download, and the download may run over
        // metered and roaming networks.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setTitle("카톡테마 메이커") // Title of the Download Notification
                .setDestinationUri(Uri.fromFile(file))
                .setDescription("필요한 이미지를 다운로드 중입니다.") // Description of the Download Notification
                .setAllowedOverMetered(true) // Set if download is allowed on Mobile network
                .setAllowedOverRoaming(true)
                .setVisibleInDownloadsUi(true);

        // enqueue only queues the request and returns its id, which is dropped here. The method
        // returns before the file is written, so callers must not read path right away.
        downloadManager.enqueue(request);
    }

    public static void saveScreenShot(View view, String path, String name) {
        // createBitmap needs a width and height above zero, so the view must already be laid out.
        // For example, a 1080x1920 view gives a 1080x1920 ARGB bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = view.getBackground();
        // The background is drawn first, or the canvas is filled white when there is none, so
        // transparent areas do not come out black in the JPEG.
        if(drawable!=null){
            drawable.draw(canvas);
        }else{
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The path and name are joined with nothing between them, so path must end with a
        // separator, as in "/x/shots/" + "a.jpg".
        File file = new File(path + name);
        OutputStream output = null;
        try {
            file.createNewFile();
            output = new FileOutputStream(file);
            // The output is always JPEG at quality 100, whatever extension the name carries. Any
            // failure is only printed, and the stream is closed in finally.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when a file or folder exists at ANDROIDJAR_PATH.
     */
    public static boolean isAndroidJarExist() {
        File file = new File(ANDROIDJAR_PATH);
        if(!file.exists()) return false;

        return true;
    }

    public static void removeAndroidJar() {
        File file = new File(ANDROIDJAR_PATH);
        if(file.exists()) file.delete();
    }

    /**
     * Returns true when anything exists at path, whether a file or a folder.
     */
    public static boolean isExistFile(String path) {
        File file = new File(path);
        if(!file.exists()) return false;

        return true;
    }

    public static void setNinePatchDrawable(Context context, View view, String path) throws IOException {
        ALog.i("setNinePatchDrawable: " + path);
        // Get bitmap
        Bitmap original = BitmapFactory.decodeStream(FileManager.inputStreamFromFile(path));
        // Read chunk
        byte[] chunk = NinePatchTool.readChunk(original);
        // The chunk is read from the unscaled image first. Scaling by 1.2 without filtering then
        // turns, for example, 100x50 into 120x60.
        Bitmap bitmap = Bitmap.createScaledBitmap(original, (int)(original.getWidth()*1.2f), (int)(original.getHeight()*1.2f), false);
        ALog.i("isNinePatchChunk: " + NinePatch.isNinePatchChunk(chunk));
        ALog.i("bitmap: " + original.getWidth() + ", " + original.getHeight());
        ALog.i("scaledBitmap: " + bitmap.getWidth() + ", " + bitmap.getHeight());
        // Cuts a one-pixel border off the scaled image at offset (1,1): 120x60 becomes 118x58.
        bitmap = Bitmap.createBitmap(bitmap, 1, 1, bitmap.getWidth()-2, bitmap.getHeight()-2);

        // Build 9 patch
        NinePatch patch = new NinePatch(bitmap, chunk, null);
        // The drawable's padding comes from the chunk. It is copied to the view before the
        // background is set, so content sits inside the stretch area.
        NinePatchDrawable drawable = new NinePatchDrawable(context.getResources(), patch);
        Rect padding = new Rect();
        drawable.getPadding(padding);

        // Apply NinePatchDrawable and padding to your View
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        view.setBackground(drawable);
    }

    /**
     * Decoding goes through NinePatchTool.decodeFromStream with a factor of 1.2f. The method
     * returns null when the decoded bitmap has no valid nine-patch chunk, or when any step throws.
     */
    public static NinePatchDrawable ninePatchDrawableFromFilePath(Context context, String uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inDensity = DisplayMetrics.DENSITY_HIGH;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            options.inScaled = true;

            float density = context.getResources().getDisplayMetrics().density;

            InputStream raw = FileManager.inputStreamFromFile(uri);
            Bitmap bitmap = NinePatchTool.decodeFromStream(raw, 1.2f);
            raw.close();

            // The chunk and padding are taken from the decoded bitmap before scaling, then reused
            // for the scaled copy.
            byte[] chunkData = bitmap.getNinePatchChunk();
            boolean isNinePatch = NinePatch.isNinePatchChunk(chunkData);

            Rect padding = new Rect();
            NinePatchTool.readPaddingFromChunk(chunkData, padding);
            if (isNinePatch) {
                // This scales with filtering by 1.2, for example 50x40 to 60x48. The unscaled
                // bitmap is recycled only after the drawable has been built from the copy.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth()*1.2f), (int)(bitmap.getHeight()*1.2f), true);
                NinePatchDrawable drawable = new NinePatchDrawable(context.getResources(), scaled, chunkData, padding,null);
                bitmap.recycle();
                return drawable;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null instead of throwing when the file cannot be opened. The caller owns the stream
     * and must close it.
     */
    public static InputStream inputStreamFromFile(String path) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
        } catch (Exception ex) {
        }
        return inputStream;
    }

    /**
     * Clears the staging and upload folders but keeps the screenshots and the projects folder.
     */
    public static void removeEditFolder() {
        removeFilePath(TEMP_PATH);
        removeFilePath(UPLOAD_PATH);
    }

    /**
     * Uses mkdir, not mkdirs, so the parent folder must already exist. A failure is silent.
     */
    private static void makePath(String path) {
        File file = new File(path);
        if(!file.exists()) file.mkdir();
    }

    /**
     * Each call first runs makeBasePath(), which wipes the staging, upload and screenshot folders.
     * The path is appended to THEME_PATH as given, so it must start with "/", as in "/projects".
     * The method returns true only when the folder did not exist before.
     */
    public static boolean createThemePath(String path) {
        makeBasePath();
        File file = new File(THEME_PATH + path);
        if(!file.exists()) {
            file.mkdir();
            return true;
        }
        return false;
    }

    /**
     * The name is joined under PROJECT_PATH with a "/", so "/uploads/" becomes PROJECT_PATH +
     * "//uploads/".
     */
    public static void removeThemePath(String path) {
        File file = new File(PROJECT_PATH + "/" + path);
        if(file.exists()) deleteRecursive(file);
        file.delete();
    }

    /**
     * Deletes a file or a whole folder tree. It does nothing when the path is missing.
     */
    public static void removeFilePath(String path) {
        File file = new File(path);
        if(file.exists()) deleteRecursive(file);
    }

    /**
     * Returns false when newPath, TEMP_PATH/res or TEMP_PATH/AndroidManifest.xml is missing, or
     * when zip4j throws. On success, newPath holds ASSETS_ZIP.
     */
    public static boolean zipFolder(String newPath) {
        try {
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); // set compression method to deflate compression
            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_FASTEST);

            // Check if folder to be zipped exists
            File folderToAdd = new File(newPath);
            if (!folderToAdd.exists()) return false;

            // Check if folder to be zipped exists
            folderToAdd = new File(TEMP_PATH + "/res");
            // folderToAdd is reused here, so the folder added to the archive is res, not newPath.
            if (!folderToAdd.exists()) return false;

            // Check if file to be zipped exists
            File fileToAdd = new File(TEMP_PATH + "/AndroidManifest.xml");
            if (!fileToAdd.exists()) return false;

            File file = new File(newPath + "/" + ASSETS_ZIP);
            // An existing archive is deleted so that zip4j starts a new file instead of adding to
            // the old one.
            if (file.exists()) file.delete();

            ZipFile zipFile = new ZipFile(file);
            // The res folder is added with its own name as the top entry, and the manifest sits at
            // the archive root, next to it.
            zipFile.addFolder(folderToAdd, parameters);
            zipFile.addFile(fileToAdd, parameters);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
    /*
          파일 확장자 변경
          압축은 zpts
          일반 이미지는 ppts
          xml 은 있다면 xpts
    */
    public static String getEncodeUrl(String path) {
        // Uses the same extension mapping as encryptFilePath, but reads the extension from the
        // whole path. For example, "/a/b.png" becomes "/a/b.ppts", and any unmapped extension
        // returns the path unchanged.
        String extension = getExtension(path);
        String encodeExtension = "";
        if (EXTENSION_PNG.equals(extension)) {
            encodeExtension = EXTENSION_E_PNG;
        } else if (EXTENSION_JPG.equals(extension)) {
            encodeExtension = EXTENSION_E_JPG;
        } else if (EXTENSION_XML.equals(extension)) {
            encodeExtension = EXTENSION_E_XML;
        } else if (EXTENSION_ZIP.equals(extension)) {
            encodeExtension = EXTENSION_E_ZIP;
        } else {
            return path;
        }

        File file = new File(path);
        String filename = getFileName(file.getName());
        path = file.getParent() + File.separator + filename + "." + encodeExtension;
        return path;
    }

    public static boolean unzipFolder(String filePath, String unzipPath) {
        try  {
            ZipFile zipFile = new ZipFile(filePath);
            // Entry names are decoded as EUC-KR, so names stored in that charset come out
            // readable.
            zipFile.setFileNameCharset("euc-kr");
            File baseDir = new File(unzipPath).getCanonicalFile();
            String basePath = baseDir.getPath();
            // The separator suffix stops a sibling such as "/data/out2" from passing as a child of
            // "/data/out".
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            // Every entry is checked before anything is written. An entry such as "../x", whose
            // canonical path falls outside unzipPath, throws, and the method returns false with
            // nothing extracted.
            for (Object header : zipFile.getFileHeaders()) {
                String entryName = ((FileHeader) header).getFileName();
                String entryPath = new File(baseDir, entryName).getCanonicalPath();
                if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
                    throw new IOException("Invalid zip entry: " + entryName);
                }
            }
            zipFile.extractAll(unzipPath);
            // The source archive is deleted only after extractAll returns, so a failed extraction
            // leaves it in place.
            new File(filePath).delete();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Works depth-first because File.delete removes only empty folders: children are deleted
     * before their parent.
     */
    public static void deleteRecursive(File path) {
        if (path.isDirectory()) {
            for (File child : path.listFiles()) {
                deleteRecursive(child);
            }
        }
        path.delete();
    }

    /**
     * Copies each name that AssetManager.list returns for assetPath into destPath under the same
     * name, replacing any existing file. A failure on one name is logged and the loop goes on.
     */
    public static void copyAssets(Context context, String assetPath, String destPath) {
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list(assetPath);
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        for(String filename : files) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(assetPath + "/" + filename);
                File outFile = new File(destPath, filename);
                if(outFile.exists()) outFile.delete();
                out = new FileOutputStream(outFile);
                copyFile(in, out);
                in.close();
                in = null;
                out.flush();
                out.close();
                out = null;
            } catch(IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            }
        }
    }

    /**
     * Copies in 1 KB blocks until read returns -1. Neither stream is closed here, so the caller
     * owns both.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    /**
     * Returns false only for a null or missing source. Otherwise it returns true after the copy
     * attempt, with any copy error only printed.
     */
    public static boolean copyFile(File sourceFile, String destinationFile) {
        if (sourceFile != null && sourceFile.exists()) {
            try {
                FileInputStream fis = new FileInputStream(sourceFile);
                FileOutputStream newfos = new FileOutputStream(destinationFile);
                int readcount = 0;
                byte[] buffer = new byte[1024];

                while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
                    newfos.write(buffer, 0, readcount);
                }
                newfos.close();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the text after the last dot, for example "png" from "a/b.9.png". With no dot the
     * index is -1, so the whole string comes back.
     */
    public static String getExtension(String path) {
        int index = path.lastIndexOf(".");
        String ext = path.substring(index + 1, path.length());
        return ext;
    }

    /**
     * Returns the text before the last dot, for example "b.9" from "b.9.png". The name must
     * contain a dot, since an index of -1 makes substring throw.
     */
    public static String getFileName(String path) {
        int index = path.lastIndexOf(".");
        return path.substring(0, index);
    }


    /*
        파일 확장자 변경
        압축은 zpts
        일반 이미지는 ppts
        xml 은 있다면 xpts
        * */
    public static String EXTENSION_PNG     = "png";
    public static String EXTENSION_XML     = "xml";
    public static String EXTENSION_JPG     = "jpg";
    public static String EXTENSION_ZIP     = "zip";
    /**
     * Each plain extension above pairs with one coded extension here: png with ppts, xml with
     * xpts, jpg with jpts and zip with zpts. These fields are public and non-final.
     */
    public static String EXTENSION_E_PNG     = "ppts";
    public static String EXTENSION_E_XML     = "xpts";
    public static String EXTENSION_E_JPG     = "jpts";
    public static String EXTENSION_E_ZIP     = "zpts";

    /**
     * Reverses encryptFilePath. For example, "/a/b.9.ppts" yields extension "ppts" and base name
     * "b.9", giving "/a/b.9.png"; any other extension returns the path as given.
     */
    public static String decryptFilePath(String path) {
        String extension = getExtension(path);
        String decryptExtension = "";
        if (EXTENSION_E_PNG.equals(extension)) {
            decryptExtension = EXTENSION_PNG;
        } else if (EXTENSION_E_JPG.equals(extension)) {
            decryptExtension = EXTENSION_JPG;
        } else if (EXTENSION_E_XML.equals(extension)) {
            decryptExtension = EXTENSION_XML;
        } else if (EXTENSION_E_ZIP.equals(extension)) {
            decryptExtension = EXTENSION_ZIP;
        } else {
            return path;
        }
        File file = new File(path);
        String filename = getFileName(file.getName());
        path = file.getParent() + File.separator + filename + "." + decryptExtension;

        return path;
    }

    /**
     * The extension is taken from the file name only, so a dot in a parent folder name cannot be
     * mistaken for it. For example, "/x/icon.xml" becomes "/x/icon.xpts".
     */
    public static String encryptFilePath(String path) {
        File file = new File(path);
        String encryptExtension = "";
        String extension = getExtension(file.getName());

        if (EXTENSION_PNG.equals(extension)) {
            encryptExtension = EXTENSION_E_PNG;
        } else   if (EXTENSION_XML.equals(extension)) {
            encryptExtension = EXTENSION_E_XML;
        }  else   if (EXTENSION_JPG.equals(extension)) {
            encryptExtension = EXTENSION_E_JPG;
        }  else   if (EXTENSION_ZIP.equals(extension)) {
            encryptExtension = EXTENSION_E_ZIP;
        } else {
            return path;
        }

        String filename = getFileName(file.getName());
        path = file.getParent() + File.separator + filename + "." + encryptExtension;

        return path;
    }

    /**
     * Returns true only for the four coded extensions, judged from the file name.
     */
    public static boolean isEncryptFile(String path) {
        File file = new File(path);
        String extension = getExtension(file.getName());

        if (EXTENSION_E_PNG.equals(extension)) {
            return true;
        } else if (EXTENSION_E_XML.equals(extension)) {
            return true;
        } else if (EXTENSION_E_JPG.equals(extension)) {
            return true;
        } else if (EXTENSION_E_ZIP.equals(extension)) {
            return true;
        }

        return false;
    }

    // MARK: MyTheme

    public static String getCategoryBasePath(int type) {
        // Maps each type code to its icon folder under ICON_PATH, or returns null for any other
        // value.
        if (type == TYPE_TAB_ICON) {
            return TOPTAB_PATH;
        } else if (type == TYPE_PASSLOCK_ICON) {
            return PASSLOCK_INPUT_PATH;
        } else if (type == TYPE_PASSLOCK_NUM_ICON) {
            return PASSLOCK_NUMBER_PATH;
        } else if (type == TYPE_BUBBLE) {
            return BUBBLE_PATH;
        }

        return null;
    }

    /**
     * Loads the bundled icon.png from the asset folder matching the type. It returns null for an
     * unknown type or when the asset cannot be read or decoded.
     */
    public static Bitmap getCategoryBaseIconThumb(Context context, int type) {
        Bitmap bitmap = null;

        try {
            if (type == TYPE_TAB_ICON) {
                AssetManager am = context.getAssets();
                bitmap = BitmapFactory.decodeStream(am.open("toptabs/icon.png"));
            } else if (type == TYPE_PASSLOCK_ICON) {
                AssetManager am = context.getAssets();
                bitmap = BitmapFactory.decodeStream(am.open("passlockicons/icon.png"));
            } else if (type == TYPE_PASSLOCK_NUM_ICON) {
                AssetManager am = context.getAssets();
                bitmap = BitmapFactory.decodeStream(am.open("passlocknumbers/icon.png"));
            } else if (type == TYPE_BUBBLE) {
                AssetManager am = context.getAssets();
                bitmap = BitmapFactory.decodeStream(am.open("bubbles/icon.png"));
            }
        }catch(Exception e){

        }

        return bitmap;

    }

    public static String getCategoryIconThumbPath(String categoryName, int type) {
        // For example, TYPE_BUBBLE with "basic" gives BUBBLE_PATH + "/basic/icon.ppts". An unknown
        // type turns the null base into the text "null" at the start of the result.
        return getCategoryBasePath(type) + "/" + categoryName + "/icon.ppts";
    }

    public static final String SCREENSHOT_ZIP = "screenshot.zip";
    /**
     * The archive name that zipFolder writes inside its target folder.
     */
    public static final String ASSETS_ZIP = "theme.zip";
}
