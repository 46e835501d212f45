/*
 * start creates the parent folder, configures and starts the encoder and opens the muxer. Each
 * createFrame scales the bitmap, converts it to NV12, queues it with a time from the frame count
 * and drains whatever output is ready. release queues end-of-stream, drains until the encoder
 * reports it, and releases codec and muxer. The muxer is started from drain, on the first format
 * change or first data, with getOutputFormat. start has to come first and release last.
 */
package com.telredex.app.pts.bitmap2video;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes bitmaps, one frame each, with the configured codec and hands the encoded samples to an
 * MP4 muxer writing the config's path. Frames go in as YUV420 semi-planar byte buffers.
 */
public class FrameEncoder {

    private static final String TAG = FrameEncoder.class.getSimpleName();
    /**
     * Each output dequeue waits at most 10 ms.
     */
    private static final long TIMEOUT_US = 10000;

    private final EncoderConfig mConfig;
    private MediaCodec mCodec;
    private FrameMuxer mMuxer;
    private final MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();
    /**
     * Counts queued frames; presentation times come from it.
     */
    private int mFrameIndex = 0;

    public FrameEncoder(EncoderConfig config) {
        mConfig = config;
    }

    public void start() throws IOException {
        File out = new File(mConfig.getPath());
        if (out.getParentFile() != null && !out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }
        MediaFormat format = MediaFormat.createVideoFormat(mConfig.getMimeType(), mConfig.getWidth(), mConfig.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mConfig.getBitRate());
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mConfig.getFrameRate());
        // The key-frame interval is given in seconds.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        mCodec = MediaCodec.createEncoderByType(mConfig.getMimeType());
        mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mCodec.start();
        mMuxer = new Mp4FrameMuxer(mConfig.getPath());
    }

    MediaFormat getOutputFormat() {
        return mCodec.getOutputFormat();
    }

    /** Adds one frame; a missing bitmap (a failed download) adds none. */
    public void createFrame(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int width = mConfig.getWidth();
        int height = mConfig.getHeight();
        Bitmap frame = bitmap;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            // Scaled to the configured size because the YUV buffer and the codec are sized for it.
            frame = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        byte[] yuv = toNv12(frame, width, height);
        // A timeout of -1 waits without limit for a free input buffer.
        int index = mCodec.dequeueInputBuffer(-1);
        ByteBuffer input = mCodec.getInputBuffer(index);
        input.clear();
        // At most what the buffer holds is copied; a 1080×1920 NV12 frame is 3,110,400 bytes.
        int length = Math.min(yuv.length, input.remaining());
        input.put(yuv, 0, length);
        // E.g. at 1 frame per second the fourth frame, index 3, gets 3,000,000 µs.
        long presentationUs = mFrameIndex * 1000000L / mConfig.getFrameRate();
        mCodec.queueInputBuffer(index, 0, length, presentationUs, 0);
        mFrameIndex++;
        // Draining after each frame keeps encoded output from piling up in the codec.
        drain(false);
    }

    /** Ends the stream and closes the file; the MP4 is complete only after this. */
    public void release() {
        try {
            int index = mCodec.dequeueInputBuffer(-1);
            long presentationUs = mFrameIndex * 1000000L / mConfig.getFrameRate();
            // The end-of-stream buffer is empty and timed just after the last frame.
            mCodec.queueInputBuffer(index, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            drain(true);
            mCodec.stop();
        } catch (Exception e) {
            Log.e(TAG, "release", e);
        } finally {
            // The codec and muxer are released even when stopping or draining failed.
            mCodec.release();
            mMuxer.release();
        }
    }

    private void drain(boolean endOfStream) {
        while (true) {
            int index = mCodec.dequeueOutputBuffer(mInfo, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Mid-stream, no output yet means return; at end of stream keep polling until the
                // end flag arrives.
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (!mMuxer.isStarted()) {
                    // The format change is where the output format becomes known, so the muxer's
                    // track is added then.
                    mMuxer.start(this);
                }
            } else if (index >= 0) {
                ByteBuffer data = mCodec.getOutputBuffer(index);
                boolean config = (mInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                // Codec-config buffers are skipped because that data is already in the output
                // format given to the muxer.
                if (!config && mInfo.size > 0 && data != null) {
                    if (!mMuxer.isStarted()) {
                        mMuxer.start(this);
                    }
                    // Position and limit narrow the buffer to just this sample.
                    data.position(mInfo.offset);
                    data.limit(mInfo.offset + mInfo.size);
                    mMuxer.muxVideoFrame(data, mInfo);
                }
                mCodec.releaseOutputBuffer(index, false);
                if ((mInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /**
     * Writes the full Y plane, then for each 2×2 block one interleaved U,V pair taken from its
     * top-left pixel, using integer BT.601 formulas. E.g. white (255,255,255) gives Y = ((220 ×
     * 255 + 128) >> 8) + 16 = 235, and U = V = 128.
     */
    private static byte[] toNv12(Bitmap bitmap, int width, int height) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // One Y byte per pixel plus a quarter-size U and V each, so width × height × 3 / 2 bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[j * width + i] = (byte) Math.max(0, Math.min(255, y));
                if ((j & 1) == 0 && (i & 1) == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
                }
            }
        }
        return yuv;
    }
}
