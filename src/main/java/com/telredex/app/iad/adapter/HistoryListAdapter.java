/*
 * Shows a user's point history grouped by month in an expandable list. mMonthList holds yyyyMM
 * keys in group order, from the newest month down to the registration month, and mHash maps each
 * key to that month's PointHistory array. getGroupView turns a key into a title and expands any
 * group it draws collapsed. getChildView formats one history entry and colors the point change by
 * its sign. getChildrenCount returns 0 for months with no entry in mHash, so getChildView is not
 * asked for rows in those months.
 */
package com.telredex.app.iad.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.packet.iad.Packet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class HistoryListAdapter extends BaseExpandableListAdapter {
	AnimationDrawable frameAnimation;
	private Activity mActivity;
	private Packet.AccountInfo mAccountInfo;
	private LayoutInflater mInflater;
	private ArrayList<String> mMonthList = new ArrayList<String>();
	private HashMap<String, Packet.PointHistory[]> mHash;
	/**
	 * Reused for every child row to print the entry time as a date plus hours and minutes.
	 */
	private SimpleDateFormat mChildDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private final String mGroupTitle;
	private final String mPointHistoryGet;
	private final String mPointHistoryUse;


	public ProgressDialog mDialog = null;
	
	public HistoryListAdapter(Activity activity) {
		mInflater = LayoutInflater.from(activity);
		mActivity = activity;
		mGroupTitle = activity.getString(R.string.year_month);
		mHash = new HashMap<String, Packet.PointHistory[]>();
		mPointHistoryGet = activity.getString(R.string.point_history_get);
		mPointHistoryUse = activity.getString(R.string.point_history_use);
	}

	/**
	 * Steps a calendar back one month at a time from now, adding each month key while it is still
	 * after the registration time. For registration in month M and today in month M+3 on an
	 * earlier day of the month, the loop adds M+3, M+2 and M+1, then stops because the same day in
	 * month M falls before registration. M is then appended afterwards. Does nothing until
	 * mAccountInfo is set.
	 */
	private void initMonthList() {
		if (mAccountInfo == null) return;
		
		mMonthList = new ArrayList<String>();
		Calendar joinedCal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		Date registeredDate;
		registeredDate = new Date(mAccountInfo.regDate);
		

		while(joinedCal.getTime().after(new Date(mAccountInfo.regDate))) {
			Date date = joinedCal.getTime();
			mMonthList.add(sdf.format(date));
			joinedCal.add(Calendar.MONTH, -1);
		}

		String strRegistration = sdf.format(registeredDate);
		// Adds the registration month only when the loop did not already end on it, so it appears
		// exactly once at the end.
		if (mMonthList.size() == 0 || !mMonthList.get(mMonthList.size()-1).equals(strRegistration)) {
			mMonthList.add(strRegistration);
		}
	}
	
	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {		
		final ChildViewHolder vh;
		if(view == null) {
			view = mInflater.inflate(R.layout.history_item_child, null);
			vh = new ChildViewHolder();
			vh.title = (TextView)view.findViewById(com.mobon.sdk.R.id.title);
			vh.date = (TextView)view.findViewById(com.ogq.phonethemeshop.R.id.date);
			vh.pointInfo = (TextView)view.findViewById(R.id.info_point);
			vh.topLine = (ImageView)view.findViewById(R.id.top_line);

			view.setTag(vh);
		} else {
			vh = (ChildViewHolder)view.getTag();
		}
		
		// Only the first entry of a month shows the top separator line; the visibility is reset on
		// each call because rows are recycled across positions.
		if (childPosition == 0) {
			vh.topLine.setVisibility(View.VISIBLE);
		} else {
			vh.topLine.setVisibility(View.GONE);
		}
		
		Packet.PointHistory[] packet = mHash.get(mMonthList.get(groupPosition));
		final Packet.PointHistory info = packet[childPosition];        
		vh.title.setText(info.adTitle);
		vh.date.setText(mChildDateFormat.format(new Date(info.date)));
		
		// Negative points are spending and keep the red color; zero and positive values are
		// earnings and are shown in blue. Both formats receive the absolute value.
		int color = mActivity.getResources().getColor(R.color.default_red_color);
		String strPoint = null;
		if (info.point < 0) {
			strPoint = String.format(mPointHistoryUse, Math.abs(info.point));
		} else {
			strPoint = String.format(mPointHistoryGet, Math.abs(info.point));
			color = mActivity.getResources().getColor(R.color.default_text_blue);
		}
		SpannableString ss = new SpannableString(strPoint);
		// The span runs from the first newline to the end, so both format strings must contain a
		// newline; without one, indexOf returns -1 and setSpan rejects the range.
		ss.setSpan(new ForegroundColorSpan(color), strPoint.indexOf("\n"), strPoint.length(), 0);
		vh.pointInfo.setText(ss);
		
		return view;
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		Packet.PointHistory[] packet = mHash.get(mMonthList.get(groupPosition));
        if (packet != null) return packet.length;
        
		return (packet == null ? 0 : packet.length);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}
	
	@Override
	public Object getGroup(int groupPosition) {
		return mMonthList.get(groupPosition);
	}
	
	@Override
	public int getGroupCount() {
		return (mMonthList == null) ? 0 : mMonthList.size();
	}
	
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		if(view == null) {
			view = mInflater.inflate(R.layout.history_item_group, null);
		}
		
		view.findViewById(R.id.prog).setVisibility(View.GONE);
		String yearMonth = mMonthList.get(groupPosition);
		// Splits a yyyyMM key into its first four characters and the remaining ones, passed as the
		// two arguments of the year_month format.
		String title = String.format(mGroupTitle, yearMonth.substring(0, 4), yearMonth.substring(4, yearMonth.length()));
		((TextView)view.findViewById(com.mobon.sdk.R.id.title)).setText(title);
		// Expanding a collapsed group as it is drawn keeps every month open; this cast requires
		// the parent to be an ExpandableListView.
		if (!isExpanded) {
			((ExpandableListView) parent).expandGroup(groupPosition);
		}
		
		return view;
	}


	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	public static final class ChildViewHolder {
		public TextView title;
		public TextView date;
		public TextView pointInfo;
		public ImageView topLine;
	}
	
	public void showProgressDialog() {
		((BaseActivity)mActivity).showProgressDialog();
	}
	
	public void hideProgressDialog() {
		((BaseActivity)mActivity).hideProgressDialog();
	}	
}
