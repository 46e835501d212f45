/*
 * Reports an item download to the server on a background thread, and picks a free numbered file
 * name beside an existing file. updateDownloadCount first records the item's server type and id in
 * a local check database, then sends an update_download_count request for it.
 */
package com.telredex.app.pts.util;

import android.content.Context;

import com.telredex.app.pts.db.CommonThemesDB;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class FileDownloader {

    public static void updateDownloadCount(final Context context, final ThemeItem item) {
        // Items with no server type return at once, before any thread starts.
        if (item.serverType == null) {
            return;
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The event_wallpaper_make type skips the check and goes straight to the
                    // request.
                    if (item != null && !"event_wallpaper_make".equals(item.serverType)) {
                        // 카운트 업데이트를 위해 다운로드 여부 체크
                        CommonThemesDB checker = new CommonThemesDB(context, "downCountCheck.db");
                        if (checker.exist("downloadCheck", item.serverType, item.id)) {
                            return;
                        } else {
                            // The pair is recorded before sendPacket runs, so it stays recorded
                            // even if the send throws.
                            checker.insert("downloadCheck", item.serverType, item.id);
                        }
                    }

                    Request request = new Request(item.serverType);
                    request.params.put("req", "update_download_count");
                    request.params.put("id", String.valueOf(item.id));
                    request.params.put("category_id", String.valueOf(item.categoryId));

                    PTSSession.sendPacket(ServerList.getUrlByServerType(item.serverType), new Packet<Request>(request));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    public static File getAnotherFilenameIfExist(File file) {
        // Appends 1 to 100 to the base name and returns the first free candidate. For example,
        // /d/font.ttf tries /d/font1.ttf, then /d/font2.ttf, and so on; the given name itself is
        // never returned.
        for (int i = 1; i <= 100; i++) {
            String before = file.getAbsolutePath();
            String base = FilenameUtils.getBaseName(before) + i;
            String ext = FilenameUtils.getExtension(before);
            String path = FilenameUtils.getFullPath(before);

            File newFile = new File(path, base+ "." +ext);
            if (!newFile.exists()) {
                return newFile;
            }
        }
        String before = file.getAbsolutePath();
        // After 100 taken names, appends 101 plus a random value from 0 to 99999, with no
        // existence check.
        String base = FilenameUtils.getBaseName(before) + (101 + ((int)(Math.random()*100000)));
        String ext = FilenameUtils.getExtension(before);
        String path = FilenameUtils.getFullPath(before);

        return new File(path, base + "." + ext);
    }
}
