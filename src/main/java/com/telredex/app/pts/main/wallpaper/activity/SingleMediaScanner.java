/*
 * Asks the system media scanner to index one file: the constructor stores the file and connects,
 * the connect callback submits its absolute path, and the completion callback disconnects, so each
 * instance handles a single scan.
 */
package com.telredex.app.pts.main.wallpaper.activity;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection mMs;
    private File mFile;

    public SingleMediaScanner(Context context, File f) {
        mFile = f;
        mMs = new MediaScannerConnection(context, this);
        mMs.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        try {
            mMs.scanFile(mFile.getAbsolutePath(), null);
        } catch (Exception e) {
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        mMs.disconnect();
    }
}
