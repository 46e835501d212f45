/*
 * Fetches the device's advertising ID from Google Play services on a background thread and returns
 * it as the task result, or null if the lookup throws. The caller builds the task with a Context
 * and starts it through executeSync. On API levels that have it, executeSync uses the shared
 * thread-pool executor; otherwise it uses the default execute. onPostExecute ignores the result.
 */
package com.telredex.app.pts.network;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class GoogleAppIdTask extends AsyncTask<Void, Void, String> {

    /**
     * Kept for the task's lifetime and passed to the advertising-ID lookup in doInBackground.
     */
    protected Context mContext = null;

    public GoogleAppIdTask(Context context) {
        mContext = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        AdvertisingIdClient.Info adInfo = null;
        String adId = null;
        try {

            // This call blocks, so it must run off the main thread. Every exception below is only
            // logged and leaves adId null.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
            adId = adInfo.getId();
            Log.d("EHIS", "adid : " + adId);

        } catch (IllegalStateException e) {
            Log.d("EHIS", "IllegalStateException" + e);
        } catch (GooglePlayServicesRepairableException e) {
            Log.d("EHIS", "GooglePlayServicesRepairableException" + e);
        } catch (IOException e) {
            Log.d("EHIS", "IOException" + e);
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.d("EHIS", "GooglePlayServicesNotAvailableException" + e);
        } catch (Exception e) {
            Log.d("EHIS", "Exception" + e);
        }
        return adId;
    }

    @Override
    protected void onPostExecute(String result) {

    }

    public void executeSync() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            execute();
        }
    }
}
