/*
 * Holds one animated sticker record, with a thumbnail, type and timestamp inherited from ObjectDB
 * plus a frames string and a speed, all read and written through plain accessors.
 */
package com.telredex.app.asset_studio.util.room.model;

import com.telredex.app.asset_studio.util.room.model.object.ObjectDB;

public class AnistickerDB extends ObjectDB {
    private long id;
    private String frames;
    private int speed;

    public AnistickerDB() {
    }

    /**
     * Stamps time with the current epoch milliseconds, while speed and id stay zero until their
     * setters run.
     */
    public AnistickerDB(String thumb, String frames, int type) {
        this.thumb = thumb;
        this.frames = frames;
        this.type = type;
        this.time = System.currentTimeMillis();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFrames(String frames) {
        this.frames = frames;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public long getId() {
        return id;
    }

    public String getFrames() {
        return frames;
    }

    public int getSpeed() {
        return speed;
    }
}
