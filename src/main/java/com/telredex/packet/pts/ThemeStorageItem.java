/*
 * Serializable entry for a stored theme: its name, its path, and whether it is applied or the base
 * theme.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class ThemeStorageItem implements
Serializable {

    private static final long serialVersionUID = -7778907004559152438L;

    public String themeName;
    public String themePath;
    public boolean isApplyTheme;
    public boolean isBaseTheme;
}
