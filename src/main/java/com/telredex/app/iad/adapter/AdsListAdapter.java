/*
 * Backs a list of ad entries (Packet.AdInfo) and shows a detail popup when one is tapped. getView
 * inflates or reuses a row and hands it to decoIADView, which fills the thumbnail, type badge,
 * title, summary and point text from mList. onItemClick checks the login session on a worker
 * thread. It then inflates the popup on the UI thread, fills it through handleIADItemClick and
 * shows it with BottomPopup. The shared progress dialog is shown before each background step and
 * hidden from the UI thread once that step ends.
 */
package com.telredex.app.iad.adapter;

import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.popup.BottomPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.packet.iad.Packet;

import java.net.URLEncoder;

public class AdsListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	AnimationDrawable frameAnimation;
	private BaseActivity mActivity;
	/**
	 * Starts as an empty array so getCount and getItemId work before any load; initAdsList sets it
	 * to null for a short time.
	 */
	private Packet.AdInfo[] mList;
	private LayoutInflater mInflater;

	public ProgressDialog mDialog = null;
	private OnListDataRefreshCompletedListener mDataRefreshListener;

	/**
	 * Localized suffix appended after the point number in both the row and the popup.
	 */
	private String mStrPoint;
	/**
	 * Holds the OK button label read in handleIADItemClick, which onItemClick then sends with the
	 * analytics event, so it keeps the text of the most recently opened popup.
	 */
	String btn_text = "";

	public AdsListAdapter(BaseActivity activity) {
		mActivity = activity;
		mList = new Packet.AdInfo[0];
		mInflater = LayoutInflater.from(activity);
		mStrPoint = activity.getString(R.string.point);
	}

	public void setOnDataRefreshCompletedListener(OnListDataRefreshCompletedListener listener) {
		mDataRefreshListener = listener;
	}

	/**
	 * Clears the list, then on a worker thread puts back an empty array if it is still null. It
	 * then posts to the UI thread to hide the progress dialog, refresh the rows and call the
	 * listener. The listener is called without a null check, so setOnDataRefreshCompletedListener
	 * must be called first.
	 */
	public synchronized void initAdsList() {
		showProgressDialog();
		mList = null;
		new Thread(new Runnable() {
			@Override
			public void run() {
				if(mList == null) {
					mList = new Packet.AdInfo[0];
				}

				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						try {
							hideProgressDialog();
						} catch (Exception e) {
						}
						notifyDataSetChanged();
						mDataRefreshListener.dataRefreshCompleted(AdsListAdapter.this);		
					}
				});

			}
		}).start();
	}
	
	@Override
	public int getCount() {
		// Catching here yields 0 while initAdsList has mList set to null.
		int cnt = 0;

		try {
			cnt += mList.length;
		} catch (Exception ignore) { }

		return cnt;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		// Positions inside the array use the ad's _id as the row id; any other position falls back
		// to the position itself.
		return ((position < mList.length)) ? mList[position]._id.intValue() : position;
	}
	
	/**
	 * Keeps only the first entry of a comma-separated list, so "a.png,b.png" gives "a.png"; null
	 * stays null.
	 */
	private String getThumbnailUrl(String urls) {
		if (urls == null) return null;
		return urls.split(",")[0];
	}
	
	/**
	 * Maps a one-letter ad type code to its localized label. Callers pass the last character of
	 * AdInfo.adType, and any unknown code yields an empty label.
	 */
	public String getTypeName(String type) {
		if ("d".equals(type)) return mActivity.getString(R.string.download);
		else if ("i".equals(type)) return mActivity.getString(R.string.image);
		else if ("q".equals(type)) return mActivity.getString(R.string.quiz);
		else if ("s".equals(type)) return mActivity.getString(R.string.join);
		else if ("y".equals(type)) return mActivity.getString(R.string.survey);
		else if ("v".equals(type)) return mActivity.getString(R.string.video);
		else if ("a".equals(type)) return mActivity.getString(R.string.action);
		else return "";
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
	
			// ViewHolder caches the row's child views in the view tag so recycled rows skip
			// findViewById.
			final ViewHolder vh;
			if(view == null) {
				view = mInflater.inflate(R.layout.ad_list_item, null);
				ViewHolder holder = new ViewHolder();
				holder.thumb = (FadeImageView) view.findViewById(R.id.thumbnail);
				holder.adType = (TextView) view.findViewById(R.id.ad_type);
				holder.title = (TextView) view.findViewById(com.mobon.sdk.R.id.title);
				holder.summary = (TextView) view.findViewById(R.id.summary);
				holder.point = (TextView) view.findViewById(R.id.point);

				view.setTag(holder);
				vh = holder;

			}else {
				vh = (ViewHolder)view.getTag();				

			}
			// Any failure while binding, such as an empty adType, is printed, and the row is
			// returned showing whatever it held before.
			try {
				decoIADView(vh, position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return view;
	}
	
	public static final class ViewHolder {
		public FadeImageView thumb;
		public TextView adType;
		public TextView title;
		public TextView summary;
		public TextView point;
		
	}
	
	public void decoIADView(ViewHolder vh, int position) throws Exception {
		Packet.AdInfo ad = mList[position];

		String imgUrl = getThumbnailUrl(ad.url_img);

		try {
			String fileName = null;
			// Only the part after the last slash is percent-encoded. For ".../my img.png",
			// URLEncoder gives "my+img.png", and replacing "+" with "%20" yields "my%20img.png",
			// while the host and path stay as they were.
			fileName = imgUrl.substring(imgUrl.lastIndexOf("/")+1);
			imgUrl = imgUrl.substring(0, imgUrl.lastIndexOf("/")+1) + URLEncoder.encode(fileName, "utf-8").replace("%2F", "/").replaceAll("\\+", "%20");
		} catch(Exception e) {
			//NOTE: 이미지 url이 없으면 예외남
		}

		// When the ad has no image URL, the substring call throws before any reassignment, so
		// imgUrl is still null here.
		vh.thumb.setTag(imgUrl);
		Glide.with(mActivity).load(imgUrl).into(vh.thumb);  
		// The badge uses only the last character of adType, so a code like "xa" shows the action
		// label.
		vh.adType.setText(getTypeName(ad.adType.substring(ad.adType.length()-1)));
		vh.adType.setBackgroundColor(mActivity.getResources().getColor(R.color.default_red_color));
		vh.title.setText(ad.title);
		vh.summary.setText(ad.summary);
		String point_str = String.valueOf(ad.point);
		SpannableString ss = new SpannableString(point_str + mStrPoint);
		vh.point.setText(ss);
	}
	
	/**
	 * Fills an inflated popup_ad_base view with the same data as the row and sets the OK label,
	 * which it also records in btn_text. The cancel button is styled differently depending on
	 * whether the ad is an action ad.
	 */
	@SuppressWarnings("deprecation")
	public void handleIADItemClick(View view, int position, long id) {
		Packet.AdInfo ad = mList[position];
		view.findViewById(R.id.ad_type).setVisibility(View.VISIBLE);
		view.findViewById(R.id.point).setVisibility(View.VISIBLE);
		
		((TextView)view.findViewById(R.id.ad_type)).setText(getTypeName(ad.adType.substring(ad.adType.length()-1)));
		String point_str = String.valueOf(ad.point);
		SpannableString ss = new SpannableString(point_str + mStrPoint);
		((TextView)view.findViewById(R.id.point)).setText(ss);
		
		String imgUrl = getThumbnailUrl(ad.url_img);
		FadeImageView thumb = ((FadeImageView)view.findViewById(R.id.thumbnail));
		thumb.setTag(imgUrl);
		Glide.with(mActivity).load(imgUrl).into(thumb);
		

		((TextView)view.findViewById(com.mobon.sdk.R.id.title)).setText(ad.title);
		((TextView)view.findViewById(R.id.summary)).setText(ad.summary);
		((TextView)view.findViewById(R.id.btn_ok)).setText(R.string.take_it);
		btn_text = ((TextView)view.findViewById(R.id.btn_ok)).getText().toString();
		view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		
		// isAction is true when any character of adType is 'a' or 'A', not only the last character
		// that picks the badge label.
		boolean isAction = false;
		
		for(int i=0; i<ad.adType.length(); i++) {			
			String str = String.valueOf(ad.adType.charAt(i));
			if(str.equalsIgnoreCase("a"))			
				isAction = true;
			
		} 
		
		// Non-action ads get a transparent "get point" cancel button beside a red OK button; its
		// listener closes the popup.
		if(!isAction) {
			((TextView)view.findViewById(R.id.btn_cancel)).setText(R.string.get_point);
			view.findViewById(R.id.btn_cancel).setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.Transparent));
			view.findViewById(R.id.btn_ok).setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.selector_btn_red));
			view.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
			view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					BottomPopup.hidePopup();
				}
			});	
		}		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
		showProgressDialog();
		new Thread(new Runnable() {			
			@Override
			public void run() {
				try {
					// With no session, an auto-login is tried; if that also fails, the user is
					// sent to the login selector instead of the popup.
					if(SessionHolder.hasSession() == false)
						if(SessionHolder.loginIfAutoChecked() == false) {
							closeProgress();
							moveToLoginPage();
							return;
						}
				} catch (Exception e) {
					// Any exception from the session check ends the click with an unknown-error
					// toast.
					closeProgress();					
					toastMsg(R.string.unknown_error);
					e.printStackTrace();
					return;
				}				
				mActivity.runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						hideProgressDialog();
						View popupView = LayoutInflater.from(mActivity).inflate(R.layout.popup_ad_base, null);
						// This listener is replaced by an equivalent one in handleIADItemClick for
						// non-action ads.
						popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								BottomPopup.hidePopup();
							}
						});	
						handleIADItemClick(popupView, position, id);

						// Uses btn_text set by the handleIADItemClick call above.
						Analytics_new.send(mActivity.getApplicationContext(), "My", "콩알샵 내 액션", "무료 충전샵_" + btn_text);

						BottomPopup.showPopup(popupView, mActivity.getAdHeight(), null, null);
					}
				});				
			}
		}).start();
		
		
	}

	/**
	 * toastMsg, moveToLoginPage and closeProgress are called from the worker thread, so each posts
	 * its work to the UI thread.
	 */
	private void toastMsg(final int strId) {
		mActivity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				Toast.makeText(mActivity, strId, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void moveToLoginPage() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AccountManager am = new AccountManager();
				am.showLoginSelector(mActivity, AccountManager.RESULT_LOGIN_FINISH);
			}
		});
	}

	private void closeProgress() {
		mActivity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				hideProgressDialog();				
			}
		});
	}

	/**
	 * Delegates to the hosting BaseActivity, so one dialog is shared with the rest of the screen.
	 */
	public void showProgressDialog() {
		mActivity.showProgressDialog();
	}

	public void hideProgressDialog() {
		mActivity.hideProgressDialog();
	}

	/**
	 * Fired on the UI thread after initAdsList has refreshed the rows.
	 */
	public interface OnListDataRefreshCompletedListener {
		void dataRefreshCompleted(AdsListAdapter adapter);
	}
}
