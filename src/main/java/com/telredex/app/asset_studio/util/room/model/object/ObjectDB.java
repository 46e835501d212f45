package com.telredex.app.asset_studio.util.room.model.object;

/**
 * Fields shared by the studio's stored works: the thumbnail, the work type (Common.STICKER,
 * Common.ANISTICKER, ...) and the creation time in milliseconds.
 */
public class ObjectDB {
    protected String thumb;
    protected int type;
    protected long time;
}
