package com.telredex.app.pts.bitmap2video;

import android.media.MediaFormat;

import com.telredex.app.pts.util.SharePref;

/**
 * H.264 story video: 1080x1920 frames (the size CreateRunnable scales each image to), one image a
 * second, written to the app's iconnect folder.
 */
public class AvcEncoderConfig extends EncoderConfig {

    private final String mPath;

    public AvcEncoderConfig() {
        // With no path given, the story goes to the iconnect folder as instagram_story.mp4.
        this(SharePref.ICONNECT_DEFAULT_PATH + "instagram_story.mp4");
    }

    public AvcEncoderConfig(String path) {
        mPath = path;
    }

    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    public int getWidth() {
        return 1080;
    }

    @Override
    public int getHeight() {
        return 1920;
    }

    @Override
    public int getFrameRate() {
        // Each image lasts one second: frames sit at 0 s, 1 s, 2 s and so on.
        return 1;
    }

    @Override
    public int getBitRate() {
        // 4,000,000 bits a second, which is 4 Mbit/s.
        return 4000000;
    }

    @Override
    public String getMimeType() {
        return MediaFormat.MIMETYPE_VIDEO_AVC;
    }
}
