/*
 * Runs one of two memory-cleaning requests off the main thread through the AndroidX loader
 * framework. The constructor's type argument picks the request. Every start forces a fresh load,
 * and the result delivered to the loader's callbacks is always one of the two status integers,
 * boxed as an Object.
 */
package com.telredex.app.pts.widget.cleaner.data;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import androidx.loader.content.AsyncTaskLoader;

import java.util.List;

public class CleanAppLoader extends AsyncTaskLoader<Object> {

    public static int REQ_SUCCESS = 0;
    public static int REQ_FAILED = 1;

    public static final int REQ_CLEAN_01 = 701;
    public static final int REQ_CLEAN_02 = 702;

    private Context mContext;
    private ActivityManager mActivityManager;
    private int mType;

    public CleanAppLoader(Context context, int type) {
        super(context);
        this.mContext = context;
        this.mType = type;
        this.mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // AsyncTaskLoader does not run loadInBackground merely because it was started, so
        // forceLoad is needed here or no result would ever be delivered.
        forceLoad();
    }

    @Override
    public Object loadInBackground() {
        // Any type other than the two request codes falls through to REQ_FAILED. Both known codes
        // return REQ_SUCCESS even when their work throws, because each case catches its own
        // exceptions.
        switch (this.mType) {
            case REQ_CLEAN_01:
                try {
                    List<ActivityManager.RunningAppProcessInfo> procList =
                            mActivityManager.getRunningAppProcesses();
                    for (ActivityManager.RunningAppProcessInfo procInfo : procList) {
                        // Only processes ranked as background or service are targeted, so
                        // foreground and visible processes are left running.
                        if ((procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND)
                                || (procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE)) {
                            mActivityManager.killBackgroundProcesses(procInfo.processName);
                            // After the activity manager is asked to stop the package's background
                            // processes, the matching pid is also sent SIGKILL directly.
                            Process.sendSignal(procInfo.pid, Process.SIGNAL_KILL);
                            System.gc();
                        }
                    }
                } catch (Exception pEx) {
                    pEx.printStackTrace();
                }
                return REQ_SUCCESS;
            case REQ_CLEAN_02:
                try {
                    ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                    mActivityManager.getMemoryInfo(memInfo);
                } catch (Exception pEx) {}
                return REQ_SUCCESS;
        }
        return REQ_FAILED;
    }

}
