/*
 * Shows an expandable list of the user's paid themes, one group per month for the current month
 * and the eleven before it, newest first. A month's items are not loaded up front: the first time
 * the list asks for a group's child count, a background thread requests that month's themes and
 * stores them in mHash under the month key. It then asks the list to refresh on the UI thread. The
 * refreshed count is served from the cache, and child rows are built from the cached array. Clicks
 * on a child row go to the registered IThumbItemClickListener.
 */
package com.telredex.app.pts.main.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.IThumbItemClickListener;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.SnsRequest;
import com.telredex.packet.pts.SnsResponse;
import com.telredex.packet.pts.ThemeItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class PaidThemeListAdapter extends BaseExpandableListAdapter{
	/**
	 * Format string that getGroupView fills with two arguments: the four-digit year, then the
	 * month digits.
	 */
	private final String mGroupTitle;
	private final String mDownloadPossbile;
	private ArrayList<String> mMonthList;

	private SimpleDateFormat mChildDateFormat;
	private LayoutInflater mInflater;
	/**
	 * Maps a "yyyyMM" month key to its themes. A missing key means the month has not been loaded
	 * yet, and getChildrenCount will start a fetch for it. An empty array means the server
	 * answered but had no themes for that month.
	 */
	private HashMap<String, ThemeItem[]> mHash;
	private Activity mActivity;
	
	private IThumbItemClickListener mThemeItemListener;
	
	public PaidThemeListAdapter(Activity activity) {
		mMonthList = new ArrayList<String>();
		mChildDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		mHash = new HashMap<String, ThemeItem[]>();
	
		mActivity = activity;
		mGroupTitle = mActivity.getString(R.string.year_month);
		mInflater = LayoutInflater.from(mActivity);
		mDownloadPossbile = mActivity.getString(R.string.used_theme_point);
		initMonthList();
	}

	/**
	 * Starts at the current month and steps back one month on each pass, so index 0 is the current
	 * month and index 11 is eleven months earlier. Each entry is six digits, year then month,
	 * which is the key used by mHash and sent as "wdate".
	 */
	private void initMonthList() {
		mMonthList = new ArrayList<String>();
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sd = new SimpleDateFormat("yyyyMM");
		for (int i = 0; i < 12; i++) {
			Date date = cal.getTime();
			mMonthList.add(sd.format(date));
			cal.add(Calendar.MONTH, -1);
		}
	}

	public void setOnThemeItemClickListener(IThumbItemClickListener themeItemListener) {
		mThemeItemListener = themeItemListener;
	}

	
	@Override
	public int getGroupCount() {
		if (mMonthList == null) {
			return 0;
		}
		return mMonthList.size();
	}

	@Override
	public int getChildrenCount(final int groupPosition) {
		
		
		// Fast path: once a month is cached, the count comes straight from the stored array and no
		// thread is started.
		ThemeItem[] childs = mHash.get(mMonthList.get(groupPosition));
		if (childs != null) {
			return childs.length;
		}

		// ThemeItem 받는다.

		new Thread(new Runnable() {

			@Override
			public void run() {
				// Locks on the adapter and checks the cache again inside the lock. If a second
				// thread for the same month starts before the first one stores its result, it
				// finds the entry and returns without sending another request.
				synchronized (PaidThemeListAdapter.this) {
					ThemeItem childs[] = mHash.get(mMonthList
							.get(groupPosition));
					
					if (childs != null) {
						mActivity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
							}
						});
						return;
					}

					try {
						SnsRequest request = new SnsRequest();
						// The request names the operation, the current user id and the month key
						// being asked for.
						request.getParams.put("req", "request_pay_theme_list");
						request.getParams.put("user_idx",
								AccountManager.getUserId(mActivity));
						request.getParams.put("wdate",
								mMonthList.get(groupPosition));
						Packet<?> packet = PTSSession.sendPacket(
								"http://sns.example:201/theme_sns/sns", new Packet<>(
										request));
						if (packet.getData() != null) {
							SnsResponse.ResponseThemeList responeThemeList = (SnsResponse.ResponseThemeList) packet
									.getData();
							// Only a reply whose result_set is "0" is cached. Null data, any other
							// result, or an exception leaves the key missing, so the next
							// getChildrenCount call for that month sends the request again.
							if (responeThemeList != null
									&& "0".equals(responeThemeList.result_set)) {
								
								
								// A successful reply with no theme_item is stored as an empty
								// month before the list is told to refresh.
								if (responeThemeList.theme_item != null) {
									mHash.put(mMonthList.get(groupPosition),
											responeThemeList.theme_item);
								} else {
									mHash.put(mMonthList.get(groupPosition),
											new ThemeItem[0]);
								}
								// The refresh must run on the UI thread. It makes the list call
								// getChildrenCount again, and that call now takes the cached fast
								// path.
								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										notifyDataSetChanged();
									}
								});
								
							}
						}
					} catch (Exception e) {
					}
				}
			}

		}).start();

		// Read again right after the thread starts. The fetch has usually not finished yet, so
		// this normally returns 0 until the refresh arrives.
		childs = mHash.get(mMonthList.get(groupPosition));

		if (childs == null) {
			return 0;
		}

		return childs.length;
	}

	@Override
	public Object getGroup(int i) {
		return mMonthList.get(i);
	}

	@Override
	public Object getChild(int i, int i2) {
		return null;
	}

	@Override
	public long getGroupId(int i) {
		return i;
	}

	@Override
	public long getChildId(int i, int i2) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = mInflater.inflate(R.layout.history_item_group, null);
		}
		String input = mMonthList.get(i);
		// Splits the month key after the fourth character, so "yyyyMM" becomes year "yyyy" and
		// month "MM" for the title format.
		String date = String.format(mGroupTitle, input.substring(0, 4),
				input.substring(4, input.length()));
		((TextView) view.findViewById(R.id.title)).setText(date);
		
		// b is the group's expanded state: the title is red while the group is open and black when
		// it is closed.
		if (b) {
			((TextView) view.findViewById(R.id.title)).setTextColor(mActivity.getResources().getColor(R.color.default_red_color));
		} else {
			((TextView) view.findViewById(R.id.title)).setTextColor(mActivity.getResources().getColor(R.color.setting_black_color));
		}
		return view;
	}

	@Override
	public View getChildView(final int parent, final int index, boolean b,
			View view, ViewGroup viewGroup) {
		ChildViewHolder holder;
		if(view == null){
			view = mInflater.inflate(R.layout.history_item_child, null);
			holder = new ChildViewHolder();
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.date = (TextView) view.findViewById(R.id.date);
			holder.pointInfo = (TextView) view.findViewById(R.id.info_point);			
			view.setTag(holder);
		}else{
			holder = (ChildViewHolder) view.getTag();
		}
		
		// Needs the month's array to be in mHash. That holds because the list only asks for
		// children after getChildrenCount returned a count above 0 from the cache.
		final ThemeItem item = mHash.get(mMonthList.get(parent))[index];
		holder.title.setText(item.title);
		holder.date.setText(item.whence);
		int point = item.point;
		// The point value is formatted as its absolute value, so -30 and 30 both show as 30.
		String msg = String.format(mDownloadPossbile, Math.abs(point));
		int color = mActivity.getResources().getColor(R.color.default_red_color);
		SpannableString ss = new SpannableString(msg);
		// The group index decides the color. The three most recent months (groups 0, 1 and 2) show
		// the part after the line break in blue; older months show it transparent.
		if(parent<3){
			color = mActivity.getResources().getColor(R.color.default_text_blue);
		}else{
			color = mActivity.getResources().getColor(R.color.default_transparent);
		}
		 // The formatted message must contain a line break. The color span runs from the first
		 // "\n" to the end of the message.
		 ss.setSpan(new ForegroundColorSpan(color),msg.indexOf("\n"), msg.length(), 0);
		 holder.pointInfo.setText(ss);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mThemeItemListener != null) {
					// Items from either of these two server types are not passed to the listener,
					// so clicking them does nothing.
					if ("themebot_shop".equals(item.serverType)||"ktm_shop".equals(item.serverType)) {
						return;
					}
					mThemeItemListener.onThumbClicked(item, item.serverType, 0,
							null);
				}
			}
		});
		return view;
	}

	@Override
	public boolean isChildSelectable(int i, int i2) {
		return false;
	}

	/**
	 * Stored in the row view's tag so a reused row skips the findViewById lookups.
	 */
	public static final class ChildViewHolder {
		public TextView title;
		public TextView date;
		public TextView pointInfo;
	}
}
