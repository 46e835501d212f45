/*
 * Abstract RecyclerView adapter that shows user theme thumbnails from a list the caller fills with
 * clear and add, loading each image with Glide into a center-cropped, rounded view. Subclasses
 * decide what a thumbnail tap and a heart tap do. Before a heart tap reaches the subclass, the
 * adapter checks for a saved login type. If none is stored, it opens the login selector with
 * REQUEST_ACCOUNT_REFRESH instead. mData and mRecyclerViewItems refer to one list object, so a
 * change made through either is seen by both.
 */
package com.telredex.app.pts.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.NewUserItem;

import java.util.ArrayList;

public abstract class ColorSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {

	private ArrayList<NewUserItem> mData;
	// The same list, as the fragment reads it to swap in an item changed on its detail screen.
	public ArrayList<Object> mRecyclerViewItems;
	private Context mContext;
	
	public static String TAG = ColorSearchResultAdapter.class.getSimpleName();
    public static final int REQUEST_ACCOUNT_REFRESH = 103;

	public ColorSearchResultAdapter(Context c) {
		mContext = c;
		mData    = new ArrayList<>();
		// The raw cast makes both fields point at the same ArrayList instead of a copy, so
		// anything written through mRecyclerViewItems is what onBindViewHolder binds next.
		mRecyclerViewItems = (ArrayList) mData;
		
	}
	
	/**
	 * Neither clear nor add calls a notify method, so the caller must notify the adapter after
	 * changing the list.
	 */
	public void clear() {
		mData.clear();
	}
	
	public void add(NewUserItem info) {
		mData.add(info);
	}
	
	public NewUserItem get(int position) {
		return mData.get(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Log.i(TAG, "onCreateViewHolder");

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_color_search_result, parent, false);
		ItemViewHolder holder = new ItemViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		Log.i(TAG, "onBindViewHolder");

        // Crops the image to fill the view, then rounds its corners with a 16-pixel radius.
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));
		
		if(holder instanceof  ItemViewHolder) {
            // The first two positions get 30dp top padding; after that there is none. Even
            // positions get 16dp on the left and 6dp on the right, and odd positions the reverse.
            // For example, position 4 gets 16dp left, 0 top, 6dp right and 12dp bottom.
            if(position == 0) {
                ((ItemViewHolder) holder).itemView.setPadding(DisplayHelper.PxFromDp(mContext, 16), DisplayHelper.PxFromDp(mContext, 30), DisplayHelper.PxFromDp(mContext,6), DisplayHelper.PxFromDp(mContext, 12));
            }
            else if(position == 1) {
                ((ItemViewHolder) holder).itemView.setPadding(DisplayHelper.PxFromDp(mContext, 6), DisplayHelper.PxFromDp(mContext, 30), DisplayHelper.PxFromDp(mContext,16), DisplayHelper.PxFromDp(mContext, 12));
            }
            else if(position % 2 == 0) {
                ((ItemViewHolder) holder).itemView.setPadding(DisplayHelper.PxFromDp(mContext, 16), 0, DisplayHelper.PxFromDp(mContext,6), DisplayHelper.PxFromDp(mContext, 12));
            }
            else {
                ((ItemViewHolder) holder).itemView.setPadding(DisplayHelper.PxFromDp(mContext, 6), 0, DisplayHelper.PxFromDp(mContext,16), DisplayHelper.PxFromDp(mContext, 12));
            }
            // The item is captured here so the click lambdas act on the entry bound at this
            // moment.
            final NewUserItem userTheme = mData.get(position);

            // The contents_empty drawable shows until the thumbnail finishes loading.
            RequestBuilder<Drawable> builder = (RequestBuilder) Glide.with(mContext)
                    .load(userTheme.img_thumb)
                    .apply(requestOptions)
                    .placeholder(R.drawable.contents_empty);
            builder.into(((ItemViewHolder) holder).thumb);


            ((ItemViewHolder) holder).thumb.setOnClickListener(v -> {
                onUserThemeThumbClick(userTheme);
            });

            ((ItemViewHolder) holder).heartBtn.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).heartBtn.setSelected(userTheme.like_ck);
            ((ItemViewHolder) holder).heartBtn.setOnClickListener(v -> {
                // A null login_type preference is treated as not logged in. mContext must be an
                // Activity, because it is cast here so the login selector can return its result
                // under request code 103.
                String loginType = (String) Pref.load(mContext, "login_type");
                if(loginType == null) {
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector((Activity) mContext, REQUEST_ACCOUNT_REFRESH);
                }
                else {
                    // The heart view is passed along so the subclass can update its selected state
                    // after handling the tap.
                    onUserThemeHeartClick(userTheme, ((ItemViewHolder) holder).heartBtn);
                }
            });

		} 
	}

	@Override
	public int getItemCount() {
		Log.i(TAG, "getItemCount: "+ mData.size());
		return (mData == null) ? 0 : mData.size();
	}

	protected abstract void onUserThemeThumbClick(NewUserItem info);
	protected abstract void onUserThemeHeartClick(NewUserItem info, ImageView heartBtn);

	static class ItemViewHolder extends RecyclerView.ViewHolder {
	
		ImageView thumb, heartBtn;
		
		public ItemViewHolder(View itemView) {
			super(itemView);
			thumb    = (ImageView) itemView.findViewById(R.id.thumb);
			heartBtn = (ImageView) itemView.findViewById(R.id.heart_btn);
		}
	}

}
