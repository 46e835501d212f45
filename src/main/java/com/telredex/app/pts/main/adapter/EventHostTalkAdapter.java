/*
 * Shows admin talk posts in a RecyclerView, with an optional header view at position 0. Each post
 * row shows an icon, category, title and date from the atList array. It also fetches its banner
 * bitmap on a new background thread and resizes the banner to the screen width once the bitmap
 * arrives. Taps on a row go to the OnItemClickListener. getItemCount always reserves one slot
 * before the list, so atList[i] is bound at position i + 1.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.AdminTalkBean;
import com.telredex.packet.pts.NewBlackBeanResponse;

public class EventHostTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context mContext;
	private View mHeaderView;
	private OnItemClickListener mOnItemClickListener;
	private NewBlackBeanResponse.ResponseAdminTalkList mResponseAdminTalkList;
	
	private static final int VIEW_TYPE_HEADER1 = 0;
	private static final int VIEW_TYPE_ITEM = 3;
	
	private LayoutInflater mInflater;
	
	/**
	 * Receives the AdminTalkBean of the tapped row; it is called from the layoutMovePage click
	 * handler.
	 */
	public interface OnItemClickListener{
		void onClick(AdminTalkBean atBean);
	}
	
	public EventHostTalkAdapter(Context context, View headerView, NewBlackBeanResponse.ResponseAdminTalkList responseAdminTalkList, OnItemClickListener onItemClickListener){
		mContext = context;
		mHeaderView = headerView;
		mResponseAdminTalkList = responseAdminTalkList;
		mOnItemClickListener = onItemClickListener;
		mInflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Only position 0 can be the header, and only when a header view was supplied; with a null
	 * header every position counts as a data row.
	 */
	public boolean isHeader(int position) {
		if(mHeaderView != null){
			return position == 0;
		}else{
			return false;
		}
	}

	@Override
	public int getItemViewType(int position) {
		return isHeader(position) ? VIEW_TYPE_HEADER1 : VIEW_TYPE_ITEM;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_HEADER1) {
			// The same header View instance is wrapped each time a holder for view type 0 is
			// created.
			return new HeaderHolder1(mHeaderView);
		}else{
			return new ViewHolder(mInflater.inflate(R.layout.adapter_event_zone_host_talk, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
		if(isHeader(pos)) {
			return;
		}
		
		if(holder != null) {
			// Position 0 is reserved by getItemCount, so for three talks positions 1, 2 and 3 read
			// atList[0], atList[1] and atList[2].
			final int position = pos-1;
			ImageManager3.getInstance(mContext).displayImage(mResponseAdminTalkList.atList[position].geticonUrl(), ((ViewHolder)holder).imageIcon);
			((ViewHolder)holder).textTitle.setText(mResponseAdminTalkList.atList[position].getcategoryName());
			((ViewHolder)holder).textContent.setText(mResponseAdminTalkList.atList[position].getTitle());
			((ViewHolder)holder).textDate.setText(mResponseAdminTalkList.atList[position].getIndate());
			
			//이미지 사이즈 가져오기
			final ImageView imageBanner = ((ViewHolder)holder).imageBanner;
			final String imageUrl = mResponseAdminTalkList.atList[position].getImg1_path();
			// The URL is stored under the image_banner key so the posted callback can tell whether
			// this holder has since been rebound to another row.
			imageBanner.setTag(R.id.image_banner, imageUrl);
			// Clears the banner left over from a recycled row until the new bitmap is ready.
			imageBanner.setImageDrawable(null);
			// getBitmap runs off the main thread, and the view update is posted back to the UI
			// thread through imageBanner.post; a null bitmap leaves the banner empty.
			new Thread(new Runnable() {
	            @Override
	            public void run() {
	                final Bitmap bmp = ImageManager3.getInstance(mContext).getBitmap(imageUrl);
	                if (bmp != null){
	                	imageBanner.post(new Runnable() {
							@Override
							public void run() {
								// Compares by identity against the captured String: a rebind
								// stores a different URL object, so a late bitmap for an old row
								// is dropped.
								if (imageBanner.getTag(R.id.image_banner) != imageUrl) {
									return;
								}
								// The banner width is the screen width less 20dp, e.g. 1080 - 60 =
								// 1020px at density 3. The height comes from DisplayHelper using
								// the bitmap's own width and height.
								int convertDeviceWidth = DisplayHelper.getDeviceWidth(mContext) - DisplayHelper.PxFromDp(mContext, 20);
								int convertDeviceHeight = DisplayHelper.getResizeHeight(convertDeviceWidth, bmp.getWidth(), bmp.getHeight());
								// The cast requires the banner's layout params to be
								// RelativeLayout params.
								RelativeLayout.LayoutParams imageBannerParams = (RelativeLayout.LayoutParams)imageBanner.getLayoutParams();
								imageBannerParams.width = convertDeviceWidth;
								imageBannerParams.height = convertDeviceHeight;
								imageBanner.setLayoutParams(imageBannerParams);
								
								imageBanner.setImageBitmap(bmp);
				    			imageBanner.postInvalidate();
							}
						});
	                }
	            }
	        }).start();
						
			((ViewHolder)holder).layoutMovePage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// position is captured as a final per bind, so each listener reports the bean
					// of the row it was last bound to.
					mOnItemClickListener.onClick(mResponseAdminTalkList.atList[position]);
				}
			});
			
			//로고 표시
			if(pos == (mResponseAdminTalkList.atList.length)) {
				((ViewHolder)holder).layoutLogo.setVisibility(View.VISIBLE);
			} else {
				((ViewHolder)holder).layoutLogo.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public int getItemCount() {
		// Always one more than the list length, reserving position 0 whether or not a header view
		// was given.
		return mResponseAdminTalkList.atList.length+1;
	}
	
	private class ViewHolder extends RecyclerView.ViewHolder {
		private ImageView imageIcon;
		private TextView textTitle;
		private TextView textContent;
		private TextView textDate;
		private ImageView imageBanner;
		private RelativeLayout layoutMovePage;
		private RelativeLayout layoutLogo;
		
		public ViewHolder(View itemView) {
			super(itemView);
			imageIcon = (ImageView)itemView.findViewById(R.id.image_icon);
			textTitle = (TextView)itemView.findViewById(R.id.text_title);
			textContent = (TextView)itemView.findViewById(R.id.text_content);
			textDate = (TextView)itemView.findViewById(R.id.text_date);
			imageBanner = (ImageView)itemView.findViewById(R.id.image_banner);
			layoutMovePage = (RelativeLayout)itemView.findViewById(R.id.layout_move_page);
			layoutLogo = (RelativeLayout)itemView.findViewById(R.id.layout_logo);
		}
	}
	
	public static class HeaderHolder1 extends RecyclerView.ViewHolder {
		public HeaderHolder1(View v) {
			super(v);
		}
	}
}
