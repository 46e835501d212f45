/*
 * Sink started with a FrameEncoder that takes encoded video buffers with their MediaCodec info.
 */
package com.telredex.app.pts.bitmap2video;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface FrameMuxer {

    void start(FrameEncoder encoder);

    void release();

    void muxVideoFrame(ByteBuffer buffer, MediaCodec.BufferInfo info);

    boolean isStarted();

}
