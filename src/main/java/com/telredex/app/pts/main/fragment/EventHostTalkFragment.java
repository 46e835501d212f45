/*
 * Shows admin talk posts in a single-column RecyclerView beneath a background image that shifts
 * with scrolling, and opens a detail screen when a post is tapped. onCreateView inflates the
 * layout, starts a background task that requests the talk list from the server, restores the
 * scroll offset and sizes the header to the device width. When the task finishes on the UI thread,
 * setAdapter builds an EventHostTalkAdapter with the header view and this fragment as click
 * listener. onClick clears a static layout in RewardEventZoneMainFragment, then starts
 * EventDescriptionFragment with the chosen bean.
 */
package com.telredex.app.pts.main.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.adapter.EventHostTalkAdapter;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.reward.RewardEventZoneMainFragment;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.packet.pts.AdminTalkBean;
import com.telredex.packet.pts.NewBlackBeanRequest;
import com.telredex.packet.pts.NewBlackBeanResponse;
import com.telredex.packet.pts.Packet;
import com.nineoldandroids.view.ViewHelper;

public class EventHostTalkFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> implements EventHostTalkAdapter.OnItemClickListener{

	private View mThisView;
	private ObsRecyclerView mRecylerView;
	/**
	 * Recorded by updateFlexibleSpace(int); onCreateView reapplies it when non-zero, so a
	 * recreated view returns near the same place.
	 */
	private int mCurrentScrollPosition = 0;
	private int mNumColumns = 1;
	private View mHeaderView;
	/**
	 * Null unless setOnIUpdateSpaceListener was called; once set, every updateFlexibleSpace(int,
	 * View) call reports scrollY to it.
	 */
	private IUpdateSpaceListener upadteSpaceListener;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mThisView = inflater.inflate(R.layout.fragment_event_zone_host_talk_layout, container,false);
		
		// Executing first is fine although mRecylerView and mHeaderView are set later:
		// onPostExecute runs on the main thread, which is still inside this method, so setAdapter
		// sees both fields assigned.
		HostTalkInfoAsynck task = new HostTalkInfoAsynck();
		task.execute();
		
		
		mRecylerView = (ObsRecyclerView) mThisView.findViewById(R.id.scroll);
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), mNumColumns);
		mRecylerView.setLayoutManager(layoutManager);
		
		// One column plus a span of 1 for every position makes the grid behave as a plain vertical
		// list.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

			@Override
			public int getSpanSize(int position) {
				return 1;
			}
		});

		Bundle args = getArguments();
		if (args != null && args.containsKey("ARG_SCROLL_Y")) {
			final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
			// Deferred to a layout pass, after mFlexibleSpaceHeight is set below; the offset is
			// scrollY modulo that height, so scrollY 900 with height 650 shifts item 0 up 250 px.
			ScrollUtils.addOnGlobalLayoutListener(mRecylerView, new Runnable() {
				@Override
				public void run() {
					int offset = scrollY % mFlexibleSpaceHeight;
					RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
					if (lm == null || !(lm instanceof GridLayoutManager)) {
						return;
					}
					((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
				}
			});
			// Positions the background image and notifies the listener right away, before any
			// layout.
			updateFlexibleSpace(scrollY,mThisView);
		} else {
			updateFlexibleSpace(0,mThisView);
		}

		if (mCurrentScrollPosition != 0) {
			int offset = mCurrentScrollPosition % mFlexibleSpaceHeight;
			RecyclerView.LayoutManager lm = mRecylerView.getLayoutManager();
			if (lm != null && lm instanceof GridLayoutManager) {
				((GridLayoutManager) lm).scrollToPositionWithOffset(0, -offset);
			}
		}
		mRecylerView.setScrollViewCallbacks(this);
		mRecylerView.setHasFixedSize(false);
		mRecylerView.setTouchInterceptionViewGroup((ViewGroup) mThisView.findViewById(R.id.fragment_root));
		// Inflated without a parent, so it carries only the params set below; it goes into each
		// adapter built in setAdapter.
		mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recycler, null);
		
		Context ctx = getContext();
		int imheight = DisplayHelper.getDeviceWidth(ctx) * 650/1080;
		int tabheight = ctx.getResources().getDimensionPixelSize(R.dimen.tab_height);
		// A 1080 px wide device gives 1080 * 650 / 1080 = 650 px; the same value is what scroll
		// offsets are reduced by and what the image is translated from.
		mFlexibleSpaceHeight = imheight;
		mHeaderView.setLayoutParams(new GridLayoutManager.LayoutParams
				(ViewGroup.LayoutParams.MATCH_PARENT, imheight));
		
		return mThisView;
	}
	
	
	public void setOnIUpdateSpaceListener(IUpdateSpaceListener listener){
		upadteSpaceListener = listener;
	}

	private void setAdapter(NewBlackBeanResponse.ResponseAdminTalkList res){
		
		// The fragment passes itself as listener, so taps on a talk item arrive in onClick.
		EventHostTalkAdapter adapter = new EventHostTalkAdapter(getContext(), mHeaderView, res, this);
		mRecylerView.setAdapter(adapter);
		
	}

	@Override
	public void updateFlexibleSpace(int currentScrollPosition) {
		mCurrentScrollPosition = currentScrollPosition;
	}

	
	@Override
	protected void updateFlexibleSpace(int scrollY, View view) {
		
		View imageView = view.findViewById(R.id.list_background);
		// Translation falls from mFlexibleSpaceHeight at scrollY 0 and is clamped at 0: with
		// height 650, scrollY 200 puts the image 450 px down and scrollY 800 puts it at 0.
		ViewHelper.setTranslationY(imageView, Math.max(0, -scrollY + mFlexibleSpaceHeight));
		if(upadteSpaceListener != null){
			upadteSpaceListener.setOnIUpdateSpace(scrollY, view.findViewById(R.id.scroll));
		}
	}

	/**
	 * 운영자 톡 방 정보 가져오기
	 */
	private NewBlackBeanResponse.ResponseAdminTalkList reqeustTalkList(){
		
		// Runs on the AsyncTask worker thread; a NetworkUnstableException is printed and
		// swallowed, and null is returned for it, for a missing response packet, or for a packet
		// without data.
		Packet<NewBlackBeanRequest> reqPacket = null;
		Packet resPacket = null;
		try {
			NewBlackBeanRequest mRequest = new NewBlackBeanRequest();
			mRequest.getParams.put("req", "request_admintalk_list");
			reqPacket = new Packet<NewBlackBeanRequest>(mRequest);
			resPacket = PTSSession.sendPacket("http://app.server.example:201/sns_api/new_black_bean", reqPacket);
		} catch (NetworkUnstableException e) {
			e.printStackTrace();
		}
		NewBlackBeanResponse.ResponseAdminTalkList res = null;
		if(resPacket != null){
			res = (NewBlackBeanResponse.ResponseAdminTalkList) resPacket.getData();
			if(res != null){
				return res;
			}
		}
		return null;
	}
	
	private class HostTalkInfoAsynck extends AsyncTask<Void, Void, NewBlackBeanResponse.ResponseAdminTalkList>{

		@Override
		protected NewBlackBeanResponse.ResponseAdminTalkList doInBackground(Void... params) {
			return reqeustTalkList();
		}
		
		@Override
		protected void onPostExecute(NewBlackBeanResponse.ResponseAdminTalkList result) {
			// Without a result no adapter is set, so the list stays empty and nothing retries.
			if(result != null){
				setAdapter(result);
			}
		}
	}

	/**
	 * The scroll callbacks from here on are left empty, so scrolling triggers nothing in them.
	 */
	@Override
	public void adjustScroll(int scrollY) {
	}


	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int draggingScrollPosition) {
	}


	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
	}


	@Override
	public void onActionDown(int draggingScrollPosition) {
	}


	@Override
	public void onDiffYFromTopPosition(float diffYFromTopPosition) {
	}

	/**
	 * 운영자 톡 내용 자세히 보기 아이템 클릭시 처리
	 */
	@Override
	public void onClick(AdminTalkBean bean) {
		// event_layout is a static field read directly; its child views are removed only when it
		// is non-null, before the detail fragment opens.
		if(RewardEventZoneMainFragment.event_layout != null){
			RewardEventZoneMainFragment.event_layout.removeAllViews();
		}
		
		Bundle bundle = new Bundle();
		// The bean travels as a Parcelable under "admin_talk_bean", so the receiving fragment has
		// to read it with that key.
		bundle.putParcelable("admin_talk_bean", bean);
		startFragment(EventDescriptionFragment.class, bundle);
	}


	/**
	 * A no-op like the other scroll callbacks.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
	
	}
}
