/*
 * Shows a two-column grid of user-made themes fetched from a server. Buttons reorder the list by
 * recent or popular, and a heart on each card likes or unlikes it. The theme type comes from the
 * fragment arguments and steers both the request parameters and which detail screen a card opens.
 * getUserThemeList stores the chosen order, recolors the order buttons, fetches the list and
 * refills mArrayList, which the inner adapter reads on each bind. Heart taps either open a login
 * selector or flip the item's liked flag and call httpThemeLike.
 */
package com.telredex.app.pts.main.fragment_new;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.backgroundbulider.BackgroundDetailActivity;
import com.telredex.app.kakaobulider.httpmethod.MainApi;
import com.telredex.app.kakaobulider.view.ThemeDetailActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.HeartAction;
import com.telredex.packet.pts.userItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Of the scroll hooks inherited from the flexible-space base, only updateFlexibleSpace does work
 * here.
 */
public class UserThemeListFragment extends FlexibleSpaceWithImageBaseFragment<ObsRecyclerView> {


    /**
     * Stays null until setOnIUpdateSpace is called; while null, updateFlexibleSpace does nothing.
     */
    private IUpdateSpaceListener mListener;
    private Context mContext;

    /**
     * Backing list for the adapter; each fetch clears and refills this same object, so the adapter
     * never needs a new reference.
     */
    private ArrayList<userItem> mArrayList = new ArrayList<>();
    private makeAdapter makeAdapter;

    private RecyclerView recycler;

    /**
     * Gaps in dp, converted to pixels in Item_ViewHolder.initUI.
     */
    private float DEFAULT_MARGIN_TOP = 3;
    private float DEFAULT_MARGIN_IMAGE_GAB = 3;

    /**
     * Set in onCreate to center-crop with 16-pixel rounded corners; the adapter builds its own
     * options with a 6-pixel radius instead.
     */
    RequestOptions requestOptions = new RequestOptions();

    private TextView new_list_btn, hot_list_btn;

    /**
     * Read from the "userThemeType" argument and compared against one literal to pick the OS-type
     * parameter and the detail activity.
     */
    private String mUserThemeType;

    private ImageView scroll_up;

    private AccountManager manager;

    public static final int REQUEST_ACCOUNT_REFRESH = 103;

    private final String RECENT = "recent";
    private final String POPULAR = "popular";
    /**
     * Last requested order, so onResume reloads the order the user last picked; starts at RECENT.
     */
    private String orderTypeState = RECENT;

    /**
     * Lets the first upward or zero scroll callback keep the scroll-up button hidden.
     */
    private boolean isScrollFirst = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getContext();
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));

        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserThemeType = bundle.getString("userThemeType");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_theme_list, container, false);

        scroll_up = view.findViewById(R.id.scroll_up);
        new_list_btn = view.findViewById(R.id.new_list_btn);
        hot_list_btn = view.findViewById(R.id.hot_list_btn);
        recycler = view.findViewById(R.id.recycler);
        // Two spans, so even positions land in the left column and odd ones in the right, which
        // onBindViewHolder relies on for padding.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 2);
        recycler.setLayoutManager(manager);

        makeAdapter = new makeAdapter();
        recycler.setAdapter(makeAdapter);

        // Both order buttons refetch and update orderTypeState; tapping the active one reloads the
        // same order.
        new_list_btn.setOnClickListener(v -> {
            getUserThemeList(RECENT);
        });

        hot_list_btn.setOnClickListener(v -> {
            getUserThemeList(POPULAR);
        });

        scroll_up.setOnClickListener(v -> {
            recycler.smoothScrollToPosition(0);
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy hides the button. Zero or negative dy shows it, except for the
                // very first such callback, which keeps it hidden and clears isScrollFirst.
                if (dy > 0) {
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

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment resumes, for example after returning from a detail
        // screen or the login selector, so the grid and liked flags are rebuilt from the response.
        getUserThemeList(orderTypeState);
    }

    /**
     * Binds mArrayList entries into grid cards; it reads the list at bind time, so list changes
     * only show after notifyDataSetChanged.
     */
    class makeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_theme_item_global, parent, false);
            Item_ViewHolder viewHolder = new Item_ViewHolder(itemView);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

            if (viewHolder == null || !(viewHolder instanceof Item_ViewHolder))
                return;

            // A 6dp inner padding opens a gap between the columns: position 4 (left column) gets
            // right padding, and position 5 (right column) gets left padding.
            if(position % 2 == 0) {
                viewHolder.itemView.setPadding(0,0, DisplayHelper.PxFromDp(mContext, 6) ,0);
            } else {
                viewHolder.itemView.setPadding(DisplayHelper.PxFromDp(mContext, 6) ,0, 0, 0);
            }

            // The click listeners below capture this item, so toggling item.liked changes the list
            // entry itself.
            userItem item = mArrayList.get(position);

            ((Item_ViewHolder) viewHolder).mTextView.setText(item.title);
            ((Item_ViewHolder) viewHolder).maker_name.setText(item.userName);

            RequestOptions op = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6));

            Glide.with(mContext)
                    .load(item.thumbnail)
                    .apply(op)
                    .placeholder(R.drawable.contents_empty)
                    .into(((Item_ViewHolder) viewHolder).mImageView);

            // Heart selection mirrors item.liked on every bind, so a rebound card shows its own
            // item's state.
            if(item.liked) ((Item_ViewHolder) viewHolder).heart_btn.setSelected(true);
            else ((Item_ViewHolder) viewHolder).heart_btn.setSelected(false);


            ((Item_ViewHolder) viewHolder).mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One theme type opens ThemeDetailActivity; every other value opens
                    // BackgroundDetailActivity. Both receive the id as a string and show_tooltip
                    // set to false.
                    if(mUserThemeType.equals("userKakaoThemes")) {
                        Intent intent = new Intent(getContext(), ThemeDetailActivity.class);
                        intent.putExtra("itemId", String.valueOf(item.id));
                        intent.putExtra("show_tooltip", false);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), BackgroundDetailActivity.class);
                        intent.putExtra("itemId", String.valueOf(item.id));
                        intent.putExtra("show_tooltip", false);
                        startActivity(intent);
                    }
                }
            });


            ((Item_ViewHolder) viewHolder).heart_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No stored login type is treated as logged out. The login selector opens with
                    // request code REQUEST_ACCOUNT_REFRESH, and the like state is left unchanged.
                    if(Pref.load(mContext, "login_type") == null) {
                        manager = new AccountManager();
                        manager.showLoginSelector((Activity) mContext, REQUEST_ACCOUNT_REFRESH);
                    } else {
                        // The flag is flipped locally before the request is sent; the heart burst
                        // animation over the grid plays only when liking.
                        if (item.liked) {
                            item.liked = false;
                            httpThemeLike(item.id + "", false, ((Item_ViewHolder) viewHolder).heart_btn);
                        } else {
                            HeartAction.on(recycler).show();
                            item.liked = true;
                            httpThemeLike(item.id + "", true, ((Item_ViewHolder) viewHolder).heart_btn);
                        }
                    }
                }
            });

        }

        /**
         * Zero for a null or empty list, otherwise the list size.
         */
        @Override
        public int getItemCount() {
           return (mArrayList == null || mArrayList.size() == 0) ? 0 : mArrayList.size();
        }

        /**
         * Every position gets its own view type, so RecyclerView reuses a holder only for the same
         * position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Fetches the theme list in the given order and replaces the grid contents when the response
     * arrives. The views from onCreateView must already exist, because the buttons are recolored
     * first. Pass RECENT or POPULAR; any other string colors the buttons as popular but is still
     * sent as the order value.
     */
    public void getUserThemeList(String orderType) {

        orderTypeState = orderType;

        // The active order's button takes the first color and the other button takes the second.
        if(orderType.equals(RECENT)) {
            new_list_btn.setTextColor(Color.parseColor("#343339"));
            hot_list_btn.setTextColor(Color.parseColor("#cdcdcd"));
        } else {
            new_list_btn.setTextColor(Color.parseColor("#cdcdcd"));
            hot_list_btn.setTextColor(Color.parseColor("#343339"));
        }

        // The OS-type parameter stays "COMMON" unless the theme type matches the literal tested
        // below, in which case it becomes "AOS".
        String kOSType = "COMMON";

        // The scalars converter is listed first but handles only strings and primitives, so the
        // JsonObject responses go to the Gson converter. A new client is built on each call.
        Retrofit retrofitgson = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Gson mGson = new Gson();

        MainApi retrofitMain = retrofitgson.create(MainApi.class);

        if(mUserThemeType.equals("userKakaoThemes")) kOSType = "AOS";

        // The account id comes from preferences, cast to String; the theme type and order are
        // passed as given.
        Call<JsonObject> call = retrofitMain.getUserThemeList(
                (String)Pref.load(mContext, "login_account"),
                kOSType,
                mUserThemeType,
                orderType
        );

        // Retrofit delivers these callbacks on the Android main thread, so the adapter can be
        // notified directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The list is cleared before the null-body check. When the response has no body,
                // the old rows are dropped and the adapter is notified, so the grid shows empty
                // until the next refresh.
                mArrayList.clear();
                JsonObject jsonObject = response.body();
                if (jsonObject == null) {
                    makeAdapter.notifyDataSetChanged();
                    return;
                }
                Log.e("URL : ", response.toString());

                // Expects a body shaped as data.userItems; each array element becomes a userItem
                // through Gson, in server order.
                JsonArray result = jsonObject.getAsJsonObject("data").getAsJsonArray("userItems");
                for (int i = 0; i < result.size(); i++) {
                    userItem userItem = mGson.fromJson(result.get(i), userItem.class);
                    mArrayList.add(userItem);
                }
                makeAdapter.notifyDataSetChanged();
            }

            // On failure only the message is logged; mArrayList and the grid keep their previous
            // rows.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                Log.d("error", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Sends a like or unlike for the theme id depending on flag, using the same client setup and
     * OS-type rule as getUserThemeList.
     */
    public void httpThemeLike(String id, Boolean flag, ImageView heart_btn) {

        String kOSType = "COMMON";

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MainApi retrofitMain = retrofit.create(MainApi.class);

        Call<JsonObject> call = null;

        if(mUserThemeType.equals("userKakaoThemes")) kOSType = "AOS";

        // The heart is switched at once, before the server answers, and is not reverted if the
        // call fails. item.liked is updated by the caller, not here.
        if (flag) {
            heart_btn.setSelected(true);
            call = retrofitMain.themeLike(id, kOSType, (String)Pref.load(mContext, "login_account"));
        } else {
            heart_btn.setSelected(false);
            call = retrofitMain.themeLikeCancel(id, kOSType, (String)Pref.load(mContext, "login_account"));
        }

        // The response body is only logged; neither the list nor the UI reads it.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject = response.body();
                if (jsonObject == null) return;
                Log.e("URL : ", response.toString());
                JsonObject data = jsonObject.getAsJsonObject("data");
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                Log.d("error", String.valueOf(t.getMessage()));
            }
        });

    }




    /**
     * Holds the views of one card; the view lookups happen once, in the constructor.
     */
    public class Item_ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;
        private TextView mTextView;
        private TextView maker_name;
        private RelativeLayout info_layout;
        private RelativeLayout thumb_layout;

        private int mGabTop, mGabImage;
        private float mWidth, mHeight;

        private ImageView heart_btn;

        Date mNow;
        Calendar mCalendar;

        public Item_ViewHolder(@NonNull View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.thumb);
            maker_name = itemView.findViewById(R.id.maker_name);
            mTextView = itemView.findViewById(R.id.thumb_text);
            info_layout = itemView.findViewById(R.id.info_layout);
            thumb_layout = itemView.findViewById(R.id.thumb_layout);

            heart_btn = itemView.findViewById(R.id.heart_btn);

        }

        private DisplayMetrics mDisplayMetrics;

        /**
         * Sizes thumb_layout to half the screen width minus the gaps. Example: a 1080 px screen
         * with a 9 px gap gives gab 18, width 1062, width2 531, height2 177 and mHeight 885, so a
         * 531 by 885 box.
         */
        public void initUI(ImageView imageView, RelativeLayout thumb_layout) {


            mCalendar = Calendar.getInstance();
            mNow = new Date();

            mDisplayMetrics = getContext().getResources().getDisplayMetrics();
            mGabTop = DisplayHelper.PxFromDp(getContext(), DEFAULT_MARGIN_TOP);
            mGabImage = DisplayHelper.PxFromDp(getContext(), DEFAULT_MARGIN_IMAGE_GAB);
            // half the screen width minus gaps, with a 3:5 width to height ratio
            int gab = mGabImage * 2;
            int width = mDisplayMetrics.widthPixels - gab;
            // Integer division happens before the float conversion, so an odd width drops the half
            // pixel: 1061 gives 530.
            float width2 = width / 2;
            float height2 = width2 / 3;
            mWidth = width2;
            mHeight = height2 * 5;

            // Uses LinearLayout params, so thumb_layout's parent is expected to be a LinearLayout.
            thumb_layout.setLayoutParams(new LinearLayout.LayoutParams((int) mWidth, (int) mHeight));
        }


    }


    /**
     * Without a listener set here, updateFlexibleSpace forwards nothing.
     */
    public void setOnIUpdateSpace(IUpdateSpaceListener listener){
        mListener = listener;
    }

    /**
     * The base-class scroll hooks from here down do nothing, except updateFlexibleSpace; the
     * grid's own scroll listener drives the scroll-up button.
     */
    @Override
    public void adjustScroll(final int scrollHeight) {

    }

    @Override
    public void onActionDown(int scroll) {

    }

    /**
     * Forwards the scroll offset and the view's child with id scroll to the listener, if one is
     * set.
     */
    @Override
    protected void updateFlexibleSpace(final int scroll, final View view) {
        if(mListener != null){
            mListener.setOnIUpdateSpace(scroll, view.findViewById(R.id.scroll));
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(final ScrollState scrollState) {


    }

    @Override
    public void onScrollChanged(int scroll, boolean b, boolean b1, int i) {

    }

    @Override
    public void onDiffYFromTopPosition(float diffY) {

    }


    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount, final int scroll) {

    }

}
