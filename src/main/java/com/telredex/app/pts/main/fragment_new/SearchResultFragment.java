/*
 * Runs a search screen that switches between a keyword list and a tabbed result pager, both driven
 * by one edit box. While typing, searchList is filled either from the local SearchDB history
 * (empty text, SearchMode 0) or from the related-keyword API (SearchMode 1). SearchAdapter renders
 * that shared list and highlights the typed text in each row. Opening the view, pressing the
 * keyboard search action or tapping a row calls getThemeTypeList. Its response rebuilds the
 * ViewPager with one tab per returned type plus a trailing "user" tab. Focus and click handlers
 * hide the pager and tabs while the list is shown, and show them again when it is not.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.db.SearchDB;
import com.telredex.app.pts.db.SearchData;
import com.telredex.app.pts.httpmethod.SearchApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.adapter.MainFragmentNavigationAdapter;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.interfaces.IScollChangeListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.util.FirebaseAnalyticsTracker;
import com.telredex.packet.pts.FragmentItemInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultFragment extends BaseFragment {
	public static String TAG = "SearchResultFragment";

	private Context mContext;

	EditText search_edit;
	/**
	 * Only the starting text, taken from the "KEYWORD" argument and placed in the edit box; every
	 * later search reads the edit box, not this field.
	 */
	String keyword = "";
	/**
	 * Shared by the history loader, the related-keyword response and SearchAdapter; both loaders
	 * clear it before refilling, so it holds rows from one source at a time.
	 */
	ArrayList<SearchData> searchList = new ArrayList<>();
	private SearchAdapter mSearchAdapter;
	private RecyclerView searchRecyclerview;
	private RelativeLayout no_search;
	private View mDivider;

	FrameLayout pager_wrapper;
	private ImageView clear_btn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		// The fragment must be created with arguments, because the result of getArguments() is
		// dereferenced here.
		keyword = getArguments().getString("KEYWORD");

		Log.i(TAG, keyword);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_result, container, false);

		mPager = view.findViewById(R.id.pager);
		top_layout = view.findViewById(R.id.top_layout);
		clear_btn = (ImageView)view.findViewById(R.id.clear_btn);
		TextView close_btn = (TextView)view.findViewById(R.id.close_btn);
		search_edit = view.findViewById(R.id.search_edit);
		pager_wrapper = view.findViewById(R.id.pager_wrapper);
		no_search = view.findViewById(R.id.no_search);
		mDivider = view.findViewById(R.id.divider);

		// Set before the TextWatcher below is registered, so filling in the initial keyword does
		// not start a related-keyword lookup.
		search_edit.setText(keyword);
		searchRecyclerview = view.findViewById(R.id.search_recyclerview);
		searchRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
		mSearchAdapter = new SearchAdapter();
		searchRecyclerview.setAdapter(mSearchAdapter);

		tabLayout = view.findViewById(R.id.tab_layout);
		search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				Log.i(TAG, "actionId: "+actionId);

				// Only the search action starts a result search, but returning true consumes every
				// editor action, including the others.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					hideKeyboard();

					getThemeTypeList();

				}
				return true;
			}
		});



		// A click while the box already has focus fires no focus change, so this brings the
		// keyword list back over the pager in that case.
		search_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchRecyclerview.setVisibility(View.VISIBLE);
				pager_wrapper.setVisibility(View.GONE);
				tabLayout.setVisibility(View.GONE);
			}
		});

		search_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus){
					mSearchAdapter.setKeyword(search_edit.getText().toString());
					getRelatedKeywordList(search_edit.getText().toString());
					mDivider.setVisibility(View.VISIBLE);
					searchRecyclerview.setVisibility(View.VISIBLE);
					pager_wrapper.setVisibility(View.GONE);
					tabLayout.setVisibility(View.GONE);
				}else{
					searchRecyclerview.setVisibility(View.GONE);
					pager_wrapper.setVisibility(View.VISIBLE);
					tabLayout.setVisibility(View.VISIBLE);
				}

				// Runs right away against the current searchList, before any related-keyword
				// response arrives, so the empty-state view first reflects the list's previous
				// contents.
				setSearchResultViewVisibility();
			}
		});
		search_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (s.length() == 0){
					clear_btn.setVisibility(View.GONE);
				}else{
					clear_btn.setVisibility(View.VISIBLE);
				}
				String str = s.toString();
				// Typing "ab" sets mode 1 and requests related words for "ab"; erasing to "" sets
				// mode 0 and reloads history from the DB at once. The mode must change first,
				// because onBindViewHolder reads SearchMode to decide whether rows show a remove
				// icon.
				if(str.length() >= 1){
					SearchMode = 1;
					mSearchAdapter.setKeyword(str);
					getRelatedKeywordList(str);

				}
				else{
					SearchMode = 0;
					initSearchDataFromDB();
					mSearchAdapter.notifyDataSetChanged();
					setSearchResultViewVisibility();
				}
			}
		});

		clear_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires afterTextChanged, which switches back to history mode
				// and reloads the stored keywords.
				search_edit.setText("");
				mSearchAdapter.setKeyword("");
				no_search.setVisibility(View.GONE);
			}
		});

		close_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
				mSearchAdapter.setKeyword("");
			}
		});
		getThemeTypeList();
		return view;
	}


	/**
	 * Returns the fragment on the pager's current page, or null until a theme-type response has
	 * created the adapter.
	 */
	public Fragment getCurrentPagerAdapter() {
		if( mPagerAdapter != null && mPager != null ) {
			return mPagerAdapter.getItemAt(mPager.getCurrentItem());
		}else{
			return null ;
		}
	}

	private int SearchMode = 0;	//0:최근검색어, 1:연관검색어(최근)

	private void setSearchResultViewVisibility(){
		if (searchList.size()>0){
			no_search.setVisibility(View.GONE);
		}else{
			no_search.setVisibility(View.VISIBLE);
		}
	}

	private void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
	}

	/**
	 * Falls back to an empty versionName if the package lookup fails. A response replaces
	 * searchList with the returned words and toggles the empty-state view; a failure is only
	 * logged and leaves the list as it was.
	 */
	private void getRelatedKeywordList(String keyword){
		String versionName = "";
		try
		{
			versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		SearchApi searchApi = mRetrofit.create(SearchApi.class);
		Call<JsonObject> call = searchApi.getRelatedKeywordList(keyword, versionName, "google");
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

				JsonObject jsonObject = response.body();
				if (jsonObject != null) {
					searchList.clear();
					// Expects a body shaped {"data":{"words":[...]}}, with each element read as a
					// plain string that becomes one row name.
					JsonArray jsonArray = jsonObject.getAsJsonObject("data").getAsJsonArray("words");
					if (jsonArray.size() > 0){
						no_search.setVisibility(View.GONE);
						for (int i = 0; i < jsonArray.size(); i++) {

							SearchData obj = new SearchData();
							obj.setName(jsonArray.get(i).getAsString());
							searchList.add(obj);
						}
						mSearchAdapter.notifyDataSetChanged();
					}else{
						no_search.setVisibility(View.VISIBLE);
						mSearchAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.d("error", String.valueOf(t.getMessage()));
			}
		});


	}



	/**
	 * Deletes every stored row whose name (column 1) equals search, using its index (column 0),
	 * then inserts search once. A repeated search therefore appears a single time in history.
	 */
	public void recentSearchNotInput(String search){
		//새로운 검색어 입력
		SearchDB db = new SearchDB(getActivity());
		db.open();

		Cursor listCursor = db.getAllColumns();
		while (listCursor.moveToNext()){

			SearchData obj = new SearchData();

			obj.setIndex(listCursor.getInt(0));
			obj.setName(listCursor.getString(1));

			if (obj.getName().equals(search)){
				db.deleteDB(obj.getIndex());
			}
		}
		db.insertDB(search);
		db.closeDB();
	}


	/**
	 * Removes matching rows from the DB only; the caller must also remove the row from searchList
	 * and notify the adapter, as the remove-icon handler does.
	 */
	public void deleteKeyword(String name){
		SearchDB db = new SearchDB(getActivity());
		db.open();

		Cursor listCursor = db.getAllColumns();
		while (listCursor.moveToNext()){

			SearchData obj = new SearchData();

			obj.setIndex(listCursor.getInt(0));
			obj.setName(listCursor.getString(1));
			if (obj.getName().equals(name)){
				db.deleteDB(obj.getIndex());
			}
		}
		db.closeDB();
	}


	/**
	 * Replaces searchList with all stored rows in cursor order; it does not notify the adapter, so
	 * callers must do that themselves.
	 */
	private void initSearchDataFromDB() {

		SearchDB db = new SearchDB(getActivity());
		db.open();
		Cursor listCursor = db.getAllColumns();
		searchList.clear();
		while (listCursor.moveToNext()) {
			SearchData obj = new SearchData();
			obj.setIndex(listCursor.getInt(0));
			obj.setName(listCursor.getString(1));

			searchList.add(obj);
		}
		db.closeDB();
	}

	/**
	 * Null until the first theme-type response arrives; getCurrentPagerAdapter checks for this.
	 */
	private MainFragmentNavigationAdapter	mPagerAdapter;
	private ViewPager						mPager;
	private LinearLayout top_layout;
	private TabLayout tabLayout;
	/**
	 * Searches with the current edit text, not the constructor argument. Each response rebuilds
	 * the pager and tabs from scratch; one that comes after the fragment has left its activity is
	 * dropped.
	 */
	private void getThemeTypeList(){
		String versionName = "";
		try {
			versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		SearchApi themeTypeApi = mRetrofit.create(SearchApi.class);
		Call<JsonObject> call = themeTypeApi.getThemeTypeList(search_edit.getText().toString(), versionName, "google");
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				if (getActivity() == null) return;
				JsonObject jsonObject = response.body();
				if( jsonObject != null ){
					// Expects {"data":{"keyword":[{"type":...},...]}}; each entry's "type" string
					// becomes one page.
					JsonElement dataElement = jsonObject.getAsJsonObject("data");
					JsonArray themeTypeArr = dataElement.getAsJsonObject().getAsJsonArray("keyword");

					ArrayList<String> themeTypeList = new ArrayList<>();
					for( int i=0; i<themeTypeArr.size(); i++){
						JsonObject themeTypeObj = themeTypeArr.get(i).getAsJsonObject();
						String type = themeTypeObj.get("type").getAsString();
						themeTypeList.add(type);
					}
					themeTypeList.add("user");	// 사용자

					searchRecyclerview.setVisibility(View.GONE);
					pager_wrapper.setVisibility(View.VISIBLE);
					tabLayout.setVisibility(View.VISIBLE);
					mDivider.setVisibility(View.GONE);

					MainFragmentManager fragmanager = new MainFragmentManager();
					FragmentItemInfo[] items = fragmanager.getSearchFragmenInfo_ver2(getActivity(), themeTypeList) ;
					mPagerAdapter = new MainFragmentNavigationAdapter(getChildFragmentManager(), search_edit.getText().toString(), items, null, new IScollChangeListener() {
						@Override
						public void onScrollChanged(int activePage, View currView) {

						}
					}) ;

					mPager.setAdapter(mPagerAdapter) ;
					// Keeps up to five pages on each side of the current one alive, so switching
					// between nearby tabs does not recreate their fragments.
					mPager.setOffscreenPageLimit(5) ;
					mPager.setCurrentItem(0) ;
					tabLayout.setupWithViewPager(mPager);

					// The count includes the appended "user" tab, so it is at least 1. Three
					// server types give 4, which fits in fixed mode. No server types give 1, and
					// four or more give 5 or more, and both of those scroll.
					int tabCount = themeTypeList.size();
					if( tabCount > 0 ) {
						if (1 < tabCount && tabCount < 5) {
							tabLayout.setTabMode(TabLayout.MODE_FIXED);
						} else {
							tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
						}
					}

					// setupWithViewPager creates one tab per adapter page, so getTabAt(i) matches
					// page i; each tab then gets a custom view holding that page's title.
					for( int i=0; i<mPagerAdapter.getCount(); i++ ){
						TabLayout.Tab tab = tabLayout.getTabAt(i);
						tab.setCustomView(createTabView(mPagerAdapter.getPageTitle(i).toString()));
					}

					// Raises the top bar and tabs above the pager wrapper, so the rebuilt pager
					// does not cover them.
					top_layout.bringToFront();
					tabLayout.bringToFront();

				}
			}
			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.d(TAG, "error" + t.getMessage());
			}
		});
	}

	/**
	 * Inflated without a parent; the tab decides the layout params when the view is attached.
	 */
	private View createTabView(String title) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.tablayout_tab_indicator, null);
		TextView textView = (TextView) v.findViewById(R.id.slide_tab_text);
		textView.setText(title);
		return v;
	}

	/**
	 * Registers this fragment as the loader callbacks; onCreateLoader supplies a CommonLoader for
	 * the id, and its results go to the empty onLoadFinished.
	 */
	public void onRequestLoader(int id){
		getLoaderManager().initLoader(id, null, this);
	}
	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		return new CommonLoader(getActivity(), id);
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {

	}
	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}


	/**
	 * Binds one row per searchList entry and uses mKeyword, set by the fragment, to highlight
	 * matches.
	 */
	class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private String mKeyword;
		public void setKeyword(String keyword){
			mKeyword = keyword;
		}

		public String getKeyword() {
			return mKeyword;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
			RecyclerView.ViewHolder viewholder = new SearchViewHolder(view);
			return viewholder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder != null){
				String keyword = getKeyword();
				String name = searchList.get(position).getName();

				int index = name.indexOf(keyword);

				// Each occurrence of the keyword is wrapped in a font tag: with keyword "pie",
				// "apple pie" becomes "apple <font ...>pie</font>", and Html.fromHtml then renders
				// it in color.
				String colorString = "<font color='#ff6c76'>"+keyword+"</font>";

				name = name.replace(keyword, colorString);

				SearchViewHolder viewholder = (SearchViewHolder) holder;
				viewholder.name.setText(Html.fromHtml(name));


				// History rows get a remove icon, which deletes the name from the DB, drops the
				// row from searchList and redraws the whole list.
				if (SearchMode == 0){
					viewholder.remove_item.setVisibility(View.VISIBLE);
					viewholder.remove_item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							deleteKeyword(searchList.get(position).getName());
							searchList.remove(position);
							mSearchAdapter.notifyDataSetChanged();

						}
					});
				}else{
					viewholder.remove_item.setVisibility(View.GONE);
				}

				// Order matters here: the edit box is filled with the tapped name before
				// getThemeTypeList runs, because that method reads its query from the edit box.
				viewholder.search_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						searchRecyclerview.setVisibility(View.GONE);
						pager_wrapper.setVisibility(View.VISIBLE);
						tabLayout.setVisibility(View.VISIBLE);
						search_edit.setText(searchList.get(position).getName());

						search_edit.setSelection(search_edit.length());

						FirebaseAnalyticsTracker.SEARCH(getActivity(), searchList.get(position).getName());

						hideKeyboard();

						getThemeTypeList();

					}
				});


			}
		}
		@Override
		public int getItemCount() {
			return searchList.size();
		}

		/**
		 * Looks up the row views once per holder so that binding only sets their contents.
		 */
		public class SearchViewHolder extends RecyclerView.ViewHolder {

			private TextView name;
			private ImageView remove_item;
			private RelativeLayout search_item;

			public SearchViewHolder(View itemView) {
				super(itemView);

				name = (TextView) itemView.findViewById(R.id.name);

				remove_item = (ImageView) itemView.findViewById(R.id.remove_item);
				search_item = (RelativeLayout) itemView.findViewById(R.id.search_item);
			}
		}
	}

}
