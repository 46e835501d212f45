/*
 * Runs a search screen whose text field switches between a browse view (a grid of category tiles
 * and a grid of color swatches inside a scroll view) and a keyword list. With empty text the list
 * shows saved history read from SearchDB; with typed text it shows related words fetched through
 * Retrofit, with the typed text highlighted. The shared searchList and the SearchMode flag tie
 * this together: each path refills searchList and then notifies SearchAdapter, and SearchMode
 * decides both how rows render and whether a late network reply is applied. Choosing a keyword
 * from the editor action, a list row or a category tile opens SearchResultFragment with a KEYWORD
 * argument, and the first two also save it to history; a color swatch starts ColorSearchActivity
 * instead.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.db.SearchDB;
import com.telredex.app.pts.db.SearchData;
import com.telredex.app.pts.httpmethod.SearchApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.ColorSearchActivity;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.view.GridHeightAutoView;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FirebaseAnalyticsTracker;
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits mRetrofit, startFragment and the progress dialog helpers from BaseFragment, and acts as
 * the loader callbacks passed to initLoader below.
 */
public class SearchFragment extends BaseFragment {

    public static String TAG = "SearchFragment";

    private EditText search_edit;
    private TextView close_btn, mDeleteAllKeywordHistory;
    private ImageView clear_btn;
    private RelativeLayout no_search;
    private GridHeightAutoView categoryGridView, colorGridView;
    private RecyclerView search_recyclerview;
    private Bundle mBundle;
    /**
     * Tile labels, filled in onCreate; index i pairs with img[i], and the label doubles as the
     * search keyword for that tile.
     */
    private String[] name;
    /**
     * Three parallel arrays read from resources; the same position indexes all three, so they must
     * have matching lengths.
     */
    private String[] hsvColor, hexColor, colorName;
    private ScrollView scrollview, mLayoutRelatedKeywordList;
    /**
     * Twelve tile images; CategoryAdapter uses this length as its count, so name needs at least as
     * many entries.
     */
    private int[] img = {R.drawable.img_search_simple, R.drawable.img_search_sentimental, R.drawable.img_search_view,
            R.drawable.img_search_flower, R.drawable.img_search_cat, R.drawable.img_search_desert,
            R.drawable.img_search_sunset, R.drawable.img_search_couple, R.drawable.img_search_season,
            R.drawable.img_search_sky, R.drawable.img_search_coffee, R.drawable.img_search_text};

    private Context mContext;
    private ViewPagerCustomDuration mHeaderViewPager;
    private View view, mHeaderViewPagerContainer;
    private LinearLayout mMinidotContainer;
    SearchAdapter mSearchAdapter;
    /**
     * The one list behind SearchAdapter, holding either history rows or related words; every
     * writer clears and refills it before notifying the adapter.
     */
    ArrayList<SearchData> searchList = new ArrayList<>();
    private int mBannerHeight = 0;

    /**
     * 0 means the list shows saved history (with remove buttons), 1 means it shows related words
     * for typed text (highlighted, no remove buttons).
     */
    private int SearchMode = 0;

    private RequestOptions requestOptions = new RequestOptions();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        mContext = getActivity();
        // Twelve labels, one per img entry, in the same order.
        name = new String[]{
                getString(R.string.search_word0),
                getString(R.string.search_word1),
                getString(R.string.search_word2),
                getString(R.string.search_word3),
                getString(R.string.search_word4),
                getString(R.string.search_word5),
                getString(R.string.search_word6),
                getString(R.string.search_word7),
                getString(R.string.search_word8),
                getString(R.string.search_word9),
                getString(R.string.search_word10),
                getString(R.string.search_word11)};
        hsvColor = getResources().getStringArray(R.array.search_hsvColor);
        hexColor = getResources().getStringArray(R.array.search_hexColor);
        colorName = getResources().getStringArray(R.array.search_colorName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search, container, false);

        // Center-crops each tile image and then rounds its corners with a 16-pixel radius;
        // CategoryAdapter applies these options to every Glide load.
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));

        search_edit = (EditText) view.findViewById(R.id.search_edit);
        scrollview = (ScrollView) view.findViewById(R.id.scrollview);
        close_btn = (TextView) view.findViewById(com.ogq.phonethemeshop.R.id.close_btn);
        clear_btn = (ImageView) view.findViewById(R.id.clear_btn);
        no_search = (RelativeLayout) view.findViewById(R.id.no_search);
        mLayoutRelatedKeywordList = (ScrollView) view.findViewById(R.id.layout_related_keyword_list);
        search_recyclerview = (RecyclerView) view.findViewById(R.id.search_recyclerview);

        mDeleteAllKeywordHistory = (TextView) view.findViewById(R.id.delete_all_search_keyword_history);
        // Clears stored history, which also empties searchList, then redraws the list and hides
        // this link because nothing is left to delete.
        mDeleteAllKeywordHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAllKeywordHistory();
                mSearchAdapter.notifyDataSetChanged();
                mDeleteAllKeywordHistory.setVisibility(View.GONE);
            }
        });

        final LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mContext);
        search_recyclerview.setLayoutManager(linearLayoutManager);
        mSearchAdapter = new SearchAdapter();
        search_recyclerview.setAdapter(mSearchAdapter);

        categoryGridView = (GridHeightAutoView) view.findViewById(R.id.category_grid_view);
        // Two columns; CategoryAdapter pads tiles by even or odd position to match this.
        categoryGridView.setNumColumns(2);

        categoryGridView.setColumnWidth(DisplayHelper.getDeviceWidth(mContext));
        categoryGridView.setAdapter(new CategoryAdapter());
        categoryGridView.deferNotifyDataSetChanged();

        colorGridView = (GridHeightAutoView) view.findViewById(R.id.color_grid_view);
        // Seven columns; ColorAdapter treats positions 0 to 6 as the first row to match this.
        colorGridView.setNumColumns(7);

        colorGridView.setColumnWidth(DisplayHelper.getDeviceWidth(mContext));
        colorGridView.setAdapter(new ColorAdapter());
        colorGridView.deferNotifyDataSetChanged();

        // A tap switches to the keyword-list view without reloading history; the history reload
        // happens in the focus listener below.
        search_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLayoutRelatedKeywordList.setVisibility(View.VISIBLE);
                search_recyclerview.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.GONE);
                close_btn.setVisibility(View.VISIBLE);
            }
        });

        // Gaining focus loads history and shows the list view; losing focus returns to the browse
        // view.
        search_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    initSearchDataFromDB();
                    mSearchAdapter.notifyDataSetChanged();
                    scrollview.setVisibility(View.GONE);
                    close_btn.setVisibility(View.VISIBLE);
                    mLayoutRelatedKeywordList.setVisibility(View.VISIBLE);
                    // The list stays visible either way; only the delete-all link depends on
                    // whether any history exists.
                    if (searchList.size() == 0) {
                        search_recyclerview.setVisibility(View.VISIBLE);
                        mDeleteAllKeywordHistory.setVisibility(View.GONE);
                    } else {
                        search_recyclerview.setVisibility(View.VISIBLE);
                        mDeleteAllKeywordHistory.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLayoutRelatedKeywordList.setVisibility(View.GONE);
                    search_recyclerview.setVisibility(View.GONE);
                    close_btn.setVisibility(View.GONE);
                    scrollview.setVisibility(View.VISIBLE);
                    no_search.setVisibility(View.GONE);
                }
                // Runs after either branch, so the empty-state view reflects the current
                // searchList size.
                searchResultViewVisibility();
            }
        });

        // Leaves search mode by hand: hides the keyboard, drops focus and restores the browse
        // view.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Clearing focus also fires the focus listener's lose-focus branch.
                search_edit.clearFocus();
                // Resets the highlight keyword so stale text is not used if rows are bound again.
                mSearchAdapter.setKeyword("");
                mLayoutRelatedKeywordList.setVisibility(View.GONE);
                search_recyclerview.setVisibility(View.GONE);
                scrollview.setVisibility(View.VISIBLE);
                close_btn.setVisibility(View.GONE);
                no_search.setVisibility(View.GONE);
            }
        });

        // Handles the keyboard's action key by searching for the current text, so an empty field
        // still opens a search and saves an empty keyword.
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideKeyboard();

                Bundle bundle = new Bundle();
                bundle.putString("KEYWORD", search_edit.getText().toString());
                startFragment(SearchResultFragment.class, bundle);
                // Saved after the result fragment is started; the text is read again here because
                // the field is not cleared until later.
                recentSearchNotInput(search_edit.getText().toString());

                mLayoutRelatedKeywordList.setVisibility(View.GONE);
                search_recyclerview.setVisibility(View.GONE);
                close_btn.setVisibility(View.GONE);
                scrollview.setVisibility(View.VISIBLE);
                no_search.setVisibility(View.GONE);
                // Clearing the field fires the TextWatcher with empty text, which sets SearchMode
                // to 0 and reloads history that now includes the keyword just saved.
                search_edit.setText("");
                // Returning false leaves the event unconsumed, so the system's default handling
                // for the action can still run.
                return false;
            }
        });

        // Each edit shows or hides the clear button and moves the list between related-word mode
        // and history mode.
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input;
                if (editable.length() == 0) {
                    clear_btn.setVisibility(View.GONE);
                } else {
                    clear_btn.setVisibility(View.VISIBLE);
                }
                input = editable.toString();

                // Any non-empty text sets the highlight keyword and starts a related-word request;
                // SearchMode is set right after the request is queued, before its reply can be
                // handled.
                if (input.length() >= 1) {
                    mSearchAdapter.setKeyword(input);
                    getRelatedKeywordList(input);
                    SearchMode = 1;
                } else {
                    // Empty text means history mode: reload saved keywords from the database and
                    // show the empty state when there are none.
                    SearchMode = 0;
                    initSearchDataFromDB();
                    mSearchAdapter.notifyDataSetChanged();
                    searchResultViewVisibility();
                }
            }
        });

        // Clearing the text also fires the TextWatcher, which switches back to history mode.
        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_edit.setText("");
                mSearchAdapter.setKeyword("");
            }
        });


        return view;
    }

    /**
     * Uses the search field's window token, so it works whichever view currently holds focus in
     * that window.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
    }

    /**
     * Shows the no-results view exactly when searchList is empty.
     */
    private void searchResultViewVisibility() {
        if (searchList.size() > 0) {
            no_search.setVisibility(View.GONE);
        } else {
            no_search.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests words related to the input and, if still in related-word mode when the reply
     * arrives, replaces searchList with them.
     */
    private void getRelatedKeywordList(String input) {
        // Falls back to an empty version string if the package lookup fails, and the request is
        // still sent.
        String versionName = "";
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Sends the input, the app version name and the literal "google" to the related-keyword
        // endpoint; the reply is handled asynchronously.
        mRetrofit.create(SearchApi.class).getRelatedKeywordList(input, versionName, "google")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject objects = response.body();
                        // A null body is ignored, and so is a reply that arrives after the text
                        // was cleared (SearchMode back to 0), so a late reply cannot overwrite
                        // history.
                        if (objects != null && SearchMode == 1) {
                            searchList.clear();
                            // Expects a body shaped like {"data":{"words":[...]}} with the words
                            // as strings.
                            JsonObject data = objects.getAsJsonObject("data");
                            JsonArray arr_words = data.getAsJsonArray("words");

                            if (arr_words.size() > 0) {
                                no_search.setVisibility(View.GONE);
                                mLayoutRelatedKeywordList.setVisibility(View.VISIBLE);
                                if (SearchMode == 1) {
                                    mDeleteAllKeywordHistory.setVisibility(View.GONE);
                                }
                                // Each string becomes a SearchData with only its name set; for
                                // example, words ["sky","skyline"] give two rows with default
                                // indexes.
                                for (int i = 0; i < arr_words.size(); i++) {
                                    SearchData data1 = new SearchData();
                                    data1.setName(arr_words.get(i).getAsString());
                                    searchList.add(data1);
                                }
                                mSearchAdapter.notifyDataSetChanged();
                            } else {
                                no_search.setVisibility(View.GONE);
                                mLayoutRelatedKeywordList.setVisibility(View.GONE);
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
     * Replaces searchList with every stored row, taking the index from column 0 and the name from
     * column 1 of the cursor.
     */
    private void initSearchDataFromDB() {
        SearchDB mDB = new SearchDB(getActivity());
        mDB.open();
        Cursor c = mDB.getAllColumns();
        // Cleared only after the query runs, so the list is emptied and refilled in one step
        // before any caller notifies the adapter.
        searchList.clear();
        while (c.moveToNext()) {
            SearchData item = new SearchData();
            item.setIndex(c.getInt(0));
            item.setName(c.getString(1));
            searchList.add(item);
        }
        mDB.closeDB();
    }

    /**
     * Saves a keyword as a recent search without duplicates: every stored row with the same name
     * is deleted first, then one new row is inserted.
     */
    public void recentSearchNotInput(String name) {
        SearchDB mDB = new SearchDB(getActivity());
        mDB.open();
        Cursor c = mDB.getAllColumns();
        while (c.moveToNext()) {
            SearchData item = new SearchData();
            item.setIndex(c.getInt(0));
            item.setName(c.getString(1));
            // Exact, case-sensitive match; for example, with rows "cat" and "Cat", saving "cat"
            // deletes only the first.
            if (item.getName().equals(name)) {
                mDB.deleteDB(item.getIndex());
            }
        }
        // Inserted once after the scan, even when no earlier match was found.
        mDB.insertDB(name);
        mDB.closeDB();
    }

    /**
     * Deletes every stored row whose name equals the given one; the in-memory searchList is
     * updated by the caller.
     */
    public void deleteKeyword(String name) {
        SearchDB mDB = new SearchDB(getActivity());
        mDB.open();
        Cursor c = mDB.getAllColumns();
        while (c.moveToNext()) {
            SearchData item = new SearchData();
            item.setIndex(c.getInt(0));
            item.setName(c.getString(1));
            if (item.getName().equals(name)) {
                mDB.deleteDB(item.getIndex());
            }
        }
    }

    /**
     * Wipes the history table, then reloads searchList from it so the list ends up empty; the
     * caller notifies the adapter.
     */
    public void deleteAllKeywordHistory() {
        SearchDB mDB = new SearchDB(getActivity());
        mDB.open();
        mDB.deleteAllDB();
        mDB.closeDB();

        initSearchDataFromDB();
    }

    /**
     * Binds searchList rows; how a row looks and what it offers depend on SearchMode at bind time.
     */
    class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Text to highlight in related-word rows, set by the TextWatcher and reset to "" on close
         * or clear.
         */
        private String mKeyword;



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
            return new Search_ViewHolder(view);
        }

        public void setKeyword(String input) {
            this.mKeyword = input;
        }

        public String getKeyword() {
            return mKeyword;
        }

        /**
         * Click listeners capture the bound position; every change to searchList is followed by
         * notifyDataSetChanged, which rebinds all rows, so the captured positions stay current.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder != null) {
                // History mode: plain name plus a remove button for that one entry.
                if(SearchMode == 0){
                    ((Search_ViewHolder) holder).name.setText(searchList.get(position).getName());
                    ((Search_ViewHolder) holder).remove_item.setVisibility(View.VISIBLE);
                    ((Search_ViewHolder) holder).remove_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the entry from the database and from searchList, then
                            // redraws the list and updates the empty-state view in case that was
                            // the last entry.
                            deleteKeyword(searchList.get(position).getName());
                            searchList.remove(position);
                            mSearchAdapter.notifyDataSetChanged();
                            searchResultViewVisibility();
                        }
                    });
                }else {
                    // Related-word mode: the typed keyword is highlighted inside the suggestion.
                    String keyword = getKeyword();
                    String sourceString = searchList.get(position).getName();
                    String subString = keyword;

                    /* when we found a substring "subString" in the source string "sourceString",
                    we replace this substring */
                    int startIndex = sourceString.indexOf(subString);

                    // Wraps every occurrence of the keyword in a colored font tag; for example,
                    // keyword "sky" in "blue sky" gives "blue <font color='#ff6c76'>sky</font>",
                    // which Html.fromHtml renders in color.
                    String highlighted = sourceString.replace(subString , "<font color='#ff6c76'>"+subString+"</font>");
                    ((Search_ViewHolder) holder).name.setText(Html.fromHtml(highlighted));

                    ((Search_ViewHolder) holder).remove_item.setVisibility(View.GONE);
                }

                ((Search_ViewHolder) holder).search_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping any row, history or suggestion, runs a search for that row's
                        // name.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
                        search_edit.clearFocus();

                        Bundle bundle = new Bundle();
                        bundle.putString("KEYWORD", searchList.get(position).getName());
                        startFragment(SearchResultFragment.class, bundle);

                        // Saves the tapped name to history so it appears once among recent
                        // searches.
                        recentSearchNotInput(searchList.get(position).getName());


                        // Reports the searched name through FirebaseAnalyticsTracker.SEARCH.
                        FirebaseAnalyticsTracker.SEARCH(getActivity(), searchList.get(position).getName());

                        mLayoutRelatedKeywordList.setVisibility(View.GONE);
                        search_recyclerview.setVisibility(View.GONE);
                        close_btn.setVisibility(View.GONE);
                        scrollview.setVisibility(View.VISIBLE);
                        no_search.setVisibility(View.GONE);
                        // Clearing the field fires the TextWatcher, returning the list to history
                        // mode.
                        search_edit.setText("");
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Follows searchList, so it always matches whatever mode last refilled it.
            return searchList.size();
        }


        /**
         * Caches the name label, the remove button and the clickable row container.
         */
        public class Search_ViewHolder extends RecyclerView.ViewHolder {

            private TextView name;
            private ImageView remove_item;
            private RelativeLayout search_item;

            public Search_ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
                remove_item = (ImageView) itemView.findViewById(R.id.remove_item);
                search_item = (RelativeLayout) itemView.findViewById(R.id.search_item);
            }
        }
    }

    /**
     * Fills the two-column category grid from img and name; tapping a tile searches for its label.
     */
    public class CategoryAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        /**
         * Holds the holder for the view currently being bound and is reassigned on every getView
         * call.
         */
        private ViewHolder viewHolder;

        public CategoryAdapter() {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return img.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Log.i(TAG, "position: " + position);
            // A new row view is inflated only when no recycled one is passed; otherwise its cached
            // holder is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.search_sqaure_item, null);
                viewHolder.grid_item_image = (ImageView) convertView.findViewById(R.id.grid_item_image);
                viewHolder.hash_tag = (TextView) convertView.findViewById(R.id.hash_tag);
                convertView.setTag(viewHolder);

                // Even positions are in the left column and get a 6dp right gap, odd positions get
                // a 6dp left gap; for example, position 3 is the right column of row two.
                if (position % 2 == 0)
                    convertView.setPadding(0, 0, DisplayHelper.PxFromDp(mContext, 6f), 0);
                else
                    convertView.setPadding(DisplayHelper.PxFromDp(mContext, 6f), 0, 0, 0);


            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Loads the drawable at this position with center-crop and the rounded-corner options
            // set in onCreateView.
            Glide.with(getContext()).load(img[position]).centerCrop()
                    .apply(requestOptions)
                    .into(viewHolder.grid_item_image);
            viewHolder.hash_tag.setText(name[position]);


            // The keyword is the tile's label, and no history is saved for tile taps.
            viewHolder.grid_item_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putString("KEYWORD", name[position]);
                    startFragment(SearchResultFragment.class, bundle);

                }
            });
            return convertView;
        }

        private class ViewHolder {
            public ImageView grid_item_image;
            public TextView hash_tag;
        }
    }

    /**
     * Fills the seven-column color grid from the three parallel color arrays; tapping a swatch
     * opens the color search screen.
     */
    public class ColorAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private ColorViewHolder colorViewHolder;

        public ColorAdapter() {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Count comes from hsvColor, so hexColor and colorName need at least this many
            // entries.
            return hsvColor.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Log.i(TAG, "position: " + position);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_color_layout, null);
                colorViewHolder = new ColorViewHolder();
                colorViewHolder.color = (CircleImageView) convertView.findViewById(R.id.color);
                colorViewHolder.cardView = (CardView) convertView.findViewById(R.id.color_cardView);
                convertView.setTag(colorViewHolder);

                // Positions 0 to 6 are the first row of seven and get 10dp of bottom padding to
                // separate it from the next row.
                if (position < 7)
                    convertView.setPadding(0, 0, 0, DisplayHelper.PxFromDp(mContext, 10f));


            } else {
                colorViewHolder = (ColorViewHolder) convertView.getTag();
            }

            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // each hexColor entry must be a valid color string.
            colorViewHolder.color.setBackgroundColor(Color.parseColor(hexColor[position]));

            // Click is bound to the card around the circle, so the whole card area responds.
            colorViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "position: " + position);
                    Log.i(TAG, "colorName: " + colorName[position]);
                    Log.i(TAG, "hexColor: " + hexColor[position]);
                    Log.i(TAG, "hsvColor: " + hsvColor[position]);

                    // Passes the swatch's name, hex and HSV strings at the same position as
                    // extras.
                    Intent intent = new Intent(mContext, ColorSearchActivity.class);
                    intent.putExtra("COLOR_NAME", colorName[position]);
                    intent.putExtra("HEX_COLOR", hexColor[position]);
                    intent.putExtra("HSV_COLOR", hsvColor[position]);
                    startActivity(intent);

                }
            });
            return convertView;
        }

        private class ColorViewHolder {
            public CircleImageView color;
            public CardView cardView;
        }
    }

    /**
     * Starts or reuses a loader whose id is the given length, with this fragment as its callbacks.
     */
    public void onRequestLoader(int length) {
        getLoaderManager().initLoader(length, null, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        showProgressDialog();
        return new CommonLoader(getActivity(), id);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        hideProgressDialog();
        loader.getId();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }
}
