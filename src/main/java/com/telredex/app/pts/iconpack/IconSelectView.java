/*
 * Reads the opener's arguments, builds the picker screen and starts loadApps. loadApps queries
 * launcher activities on a background thread, drops packages already chosen, sorts by display name
 * and loads the labels there as well. The UI thread then swaps the results into mApps and mLabels
 * together, so their indexes match, and AppAdapter draws one icon and label per grid cell. A tap
 * sends the chosen entry back with setResult.
 */
package com.telredex.app.pts.iconpack;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picks one installed app (a launcher activity). The choice goes back to the opener through
 * setResult with the "result" argument as result code: "pkgName", "activityName", "appName",
 * the opener's "idx" and the ResolveInfo as "test". Apps listed in "sapp" are already chosen and
 * left out.
 */
public class IconSelectView extends BaseFragment {

    private View mThisView;
    private GridView mGridView;
    private View mProgress;
    private final List<ResolveInfo> mApps = new ArrayList<>();
    private final List<String> mLabels = new ArrayList<>();
    private AppAdapter mAdapter;
    /**
     * Handed back unchanged, so the opener knows which of its slots the pick fills.
     */
    private int mIdx;
    /**
     * Used as the result code of setResult; it is 0 when the arguments lack "result", since getInt
     * defaults to 0.
     */
    private int mResultCode;
    /**
     * Empty by default, so the filter's contains call works when "sapp" is not given.
     */
    private List<String> mSelected = Collections.emptyList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mIdx = args.getInt("idx");
            mResultCode = args.getInt("result");
            String[] sapp = args.getStringArray("sapp");
            if (sapp != null) {
                // Arrays.asList gives a fixed-size list view over the passed array.
                mSelected = Arrays.asList(sapp);
            }
        }
        mThisView = inflater.inflate(R.layout.view_icon_select_layout, container, false);

        TitleBar titleBar = new TitleBar(getActivity());
        titleBar.setTitleName("앱 선택");
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {
            }
        });
        ((FrameLayout) mThisView.findViewById(R.id.title_layout)).addView(titleBar);

        mProgress = mThisView.findViewById(R.id.showProgress);
        mGridView = (GridView) mThisView.findViewById(R.id.app_gridView);
        mAdapter = new AppAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position indexes mApps and mLabels, because both are replaced in one
                // UI-thread step.
                ResolveInfo info = mApps.get(position);
                Bundle b = new Bundle();
                b.putString("pkgName", info.activityInfo.packageName);
                b.putString("activityName", info.activityInfo.name);
                b.putString("appName", mLabels.get(position));
                b.putInt("idx", mIdx);
                // The whole ResolveInfo also travels as a Parcelable, next to the plain strings.
                b.putParcelable("test", info);
                setResult(mResultCode, b);
            }
        });
        loadApps();
        return mThisView;
    }

    /** Lists the launcher apps off the main thread, sorted by name. */
    private void loadApps() {
        // Shown until the UI-thread step of the loader hides it.
        mProgress.setVisibility(View.VISIBLE);
        // Taken on the UI thread before the thread starts, while getActivity is still known to be
        // attached.
        final PackageManager pm = getActivity().getPackageManager();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> found = new ArrayList<>();
                for (ResolveInfo ri : pm.queryIntentActivities(intent, 0)) {
                    // Filtering by package name drops every launcher activity of a chosen package,
                    // even one with several entries.
                    if (!mSelected.contains(ri.activityInfo.packageName)) {
                        found.add(ri);
                    }
                }
                // DisplayNameComparator orders by the label each entry loads through pm.
                Collections.sort(found, new ResolveInfo.DisplayNameComparator(pm));
                final List<String> labels = new ArrayList<>();
                for (ResolveInfo ri : found) {
                    // Labels are loaded here, off the UI thread, in the same order as found, so
                    // label i belongs to app i.
                    labels.add(ri.loadLabel(pm).toString());
                }
                // If the fragment detached during the query, the results are dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both lists are swapped before notifyDataSetChanged, so the adapter never
                        // sees them with different sizes.
                        mApps.clear();
                        mApps.addAll(found);
                        mLabels.clear();
                        mLabels.addAll(labels);
                        mAdapter.notifyDataSetChanged();
                        mProgress.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    private class AppAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public Object getItem(int position) {
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused; only a missing one is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_icon_select_layout, parent, false);
            }
            // The icon is loaded on each bind, on the UI thread.
            ResolveInfo info = mApps.get(position);
            ((ImageView) convertView.findViewById(R.id.app_img)).setImageDrawable(
                    info.loadIcon(parent.getContext().getPackageManager()));
            ((TextView) convertView.findViewById(R.id.app_text)).setText(mLabels.get(position));
            return convertView;
        }
    }
}
