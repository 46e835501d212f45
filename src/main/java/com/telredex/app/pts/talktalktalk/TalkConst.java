/*
 * Holds shared talk constants: an image download folder under external storage and two
 * line-spacing values.
 */
package com.telredex.app.pts.talktalktalk;

import android.os.Environment;

public class TalkConst {
    public static final String TALK_IMAGE_DOWNLOAD = Environment.getExternalStorageDirectory() + "/example_co/talk/";
    public static final int TALK_LINE_SPACE_RATE = 1;
    public static final int TALK_LINE_SPACE_VALUE = 15;
}
