/*
 * Loads the category list through a CommonLoader and shows it in a single-column ObsRecyclerView,
 * below a header spacer as tall as the flexible space. A click is handed to the registered
 * listener or, without one, opens CategoryDetaileFragment for that item. A category id passed in
 * the arguments triggers the same click automatically once the list arrives. Scroll offsets come
 * from the arguments at creation or through updateFlexibleSpace(int), and are reapplied after
 * layout and after each load.
 */
package com.telredex.app.pts.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.ICategoryClickListener;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.CategoryItem;
import com.nineoldandroids.view.ViewHelper;

public class CategoryThemeFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {

	private final int resource = R.layout.fragment_recycler;

	private Bundle mBundle;
	private String mServerType;
	private View view;
	private ObsRecyclerView mRecylerView;

	/**
	 * Last loaded category list; null until the first result arrives.
	 */
	private CategoryItem[] mCategoryItem;
	private int mFlexibleSpaceHeight;
	private View mHeaderView;
	/**
	 * Offset stored by updateFlexibleSpace(int) and applied in onLoadFinished once rows exist.
	 */
	private int mCurrentScrollPosition = 0;
	/**
	 * Category id from the "CATEGORYID" argument; after its item is found it is cleared, so the
	 * automatic click fires once.
	 */
	private String mCategoryId = null;

	public IUpdateSpaceListener upadteSpaceListener;
	public ICategoryClickListener iCategoryClickListener;
	private int mType;

	public void setOnIUpdateSpaceListener(IUpdateSpaceListener listener) {
		upadteSpaceListener = listener;
	}

	public void setOnICategoryClickListener(ICategoryClickListener listener) {
		iCategoryClickListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBundle = getArguments();

		if(mBundle!=null){
			mType = mBundle.getInt("REQ_TYPE");
			mServerType = mBundle.getString("SERVER_TYPE");
			mCategoryId = mBundle.getString("CATEGORYID");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(resource, container, false);

		mRecylerView = (ObsRecyclerView) view.findViewById(R.id.scroll);

		// With one span and every item sized 1, the grid behaves as a plain vertical list.
		final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
		mRecylerView.setLayoutManager(gridLayoutManager);

		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return 1;
			}
		});

		mRecylerView.setHasFixedSize(false);

		mRecylerView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));

		MainFragmentManager mainFragmentManager = new MainFragmentManager();
		mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
		// The spacer height depends on the server type, and it is also the divisor for the
		// scroll-offset math below.
		mFlexibleSpaceHeight = mainFragmentManager.getHeaderViewSpaceSize(getActivity(), mServerType);
		mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT, mFlexibleSpaceHeight));

		Bundle bundle = getArguments();

		if (bundle != null && bundle.containsKey("ARG_SCROLL_Y")) {
			final int scrollY = bundle.getInt("ARG_SCROLL_Y", 0);
			// Deferred until the list has been laid out, because scrolling to an offset before
			// layout has no effect.
			ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
				@Override
				public void run() {
					int spans = 0;
					// Only the part of the offset within one spacer height is used, on item 0. For
					// example, scrollY 300 with a 240 px spacer scrolls to offset -60.
					// GridLayoutManager is a LinearLayoutManager, so the check below passes.
					int rvScrollY = scrollY % mFlexibleSpaceHeight;

					RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
					if (lm != null && lm instanceof LinearLayoutManager) {
						LinearLayoutManager lm2 = (LinearLayoutManager) lm;
						lm2.scrollToPositionWithOffset(spans, -rvScrollY);
					}
				}
			});
			updateFlexibleSpace(scrollY, view);
		} else {
			updateFlexibleSpace(0, view);
		}
		mRecylerView.setScrollViewCallbacks(this);

		// reqUpdate is false here, so the loader is always started; a true value makes
		// onRequestLoader do nothing.
		onRequestLoader(false, RequestType.REQ_CATEGORY_THEME, mServerType);

		return view;
	}

	public void onRequestLoader(boolean reqUpdate, int reqId, String serverType) {
		if (reqUpdate)
			return;
		Bundle request = new Bundle();
		request.putString("SERVER_TYPE", serverType);
		getLoaderManager().initLoader(reqId, request, this);
	}

	@Override
	public Loader<Object> onCreateLoader(int loaderId, Bundle param) {
		showProgressDialog();
		return new CommonLoader(getActivity(), loaderId, param.getString("SERVER_TYPE"));
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {


		hideProgressDialog();


		if (data == null) {
			return;
		}

		if(!isAdded()){
			return;
		}

		try{
		try{
			// The loader is removed from both the framework and the support loader manager
			getActivity().getLoaderManager().destroyLoader(loader.getId());
			getActivity().getSupportLoaderManager().destroyLoader(loader.getId());

		}catch(Exception e){}

		switch (loader.getId()) {
			case RequestType.REQ_CATEGORY_THEME: {
				// A non-array result or a failure later in this block is swallowed by the outer
				// catch, and it skips the steps below.
				mCategoryItem = (CategoryItem[]) data;

				// The click callback opens the detail screen with the item and the server type
				// when no external listener is registered.
				setCategoryAdapter(mRecylerView, mCategoryItem, mServerType, mHeaderView, new ICategoryClickListener() {

					@Override
					public void onCategoryClicked(CategoryItem categoryItem) {
						if (iCategoryClickListener != null) {
							iCategoryClickListener.onCategoryClicked(categoryItem);
						} else {
							Bundle bundle = new Bundle();
							bundle.putSerializable("CATEGORY_ITEM", categoryItem);
							bundle.putString("SERVER_TYPE", mServerType);

							startFragment(com.telredex.app.pts.main.fragment.CategoryDetaileFragment.class, bundle);
						}
					}

				}
				);

			}
			break;
		}




		// Reapplies an offset set through updateFlexibleSpace(int) before the data arrived, using
		// the same modulo rule as in onCreateView.
		if (mCurrentScrollPosition != 0) {
			int spans = 0;
			int rvScrollY = mCurrentScrollPosition % mFlexibleSpaceHeight;

			RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
			if (lm != null && lm instanceof GridLayoutManager) {
				GridLayoutManager lm2 = (GridLayoutManager) lm;
				lm2.scrollToPositionWithOffset(spans, -rvScrollY);
			}
		}



		if (mCategoryId != null) {
			// A non-numeric id throws here, and the outer catch swallows it, so nothing opens.
			int id = Integer.valueOf(mCategoryId).intValue();

			for (CategoryItem e : mCategoryItem) {
				if (e.id == id) {
					Message msg = new Message();
					msg.obj = e;
					// Posted with a 100 ms delay rather than clicked inline in the loader
					// callback; the handler repeats the same listener-or-open rule as the
					// adapter's click callback.
					mCategoryClickedHandler.sendMessageDelayed(msg, 100);

					mCategoryId = null;
					break;
				}
			}
		}
		}catch(Exception e){

		}

		return;
	}

	private Handler mCategoryClickedHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			CategoryItem item = (CategoryItem) msg.obj;
			if (iCategoryClickListener != null) {
				iCategoryClickListener.onCategoryClicked(item);
			} else {
				Bundle bundle = new Bundle();
				bundle.putSerializable("CATEGORY_ITEM", item);
				bundle.putString("SERVER_TYPE", mServerType);

				startFragment(com.telredex.app.pts.main.fragment.CategoryDetaileFragment.class, bundle);
			}
			return false;
		}
	});

	/**
	 * These scroll callbacks do nothing in this class; the header background moves only through
	 * updateFlexibleSpace(int, View).
	 */
	@Override
	public void onDiffYFromTopPosition(float diffY) {

	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int previousScrollY) {

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

	@Override
	public void adjustScroll(int scrollHeight) {

	}

	@Override
	public void updateFlexibleSpace(int scrollY) {
		// Only records the offset; the list itself is not scrolled until the next onLoadFinished.
		mCurrentScrollPosition = scrollY;
	}

	@Override
	protected void updateFlexibleSpace(int scrollY, View view) {
		View listBackgroundView = view.findViewById(R.id.list_background);

		// The list background sits below the spacer by whatever part of it is still visible. For
		// example, a 240 px spacer with scrollY 100 gives 140, and any scrollY of 240 or more
		// gives 0.
		int adjustedScrollY = -scrollY + mFlexibleSpaceHeight;

		adjustedScrollY = Math.max(0, adjustedScrollY);
		ViewHelper.setTranslationY(listBackgroundView, adjustedScrollY);

		if (upadteSpaceListener != null) {
			// Passes the offset and this page's scroll view to the registered listener, which can
			// compare the view with the current page's.
			upadteSpaceListener.setOnIUpdateSpace(scrollY, view.findViewById(R.id.scroll));
		}
	}

	@Override
	public void onActionDown(int pointerY) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

	}

}
