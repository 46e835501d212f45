/*
 * Fragment that inflates a scroll view layout, reads its position from the arguments and inflates
 * a header placeholder that contains a dummy view. Every scroll callback from
 * ObservableScrollViewCallbacks is left empty, so it reacts to no scroll or touch events.
 */
package com.telredex.app.pts.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.main.scrollview.ObservableScrollViewCallbacks;
import com.telredex.app.pts.main.scrollview.ScrollState;

public class ViewPagerTabScrollViewFragment extends BaseFragment implements
		ObservableScrollViewCallbacks {

	private static final String ARG_POSITION = "position";
	private View mViewPlaceHolder = null;
	private ObservableScrollView mScrollView;
	private int mPosition;
	private BaseAdapter mAdapter;
	private View mDummyView;
	private int mDummyViewSize = -1;

	private int mType;

	private ObservableScrollViewCallbacks mScrollCallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_scrollview, container,
				false);

		mScrollView = (ObservableScrollView) v.findViewById(R.id.scroll);

		final Bundle args = getArguments();
		// Requires arguments to have been set; if the key is absent, Bundle.getInt returns 0.
		mPosition = args.getInt(ARG_POSITION);

		//setupDummy
		mViewPlaceHolder = inflater.inflate(R.layout.view_header_placeholder, mScrollView, false);
		mDummyView = mViewPlaceHolder.findViewById(R.id.dummy_view);

		return v;
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll,
			boolean dragging) {
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll,
			boolean dragging, int scrollDiff) {
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
	}

	@Override
	public void onDownMotionEvent() {
	}

	@Override
	public void adjustScroll(int adjustScroll) {
	}

	@Override
	public void onActionDown(int scrollY) {
	}

	@Override
	public void onDiffYFromTopPosition(float diffY) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount, int scrollState) {
	}

}
