/*
 * Lists installed apps whose package starts with the theme prefix, then reads drawables from one
 * chosen theme's resources. setCurrentTheme must be called first: it sets the package and
 * Resources that the stamp count and drawable lookups use. The stamp count probes icon0, icon1 and
 * so on until a name has no resource id. Drawables are cached per theme package and name.
 */
package com.telredex.app.pts.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Emoticon stamps of the installed messenger theme apps: drawables icon0, icon1, ... in each theme package. */
public class EThemeManager {
    private static final String THEME_PACKAGE_PREFIX = "com.kakao.talk.theme.";

    private final Context mContext;
    private final Map<String, Drawable> mCache = new HashMap<>();
    private String mPackage;
    private Resources mResources;

    public EThemeManager(Context context) {
        mContext = context;
    }

    public List<String> getThemePackageList() {
        List<String> list = new ArrayList<>();
        for (ApplicationInfo info : mContext.getPackageManager().getInstalledApplications(0)) {
            if (info.packageName.startsWith(THEME_PACKAGE_PREFIX)) list.add(info.packageName);
        }
        return list;
    }

    public void setCurrentTheme(String pkg) {
        mPackage = pkg;
        try {
            mResources = mContext.getPackageManager().getResourcesForApplication(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package leaves mResources null, so the count is 0 and every drawable
            // lookup returns null.
            mResources = null;
        }
    }

    public int getStampIconCount() {
        int count = 0;
        while (mResources != null && mResources.getIdentifier("icon" + count, "drawable", mPackage) != 0) count++;
        return count;
    }

    /** useCache keeps the drawable for the next call with the same theme and name. */
    public Drawable getDrawable(String name, boolean useCache) {
        String key = mPackage + "/" + name;
        if (useCache && mCache.containsKey(key)) return mCache.get(key);
        Drawable d = null;
        int id = mResources == null ? 0 : mResources.getIdentifier(name, "drawable", mPackage);
        if (id != 0) d = mResources.getDrawable(id, null);
        // A missing drawable is cached as null too, so later cached calls return null without
        // another lookup.
        if (useCache) mCache.put(key, d);
        return d;
    }
}
