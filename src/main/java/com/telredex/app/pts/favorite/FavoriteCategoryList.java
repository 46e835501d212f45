/*
 * Shows an expandable list of favorite categories whose groups all stay open. When a category item
 * is tapped, it asks the server for the user's liked items of that server type. The result then
 * opens a simple theme list fragment, or a toast appears when nothing comes back. onCreateView
 * inflates the layout before initTitle and init run, because both look up views inside mThisView.
 * mServerType carries the tapped type from the item click listener to mThemeListHandler, which
 * reads it when the response arrives.
 */
package com.telredex.app.pts.favorite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.FavoriteCategoryAdapter;
import com.telredex.app.pts.main.fragment.SimpleThemeListFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

public class FavoriteCategoryList extends BaseFragment {

	private ExpandableListView mListView;
	private TitleBar mTitleBar;
	private FrameLayout mTitleBarLayout;
	private View mThisView;
	private String mServerType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mThisView = inflater.inflate(R.layout.view_favorite_categorylist, null);
		mListView = ((ExpandableListView) mThisView.findViewById(R.id.expandListView));
		mListView.setDivider(null);

		initTitle();
		init();
		return mThisView;
	}

	public void initTitle() {
		mTitleBar = new TitleBar(getActivity());
		mTitleBar.setTitleName(getString(R.string.i_like_theme));
		mTitleBar.showLine();
		mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {

			@Override
			public void onRightAction() {
			}

			@Override
			public void onLeftAction() {
				FavoriteCategoryList.this.getActivity().onBackPressed();
			}
		});

		mTitleBarLayout = (FrameLayout) mThisView.findViewById(R.id.title_layout);
		mTitleBarLayout.addView(mTitleBar);
	}

	private void init() {
		FavoriteCategoryAdapter adapter = new FavoriteCategoryAdapter(getActivity());
		mListView.setAdapter(adapter);
		mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
				// 그룹 클릭을 소비하여 항상 펼쳐진 상태 유지
				return true;
			}
		});
		
		adapter.setOnItemClickListener(new FavoriteCategoryAdapter.OnItemClickListener() {
			@Override
			public void onItemClicked(String serverType) {
				// Kept in a field so the handler can put it in the result bundle; if a second item
				// is tapped before the first response arrives, the handler uses whichever type was
				// stored last.
				mServerType = serverType;
				Request req = new Request(serverType);
				req.params.put("req", "like_item_list");
				req.params.put("user_idx", AccountManager.getUserId(getActivity()));
				// The response is posted to mThemeListHandler, whose message object is cast to a
				// ThemeItem array.
				sendRequest("http://app.server.example:201/pts/server", req, mThemeListHandler);
			}
		});

		// Group clicks are consumed, so this single pass that expands every group keeps the whole
		// list open; groups added to the adapter after this loop runs would stay collapsed.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			mListView.expandGroup(i);
		}
	}

	private Handler mThemeListHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// A null array and a zero-length array both take the toast branch; any array with at
			// least one item is passed on under the key theme, together with mServerType under
			// serverType.
			ThemeItem[] items = (ThemeItem[]) msg.obj;

			if (items == null || (items != null && items.length < 1)) {
				// 컨텐츠가 없을때 메세지 전달
				Toast.makeText(getActivity(), R.string.not_exist_like_theme_list, Toast.LENGTH_SHORT).show();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("serverType", mServerType);
				bundle.putSerializable("theme", items);
				startFragment(SimpleThemeListFragment.class, bundle);
			}

			return false;
		}
	});
}
