/*
 * Pages through theme preview thumbnails, one page per entry in the thumbnail string array. Each
 * page is inflated when the pager asks for it, its image is resized to a fixed portrait aspect
 * ratio and loaded through ImageManager3, and the image view is remembered through a weak
 * reference. recycle() later passes every remembered view to RecycleUtils and clears the list.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PhoneCaseThemePreviewPagerAdapter extends PagerAdapter {
	private Context mContext;
	private RelativeLayout.LayoutParams mLayoutParams;
	private int mHeight;
	private OnThumbClickListener mListener;
	private String[] mThumbString;
	private List<WeakReference<View>> mRecycleList;
	
	public PhoneCaseThemePreviewPagerAdapter(Context context, String[] thumbString, int height) {
		mRecycleList = new ArrayList<WeakReference<View>>();

		mContext = context;
		mThumbString = thumbString;
		mHeight = height;
		

		// Width follows the height at a 720:1230 ratio using integer division. For example, height
		// 615 gives 615*720/1230 = 360, and height 1000 gives 585 after the fraction is dropped.
		int width = mHeight * 720 / 1230;
		mLayoutParams = new RelativeLayout.LayoutParams(width,mHeight);
		
	}
	
	public void setOnThumbClickListener(OnThumbClickListener listener){
		mListener = listener;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

	@Override
	public Object instantiateItem(ViewGroup viewGroup, int position) {
		View layout = LayoutInflater.from(mContext).inflate(R.layout.view_phonecase_theme_preview, null);
		ImageView imgThumb = (ImageView)layout.findViewById(R.id.img_thumb);
		imgThumb.setLayoutParams(mLayoutParams);
		// Any failure while loading the image is ignored. The page is still added to the pager,
		// but the view is only queued for recycling if the load call did not throw.
		try{
			ImageManager3.getInstance(mContext).displayImageF(mThumbString[position], imgThumb);
			addRecycleView(imgThumb);
		}catch(Exception e){}
		viewGroup.addView(layout);
		return layout;
	}

	@Override
	public int getCount() {
		 if(mThumbString==null){
			 return 0;
		 }
		 return mThumbString.length;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	/**
	 * A reference whose view has already been collected yields null here. Exceptions anywhere in
	 * the loop are swallowed.
	 */
	public void recycle(){
		try{
		for(WeakReference<View> item:mRecycleList){
			RecycleUtils.recursiveRecycle(item.get());
		}
		mRecycleList.clear();
		}catch(Exception e){}
	}
	
	public void addRecycleView(View view){
		try{
		mRecycleList.add(new WeakReference<View>(view));
		}catch(Exception e){}
	}
	

	public interface OnThumbClickListener {
		public void onThumbClicked(int position);
	}
}
