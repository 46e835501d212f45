/*
 * start adds the single video track with the encoder's output format and starts the muxer, and
 * must come before any muxVideoFrame. release stops the muxer only if it was started, since
 * MediaMuxer refuses stop before start.
 */
package com.telredex.app.pts.bitmap2video;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes a FrameEncoder's video track into an MP4 file.
 */
public class Mp4FrameMuxer implements FrameMuxer {

    private final MediaMuxer mMuxer;
    /**
     * -1 until start adds the track.
     */
    private int mTrack = -1;
    private boolean mStarted = false;

    public Mp4FrameMuxer(String path) throws IOException {
        mMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    @Override
    public void start(FrameEncoder encoder) {
        mTrack = mMuxer.addTrack(encoder.getOutputFormat());
        mMuxer.start();
        mStarted = true;
    }

    @Override
    public void release() {
        // Without started state there is nothing to stop, and the file is only released.
        if (mStarted) {
            mMuxer.stop();
        }
        mMuxer.release();
    }

    @Override
    public void muxVideoFrame(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        mMuxer.writeSampleData(mTrack, buffer, info);
    }

    @Override
    public boolean isStarted() {
        return mStarted;
    }
}
