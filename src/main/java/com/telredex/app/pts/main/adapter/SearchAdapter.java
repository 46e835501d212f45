/*
 * Backs a ListView of recent search entries taken from a SearchData list that the caller supplies.
 * Each row shows the entry name, and tapping the row's root layout passes that name to
 * ISearchListener. Row views are reused through a ViewHolder stored in the view's tag.
 */
package com.telredex.app.pts.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.db.SearchData;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<SearchData> mList;
	private final int resource = R.layout.adapter_search_layout;

	private LayoutInflater mInflater;
	private View view;

	private SearchData mData;
	public ISearchListener searchListener;

	public SearchAdapter(Context context, ArrayList<SearchData> list) {
		mContext = context;
		// The list is kept by reference, so changes the caller makes show up after the adapter is
		// notified.
		mList = list;
		mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	public void setSearchListener(ISearchListener searchListener) {
		this.searchListener = searchListener;
	}


	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// New rows are inflated and get their holder stored as the tag; recycled rows get it back
		// from the tag, so every row view must have been made here.
		if (convertView == null) {
			view = mInflater.inflate(resource, null);
			holder = new ViewHolder();
			holder.searchRoot = view.findViewById(R.id.search_root);
			holder.searchText = view.findViewById(R.id.search_recent_text);
			holder.searchDelete = view.findViewById(R.id.search_recent_delete);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}

		final SearchData sData = mList.get(position);
		holder.mSearchData = sData;
		holder.searchText.setText(sData.getName());

		// Reset on every bind so the click reports the name of the row now shown; the listener
		// must be set before a tap because it is called without a null check.
		holder.searchRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchListener.OnSearchItemClick(sData.getName());
			}
		});

		return view;
	}

	/**
	 * Caches the row's views and the bound entry so reuse skips findViewById.
	 */
	public class ViewHolder {
		private SearchData mSearchData;
		private LinearLayout searchRoot;
		private TextView searchText;
		private ImageView searchDelete;
	}

	public interface ISearchListener {
		void OnSearchItemClick(String name);
	}

}
