/*
 * Feeds a two-level list of theme categories: group titles come from FavoriteThemeItems once, at
 * construction, and each group's child keys are fetched again on every count and bind. A child row
 * shows the name ServerTypeNameMatcher gives for its key. A tap passes the raw key to the listener
 * set through setOnItemClickListener. Group headers only show their title.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ServerTypeNameMatcher;
import com.telredex.packet.pts.FavoriteThemeItems;

public class FavoriteCategoryAdapter extends BaseExpandableListAdapter {

    /**
     * Receives the category key stored on the tapped row, not its display name.
     */
    public interface OnItemClickListener {
        public void onItemClicked(String key);
    }

    private Context mContext;
    private String[] mCategoryGroupTitle;
    private FavoriteCategoryAdapter.OnItemClickListener mClickListener;

    public FavoriteCategoryAdapter(Context context) {
        mContext = context;
        // Titles are read once, so the group count stays fixed for this adapter's lifetime.
        mCategoryGroupTitle = FavoriteThemeItems.getGroupTitle(mContext);
    }

    public void setOnItemClickListener(FavoriteCategoryAdapter.OnItemClickListener listener) {
        mClickListener = listener;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    public int getChildrenCount(int groupPosition) {

        // A null sub-list counts as a group with no children.
        String[] listData = FavoriteThemeItems.getGroupSubList(mContext, groupPosition);
        if (listData == null) return 0;

        return listData.length;

    }

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.favorite_category_sub, null);
        }

        // Fetched again on each bind. childPosition stays in range only while this returns the
        // same array that getChildrenCount measured.
        String[] listData = FavoriteThemeItems.getGroupSubList(mContext, groupPosition);
        String categoryKey = listData[childPosition];
        String displayTitle = ServerTypeNameMatcher.getThemeName(mContext, categoryKey);

        TextView title = (TextView) convertView.findViewById(com.mobon.sdk.R.id.title);
        title.setText(displayTitle);

        // The key lives in the view's tag, so a recycled row reports the key of its latest
        // binding.
        convertView.setTag(categoryKey);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = (String) v.getTag();
                // Taps are dropped when no listener has been set.
                if (mClickListener != null) mClickListener.onItemClicked(key);
            }
        });

        return convertView;
    }

    public Object getGroup(int groupPosition) {
        return null;
    }

    public int getGroupCount() {
        if (mCategoryGroupTitle != null) return mCategoryGroupTitle.length;
        return 0;
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.favorite_category_header, null);
        }

        // groupPosition indexes the cached titles, whose length is what getGroupCount reports.
        String categoryGroup = mCategoryGroupTitle[groupPosition];

        TextView title = (TextView) convertView.findViewById(com.mobon.sdk.R.id.title);
        title.setText(categoryGroup);

        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * Children are not selectable through the list itself. Taps reach the listener through the
     * OnClickListener that getChildView sets on each row.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
