/*
 * Builds the attendance event screen and fills it from the server's coupon reply. The constructor
 * inflates the layout, places an EventMyInfo header and an EventCheckInInfo panel into their
 * frames, and adds a four-column grid to a container that stays hidden until data arrives. It also
 * fills the bottom text with two red-highlighted phrases. setInit takes the coupon reply, stores
 * the count in preferences, shows the logged-in or logged-out header, initialises the check-in
 * panel and reveals the grid, while initAttend supplies the grid's images. Events from the header
 * are forwarded to the listener set with setOnEventInfoListener, which must be in place before the
 * header fires one.
 */
package com.telredex.app.pts.eventbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.eventbox.EventMyInfo.OnEventInfoListener;
import com.telredex.app.pts.main.BaseFrameLayout;
import com.telredex.app.pts.main.adapter.CheckInAdapter;
import com.telredex.app.pts.main.view.GridHeightAutoView;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.AttendEventResponse;

import java.util.ArrayList;

public class EventCheckInView extends BaseFrameLayout implements
		OnEventInfoListener, OnClickListener {
	private View view;
	private final int resource = R.layout.view_event_checkin_layout;
	private Context mContext;
	private LayoutInflater mInflater;
	
	private EventMyInfo mInfo;
  private EventCheckInInfo mCheckIn;
  private FrameLayout checkInMyInfo, mAttendCheckLayout;
  private LinearLayout mAteendCheckLayout;
  private TextView mAfewCheckText;
  private TextView attendInBottomText;
  private GridView mGridView;
  private CheckInAdapter mAdapter;
  private ImageView[] rImage;
  /**
   * Stays -1 until setInit parses the coupon count from the server reply.
   */
  private int mHaveKongCount = -1;
  
  private Button slotStartButton;

//이벤트 팝업 리스너.
  private OnEventInfoListener onEventInfoListener;
  private OnSlotListener onSlotListener;
  
 
  private FragmentActivity mActivity;

	public EventCheckInView(FragmentActivity context) {
		this(context, null);
	}
	
	public EventCheckInView(FragmentActivity context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EventCheckInView(FragmentActivity context, AttributeSet attrs, int defStyle) {
		super(context);
		mActivity = context;
		mInflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated layout to this view, so the findViewById
		// calls below find children of that layout.
		view = mInflater.inflate(resource, this);
    
    // 상단 내정보
    mInfo = new EventMyInfo(getContext());
    checkInMyInfo = (FrameLayout)view.findViewById(R.id.checkin_info);
    checkInMyInfo.addView(mInfo);
		
		mCheckIn = new EventCheckInInfo(getContext());
		mAttendCheckLayout = (FrameLayout)view.findViewById(R.id.attend_checkin_layout);
		mAttendCheckLayout.addView(mCheckIn);

		mAteendCheckLayout = (LinearLayout)view.findViewById(R.id.attend_check_layout);
		// The grid's container starts GONE and is shown only at the end of setInit.
		mAteendCheckLayout.setVisibility(View.GONE);
		
		mGridView = new GridHeightAutoView(getContext());
		mGridView.setNumColumns(4);
		mAteendCheckLayout.addView(mGridView);
		
		mAfewCheckText = (TextView)view.findViewById(R.id.attend_text);
		
		attendInBottomText = (TextView)view.findViewById(R.id.attend_in_bottom_text);
		// The bottom text joins text_one, a red phrase, text_two, a second red phrase and
		// text_three with single spaces; each ForegroundColorSpan covers its whole phrase, from 0
		// to its length.
		SpannableStringBuilder largeText = new SpannableStringBuilder();
		largeText.append(mActivity.getString(R.string.attend_in_bottom_text_one));
		String one = mActivity.getString(R.string.attend_in_bottom_one);
		SpannableString spannableString = new SpannableString(one);
		spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, one.length(), 0);
		largeText.append(" ");
		largeText.append(spannableString);
		largeText.append(" ");
		largeText.append(mActivity.getString(R.string.attend_in_bottom_text_two));
		
		String two = mActivity.getString(R.string.attend_in_bottom_two);
		SpannableString spannableString2 = new SpannableString(two);
		spannableString2.setSpan(new ForegroundColorSpan(Color.RED), 0, two.length(), 0);
		largeText.append(" ");
		largeText.append(spannableString2);
		largeText.append(" ");
		largeText.append(mActivity.getString(R.string.attend_in_bottom_text_three));
		
		// append adds to any text the layout already set on this TextView rather than replacing
		// it.
		attendInBottomText.append(largeText);
		
		
	}
	
	public void setOnSlotListener(OnSlotListener listener){
	  this.onSlotListener = listener;
	}

	public void setOnEventInfoListener(OnEventInfoListener listener){
	  this.onEventInfoListener = listener;
	}

	/**
	 * info.coupon must be a decimal integer string, because Integer.parseInt throws
	 * NumberFormatException otherwise. The count is saved as a string under
	 * "pref_str_black_kong_point". State 101 shows the logged-in header and 102 the logged-out
	 * one, and any other state leaves the header as it was.
	 */
	public void setInit(int state, AttendEventResponse.ResponseMyCoupon info){
    // set data
    mHaveKongCount = Integer.parseInt(info.coupon);

    if(info!=null){
    	Pref.save(getContext(), "pref_str_black_kong_point", String.valueOf(mHaveKongCount));
    }
		// my info: 101 = logged in, 102 = not logged in
		if(state==101){
			mInfo.setLoginMyInfo(mHaveKongCount);
			mInfo.setOnEventInfoListener(this);

		}else if(state==102){
			mInfo.setNotLoginMyInfo(mHaveKongCount);
			mInfo.setOnEventInfoListener(this);
		}
		// set attendence
		if(info != null && info.date != null && info.date.length() > 2) {
		  // Only the last two characters of date are passed, so "xyz07" gives "07"; a date of two
		  // or fewer characters is skipped and init runs without a new server date.
		  mCheckIn.setServerDate(info.date.substring(info.date.length() - 2));
		}
		mCheckIn.init();
		mAteendCheckLayout.setVisibility(View.VISIBLE);
	}
	
	public void initAttend(ArrayList<Bitmap> bitmaps, ArrayList<Integer> openArrays){
    // set gridview
    mAdapter = new CheckInAdapter(getContext(), bitmaps, openArrays);
    // Each call replaces the previous adapter, and the grid shows nothing until this has been
    // called.
    mGridView.setAdapter(mAdapter);
	}
	
	/**
	 * Forwards header events unchanged; onEventInfoListener must already be set, or this call
	 * throws NullPointerException.
	 */
	@Override
	public void onEvent(int event) {
    onEventInfoListener.onEvent(event);
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public String getTitle() {
		return mActivity.getString(R.string.check_in_box);
	}
	
	// 버튼 터치리스너.
	private interface OnSlotListener{
	  void onStart();
	}

}
