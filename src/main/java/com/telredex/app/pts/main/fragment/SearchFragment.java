/*
 * Runs a search screen that first loads recommended keywords and lists them under a header row,
 * then switches to a two-tab ViewPager of AddMoreFragment pages when a search is made. A search
 * starts either from the keyboard's search action or from a tap on a keyword, and both paths
 * refresh the pager adapter, show the pager and tabs, and hide the keyword list. The pages take
 * the keyword from search_edit at the moment they are built, so the edit text is the state that
 * both search paths and the pager share. Keywords arrive through a CommonLoader; onLoadFinished
 * calls makeheader before it installs RecommendAdapter, because that adapter shifts every item by
 * one row when mHeaderView is set.
 */
package com.telredex.app.pts.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.adapter.CacheFragmentStatePagerAdapter;
import com.telredex.app.pts.main.adapter.ThemeRecyclerAdapter;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.FragmentItemInfo;
import com.telredex.packet.pts.RecommendItem;

public class SearchFragment extends com.telredex.app.pts.main.BaseFragment {
    private com.telredex.app.pts.main.widget.SlidingTabLayout mSlidingTabLayout;
    private ViewPager mPager;
    /**
     * Shared by the editor listener and the keyword click handler, which both call
     * notifyDataSetChanged on it.
     */
    MainFragmentNavigationAdapter adapter;
    private String mServerType;
    FragmentItemInfo[] mFragmentInfo;
    EditText search_edit;
    RecyclerView recocommend_list;
    private Bundle mBundle;
    private Bundle bundle = null;
    /**
     * Set by makeheader; while non-null, RecommendAdapter reserves row 0 for it and shifts the
     * keywords down by one.
     */
    View mHeaderView;
    private int mFlexibleSpaceHeight;
    LinearLayoutManager linearLayoutManager;

    private View view = null;

    /**
     * View type ids returned by RecommendAdapter.getItemViewType to tell the header row from
     * keyword rows.
     */
    private static final int VIEW_TYPE_HEADER1 = 0;
    private static final int VIEW_TYPE_ITEM = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBundle = getArguments();
        if (mBundle != null) {
            // May stay null when there are no arguments; the value is passed on to the loader, the
            // pager adapter and each FragmentItemInfo.
            mServerType = mBundle.getString("SERVER_TYPE");
        }
        MainFragmentManager mftm = new MainFragmentManager();

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.search_layout, container, false);
        search_edit= view.findViewById(R.id.search_edit);
        mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.common_main_sliding_tabs);
        mPager = (ViewPager) view.findViewById(R.id.pager);
        recocommend_list= view.findViewById(R.id.recocommend_list);
        linearLayoutManager= new LinearLayoutManager(getContext());
        recocommend_list.setLayoutManager(linearLayoutManager);
        // Makes the keyboard offer a search key, whose action id the editor listener below checks
        // for.
        search_edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search_edit.setInputType(InputType.TYPE_CLASS_TEXT);
        // Two slots size the pager to two tabs; createItem and getPageTitle read fields from these
        // slots, so they are filled before the pager builds pages.
        mFragmentInfo = new FragmentItemInfo[2];
        for (int i = 0; i < mFragmentInfo.length; i++) {
            // Both slots get the same class name and an empty page title, so the two tabs have
            // blank titles and their pages get identical arguments.
            mFragmentInfo[i] = getFragmentInfo(mServerType, AddMoreFragment.class.getName(), "", null, null);
        }
        adapter = new MainFragmentNavigationAdapter(getChildFragmentManager(), mServerType);
        mPager.setAdapter(adapter);
        mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, R.id.slide_tab_text);
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.default_red_color));
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mPager);
        mSlidingTabLayout.setCustomTabColorizer(new com.telredex.app.pts.main.widget.SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Opaque fallback color, used when the activity's resources can't be read.
                int color = Color.argb(255, 253, 120, 119);
                try {
                    color = getActivity().getResources().getColor(R.color.default_red_color);
                } catch (Exception e) {
                    // fall back to the default red when the resource can't be read
                }

                return color;
            }
        });

        // The tabs are briefly made visible and raised above their siblings, but end up GONE; only
        // a search shows them again.
        mPager.setCurrentItem(0);
        mSlidingTabLayout.setVisibility(View.VISIBLE);
        mPager.bringToFront();
        mSlidingTabLayout.bringToFront();
        mSlidingTabLayout.setVisibility(View.GONE);

        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed; any other action returns false so the
                // default editor handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm= (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(search_edit.getWindowToken(),0);
                    // createItem reads the edit text each time it builds a page, so pages built
                    // after this call carry the new keyword.
                    adapter.notifyDataSetChanged();
                    mPager.setVisibility(View.VISIBLE);
                    mSlidingTabLayout.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the list's layout space, unlike GONE.
                    recocommend_list.setVisibility(View.INVISIBLE);
                    handled = true;
                }
                return handled;

            }
        });
        requestLoader(RequestType.REQ_RECOMMEND_KEYWORD);
        return view;
    }


    private void requestLoader(int requestId) {
        // initLoader reuses a live loader with the same id, or else calls onCreateLoader on this
        // fragment; because onLoadFinished destroys the loader, every later call starts a new
        // load.
        getActivity().getSupportLoaderManager().initLoader(requestId, null, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int loaderId, Bundle args) {
        Loader<Object> loader = null;
        // Only the recommended-keyword id is handled, and any other id gets a null loader; the
        // progress dialog shown here is hidden in onLoadFinished.
        if (RequestType.REQ_RECOMMEND_KEYWORD == loaderId) {
            showProgressDialog();
            loader = new CommonLoader(getActivity(), RequestType.REQ_RECOMMEND_KEYWORD, null, mServerType);
        }

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        try {
            // The loader is destroyed on both the fragment's and the activity's managers as soon
            // as it delivers, so each load runs only once.
            getLoaderManager().destroyLoader(loader.getId());
            getActivity().getSupportLoaderManager().destroyLoader(loader.getId());

            // Stops before touching any views once the fragment is no longer attached.
            if (!isAdded()) {
                return;
            }

            hideProgressDialog();

            if(data == null){
                return;
            }

            if (loader.getId() == RequestType.REQ_RECOMMEND_KEYWORD) {
                // This cast relies on CommonLoader returning RecommendItem[] for this id; a failed
                // cast falls into the catch below.
                RecommendItem[] recommendItems = (RecommendItem[]) data;
                // makeheader must run before the adapter is set, so the header is counted: with 5
                // keywords, getItemCount returns 6.
                makeheader();
                recocommend_list.setAdapter(new RecommendAdapter(getContext(),recommendItems));

                for (int i = 0; i < recommendItems.length; i++) {
                    Log.d("keyword", recommendItems[i].keyword);
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Plain field copy into a new FragmentItemInfo, with no validation of any value.
     */
    private FragmentItemInfo getFragmentInfo(String serverType, String clsName, String pagerTitle, String reqType, String categoryId) {
        FragmentItemInfo retInfo = new FragmentItemInfo();
        retInfo.serverType = serverType;
        retInfo.clsName = clsName;
        retInfo.pagerTitle = pagerTitle;
        retInfo.reqType = reqType;
        retInfo.categoryId = categoryId;

        return retInfo;
    }

    public class MainFragmentNavigationAdapter extends CacheFragmentStatePagerAdapter {
        public MainFragmentNavigationAdapter(FragmentManager fm, String serverType) {
            super(fm, serverType);
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment f = null;

            FragmentItemInfo fragmentInfo = mFragmentInfo[position];
            Bundle oBundle = new Bundle();
            // Every page gets TYPE 1, its slot's server type, and the current search text under
            // KEYWORD.
            oBundle.putInt("TYPE", 1);
            oBundle.putString("SERVER_TYPE", mFragmentInfo[position].serverType);
            oBundle.putString("KEYWORD", search_edit.getText().toString());
            f = new AddMoreFragment();
            f.setArguments(oBundle);
            return f;
        }

        @Override
        public int getCount() {
            // With no info array the pager shows no pages.
            if (mFragmentInfo == null) {
                return 0;
            }
            return mFragmentInfo.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentInfo[position].pagerTitle;
        }
    }

    public void makeheader(){
        // Inflating with a null parent ignores the layout's root layout params; each call replaces
        // the previous header view.
        mHeaderView= LayoutInflater.from(getActivity()).inflate(R.layout.name_header_search,null);
        TextView title= mHeaderView.findViewById(com.mobon.sdk.R.id.title);
        title.setText(R.string.pts_realtime_search);
    }

    public static class HeaderHolder1 extends RecyclerView.ViewHolder {
        public HeaderHolder1(View headerView) {
            super(headerView);
        }
    }
    public class RecommendAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
       private  final LayoutInflater mInflater;
       Context mcontext;
       RecommendItem[] mrecommendItems;

        public  class ViewHolder extends  RecyclerView.ViewHolder{

            TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                title= itemView.findViewById(com.mobon.sdk.R.id.title);
            }
        }

        public RecommendAdapter(Context context,RecommendItem[] recommendItems){
            mInflater= LayoutInflater.from(context);
            mcontext= context;
            mrecommendItems= recommendItems;
        }

        @Override
        public int getItemViewType(int position) {
            return isHeader(position) ? VIEW_TYPE_HEADER1 : VIEW_TYPE_ITEM;
        }
        public boolean isHeader(int position) {
            // The header exists only at position 0, and only after makeheader has run.
            return mHeaderView != null && position == 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_HEADER1) {
                // The single mHeaderView instance is wrapped, so there is only ever one header
                // row.
                return new ThemeRecyclerAdapter.HeaderHolder1(mHeaderView);
            } else {
                // The anonymous subclass is still a RecommendAdapter.ViewHolder, so the instanceof
                // check in onBindViewHolder matches it.
                return new RecommendAdapter.ViewHolder(mInflater.inflate(R.layout.item_recommend, parent, false)) {
                };

            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (isHeader(position)) {
                return;
            }
            if (holder instanceof ViewHolder) {
                final ViewHolder viewholder= (ViewHolder) holder;
                // position-1 maps a row to its keyword, so row 1 shows mrecommendItems[0]; this
                // offset assumes the header is present, which onLoadFinished ensures by calling
                // makeheader first.
                viewholder.title.setText(mrecommendItems[position-1].keyword);
                viewholder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Fills the edit text with the keyword, then makes the same refresh and
                        // view swap as the keyboard search, but leaves the keyboard as it is.
                        search_edit.setText(mrecommendItems[position-1].keyword);
                        adapter.notifyDataSetChanged();
                        mPager.setVisibility(View.VISIBLE);
                        mSlidingTabLayout.setVisibility(View.VISIBLE);
                        recocommend_list.setVisibility(View.INVISIBLE);

                    }
                });

            }
        }
        @Override
        public int getItemCount() {
            int itemCount= mrecommendItems.length;
            if(mHeaderView != null){
                // One extra row for the header, matching the position-1 offset used in binding.
                itemCount++;
            }
            return itemCount;
        }
    }





}
