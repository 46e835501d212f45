/*
 * Grid adapter that shows theme thumbnails in three columns, sizing each thumbnail from the screen
 * width and loading its image through ImageManager3. Tapping a thumbnail passes the whole theme
 * array, the tapped item and its position to ISendThemeListener. A "new" badge is shown for items
 * whose modifyDate plus one day is later than the moment the adapter was created.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.ThemeItem;

import java.util.Calendar;
import java.util.Date;

public class ThemeAdapter extends BaseAdapter {
	private Context mContext;
	private ThemeItem[] mThemeList;
	public int mType;

	private CategoryItem[] mCategoryItemList;

	private DisplayMetrics mDisplayMetrics;
	private Calendar mCalendar;
	/**
	 * Set once in the constructor, so the "new" check compares against creation time, not the time
	 * of binding.
	 */
	private Date mNow;

	private ISendThemeListener iSendThemeListener;

	public void setISendThemeListener(ISendThemeListener iSendThemeListener) {
		this.iSendThemeListener = iSendThemeListener;
	}

	public ThemeAdapter(Context context, ThemeItem[] themeList) {
		try {
			mThemeList = themeList;
			mContext = context;
			mCalendar = Calendar.getInstance();
			mNow = new Date();
			mDisplayMetrics = mContext.getResources().getDisplayMetrics();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		// A null theme array gives an empty grid.
		if (mThemeList == null) {
			return 0;
		} else {
			return mThemeList.length;
		}
	}

	@Override
	public Object getItem(int arg0) {
		// Always null; clicks get their data from the array directly.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	private class ViewHolder {
		public ImageView thumb;
		public TextView title;
		public ImageView themeNew;
	}

	/**
	 * Truncates toward zero: 0.5dp at density 2.0 is 1px, but at density 1.5 it is 0px.
	 */
	public int PxFromDp(float dp) {
		Resources r = mContext.getResources();
		return (int) (dp * r.getDisplayMetrics().density);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_theme_item, null);
			holder = new ViewHolder();
			holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
			holder.title = (TextView) convertView.findViewById(R.id.thumb_text);
			holder.themeNew = (ImageView) convertView.findViewById(R.id.img_new);

			// On a 1080px-wide screen at density 3: gridWidth = 360, PxFromDp(2) = 6, and (360 -
			// 6) / 3 * 5 = 118 * 5 = 590, with integer division done before the multiply.
			int gridWidth = mDisplayMetrics.widthPixels / 3;
			int height = (gridWidth - PxFromDp(2)) / 3 * 5;


			convertView.setTag(holder);

			// Size is set only when the view is inflated; recycled views keep it.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(gridWidth, height);
			param.setMargins(0, 0, 0, 0);
			holder.thumb.setLayoutParams(param);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Half a dp in pixels, used as the gap between grid cells.
		int OneDp = PxFromDp(0.5f);

		// Column is position % 3: the first column has no left padding, the middle one is padded
		// on all sides, and the last one has no left or right padding.
		if (position % 3 == 0) {
			convertView.setPadding(0, OneDp, OneDp, OneDp);
		} else if (position % 3 == 1) {
			convertView.setPadding(OneDp, OneDp, OneDp, OneDp);
		} else if (position % 3 == 2) {
			convertView.setPadding(0, OneDp, 0, OneDp);
		}

		final ThemeItem item = mThemeList[position];

		ImageManager3.getInstance(mContext).displayImage(item.thumbUrl, holder.thumb);

		holder.thumb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Needs the listener to be set beforehand, since it is called without a null
				// check.
				iSendThemeListener.onSendTheme(mThemeList, item, position);
			}
		});

		holder.title.setText(item.title);

		if (item.modifyDate != null) {
			// Shows the badge when modifyDate + 1 day > mNow, for example an item changed 12 hours
			// before creation; when modifyDate is null the badge visibility is left untouched.
			mCalendar.setTimeInMillis(item.modifyDate);
			mCalendar.add(Calendar.DATE, 1);

			if (mCalendar.getTimeInMillis() > mNow.getTime()) {
				holder.themeNew.setVisibility(View.VISIBLE);
			} else {
				holder.themeNew.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}
