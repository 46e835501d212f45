/*
 * Mutable holder that pairs an app's package name and integer id with a Debug.MemoryInfo snapshot.
 * Each field stays unset (null or zero) until its setter is called, and each getter returns the
 * stored reference as is.
 */
package com.telredex.app.pts.widget.cleaner.data;

import android.os.Debug;

public class CleanAppData {

    private int appId;
    private Debug.MemoryInfo memorySize;
    private String packageName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppId(int id) {
        this.appId = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setMemorySize(Debug.MemoryInfo size) {
        this.memorySize = size;
    }

    public Debug.MemoryInfo getMemorySize() {
        return memorySize;
    }

}
