/*
 * Reads a "referrer" string from a broadcast's extras and pulls utm_source and utm_medium out of
 * it. Parsing first splits on plain '&' and '=' and, if either value is still missing, splits
 * again on the URL-encoded separators. Only when both values are found does it join them as
 * "source_medium", store that with a first-run flag in Pref and send it as an analytics event.
 */
package com.telredex.app.pts.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.Pref;

public class InstallReferrer extends BroadcastReceiver
{
    private static final String EQUALS = "%3D";
    private static final String AMPERSAND = "%26";
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        // If the extra is absent, referrer is null and the split below throws a
        // NullPointerException. The empty catch swallows it, so both values stay null and nothing
        // is saved.
        String referrer = extras.getString("referrer");

        String source = null;
        String medium = null;

        try{
            String[] split = referrer.split("&");
            for (int i = 0; i < split.length; i++) {
                // For example, "utm_source=google&utm_medium=cpc" gives source "google" and medium
                // "cpc". If a matching key has no '=' value, subSplit[1] throws, and the catch
                // ends all parsing.
                String[] subSplit = split[i].split("=");

                switch (subSplit[0]){
                    case "utm_source" :
                        source = subSplit[1];
                        break;
                    case "utm_medium" :
                        medium = subSplit[1];
                }
            }

            // Fall back to a URL-encoded referrer
            if(source == null || medium == null){
                // This pass handles input such as "utm_source%3Dgoogle%26utm_medium%3Dcpc". The
                // encoded separators contain no regex metacharacters, so split treats them
                // literally. A key seen again overwrites the earlier value.
                split = referrer.split(AMPERSAND);
                for (int i = 0; i < split.length; i++) {
                    String[] subSplit = split[i].split(EQUALS);
                    switch (subSplit[0]){
                        case "utm_source" :
                            source = subSplit[1];
                            break;
                        case "utm_medium" :
                            medium = subSplit[1];
                    }
                }
            }
        }catch (Exception e){

        }

        if(source != null && medium != null){
            // With the example values, ref becomes "google_cpc".
            String ref = source + "_" + medium;
            Pref.save(context, "pref_bool_first_run_from_market_reffer", true);
            Pref.save(context, "pref_str_reffer_data", ref);
            Analytics.send(context, "download_market_from_reffer_url", ref);
        }
    }
}
