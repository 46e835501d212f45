/*
 * Shows the ring category names from a string array resource as RecyclerView rows, with an
 * optional header view at position 0. The header shifts every item down by one, and binding
 * subtracts it again to reach the name list. Tapping a row calls OnRingBellCategory with the
 * header-free index and the category name. The last row gets extra bottom margin, which is reset
 * on other rows when holders are recycled.
 */
package com.telredex.app.pts.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.DisplayHelper;

import java.util.ArrayList;

public class RingCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Clicks call it without a null check, so it must be set before any row can be tapped.
	 */
	private OnRingBellCategory onRingBellCategory;
	private View mHeaderView;

	private final int resource = R.layout.adapter_ring_category_layout;
	private ArrayList<Spannable> mList = new ArrayList<>();
	private View view;

	private static final int VIEW_TYPE_HEADER = 0;
	private static final int VIEW_TYPE_ITEM = 1;
	/**
	 * Category names in resource order; list indices here are the ones reported to the listener.
	 */
	private ArrayList<String> mStringList = new ArrayList<>();
	private Context mContext;
	private LayoutInflater mInflater;

	public interface OnRingBellCategory {
		void onEvent(int position, String ringCategory);
	}

	public void setOnRingBellCate(OnRingBellCategory onRingBellCategory) {
		this.onRingBellCategory = onRingBellCategory;
	}

	@Override
	public int getItemCount() {
		if (mHeaderView == null) {
			// Unlike the item rows, the header is counted even when the list is empty; 6 names
			// with a header give 7.
			return (mStringList == null) ? 0 : mStringList.size();
		} else {
			return (mStringList == null) ? 0 : mStringList.size() + 1;
		}
	}

	public RingCategoryAdapter(Context context, View headerView) {
		mContext = context;
		mHeaderView = headerView;
		mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		String[] bellCategory = context.getResources().getStringArray(R.array.bellstore_category);

		for (String s : bellCategory) {
			mList.add(new SpannableString(s));
		}

		// The array order decides both the row order and the index passed to onEvent.
		String[] strings = context.getResources().getStringArray(R.array.bellstore_category);

		for (String s : strings) {
			mStringList.add(s);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_HEADER) {
			return new HeaderHolder(mHeaderView);
		} else {
			return new ViewHolder(mInflater.inflate(resource, parent, false));
		}
	}

	public boolean isHeader(int position) {
		return mHeaderView == null ? false : (position == 0);
	}

	/**
	 * Position 0 is the header type only when a header view is present, and onBindViewHolder
	 * subtracts 1 from every position in that case.
	 */
	@Override
	public int getItemViewType(int position) {
		if (isHeader(position)) {
			return VIEW_TYPE_HEADER;
		}
		return VIEW_TYPE_ITEM;
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// The header view arrives fully built, so it needs no binding.
		if (isHeader(position)) {
			return;
		}
		if (holder instanceof ViewHolder) {
			ViewHolder viewHolder = (ViewHolder) holder;
			// With a header, position 3 maps to index 2; without one the position is used as is.
			final int index = mHeaderView == null ? position : position - 1;

			viewHolder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRingBellCategory.onEvent(position - 1, mStringList.get(position - 1));
				}
			});

			String val = mStringList.get(index);
			viewHolder.textView.setText(val);
			// A view keeps only one click listener, so this one, using the header-adjusted index,
			// is the one that fires.
			viewHolder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRingBellCategory.onEvent(index, mStringList.get(index));
				}
			});

			GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
			// The last category, at header-free index size - 1, gets the 50dp bottom margin.
			boolean isLastItem = index == mStringList.size() - 1 ? true : false;

			if (isLastItem) {
				if (lp.bottomMargin == 0) {
					lp.setMargins(0, 0, 0, DisplayHelper.PxFromDp(mContext, 50));
					viewHolder.itemView.setLayoutParams(lp);
				}
			} else {
				if (lp.bottomMargin > 0) {
					lp.setMargins(0, 0, 0, DisplayHelper.PxFromDp(mContext, 0));
					viewHolder.itemView.setLayoutParams(lp);
				}
			}

		}
	}

	public static class HeaderHolder extends RecyclerView.ViewHolder {

		public HeaderHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Caches the row's container and text view so binding needs no repeated lookups.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		private TextView textView;
		private LinearLayout layout;

		public ViewHolder(View itemView) {
			super(itemView);
			layout = itemView.findViewById(R.id.ring_category_layout);
			textView = itemView.findViewById(R.id.ring_category_text);

		}
	}

}
