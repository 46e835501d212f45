/*
 * Shows a list of gift log entries inside a frame layout and passes "boast" actions from its rows
 * to a listener set by the owner. The owner calls setEventGiftBox with the gift log list, which
 * builds a GiftBoxAdapter over it. It also calls setOnBoastListener to receive boasts. The adapter
 * reports each boast to this view's OnBoast, which forwards it to that listener.
 */
package com.telredex.app.pts.eventbox;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFrameLayout;
import com.telredex.app.pts.popup.BoastPopup;
import com.telredex.packet.pts.AttendEventResponse;
import com.telredex.packet.pts.GiftItem;

public class EventGiftBoxView extends BaseFrameLayout implements LoaderManager.LoaderCallbacks<Object>, BoastPopup.BoastListener {
	private FragmentActivity mContext;
	private LayoutInflater mInflater;
	private final int resource = R.layout.view_event_giftbox_layout; 
	private View view;
	private ExpandableListView mListView;
	private ListView mGiftBoxList;
	private GiftBoxAdapter mAdapter;
	private BoastPopup.BoastListener boastListener;
	
	public EventGiftBoxView(FragmentActivity context) {
		this(context, null);
	}

	public EventGiftBoxView(FragmentActivity context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	@SuppressWarnings("deprecation")
	public EventGiftBoxView(FragmentActivity context, AttributeSet attrs, int defStyle) {
		super(context);
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root attaches the layout as children and returns this view,
		// so later findViewById calls search the inflated content.
		this.view = mInflater.inflate(resource, this);		
	}
	
	public void setOnBoastListener(BoastPopup.BoastListener listener) {
		this.boastListener = listener;
	}
	
	/**
	 * The adapter is rebuilt on every call, so a new list replaces whatever the list view showed
	 * before.
	 */
	public void setEventGiftBox(AttendEventResponse.ResponseGiftLogList item) {
		mListView = (ExpandableListView) view.findViewById(R.id.expandListView);
		mGiftBoxList = (ListView) view.findViewById(R.id.gift_box_listview);
		
		mAdapter = new GiftBoxAdapter(mContext, item);
		// The view registers itself, so every row boast passes through OnBoast before reaching the
		// outer listener.
		mAdapter.setOnBoastListener(this);
		mGiftBoxList.setAdapter(mAdapter);
	}
	
	@Override
	public void OnBoast(int type, GiftItem item) {
		// Type and item are forwarded unchanged, so setOnBoastListener must have been called
		// before any row's popup reports a boast.
		boastListener.OnBoast(type, item);
	}

	@Override
	public String getTitle() {
		return mContext.getString(R.string.gift_box);
	}
	
	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}
}
