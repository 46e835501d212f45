/*
 * Lists in-app purchase items from the GoogleInAppItem array given at construction, showing each
 * item's name, price and a thumbnail loaded with Glide. The activity passed in is cast to
 * BaseActivity for image loading and the progress dialog, so it must be one.
 */
package com.telredex.app.iad.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.packet.iad.Packet;

public class InappItemsAdapter extends BaseAdapter {
	AnimationDrawable frameAnimation;
	private Activity mActivity;
	private Packet.GoogleInAppItem[] mList;
	/**
	 * Starts at -1 before any position is chosen; setLastPosition stores a new one and redraws the
	 * rows.
	 */
	private int mLastPosition = -1;
	
	public ProgressDialog mDialog = null;
	
	public InappItemsAdapter(Activity activity, Packet.GoogleInAppItem[] list) {
		this.mList = list;
		this.mActivity = activity;
	}

	public void initList() {
	}

	@Override
	public int getCount() {
		return (mList == null ) ? 0 : mList.length;
	}

	@Override
	public Object getItem(int position) {
		return mList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when one is given, but looks up its three child views again on every call
	 * instead of caching them in a holder.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null) {
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.inapp_list_item, null);
		}
		TextView name = (TextView)convertView.findViewById(R.id.checkedText);
		TextView sale = (TextView)convertView.findViewById(R.id.tv_price);
		ImageView jellyimg = (ImageView)convertView.findViewById(R.id.jelly_img);
		name.setText(mList[position].itemName);
		sale.setText(mList[position].price);
		Glide.with((BaseActivity)mActivity).load(mList[position].thumbnailUrl).into(jellyimg);
		return convertView;
	}
	
	public void setLastPosition(int position) {
		mLastPosition = position;
		notifyDataSetChanged();
	}
	
	
	public void showProgressDialog() {
		((BaseActivity)mActivity).showProgressDialog();
	}

	public void hideProgressDialog() {
		((BaseActivity)mActivity).hideProgressDialog();
	}
}
