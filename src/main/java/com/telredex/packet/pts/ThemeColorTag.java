/*
 * Serializable color tag for a theme: color values in three notations, a frequency, a label and an
 * ordering index.
 */
package com.telredex.packet.pts;

import android.os.Parcel;

import java.io.Serializable;

public class ThemeColorTag implements Serializable {

    public int themeId;
    public String themeType;
    public String hsvColor;
    public String rgbColor;
    public String colorFrequency;
    public String label;
    public String hexColor;
    public int ordering;

    /**
     * Reads from a Parcel in the order int, six strings, int, so whatever wrote the Parcel must
     * have written the same types in that same order.
     */
    protected ThemeColorTag(Parcel in) {
        this.themeId = in.readInt();
        this.themeType = in.readString();
        this.hsvColor = in.readString();
        this.rgbColor = in.readString();
        this.colorFrequency = in.readString();
        this.label = in.readString();
        this.hexColor = in.readString();
        this.ordering = in.readInt();
    }
}
