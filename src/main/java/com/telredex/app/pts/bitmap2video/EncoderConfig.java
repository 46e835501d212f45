package com.telredex.app.pts.bitmap2video;

/**
 * What a FrameEncoder makes: the output file, the frame size and rate, and the codec.
 */
public abstract class EncoderConfig {

    public abstract String getPath();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Must not be zero; FrameEncoder divides by it for timestamps.
     */
    public abstract int getFrameRate();

    public abstract int getBitRate();

    public abstract String getMimeType();
}
