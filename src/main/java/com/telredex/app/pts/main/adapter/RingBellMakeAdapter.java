/*
 * Builds a list of audio entries from a MediaStore cursor once, in the constructor, and shows them
 * in a RecyclerView, with an optional header view at position 0. Each row shows title and artist
 * and has an edit button and a delete button. The edit button moves the shared cursor to that
 * row's cursor position and then calls the click listener with no arguments, so the listener must
 * read the chosen row through getCursor(). The delete button opens a confirmation popup, and only
 * a confirm passes the row's list index and file path to the listener.
 */
package com.telredex.app.pts.main.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.util.DisplayHelper;

import java.util.ArrayList;

public class RingBellMakeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * May be null; both click paths check for null before calling it.
	 */
	private OnAdapterClickListener iClickListener;

	/**
	 * Set for each row the constructor reads, so it ends up holding the DATA path of the last
	 * cursor row; it stays null for an empty cursor.
	 */
	private String mFilePath;

	private final int resource = R.layout.adapter_ring_bell_layout;

	private View view;

	private int mType;

	private BaseActivity mActivity;

	private LayoutInflater mInflater;

	/**
	 * One entry per cursor row, in cursor order, filled only by the constructor; list index =
	 * adapter position minus the header count.
	 */
	private ArrayList<BellData> mList = new ArrayList<>();

	/**
	 * Shared with the listener; edit clicks move this cursor to the tapped row before notifying.
	 */
	private Cursor mCursor;

	private String mText;

	private View mHeaderView;

	private static final int VIEW_TYPE_HEADER = 0;
	private static final int VIEW_TYPE_ITEM = 1;

	/**
	 * Cover codes stored in BellData.fileType, chosen per row from the IS_ALARM and IS_RINGTONE
	 * columns.
	 */
	private static int ALARM_COVER = 1;

	private static int MUSIC_COVER = 2;

	private static int BELL_COVER = 3;

	public void setOnAdapterClickListener(OnAdapterClickListener iClickListener) {
		this.iClickListener = iClickListener;
	}

	/**
	 * True only when a header view exists and the position is 0, so without a header every
	 * position is an item.
	 */
	public boolean isHeader(int position) {
		return mHeaderView == null ? false : (position == 0);
	}

	@Override
	public int getItemViewType(int position) {
		if (isHeader(position)) {
			return VIEW_TYPE_HEADER;
		}
		return VIEW_TYPE_ITEM;
	}

	@Override
	public int getItemCount() {
		int headerCount = (mHeaderView == null ? 0 : 1);

		// An empty list gives 0 even when a header exists, so the header only shows alongside
		// rows; 3 rows with a header gives 4.
		return (mList.size() > 0 ? mList.size() + headerCount : 0);
	}

	public RingBellMakeAdapter(BaseActivity activity, Cursor cursor, int type, String text, View headerView) {
		mActivity = activity;
		mCursor = cursor;
		mText = text;
		mType = type;
		mHeaderView = headerView;

		mInflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		// An empty cursor makes moveToFirst false and leaves mList empty; reading always starts
		// from the first row whatever the cursor's current position is.
		if (cursor.moveToFirst()) {
			do {
				BellData bellData = new BellData();
				// getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the
				// column, so the query must project TITLE, ARTIST, IS_ALARM, IS_RINGTONE and DATA.
				bellData.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
				bellData.subTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
				int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
				bellData.albumId = id;
				// Remembers the cursor row so an edit click can move the cursor back to it later.
				bellData.position = cursor.getPosition();

				// IS_ALARM is checked first, so a row flagged as both alarm and ringtone gets
				// ALARM_COVER.
				if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_ALARM)) == 1) {
					bellData.fileType = ALARM_COVER;
				} else if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.IS_RINGTONE)) == 1) {
					bellData.fileType = BELL_COVER;
				} else {
					bellData.fileType = MUSIC_COVER;
				}

				final String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
				bellData.filePath = data;
				mFilePath = data;

				try {
					mList.add(bellData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		}
	}

	public interface OnAdapterClickListener {
		void onItemClickListener();

		void onItemLongClickListener(int position, String path);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_HEADER) {
			return new HeaderHolder(mHeaderView);
		} else {
			return new ViewHolder(mInflater.inflate(resource, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Converts adapter positions to list indices; with a header, position 1 maps to mList
		// index 0.
		int headerCount = (mHeaderView == null ? 0 : 1);

		if (holder instanceof ViewHolder) {
			ViewHolder viewHolder = (ViewHolder) holder;

			// Holders are recycled, so every bind sets the icons, visibility and texts again
			// instead of relying on earlier state.
			viewHolder.ringIcon.setImageResource(R.drawable.ico_ring);
			viewHolder.bellBtn.setVisibility(View.VISIBLE);
			viewHolder.makeText.setVisibility(View.VISIBLE);
			viewHolder.makeText.setText(mText);
			viewHolder.deleteText.setText(mActivity.getString(R.string.delete));

			viewHolder.ringImage.setImageResource(R.drawable.btn_ring_edit);
			viewHolder.bellImage.setImageResource(R.drawable.btn_wastebasket);

			final BellData data = mList.get(position - headerCount);
			viewHolder.bellData = data;

			viewHolder.title.setText(data.title);
			viewHolder.name.setText(data.subTitle);

			viewHolder.ringBtn.setVisibility(View.VISIBLE);

			viewHolder.ringBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener method takes no arguments, so the row is passed by leaving the
					// shared cursor positioned on it.
					mCursor.moveToPosition(data.position);

					if (iClickListener != null) {
						iClickListener.onItemClickListener();
					}
				}
			});

			viewHolder.bellBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Nothing is reported until the user confirms; onCancel does nothing.
					CustomPopup.showPopup(mActivity, CustomPopup.REQ_BELLSORI_DELETE, null, mActivity.getString(R.string.delete_bellsori), mActivity.getAdHeight(), new CustomPopup.OnCustomPopupListener() {
						@Override
						public void onConfirm(int resultCode) {
							if (iClickListener != null) {

								int headerCount = (mHeaderView == null ? 0 : 1);

								// Uses the position captured at bind time minus the header count;
								// with a header, tapping delete on position 2 reports index 1 and
								// that row's path.
								iClickListener.onItemLongClickListener(position - headerCount, data.filePath);
							}
						}

						@Override
						public void onCancel() {

						}
					});

				}
			});

			// With a header and 5 rows, position 5 gives 5 - 1 + 1 = 5, which equals the size, so
			// it is the last row.
			boolean isLastItem = (position - headerCount + 1 == mList.size() ? true : false);

			// The cast requires the RecyclerView to use a GridLayoutManager; other layout params
			// would throw ClassCastException.
			GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();

			if (isLastItem) {
				// Only the last row gets a 50dp bottom margin; a recycled holder may carry that
				// margin to another position, so non-last rows reset it to 0, and params are
				// rewritten only when the margin has to change.
				if (lp.bottomMargin == 0) {
					lp.setMargins(0, 0, 0, DisplayHelper.PxFromDp(mActivity, 50));
					viewHolder.itemView.setLayoutParams(lp);
				}
			} else {
				if (lp.bottomMargin > 0) {
					lp.setMargins(0, 0, 0, DisplayHelper.PxFromDp(mActivity, 0));
					viewHolder.itemView.setLayoutParams(lp);
				}
			}

		}
	}

	/**
	 * Snapshot of one cursor row; position links it back to the cursor for edit clicks.
	 */
	private class BellData {
		private String title;
		private String artist;
		private String subTitle;
		private int albumId;
		private int position;
		private int fileType;
		private String filePath;
	}

	public static class HeaderHolder extends RecyclerView.ViewHolder {

		public HeaderHolder(View itemView) {
			super(itemView);
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private ImageView ringIcon;
		private TextView title;
		private TextView name;
		private LinearLayout bellBtn;
		private LinearLayout ringBtn;
		private ImageView ringImage;
		private ImageView bellImage;
		private TextView makeText;
		private TextView deleteText;
		private BellData bellData;

		public ViewHolder(View itemView) {
			super(itemView);
			ringIcon = itemView.findViewById(R.id.bell_icon);
			title = itemView.findViewById(R.id.bell_title);
			name = itemView.findViewById(R.id.bell_artist);
			bellBtn = itemView.findViewById(R.id.bell_play);
			ringBtn = itemView.findViewById(R.id.ring_play);
			bellImage = itemView.findViewById(R.id.bell_play_image);
			ringImage = itemView.findViewById(R.id.ring_play_image);
			makeText = itemView.findViewById(R.id.ring_text);
			deleteText = itemView.findViewById(R.id.bell_text);
		}
	}

	public String getFilePath() {
		return mFilePath;
	}

	public Cursor getCursor() {
		return mCursor;
	}

	/**
	 * Replaces the cursor used by edit clicks and rebinds; mList and the item count still come
	 * from the cursor read in the constructor.
	 */
	public void setCursor(Cursor cr) {
		mCursor = cr;
		notifyDataSetChanged();
	}

}
