/*
 * Shows an event page as exactly two rows: an optional header view passed in, then one content
 * row. When the response has no event image path, the content row is a no-event notice stretched
 * to the list's height. Otherwise the row shows the event image, which is fetched on a background
 * thread and sized to the screen width on the UI thread. The count is fixed at two whether or not
 * a header view was given.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.NewBlackBeanResponse;

public class EventEntryAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	
	private static final int VIEW_TYPE_HEADER1          = 0;
	private static final int VIEW_TYPE_ITEM             = 3;
	
	private View mHeaderView;
	private LayoutInflater mInflater;
	private Context  mContext;

	private NewBlackBeanResponse.ResponseEventImage mEventEntryList;

	public EventEntryAdapter(Context context, View HeaderView, NewBlackBeanResponse.ResponseEventImage eventEntryList) {
		mContext                  = context;
		mHeaderView               = HeaderView;
		mInflater                 = LayoutInflater.from(mContext);
		mEventEntryList           = eventEntryList;
	}

	public boolean isHeader(int position){
		// Position 0 counts as the header only when a header view was supplied; without one, both
		// positions use the item layout.
		return mHeaderView != null && position == 0;
	}
	@Override
	public int getItemViewType(int position) {
		if(isHeader(position)){
			return VIEW_TYPE_HEADER1;

		}
		else {
			return VIEW_TYPE_ITEM;
		}
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if(viewType == VIEW_TYPE_HEADER1){
			// The same header view instance is wrapped each time a header holder is created.
			return new HeaderHolder1(mHeaderView);

		}
		else {
			// A null or empty image path selects the notice layout, and its minimum height is set
			// to the parent's current height so the notice fills the visible list.
			if(mEventEntryList.event_img_path == null ||TextUtils.isEmpty(mEventEntryList.event_img_path)){
				View view = mInflater.inflate(R.layout.adapter_event_kong_rank_notice, parent, false);
				ViewHolder vh = new ViewHolder(view);
				vh.itemView.findViewById(R.id.text_not_event).setMinimumHeight(parent.getHeight());
				return vh;
			}
			return new ViewHolder(mInflater.inflate(R.layout.adapter_event_entry, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(isHeader(position)){
			return;
		}
		else if(holder !=  null){
			// The notice layout has nothing to bind.
			if(mEventEntryList.event_img_path == null ||TextUtils.isEmpty(mEventEntryList.event_img_path)){
				return;
			}
			// The notice section is shown at positions 0 and 1. With a header present, position 1
			// is the only item row.
			if(position == 0 || position == 1) {
				((ViewHolder) holder).layoutNotice.setVisibility(View.VISIBLE);
			}
			else {
				((ViewHolder) holder).layoutNotice.setVisibility(View.GONE);
			}

			// The image is loaded only at position 1. The bitmap is fetched off the main thread,
			// then posted back to the view, because views may only be changed on the UI thread.
			if(position == 1) {
				final ImageView imageView = ((ViewHolder) holder).imageEventPage;
				new Thread(new Runnable() {
					@Override
					public void run() {
						final Bitmap bmp = ImageManager3.getInstance(mContext).getBitmap(mEventEntryList.event_img_path);

						if (bmp != null) {
							imageView.post(new Runnable() {
								@Override
								public void run() {
									// The width is the device width less 20dp, and the height
									// comes from getResizeHeight using that width and the bitmap's
									// own width and height.
									int displayAreaWidth = DisplayHelper.getDeviceWidth(mContext) - DisplayHelper.PxFromDp(mContext, 20);
									int height = DisplayHelper.getResizeHeight(displayAreaWidth, bmp.getWidth(), bmp.getHeight());

									RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
									params.width = displayAreaWidth;
									params.height = height;
									imageView.setLayoutParams(params);

									imageView.setImageBitmap(bmp);
								}
							});
						}
					}
				}).start();

				// The tag records the path right away, before the background download finishes.
				imageView.setTag(mEventEntryList.event_img_path);
			}
		}
	}

	@Override
	public int getItemCount() {
		return 2;
	}

	private class ViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout layoutNotice;
		private ImageView imageEventPage;
		private TextView textNotEvent;

		public ViewHolder(View view) {
			super(view);
			layoutNotice = (LinearLayout) view.findViewById(R.id.layout_notice);
			imageEventPage = (ImageView) view.findViewById(R.id.image_event_page);
			textNotEvent = (TextView) view.findViewById(R.id.text_not_event);
			imageEventPage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}
	}

	public static class HeaderHolder2 extends RecyclerView.ViewHolder {
		public HeaderHolder2(View itemView) {
			super(itemView);
		}
	}

	public static class HeaderHolder1 extends RecyclerView.ViewHolder {
		public HeaderHolder1(View itemView) {
			super(itemView);
		}
	}
}
