/*
 * Adapter for a grid of stamp icons. It works from either a given list of StampRow entries, each
 * naming its own package, or, when that list is null, the icons of the one package passed in,
 * named icon0, icon1 and so on. A single EThemeManager draws every icon, and its current theme is
 * switched to each row's package before drawing. A tap passes the shown drawable to the listener
 * and records the icon in StampDB as recently used. A listener must be set before any icon is
 * tapped.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.db.StampDB;
import com.telredex.app.pts.db.StampDB.StampRow;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.EThemeManager;

import java.util.ArrayList;

public class EmoticonThumbNailAdapter extends BaseAdapter {

	private Context mContext;
	private String mPkgName;
	private EThemeManager mThemeManager;
	private ArrayList<StampDB.StampRow> mStampList;
	
	
	public OnIconClickListener mClickListener;

	public static interface OnIconClickListener {
		void onIconClicked(Drawable icon);
	}

	public void setOnIconClickListener(OnIconClickListener listener) {
		mClickListener = listener;
	}
	
	

	public EmoticonThumbNailAdapter(Context context, String pkg_name, ArrayList<StampDB.StampRow> list) {
		mContext = context;
		mPkgName = pkg_name;
		mStampList = list;
		mThemeManager = new EThemeManager(context);
		mThemeManager.setCurrentTheme(mPkgName);
	}
	@Override
	public int getCount() {
		// Uses the list size when a list was given; otherwise asks the theme manager how many
		// stamp icons the constructor's package has.
		int count = 0;
		if(mStampList != null) {
			count = mStampList.size();
		} else {
			count = mThemeManager.getStampIconCount();
		}
		return count;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup arg2) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(mContext)
					.inflate(R.layout.view_emoticon, null);
		}
		
		ImageView emoticon = (ImageView)v.findViewById(R.id.img_emoticon);
		LayoutParams params = (LayoutParams) emoticon.getLayoutParams();
		// Each icon is a square one quarter of the device width less 10dp. For example, a
		// 1080px-wide screen at density 3 gives (1080 - 30) / 4 = 262px.
		params.width = (DisplayHelper.getDeviceWidth(mContext) - DisplayHelper.PxFromDp(mContext, 10)) / 4;
		params.height = (DisplayHelper.getDeviceWidth(mContext) - DisplayHelper.PxFromDp(mContext, 10)) / 4;
		emoticon.setLayoutParams(params);
		
		
		if(mStampList != null) {
			StampRow row = mStampList.get(pos);
			// The shared theme manager keeps whatever theme was set last, so it is pointed at this
			// row's package before the drawable is fetched.
			mThemeManager.setCurrentTheme(row.pkg);

			// The tag stores the row or the icon name, so the click handler can tell which icon a
			// recycled view is showing right now.
			emoticon.setTag(row);
			emoticon.setImageDrawable(mThemeManager.getDrawable(row.nameNum, true));			
		} else {
			String iconName = "icon" + pos;
			emoticon.setTag(iconName);
			emoticon.setImageDrawable(mThemeManager.getDrawable(iconName, true));
		}
		emoticon.setClickable(true);
		emoticon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mStampList != null) {
					StampRow row = (StampRow)v.getTag();
					mThemeManager.setCurrentTheme(row.pkg);

					mClickListener.onIconClicked(((ImageView)v).getDrawable());
					saveRecentlyUsedIcon(row.pkg, row.nameNum);						
				} else {
					String iconName = (String)v.getTag();
					mClickListener.onIconClicked(((ImageView)v).getDrawable());
					saveRecentlyUsedIcon(mPkgName, iconName);	
				}
			}
		});
		
		return v;
	}
	
	private void saveRecentlyUsedIcon(String pkg, String iconName) {
		StampDB db = new StampDB(mContext);
		db.open();
		StampRow row = db.new StampRow();
		row.pkg = pkg;
		row.nameNum = iconName;
		
		
		// Any existing row for the same package and icon name is deleted before inserting, so each
		// icon is stored once, as a freshly inserted row.
		long idx = db.getIconIdx(row.pkg, row.nameNum);
		if(idx != -1)
			db.delete(idx);
		db.insert(row);
		db.close();
		
	}

}
