/*
 * Shows a two-column grid of shopping products fetched from a remote shopping API, with two
 * category tabs that each reload the grid for their own script number. onCreateView builds the
 * grid and loads the fashion category through getShoppingList. getShoppingList recolors the tabs,
 * requests 30 items, refills the shared mArrayList that ShopAdapter reads, and then passes the
 * received product keys to shoppingViewCount, which reports them as viewed for today's date. Each
 * cell shows a rounded square thumbnail, the decoded name and the price, and tapping the image
 * opens the product link. Scroll offsets reach a parent only through the IUpdateSpaceListener
 * given to setOnIUpdateSpace.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.MobonShopApi;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.packet.pts.MobonShoppingItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MobonShoppingListFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {

    /**
     * Set in onCreate and used there to turn the dp margins into pixels.
     */
    private Context mContext;
    RecyclerView recycler;
    ShopAdapter shopAdapter;
    private ImageView scroll_up;

    private IUpdateSpaceListener mListener;
    private int mCurrent온ScrollPosition = 0;
    /**
     * Backing list for ShopAdapter, cleared and refilled in place by each successful response, so
     * the adapter keeps reading the same list object.
     */
    ArrayList<MobonShoppingItem> mArrayList = new ArrayList<>();

    /**
     * Pixel gaps converted in onCreate from the dp constants below: mGabTop pads the top and the
     * outer edge of every cell, and mGabImage pads the edge facing the other column.
     */
    private int mGabTop;
    private int mGabImage;
    private float DEFAULT_MARGIN_TOP = 3; // dp
    private float DEFAULT_MARGIN_IMAGE_GAB = 3; // dp
    /**
     * Shared Glide options, given their crop and corner transforms in onCreate before any cell is
     * bound.
     */
    RequestOptions requestOptions = new RequestOptions();
    private TextView fashion;
    private TextView beauty;
    /**
     * Script numbers sent to the shopping API; the value passed in also decides which tab is drawn
     * as selected.
     */
    final String FASTION = "523718";
    final String BEAUTY = "523719";

    private LinearLayout top_menu;
    /**
     * Stays true until the first scroll callback with zero or negative dy, so that one callback
     * hides the scroll-up button instead of showing it.
     */
    private boolean isScrollFirst = true;

    public static final int REQUEST_ACCOUNT_REFRESH = 103;
    private AccountManager manager;

    public MobonShoppingListFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mGabTop = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_TOP);
        mGabImage = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_IMAGE_GAB);
        // CenterCrop runs before RoundedCorners, so the 16-pixel corner radius is cut from the
        // already cropped image.
        requestOptions = requestOptions.transforms(
                new CenterCrop(),
                new RoundedCorners(16));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobon_shop_list_fragment, container, false);

        //Fragment id
        scroll_up = (ImageView) view.findViewById(R.id.scroll_up);
        beauty = (TextView) view.findViewById(R.id.beauty);
        fashion = (TextView) view.findViewById(R.id.fashion);

        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        top_menu = (LinearLayout) view.findViewById(R.id.top_menu);

        // Two spans per row, so even positions land in the left column and odd positions in the
        // right; onBindViewHolder relies on this when it picks the padding.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 2);

        //Fragment 초기값 설정
        recycler.setLayoutManager(mGridLayoutManager);
        shopAdapter = new ShopAdapter();
        recycler.setAdapter(shopAdapter);

        //Scroll UP
        scroll_up.setOnClickListener(view1 -> recycler.smoothScrollToPosition(0));

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means the list moved toward later items, so the button is hidden;
                // zero or negative dy shows it, except on the first such callback, which
                // RecyclerView can send with a zero offset right after its first layout.
                if(dy > 0) {
                    scroll_up.setVisibility(View.GONE);
                } else {
                    if(isScrollFirst) {
                        scroll_up.setVisibility(View.GONE);
                    } else {
                        scroll_up.setVisibility(View.VISIBLE);
                    }
                    isScrollFirst = false;
                }
            }
        });

        beauty.setOnClickListener(view1 -> {
                getShoppingList(BEAUTY);
        });

        fashion.setOnClickListener(view1 -> {
                getShoppingList(FASTION);
        });

        // Must come after both tab views are found, because getShoppingList recolors them at once;
        // fashion is the default category.
        getShoppingList(FASTION);
        return view;
    }

    public void getShoppingList(String scriptNo) {

        // The requested tab gets the dark text color and the other tab the light grey.
        if(scriptNo.equals(FASTION)) {
            beauty.setTextColor(Color.parseColor("#cdcdcd"));
            fashion.setTextColor(Color.parseColor("#343339"));
        } else {
            beauty.setTextColor(Color.parseColor("#343339"));
            fashion.setTextColor(Color.parseColor("#cdcdcd"));
        }

        // A new Retrofit client is built on every call; Retrofit tries converters in order, so the
        // scalars converter handles plain strings and the JsonObject result falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.mediacategory.com")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MobonShopApi service = retrofit.create(MobonShopApi.class);

        Call<JsonObject> listCall;
        // Asks for 30 items for the given script number; the other arguments are fixed values
        // passed through to MobonShopApi.
        listCall = service.getShoppingList(scriptNo, "ST", 30, false, "", false);

        listCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                JsonObject jsonObject = response.body();

                // On an empty body the previous items stay on screen and no view count is sent.
                if (jsonObject == null) {
                    return;
                }

                Log.d("test===", jsonObject.toString());

                // The list is cleared only after a body has arrived, and Retrofit delivers this
                // callback on the main thread, so clearing, refilling and notifyDataSetChanged all
                // happen on the UI thread.
                mArrayList.clear();

                Log.e("URL : ", response.toString());

                JsonArray data = jsonObject.getAsJsonArray("data");


                ArrayList<String> p_key_arr = new ArrayList<>();
                for(int i=0; i<data.size(); i++) {

                    MobonShoppingItem item = mGson.fromJson(data.get(i), MobonShoppingItem.class);
                    // Each key gets the suffix "-1-1-1", so key 12345 becomes "12345-1-1-1"; this
                    // list is what shoppingViewCount reports.
                    p_key_arr.add(item.p_key+"-1-1-1");
                    mArrayList.add(item);

                }

                shopAdapter.notifyDataSetChanged();

                // Runs only after the items were parsed, so the reported keys are the ones now in
                // the grid.
                shoppingViewCount(p_key_arr, scriptNo);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * 쇼핑 상품 리스트 본 상품코드 카운트
     * @param pKey pKey
     * @param scriptNo scriptNo
     */
    public void shoppingViewCount(ArrayList<String> pKey, String scriptNo) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.mediacategory.com")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Today's date as eight digits, year, month and day, formatted with the device's default
        // locale.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String day = df.format(date);

        MobonShopApi service = retrofit.create(MobonShopApi.class);
        // pKey.toString() gives ArrayList's bracketed, comma-and-space form, so keys a and b are
        // sent as "[a-1-1-1, b-1-1-1]".
        Call<JsonObject> listCall =  service.sendViewCount(scriptNo, day, "ST", pKey.toString(), "banner");

        listCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject = response.body();
                // The reply is only logged; nothing in the fragment reads it.
                if (jsonObject == null) {
                    return;
                }

                Log.d("test===", jsonObject.toString());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });

    }


    /**
     * Holds no data of its own: it reads mArrayList and the gap sizes straight from the fragment,
     * so it must be notified whenever getShoppingList refills that list.
     */
    class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_item, parent, false);
            return new Item_ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            if (holder == null) {
                return;
            }

            if (!(holder instanceof Item_ViewHolder)) {
                return;
            }

            // With both gaps at 6 px, an even (left) cell gets padding left 6, right 6 and top 6;
            // the outer edge always gets mGabTop and the inner edge mGabImage, so the gutter
            // between columns is the sum of two mGabImage values.
            if (position % 2 == 0) {
                holder.itemView.setPadding(mGabTop, mGabTop, mGabImage, 0);
            } else {
                holder.itemView.setPadding(mGabImage, mGabTop, mGabTop, 0);
            }

            MobonShoppingItem item = mArrayList.get(position);

            // Shows the empty-content drawable while the image loads, then applies the shared crop
            // and corner options.
            Glide.with(getContext())
                    .load(item.p_img)
                    .apply(requestOptions)
                    .placeholder(R.drawable.contents_empty).into(((Item_ViewHolder)holder).mImageView);

            // Names arrive URL-encoded, so "%20" and "+" both become spaces; on the checked
            // exception the stack trace is printed and the name is not set.
            try {
                ((Item_ViewHolder) holder).mTextView.setText(URLDecoder.decode(item.p_name, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            ((Item_ViewHolder) holder).maker_name.setText(item.p_price + "원");

            ((Item_ViewHolder)holder).mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands drc_link to any app that can view that URI, such as a browser.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.drc_link));
                    startActivity(intent);
                }
            });

        }

        /**
         * Returns the visible text of an HTML fragment, with its tags dropped.
         */
        public String stripHtml(String html) { return Html.fromHtml(html).toString(); }

        @Override
        public int getItemCount() {
            // An empty list gives zero rows.
            if (mArrayList == null || mArrayList.size() == 0) {
                return 0;
            }
            return mArrayList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the position itself, so every row has its own view type and a holder is
            // reused only for the same position.
            return position;
        }
    }



    public class Item_ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;
        private TextView mTextView;
        private TextView maker_name;

        private Calendar mCalendar;
        private Date mNow;
        private DisplayMetrics mDisplayMetrics;
        /**
         * These recompute the same gaps as the fragment fields of the same names, and hide those
         * fields inside the holder.
         */
        private int mGabTop;
        private int mGabImage;
        private float mWidth, mHeight;


        private RelativeLayout info_layout, thumb_layout;

        public Item_ViewHolder(@NonNull View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.thumb);
            maker_name = itemView.findViewById(R.id.maker_name);
            mTextView = itemView.findViewById(R.id.thumb_text);

            info_layout = itemView.findViewById(R.id.info_layout);
            thumb_layout = itemView.findViewById(R.id.thumb_layout);

            initUI(mImageView, thumb_layout);
        }

        public void initUI(ImageView mImageView, RelativeLayout thumb_layout) {
            mCalendar = Calendar.getInstance();
            mNow = new Date();
            mDisplayMetrics = getContext().getResources().getDisplayMetrics();
            mGabTop = DisplayHelper.PxFromDp(getContext(), DEFAULT_MARGIN_TOP);
            mGabImage = DisplayHelper.PxFromDp(getContext(), DEFAULT_MARGIN_IMAGE_GAB);
            // Half the screen width after two image gaps, using integer division: with a
            // 1081-pixel screen and a 9-pixel gap, (1081 - 18) / 2 = 531.
            mWidth = (mDisplayMetrics.widthPixels - mGabImage * 2) / 2;

            mHeight = mWidth;

            // The thumbnail container is made square, mHeight being equal to mWidth, so every cell
            // image has the same size whatever the source picture.
            thumb_layout.setLayoutParams(new LinearLayout.LayoutParams((int) mWidth, (int) mHeight));

        }
    }

    /**
     * Listener 설정
     * @param listener Listener
     */
    public void setOnIUpdateSpace(IUpdateSpaceListener listener) {
        // Must be set before scrolling begins, since updateFlexibleSpace drops offsets while no
        // listener is set.
        mListener = listener;
    }
    /**
     * Receive scroll values for scrolling animations
     *
     * @param scrollY Current Scroll Y position
     * @param view View when Fragment completed onCreateView()
     */
    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        // Forwards the scroll offset together with the view whose id is scroll, found inside the
        // given view, only when a listener is set.
        if(mListener != null) {
            View scrollView = view.findViewById(R.id.scroll);
            mListener.setOnIUpdateSpace(scrollY, scrollView);
        }
    }

    /**
     * The remaining scroll callbacks are left empty; the fragment reacts to scrolling only through
     * updateFlexibleSpace and its RecyclerView listener.
     */
    @Override
    public void adjustScroll(int i) {

    }

    @Override
    public void onDiffYFromTopPosition(float v) {

    }

    @Override
    public void onActionDown(int i) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b1, int i1) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2, int i3) {

    }

}
