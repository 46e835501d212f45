/*
 * Shows the launcher activities saved in an exclusion list kept through SharePref, with a delete
 * control on each row, and adds or removes entries in that list. The constructor asks the package
 * manager once for every launcher activity and keeps that snapshot. resetInstallAppList rebuilds
 * the rows by matching each saved package and activity pair against the snapshot. addPackage and
 * removePackage rewrite the whole saved array, then rebuild and notify, so the saved array decides
 * what is shown and mExceptAppList only mirrors it. Saved pairs with no match in the snapshot stay
 * saved but get no row.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.SharePref;

import java.util.ArrayList;
import java.util.List;

public class FallEffectExceptAppListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Rows in saved-array order, holding only saved pairs that matched a snapshot entry; getCount
     * and getView read this list directly.
     */
    private ArrayList<ResolveInfo> mExceptAppList = new ArrayList<ResolveInfo>();

    /**
     * Launcher activities as they were when the adapter was built; an app installed afterwards
     * cannot match until a new adapter is created.
     */
    private List<ResolveInfo> installAppList;
    private PackageManager pkgManager;

    public FallEffectExceptAppListAdapter(Context context) {
        mContext = context;

        pkgManager = context.getApplicationContext().getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        installAppList = pkgManager.queryIntentActivities(mainIntent, 0);

        resetInstallAppList();
    }

    private void resetInstallAppList() {
        // Clearing first makes each rebuild replace the rows instead of appending to them.
        mExceptAppList.clear();

        SharePref.ExceptAppInfo[] exceptApps = SharePref.loadExceptApps();
        if (exceptApps != null) {
            for (int i = 0; i < exceptApps.length; i++) {
                // The break stops at the first match, so each saved pair yields at most one row. A
                // pair saved twice would still give two rows, one per saved copy.
                for (ResolveInfo info : installAppList) {
                    if (info.activityInfo != null &&
                            info.activityInfo.packageName.equals(exceptApps[i].pkgName) &&
                            info.activityInfo.name.equals(exceptApps[i].activityName)) {
                        mExceptAppList.add(info);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Drops every saved copy of the pair, keeps all others in their order, and saves the result
     * even when nothing matched. With nothing saved, an empty array is written.
     */
    private void removePackage(String pkgName, String activityName) {

        ArrayList<SharePref.ExceptAppInfo> apps = new ArrayList<SharePref.ExceptAppInfo>();

        SharePref.ExceptAppInfo[] exceptApps = SharePref.loadExceptApps();
        if (exceptApps != null) {
            for (int i = 0; i < exceptApps.length; i++) {
                // A saved pair is kept when either its package or its activity name differs. Both
                // must equal the arguments for it to be dropped.
                if (!exceptApps[i].pkgName.equals(pkgName) || !exceptApps[i].activityName.equals(activityName)) {
                    SharePref.ExceptAppInfo app = new SharePref.ExceptAppInfo();
                    app.pkgName = exceptApps[i].pkgName;
                    app.activityName = exceptApps[i].activityName;
                    apps.add(app);
                }
            }
        }

        SharePref.saveExceptApps(apps.toArray(new SharePref.ExceptAppInfo[apps.size()]));

        resetInstallAppList();
        notifyDataSetChanged();
    }

    /**
     * True only when a saved pair equals both names exactly; a null or empty saved array gives
     * false.
     */
    private boolean isExist(String pkgName, String activityName) {
        SharePref.ExceptAppInfo[] apps = SharePref.loadExceptApps();
        if (apps != null && apps.length >= 1) {
            for (SharePref.ExceptAppInfo app : apps) {
                if (app.pkgName.equals(pkgName) && app.activityName.equals(activityName)) return true;
            }
        }

        return false;
    }

    /**
     * Appends one pair at the end of the saved array. The isExist check stops this method from
     * saving the same pair twice.
     */
    public void addPackage(String pkgName, String activityName) {
        if (isExist(pkgName, activityName)) return;

        SharePref.ExceptAppInfo[] apps = SharePref.loadExceptApps();

        SharePref.ExceptAppInfo[] tempApps;
        if (apps == null) {
            tempApps = new SharePref.ExceptAppInfo[1];
        } else {
            tempApps = new SharePref.ExceptAppInfo[apps.length + 1];
        }

        // Example: with 2 saved pairs, tempApps has length 3, indices 0 and 1 copy the old pairs,
        // and index 2 gets the new one. With nothing saved, only index 0 is filled.
        for (int i = 0; i < tempApps.length; i++) {
            tempApps[i] = new SharePref.ExceptAppInfo();
            if (apps == null) {
                if (i == 0) {
                    tempApps[i].pkgName = pkgName;
                    tempApps[i].activityName = activityName;
                }
            } else if (i == apps.length) {
                tempApps[i].pkgName = pkgName;
                tempApps[i].activityName = activityName;
            } else {
                tempApps[i].pkgName = apps[i].pkgName;
                tempApps[i].activityName = apps[i].activityName;
            }
        }

        SharePref.saveExceptApps(tempApps);

        resetInstallAppList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mExceptAppList == null) return 0;
        return mExceptAppList.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are not looked up through getItem or getItemId; getView reads mExceptAppList by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public static class ViewHolder {
        ImageView thumb;
        TextView title;
        LinearLayout removeApp;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(mContext);
            // Inflated with no parent, so the item layout's root layout parameters are not applied
            // from a parent.
            convertView = vi.inflate(R.layout.snow_effect_except_app_item, null);
            holder = new ViewHolder();
            holder.thumb = (ImageView) convertView.findViewById(R.id.img_app);
            holder.title = (TextView) convertView.findViewById(R.id.text_add_apps);
            holder.removeApp = (LinearLayout) convertView.findViewById(R.id.layout_delete_app);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ResolveInfo app = mExceptAppList.get(position);
        if (app != null) {
            holder.thumb.setImageDrawable(app.activityInfo.loadIcon(pkgManager));
            holder.title.setText(app.loadLabel(pkgManager).toString());
        }

        // The ResolveInfo goes in the delete view's tag, so a tap on a recycled row removes the
        // entry bound last, not the one first shown there.
        holder.removeApp.setTag(app);
        holder.removeApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResolveInfo app = (ResolveInfo) v.getTag();
                if (app != null) {
                    // removePackage saves, rebuilds the rows and notifies, so the row disappears
                    // at once.
                    removePackage(app.activityInfo.packageName, app.activityInfo.name);
                }
            }
        });

        return convertView;
    }
}
