/*
 * Asks the system media scanner to index one file, with an optional MIME type, so gallery apps can
 * list it; a null context or path does nothing.
 */
package com.telredex.app.pts.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Makes a saved file visible to gallery apps. */
public class MediaScanner {
    public static void scan(Context context, String path, String mimeType) {
        if (context == null || path == null) return;
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path},
                mimeType == null ? null : new String[]{mimeType}, null);
    }
}
