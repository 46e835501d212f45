/*
 * Lists two event rankings in one RecyclerView below a header at position 0: rows from the ranking
 * list come first, then rows from the random list. Both arrays are read in reverse, so the last
 * element of each array appears first in its section. Each row loads its profile picture on a
 * background thread and posts the result back to the view, falling back to a placeholder
 * background. The first row of each section also shows a notice block with that list's event
 * period and information, and the final row shows a spacer view.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.StringUtils;
import com.telredex.app.pts.viewhelper.RoundedImageView;
import com.telredex.packet.pts.NewBlackBeanResponse;

public class EventKongRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context mContext;
	private View mHeaderView;
	private NewBlackBeanResponse.ResponseRankingList mResponseRankingList;
	private NewBlackBeanResponse.ResponseRankingList mResponseRandomList;
	
	private static final int VIEW_TYPE_HEADER1 = 0;
	private static final int VIEW_TYPE_NOTICE = 1;
	private static final int VIEW_TYPE_ITEM = 3;
	
	private LayoutInflater mInflater;
	
	public EventKongRankAdapter(Context context, View headerView, NewBlackBeanResponse.ResponseRankingList responseRankingList, NewBlackBeanResponse.ResponseRankingList responseRandomList){
		mContext = context;
		mHeaderView = headerView;
		mResponseRankingList = responseRankingList;
		mResponseRandomList = responseRandomList;
		mInflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Position 0 is the header only when a header view was supplied.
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
		// non-header rows use their position as view type
		int mPosition = position == 0 ? VIEW_TYPE_ITEM : position;
		// The header gets type 0, and position 0 without a header gets VIEW_TYPE_ITEM (3). Every
		// other position is its own type, so a holder is only reused for the same position;
		// position 3 shares type 3 with a headerless position 0.
		return isHeader(position) ? VIEW_TYPE_HEADER1 : mPosition;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_HEADER1) {
			return new HeaderHolder1(mHeaderView);
		}else{
			// Every non-header type inflates this same layout, so the per-position view types
			// affect recycling only, not appearance.
			return new ViewHolder(mInflater.inflate(R.layout.adapter_event_kong_rank, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
		if(isHeader(pos)) {
			return;
		}
		
		if(holder != null) {
			final int position = pos;
			// With R as the ranking list length, positions 1 through R belong to the ranking
			// section and later positions to the random section.
			if(position < mResponseRankingList.bbrList.length + 1) {
				// This reduces to R - position, which reverses the array: with R = 3, position 1
				// reads bbrList[2] and position 3 reads bbrList[0].
				final int realPosition = mResponseRankingList.bbrList.length + 1 - position - 1;
				((ViewHolder)holder).textRankingNumber.setText(mResponseRankingList.bbrList[realPosition].getRank());
				final RoundedImageView imageView = ((ViewHolder)holder).imageThumnail;
				final String url = mResponseRankingList.bbrList[realPosition].getProf_img_path();
				// The URL is kept as the tag so the posted callback can drop a bitmap that arrives
				// after the holder is rebound.
				imageView.setTag(url);
				// Clears the picture from a recycled holder before the new one loads.
				imageView.setImageDrawable(null);
				if (url != null && !TextUtils.isEmpty(url)) {
		            new Thread(new Runnable() {
		                @Override
		                public void run() {
		                    // Runs on the new thread; the bitmap, or the placeholder when it is
		                    // null, is applied on the UI thread through post.
		                    final Bitmap bmp = ImageManager3.getInstance(mContext).getBitmap(url,true);
		                    imageView.post(new Runnable() {
		                        @Override
		                        public void run() {
		                            // Compares by reference with the captured URL string; a
		                            // rebound holder carries a different object, so the update is
		                            // skipped.
		                            if (imageView.getTag() != url) {
		                                return;
		                            }
		                            if (bmp != null){
		                                imageView.setImageBitmap(bmp);
		                            } else {
		                                imageView.setBackgroundResource(R.drawable.event_rank_profile);
		                            }
		                        }
		                    });
		                }
		            }).start();
		        } else {
		            // With no URL the placeholder is set as the background at once, and no thread
		            // is started.
		            imageView.setBackgroundResource(R.drawable.event_rank_profile);
		        }
				((ViewHolder)holder).textNoticeTitle.setText(mContext.getString(R.string.mypage_kong_ranking_adapter_black_kong_ranking));
				((ViewHolder)holder).textNickName.setText(mResponseRankingList.bbrList[realPosition].getNick());
				((ViewHolder)holder).textPhoneNumber.setText("("+mResponseRankingList.bbrList[realPosition].getHp_num()+")");
				// The coupon count goes through StringUtils.pointComma before it is inserted into
				// the event_ranking_kong_count format string.
				final String kongCount = StringUtils.pointComma(mResponseRankingList.bbrList[realPosition].getCur_coupon_count());
				((ViewHolder)holder).textKongCount.setText(String.format(mContext.getString(R.string.event_ranking_kong_count), kongCount));
				
			} else {
				// With N as the random list length, this reduces to R + N - position, also
				// reversed: with R = 3 and N = 2, position 4 reads random bbrList[1] and position
				// 5 reads bbrList[0].
				final int realPosition = mResponseRankingList.bbrList.length + 1 + mResponseRandomList.bbrList.length - position - 1;
				((ViewHolder)holder).textNoticeTitle.setText(mContext.getString(R.string.mypage_kong_ranking_adapter_random_ranking));
				((ViewHolder)holder).textRankingNumber.setText(mContext.getString(R.string.mypage_fragment_kong_ranking_toast_radom_win));
				
				final RoundedImageView imageView = ((ViewHolder)holder).imageThumnail;
				final String url = mResponseRandomList.bbrList[realPosition].getProf_img_path();
				imageView.setTag(url);
				imageView.setImageDrawable(null);
				if (url != null && !TextUtils.isEmpty(url)) {
		            new Thread(new Runnable() {
		                @Override
		                public void run() {
		                    final Bitmap bmp = ImageManager3.getInstance(mContext).getBitmap(url,true);
		                    imageView.post(new Runnable() {
		                        @Override
		                        public void run() {
		                            if (imageView.getTag() != url) {
		                                return;
		                            }
		                            if (bmp != null){
		                                imageView.setImageBitmap(bmp);
		                            } else {
		                                imageView.setBackgroundResource(R.drawable.event_rank_profile);
		                            }
		                        }
		                    });
		                }
		            }).start();
		        } else {
		            imageView.setBackgroundResource(R.drawable.event_rank_profile);
		        }
				((ViewHolder)holder).textNickName.setText(mResponseRandomList.bbrList[realPosition].getNick());
				((ViewHolder)holder).textPhoneNumber.setText("("+mResponseRandomList.bbrList[realPosition].getHp_num()+")");
				final String kongCount = StringUtils.pointComma(mResponseRandomList.bbrList[realPosition].getCur_coupon_count());
				((ViewHolder)holder).textKongCount.setText(String.format(mContext.getString(R.string.event_ranking_kong_count), kongCount));
			}
			
			((ViewHolder)holder).layoutCell.setTag(position);
			// The notice block appears on the first row of each section: position 1 for the
			// ranking list and position R + 1 for the random list, i.e. positions 1 and 4 when R =
			// 3. When R is 0 both tests hit position 1, and the ranking list's period and
			// information are shown.
			if(position == 1 || position == (mResponseRankingList.bbrList.length + 1)) {
				((ViewHolder)holder).layoutNotice.setVisibility(View.VISIBLE);
				if(position == 1) { // 블랙랭킹
					((ViewHolder)holder).textNoticeDate.setText(mResponseRankingList.event_period);
					((ViewHolder)holder).textNoticeContents.setText(mResponseRankingList.event_information);
				} else if(position == (mResponseRankingList.bbrList.length + 1)) { // 랜덤랭킹
					((ViewHolder)holder).textNoticeDate.setText(mResponseRandomList.event_period);
					((ViewHolder)holder).textNoticeContents.setText(mResponseRandomList.event_information);
				}
			} else {
				((ViewHolder)holder).layoutNotice.setVisibility(View.GONE);
			}
			
			// The spacer shows only on the last row, position R + N, which is position 5 when R =
			// 3 and N = 2.
			if(position == (mResponseRankingList.bbrList.length + mResponseRandomList.bbrList.length)) {
				((ViewHolder)holder).viewEmptySpace.setVisibility(View.VISIBLE);
			} else {
				((ViewHolder)holder).viewEmptySpace.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public int getItemCount() {
		// A null response or a null array counts as zero here.
		int mResponseRankingListCount = mResponseRankingList != null && mResponseRankingList.bbrList != null ? mResponseRankingList.bbrList.length : 0;
		// The extra one reserves position 0 even when no header view was supplied.
		int mResponseRandomListCount = mResponseRandomList != null && mResponseRandomList.bbrList != null ? mResponseRandomList.bbrList.length : 0;
		// mHeaderView (공지영역)
		return mResponseRankingListCount + mResponseRandomListCount + 1;
	}
	
	private class ViewHolder extends RecyclerView.ViewHolder {
		
		public TextView textRankingNumber;
		public RoundedImageView imageThumnail;
		public TextView textNickName;
		public TextView textPhoneNumber;
		public TextView textKongCount;
		public RelativeLayout layoutCell;

		public LinearLayout layoutNotice;
		public TextView textNoticeDate;
		public TextView textNoticeContents;
		public TextView textNoticeTitle;
		public View viewEmptySpace;
		
		public ViewHolder(View itemView) {
			super(itemView);
			
			textRankingNumber = (TextView)itemView.findViewById(R.id.text_rank_number);
			imageThumnail = (RoundedImageView)itemView.findViewById(R.id.image_thumnail);
			textNickName = (TextView)itemView.findViewById(R.id.text_nick_name);
			textPhoneNumber = (TextView)itemView.findViewById(R.id.text_phone_number);
			textKongCount = (TextView)itemView.findViewById(R.id.text_kong_count);
			layoutCell = (RelativeLayout)itemView.findViewById(R.id.layout_cell);

			layoutNotice = (LinearLayout)itemView.findViewById(R.id.layout_notice);
			// The notice date and content use the text_date and text_content ids inside the same
			// row layout.
			textNoticeDate = (TextView)itemView.findViewById(R.id.text_date);
			textNoticeContents = (TextView)itemView.findViewById(R.id.text_content);
			textNoticeTitle = (TextView)itemView.findViewById(R.id.text_notice_title);
			viewEmptySpace = itemView.findViewById(R.id.view_empty_space);
		}
	}
	
	public static class HeaderHolder1 extends RecyclerView.ViewHolder {
		public HeaderHolder1(View v) {
			super(v);
		}
	}
}
