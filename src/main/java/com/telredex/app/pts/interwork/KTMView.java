/*
 * A frame layout that inflates view_ktm_layout into itself and, once init is called, lists
 * ThemeItems through a KTMAdapter. The view registers itself as the adapter's click listener and
 * forwards each thumbnail click to the listener set by setThumbItemClickListener. That listener
 * must be set before any click arrives.
 */
package com.telredex.app.pts.interwork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFrameLayout;
import com.telredex.app.pts.main.interfaces.IThumbItemClickListener;
import com.telredex.packet.pts.ThemeItem;

public class KTMView extends BaseFrameLayout implements IThumbItemClickListener {

	private Context mContext;
	private final int resource = R.layout.view_ktm_layout;
	private LayoutInflater mInflater;
	private View view;
	private ListView mListView;
	private KTMAdapter mAdapter;
	private IThumbItemClickListener iThumbItemClickListener;
	private String mTitle = "";
	
	public KTMView(Context context) {
		super(context);
		this.mContext = context;
		mInflater =  (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root, inflate attaches the layout to this view and returns the root, so
		// view refers to this layout.
		view = mInflater.inflate(resource, this);
	}
	
	public void setThumbItemClickListener(IThumbItemClickListener thumbItemClickListener) {
		iThumbItemClickListener = thumbItemClickListener;
	}
	
	@Override
	public String getTitle()
	{
		// Returns "" until setTitle is called.
		return mTitle;
	}
	
	public void setTitle(String title)
	{
		mTitle = title;
	}
	
	/**
	 * Each call builds a new adapter and replaces the previous one on the list.
	 */
	public void init(ThemeItem[] items) {
		mListView = (ListView) view.findViewById(R.id.ktm_listview);
		mListView.setDivider(null);
		mAdapter = new KTMAdapter(mContext, items);
		// Routes adapter clicks through onThumbClicked, which forwards them outward.
		mAdapter.setOnThumbItemClickListener(this);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void onThumbClicked(ThemeItem item, String tabTag, int themePos, ThemeItem[] thumbItems) {
		// Passes the arguments through unchanged, and a null listener throws here.
		iThumbItemClickListener.onThumbClicked(item, tabTag, themePos, thumbItems);
		
	}

	@Override
	public void onMoveInnerFragment(String className) {
	}
}
