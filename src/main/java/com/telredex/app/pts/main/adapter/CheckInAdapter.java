/*
 * Supplies one square image cell per bitmap in the given list, with the cell size worked out as a
 * quarter of the screen width. Only the two bitmap constructors give getCount and getView any
 * data. getView reuses recycled cells through a holder kept in the view tag. It shows the bitmap
 * for each position and swaps in a fixed drawable for positions in the checked-day list.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telredex.app.pts.a.R;

import java.util.ArrayList;

public class CheckInAdapter extends BaseAdapter {

	private DisplayMetrics mDisplayMetrics;
	private ArrayList<Integer> mCheckDay;
	private ArrayList<Bitmap> mArray;
	private LinearLayout.LayoutParams param;
	private LayoutInflater mInflater;
	private Context mContext;
	private float mWidth, mHeight;
	private final int resource = R.layout.adapter_check_in_layout;
	private View view;
	private CheckHolder holder;
	private String mStr[];
	
		public CheckInAdapter(Context context, ArrayList<Bitmap  > aray) {
		mContext = context;
		mArray = aray;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDisplayMetrics = context.getResources().getDisplayMetrics();
		// widthPixels / 4 is integer division done before widening to float, so a 1080-pixel-wide
		// screen and a 1082-pixel-wide one both give 270.
		mWidth = mDisplayMetrics.widthPixels/4;
		mHeight = mWidth;
		// Square cell of mWidth by mWidth, with one pixel of margin on the left and the right.
		param = new LinearLayout.LayoutParams((int)mWidth,(int)mHeight);		
		param.setMargins(1, 0, 1, 0);	
	}
	
	/**
	 * checkDay holds adapter positions, which getView compares directly against the position it is
	 * drawing.
	 */
	public CheckInAdapter(Context context, ArrayList<Bitmap  > aray,ArrayList<Integer> checkDay) {
		mContext = context;
		mArray = aray;
		mCheckDay = checkDay;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDisplayMetrics = context.getResources().getDisplayMetrics();
		mWidth = mDisplayMetrics.widthPixels/4;
		mHeight = mWidth;
		param = new LinearLayout.LayoutParams((int)mWidth,(int)mHeight);		
		param.setMargins(1, 0, 1, 0);	
	}
	
	
	public CheckInAdapter(Context context,String aray[]) {
		mContext = context;
		mStr = aray;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDisplayMetrics = context.getResources().getDisplayMetrics();
		mWidth = mDisplayMetrics.widthPixels/4;
		mHeight = mWidth;
		param = new LinearLayout.LayoutParams((int)mWidth,(int)mHeight);		
		param.setMargins(1, 0, 1, 0);	
	}
	
	@Override
	public int getCount() {
		// Item count comes from mArray alone, so an adapter built with the String[] constructor
		// has a null mArray and shows no items.
		return mArray == null ? 0 : mArray.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// holder and view are shared fields overwritten on every call, so their values only last
		// until the next getView call.
		holder = null;
		if(convertView==null){
			view = mInflater.inflate(resource, null);
			holder = new CheckHolder(); 
			holder.checkImage = (ImageView) view.findViewById(R.id.check_in_image);									
			view.setTag(holder);
		}else{			
			view = convertView;
			holder = (CheckHolder) convertView.getTag();
		}
		// When the bitmap here is null, nothing is set, so a recycled cell keeps the image it
		// showed before.
		Bitmap img = mArray.get(position);
		if(img!=null){
			BitmapDrawable draw = new BitmapDrawable(mContext.getResources(),img );
			holder.checkImage.setImageDrawable(draw);
			// positions listed as checked-in days get the check image instead
			if(mCheckDay!=null){
				// The scan continues after a match, so duplicate entries just set the same
				// resource again; each Integer entry is unboxed for the comparison.
				for(int i=0;i<mCheckDay.size();i++){
					if(position==mCheckDay.get(i)){
						holder.checkImage.setImageResource(R.drawable.ic_launcher);
					}
					
				}
			}
		}
		return view;
	}
	
	
	/**
	 * Caches the cell's ImageView so recycled views skip findViewById.
	 */
	private  class CheckHolder{
		private ImageView checkImage;
		
	}
	
	
}
