/*
 * Shows a two-column grid of products from one store, fetched from a remote shopping search API
 * and sortable by recency or ascending or descending order. getShoppingList highlights the chosen
 * sort button, sends the request, keeps only items whose mallName matches the store-name string
 * resource, and refreshes ShopAdapter, which reads mArrayList directly. onResume re-runs the last
 * chosen sort, so returning to the screen reloads the list. Because getShoppingList recolours the
 * buttons, onCreateView must run before it. A scroll listener toggles a scroll-to-top button, and
 * flexible-space scroll updates are passed to an optional IUpdateSpaceListener.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.NaverSearchApi;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.packet.pts.ShoppingItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NaverShoppingListFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {

    RecyclerView recycler;

    /**
     * Replaced in onCreate with centre-crop plus rounded-corner transforms, and that one instance
     * is applied to every bound thumbnail.
     */
    RequestOptions requestOptions = new RequestOptions();
    public static final int REQUEST_ACCOUNT_REFRESH = 103;

    ShopAdapter shopAdapter;
    private IUpdateSpaceListener mListener;
    private Context mContext;

    /**
     * Pixel gaps computed once in onCreate from the dp constants below and used as cell padding in
     * onBindViewHolder.
     */
    private int mGabTop;
    private int mGabImage;
    private int mCurrentScrollPosition = 0;

    ArrayList<ShoppingItem> mArrayList = new ArrayList<ShoppingItem>();

    private AccountManager manager;

    /**
     * Values in dp, turned into pixels by DisplayHelper.PxFromDp in onCreate and again in each
     * view holder.
     */
    private float DEFAULT_MARGIN_TOP = 3f;
    private float DEFAULT_MARGIN_IMAGE_GAB = 3f;

    /**
     * These strings are passed as the sort argument of the search request and also decide which
     * button is highlighted.
     */
    private final String RECENT = "date";
    private final String ASCENDING = "asc";
    private final String DECENDING = "dsc";
    /**
     * Remembers the last requested sort so onResume reloads the list in the same order.
     */
    private String oderTypeState = RECENT;
    /**
     * Stays true until the first scroll callback with dy <= 0, which is then ignored for the
     * scroll-to-top button.
     */
    private boolean isScrollFirst = true;

    private ImageView scroll_up;
    private TextView new_list_btn;
    private TextView asc_btn;
    private TextView dsc_btn;


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first time right after the view exists, so the initial fetch
        // happens here rather than in onCreateView.
        getShoppingList(oderTypeState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mGabTop = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_TOP);
        mGabImage = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_IMAGE_GAB);

        // Centre crop runs before rounding, so the corners are cut from the already cropped image;
        // Glide's RoundedCorners radius is in pixels.
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_list_fragment, container, false);

        scroll_up = view.findViewById(R.id.scroll_up);

        new_list_btn = view.findViewById(R.id.new_list_btn);
        asc_btn = view.findViewById(R.id.asc_btn);
        dsc_btn = view.findViewById(R.id.dsc_btn);

        recycler =  view.findViewById(R.id.recycler);
        // Two spans per row; onBindViewHolder relies on this when it treats even positions as the
        // left column.
        GridLayoutManager glm = new GridLayoutManager( getContext(), 2);
        recycler.setLayoutManager(glm);
        shopAdapter = new ShopAdapter();
        recycler.setAdapter(shopAdapter);


        new_list_btn.setOnClickListener( v -> {
            getShoppingList(RECENT);
        });

        asc_btn.setOnClickListener( v -> {
            getShoppingList(ASCENDING);
        });

        dsc_btn.setOnClickListener( v -> {
            getShoppingList(DECENDING);
        });

        scroll_up.setOnClickListener( v -> {
            recycler.smoothScrollToPosition(0);
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy means the user is moving toward the end of the list, so the button
                // is hidden then.
                if( dy > 0){
                    scroll_up.setVisibility(View.GONE);
                }else{
                    // RecyclerView also reports a zero delta after a layout pass, so the first
                    // non-positive callback is swallowed to keep the button hidden when the list
                    // first loads; after that the flag stays false and every dy <= 0 shows it.
                    if(isScrollFirst == true){
                        scroll_up.setVisibility(View.GONE);
                    }else{
                        scroll_up.setVisibility(View.VISIBLE);
                    }
                    isScrollFirst = false;
                }
            }
        });
        return view;
    }

    /**
     * Holds no data of its own and reads the fragment's mArrayList, so any change to that list
     * must be followed by notifyDataSetChanged.
     */
    class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_item, parent, false);
            return new Item_ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder != null && holder instanceof Item_ViewHolder) {
                // In the two-column grid, even positions sit on the left. Position 0 gets left
                // padding mGabTop and right padding mGabImage, and position 1 gets the mirror, so
                // outer edges get mGabTop and the shared middle edge gets mGabImage on each side.
                // Bottom padding is 0, so row spacing comes from the next row's top padding.
                if (position % 2 == 0) { // 홀수 왼쪽
                    holder.itemView.setPadding(mGabTop, mGabTop, mGabImage, 0);
                } else {
                    holder.itemView.setPadding(mGabImage, mGabTop, mGabTop, 0);
                }

                final ShoppingItem item = mArrayList.get(position);

                Glide.with(getContext())
                        .load(item.image)
                        .apply(requestOptions)
                        .placeholder(R.drawable.contents_empty)
                        .into(((Item_ViewHolder) holder).mImageView);
                // Html.fromHtml turns markup tags and entities in the title into plain text, so
                // they are not shown literally.
                String title = stripHtml(item.title);
                ((Item_ViewHolder) holder).mTextView.setText(title);
                ((Item_ViewHolder) holder).maker_name.setText(item.lprice+"원");
                ((Item_ViewHolder) holder).mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the image hands item.link to whichever app handles ACTION_VIEW
                        // for that URI.
                        Intent webIntent =new Intent(Intent.ACTION_VIEW, Uri.parse(item.link));
                        startActivity(webIntent);
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // Returns the list size, which is 0 for an empty list as well as for null.
            if ((mArrayList != null) && (mArrayList.size() != 0)) {
                return mArrayList.size();
            } else
                return 0;
        }

        public String stripHtml(String html){
            return Html.fromHtml(html).toString();
        }
    }

    /**
     * Sizes its thumbnail layout in the constructor, so every cell is square whatever image is
     * loaded later.
     */
    public class Item_ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTextView;
        private RelativeLayout info_layout, thumb_layout;
        private TextView maker_name;
        private DisplayMetrics mDisplayMetrics;
        private int mGabTop;
        private int mGabImage;
        private float mHeight;
        private float mWidth;
        private Date mNow;
        private Calendar mCalendar;


        public Item_ViewHolder(View itemView) {
            super(itemView);
            mImageView   = itemView.findViewById(R.id.thumb);
            maker_name = itemView.findViewById(R.id.maker_name);
            mTextView = itemView.findViewById(R.id.thumb_text);
            info_layout = itemView.findViewById(R.id.info_layout);
            thumb_layout = itemView.findViewById(R.id.thumb_layout);
            initUI(mImageView, thumb_layout);
        }

        public void initUI(ImageView bgImageView, RelativeLayout infoLayout) {
            mCalendar = Calendar.getInstance();
            mNow = new Date();
            mDisplayMetrics = getContext().getResources().getDisplayMetrics();
            mGabTop = DisplayHelper.PxFromDp(getContext(), DEFAULT_MARGIN_TOP);
            mGabImage = DisplayHelper.PxFromDp(getContext(), DEFAULT_MARGIN_IMAGE_GAB);
            // Example: widthPixels 1080 and mGabImage 9 give (1080 - 18) / 2 = 531. The arithmetic
            // is integer, so an odd remainder is dropped before the float is stored. Height equals
            // width, so the cell is square.
            mWidth = (mDisplayMetrics.widthPixels - mGabImage * 2) / 2;
            mHeight = mWidth;

            // Receives thumb_layout, and the LinearLayout.LayoutParams type must match that
            // layout's parent in adapter_shop_item.
            infoLayout.setLayoutParams(new LinearLayout.LayoutParams((int)mWidth, (int)mHeight));

        }
    }

    /**
     * 정렬 기준에 따라 쇼핑 목록 불러오기
     */
    public void getShoppingList( String oder ){
        // Stored before the request, so onResume repeats this sort even if the request fails.
        oderTypeState = oder;

        // Any value other than RECENT or ASCENDING falls into the last branch and highlights the
        // descending button.
        if(oder.equals(RECENT)){
            new_list_btn.setTextColor(Color.parseColor("#343339"));
            dsc_btn.setTextColor(Color.parseColor("#cdcdcd"));
            asc_btn.setTextColor(Color.parseColor("#cdcdcd"));
        }else if(oder.equals(ASCENDING)){
            new_list_btn.setTextColor(Color.parseColor("#cdcdcd"));
            dsc_btn.setTextColor(Color.parseColor("#cdcdcd"));
            asc_btn.setTextColor(Color.parseColor("#343339"));
        }else{
            new_list_btn.setTextColor(Color.parseColor("#cdcdcd"));
            dsc_btn.setTextColor(Color.parseColor("#343339"));
            asc_btn.setTextColor(Color.parseColor("#cdcdcd"));
        }

        // Retrofit picks the first converter that can handle a type; the scalars converter handles
        // only strings and primitives, so JsonObject bodies go through Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://openapi.naver.com").
                addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        NaverSearchApi api = retrofit.create(NaverSearchApi.class);
        final String storeName = getString(R.string.ogq_store);
        // Sends the store name, the fixed strings "100" and "1", and the current sort key; the
        // callback runs on the Android main thread, so it can touch the adapter directly.
        api.getShoppingList(storeName, "100", "1", oderTypeState).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject res = response.body();
                // Retrofit gives a null body for unsuccessful responses, so the old list and
                // display stay as they were.
                if(res == null) { return;}

                // Cleared only once a body has arrived, so the list is replaced as a whole rather
                // than emptied on failure.
                NaverShoppingListFragment.this.mArrayList.clear();
                Log.e("URL : ", response.toString());
                JsonArray items = res.getAsJsonArray("items");

                for(int i=0 ; i< items.size() ; i++){
                    ShoppingItem item = mGson.fromJson(items.get(i) , ShoppingItem.class );

                    // Only entries whose mallName exactly equals the store name are kept, so the
                    // grid can show fewer items than the response held.
                    if(item.mallName.equals(storeName)){
                        NaverShoppingListFragment.this.mArrayList.add(item);
                    }

                }
                shopAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }


    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        // Hands on scrollY and the R.id.scroll view found inside the given view, and does nothing
        // while no listener is set.
        if (mListener != null) {
            mListener.setOnIUpdateSpace(scrollY,view.findViewById(R.id.scroll));
        }
    }

    public void setOnIUpdateSpace(IUpdateSpaceListener listener ){
        this.mListener = listener;
    }

    /**
     * These base-class scroll callbacks have empty bodies; this fragment reacts to scrolling only
     * through the RecyclerView listener and updateFlexibleSpace.
     */
    @Override
    public void adjustScroll(int scrollY) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int currentTabIndex) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int currentTabIndex) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onDiffYFromTopPosition( float diffY ){
    }


    @Override
    public void onActionDown(int lastScrollY) {

    }

}
