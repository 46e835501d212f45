/*
 * Shows a home screen as a vertical list. The first row is a fixed menu of content categories, and
 * each later row renders one server-supplied topic as a grid or a horizontal strip of thumbnails.
 * onCreateView builds the list and its listeners, then GetHomeList fetches the topics through
 * Retrofit, stores them in the shared topics field and tells Home_Adapter to redraw. Home_Adapter
 * maps list position p > 0 to topics[p - 1], picks a row layout from the topic's viewType, and
 * hands that topic's elements to a nested per-row adapter. Item taps go to a detail activity, a
 * category or search fragment, a scheme handler or the browser, depending on the topic's type and
 * contentType. Separate static helpers check an external theme store's installed version and open
 * it with a deep link.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.lsj.view.PTSGoodsCommerceActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.HomeApi;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.activity.TagActivity;
import com.telredex.app.pts.main.dialog.OneStoreDialog;
import com.telredex.app.pts.main.fragment.ThemeSearchFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.view.GridHeightAutoView;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FirebaseAnalyticsTracker;
import com.telredex.app.pts.util.PTSSchemeParser;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.HomeItem;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.elements;
import com.telredex.packet.pts.topics;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mRetrofit, mGson, showProgressDialog, hideProgressDialog and startFragment are not declared in
 * this top-level class and there are no static imports, so they are inherited through
 * BaseFragment.
 */
public class Home_fragment extends BaseFragment {

    /**
     * Row view-type codes. getItemViewType returns them and onCreateViewHolder turns them into
     * holders; NONE_VIEW covers any topic viewType string the adapter does not recognise and
     * yields an empty dummy row.
     */
    private final static int NONE_VIEW = 0;
    private final static int MENU_VIEW = 1;
    private final static int SQAURE_VIEW = 2;
    private final static int PORTRAIT_VIEW = 3;
    private final static int LANDSCAPE_VIEW = 4;
    /**
     * AD_VIEW and PROFILE_VIEW have their own codes, but onCreateViewHolder builds a
     * Landscape_ViewHolder for both, as for LANDSCAPE_VIEW; onBindViewHolder then tells them apart
     * by the topic's type and viewType strings.
     */
    private final static int AD_VIEW = 5;
    private final static int PROFILE_VIEW = 6;
    /**
     * Request code handed to AccountManager.showLoginSelector when the charge button is tapped
     * while no login type is stored.
     */
    public static final int REQUEST_ACCOUNT_REFRESH = 103;
    private View view;
    private Context mContext;
    private Bundle mBundle;
    private ObsRecyclerView main_listview;
    private Home_Adapter adapter;
    /**
     * Shared by Home_Adapter and all of its view holders. It stays null until the first parsed
     * response, which keeps getItemCount at 0, and each refresh replaces the whole list. Topic
     * index i is shown at list position i + 1 because position 0 is the menu row.
     */
    private ArrayList<topics> topics;

    private RelativeLayout top_layout;
    private ImageView payco_ticket;
    CheckBox btnCheckAll;
    private TextView home_text;
    LinearLayout wrap_terms_list;

    /**
     * Both option objects are reassigned in onCreateView with the result of transforms(...):
     * requestOptions gives rounded corners and is used by the square, portrait, landscape and ad
     * item loads, and requestOptions_round gives a circle and is used only for profile thumbnails.
     */
    private RequestOptions requestOptions = new RequestOptions();
    private RequestOptions requestOptions_round = new RequestOptions();

    private Boolean isPayco = false;

    /**
     * mContext must be set here, before onCreateView runs, because the adapters, DisplayHelper
     * calls and LayoutInflater lookups below all read it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        mContext = getActivity();
    }


    /**
     * Version threshold and deep links used only by checkThemeStoreState and startThemeStore for
     * the external theme store package named here.
     */
    private final static int THEME_STORE_NEW_VERSION = 20000;
    private final static String THEME_STORE_PACKAGE = "com.samsung.android.themestore";
    private final static String THEME_STORE_WALLPAPER_ONLY_URI = "themestore://MyTheme/Wallpaper";
    private final static String THEME_CONTENT_TYPE_WALLPAPER_URI = "themestore://MainPage?contentsType=WALLPAPERS&from=homeScreen";
    private final static String THEME_CONTENT_TYPE_THEME_URI = "themestore://ProductDetail?contentsType=THEMES&from=homeScreen&appId=doubledot.Diet";

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Static, so it outlives any one fragment. checkThemeStoreState writes it and startThemeStore
     * reads it, so the link that startThemeStore opens depends on the most recent check; before
     * any check it is 0, which selects the content-type links.
     */
    private static int sThemeStoreState;

    /**
     * Returns and stores 2 when the installed version is below the threshold, and also when the
     * package is missing, because getVersionCode then gives -1. At or above the threshold it
     * returns 1 for a guest and 0 otherwise. Example: version 19999 gives 2, and version 20000
     * with isGuest false gives 0.
     */
    public static int checkThemeStoreState(Context context) {
        int version = getVersionCode(context, THEME_STORE_PACKAGE);
        if (version >= THEME_STORE_NEW_VERSION) {
            if (isGuest()) {
                sThemeStoreState = 1;
            } else {
                sThemeStoreState = 0;
            }
        } else {
            sThemeStoreState = 2;
        }
        return sThemeStoreState;
    }

    /**
     * Returns false unconditionally, so with the code shown checkThemeStoreState yields 0 for
     * every store at or above the version threshold.
     */
    public static boolean isGuest() {
        return false;
    }

    /**
     * Every failure path returns -1: a null context, a null PackageManager, a package that is not
     * installed (NameNotFoundException is swallowed), or a null PackageInfo. Since -1 is below any
     * positive threshold, callers treat all of these as an old or absent store.
     */
    public static int getVersionCode(Context context, String pkgName) {
        if (context == null) {
            return -1;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return -1;
        }
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(pkgName, 0);
            if (pi != null) {
                return pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return -1;
    }

    /**
     * Launches only when the store package is installed and enabled. A missing package, or no
     * activity able to handle the intent, is caught and ignored, so the call then does nothing.
     * The intent carries only data and no component, so the system resolves which app handles the
     * link.
     */
    public static void startThemeStore(Context context, int type) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(THEME_STORE_PACKAGE, 0);
            if (info != null && info.enabled) {
                Intent intent;
                // State 1 opens the wallpaper-only link with the default category. Any other state
                // uses the type argument: 0 picks the wallpaper content page and any other value
                // picks the theme detail page.
                if (sThemeStoreState == 1) {
                    intent = new Intent();
                    intent.setData(Uri.parse(THEME_STORE_WALLPAPER_ONLY_URI));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                } else {
                    intent = new Intent();
                    intent.setData((type == 0) ? Uri.parse(THEME_CONTENT_TYPE_WALLPAPER_URI) : Uri.parse(THEME_CONTENT_TYPE_THEME_URI));
                }
                // Both extras are added whichever link was chosen.
                intent.putExtra("UpButton", false);
                intent.putExtra("prevPackage", "homeScreen");
                context.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);

        // CenterCrop comes first so the image fills its box before the corners are rounded (radius
        // 16 px) or the image is cut to a circle; the second object gets the circle crop.
        requestOptions = requestOptions
                .transforms(new CenterCrop(), new RoundedCorners(16));

        requestOptions_round = requestOptions_round
                .transforms(new CenterCrop(), new CircleCrop());


        // 메인 리스트 초기화
        main_listview = view.findViewById(R.id.main_listview);
        // The list scrolls vertically; each row that needs horizontal scrolling gets its own inner
        // RecyclerView or grid in onBindViewHolder.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        main_listview.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling for the outer list, so it does not pass nested-scroll events
        // to scrolling parents.
        main_listview.setNestedScrollingEnabled(false);
        // The adapter is attached while topics is still null, so the list is empty until
        // GetHomeList's response calls notifyDataSetChanged.
        adapter = new Home_Adapter(mContext);
        main_listview.setAdapter(adapter);

        top_layout = view.findViewById(R.id.top_layout);
        home_text = view.findViewById(R.id.home_text);

        // setElevation exists only from API 21, hence the version check; the header starts flat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            top_layout.setElevation(0);
        }

        // One-element array so the anonymous scroll listener can read the value while the local
        // stays effectively final. It holds the list's top at creation time and is never updated.
        final int[] lastCriticalPosition = {main_listview.getTop()};

        main_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildAt(0) is the first attached child view, not necessarily adapter position
                // 0. When its top rises above the captured value, the header gets elevation 50 to
                // draw a shadow; otherwise it goes back to 0. Example: with a captured 0, a first
                // child at top -30 gives 50, and scrolling back to top 0 gives 0, because 0 is not
                // less than 0.
                if (top_layout != null && main_listview.getChildAt(0).getTop() < lastCriticalPosition[0])  //hide
                {
                    top_layout.setElevation(50);
                } else {
                    top_layout.setElevation(0);
                }
            }
        });

        // 검색 창 이벤트
        FrameLayout linear_search = view.findViewById(R.id.search_layout);
        // Tapping the search bar opens SearchFragment with no arguments.
        linear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFragment(SearchFragment.class, null);
            }
        });


        ImageView jelly_charge_img = view.findViewById(R.id.jelly_charge_btn);
        jelly_charge_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null stored "login_type" is taken to mean no one is logged in, so the login
                // selector opens with REQUEST_ACCOUNT_REFRESH. Any non-null value opens
                // IadMainActivity_new instead.
                String loginType = (String) Pref.load(getActivity(), "login_type");
                if (loginType == null) {
                    new AccountManager().showLoginSelector(getActivity(), REQUEST_ACCOUNT_REFRESH);
                } else {
                    Intent intent = new Intent(getActivity(), IadMainActivity_new.class);
                    startActivity(intent);
                }


            }
        });


        // Called last so that the adapter already exists when the asynchronous response calls
        // notifyDataSetChanged.
        GetHomeList();


        return view;
    }

    /**
     * Fetches the home topics and refreshes the whole list. Called from onCreateView and from
     * onCreateLoader. The progress dialog shown here is hidden in onResponse and onFailure.
     */
    void GetHomeList() {
        // The dialog stays up until onResponse or onFailure hides it.
        showProgressDialog();

        // Stays an empty string if the app's own package lookup fails, and is sent as the version
        // argument all the same.
        String versionName = "";
        try {
            // getActivity() must be non-null here, so this method is only usable while the
            // fragment is attached.
            PackageInfo info = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String os_type = "AOS";

        HomeApi home_api = mRetrofit.create(HomeApi.class);
        // Arguments go by position to HomeApi.getHomeList, so their meaning and order are fixed by
        // that interface: OS label, app version name, a page label and a store label.
        Call<JsonObject> query = home_api.getHomeList(os_type, versionName, "HOME", "google");
        // enqueue runs the request off the main thread. Retrofit on Android posts callbacks back
        // to the main thread, which is why onResponse can touch the adapter directly.
        query.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Hidden first so that the early return below still clears the dialog.
                hideProgressDialog();


                // body() is null for a non-2xx response, and Gson.fromJson on a null JsonElement
                // returns null, so such a response lands in the early return below and the list
                // keeps its previous contents.
                JsonObject body = response.body();
                HomeItem resultData = mGson.fromJson(body, HomeItem.class);

                if (resultData == null) {
                    return;
                }
                // Assumes resultData.data is present. The new list replaces the old one, and every
                // row, including the menu row, is rebound by notifyDataSetChanged.
                topics = resultData.data.topics;

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failures hide the progress dialog and are logged, and the list keeps whatever it
                // last showed.
                hideProgressDialog();
                // String.valueOf turns a null message into the text "null", so Log.d always
                // receives a string.
                Log.d("error", String.valueOf(t.getMessage()));

            }
        });

    }


    /**
     * The outer adapter. Row count is topics.size() + 1, position 0 is always the menu, and every
     * other position p reads topics.get(p - 1). The nested adapters declared inside it build
     * per-row content and reach the fragment's fields and methods through the enclosing instance.
     */
    class Home_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final LayoutInflater mInflater;

        Home_Adapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Each type code gets its own layout and holder. AD_VIEW and PROFILE_VIEW reuse the
            // landscape layout and holder, and NONE_VIEW or any other value gets the dummy layout.
            if (viewType == MENU_VIEW) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_item_home_menu, parent, false);
                return new Menu_ViewHolder(view);
            } else if (viewType == SQAURE_VIEW) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_sqaure_view, parent, false);
                return new Sqaure_ViewHolder(view);
            } else if (viewType == PORTRAIT_VIEW) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_partrait_view, parent, false);
                return new Partrait_ViewHolder(view);
            } else if (viewType == LANDSCAPE_VIEW) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_landscape_view, parent, false);
                return new Landscape_ViewHolder(view);
            } else if (viewType == AD_VIEW) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_landscape_view, parent, false);
                return new Landscape_ViewHolder(view);
            } else if (viewType == PROFILE_VIEW) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_landscape_view, parent, false);
                return new Landscape_ViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dummy, parent, false);
                return new dummy_ViewHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


            // The menu row wires its buttons once in its constructor, so binding has nothing to
            // refresh.
            if (holder == null) {
                return;
            }


            if (holder instanceof Menu_ViewHolder) {
                return;
            }
            // Square rows cover both viewType "square" and "tag" (see getItemViewType). The first
            // check below uses contentType, not viewType, and the order matters: tag content gives
            // 2 columns with the more button made INVISIBLE, so it still takes space; otherwise
            // type "custom" gives 1 column with the header hidden; anything else gives 3 columns
            // with the header shown. Title and type text are then set in every case. Portrait rows
            // get a horizontal RecyclerView with a Partrait_Adapter.
            if (holder instanceof Sqaure_ViewHolder) {

                if (topics.get(position - 1).contentType.equals("tag")) { // 해시태그
                    ((Sqaure_ViewHolder) holder).btn_more.setVisibility(View.INVISIBLE);

                    ((Sqaure_ViewHolder) holder).gridView.setNumColumns(2);
                    ((Sqaure_ViewHolder) holder).gridView.setColumnWidth(DisplayHelper.getDeviceWidth(mContext));
                    ((Sqaure_ViewHolder) holder).gridView.setAdapter(new Sqaure_Adapter(2, topics.get(position - 1).elements, topics.get(position - 1).contentType, topics.get(position - 1).type));
                } else if (topics.get(position - 1).type.equals("custom")) { // 광고
                    ((Sqaure_ViewHolder) holder).btn_more.setVisibility(View.GONE);
                    ((Sqaure_ViewHolder) holder).tv_title.setVisibility(View.GONE);
                    ((Sqaure_ViewHolder) holder).tv_type.setVisibility(View.GONE);

                    ((Sqaure_ViewHolder) holder).gridView.setNumColumns(1);
                    ((Sqaure_ViewHolder) holder).gridView.setColumnWidth(DisplayHelper.getDeviceWidth(mContext));

                    ((Sqaure_ViewHolder) holder).gridView.setAdapter(new Sqaure_Adapter(1, topics.get(position - 1).elements, topics.get(position - 1).contentType, topics.get(position - 1).type));
                } else {
                    ((Sqaure_ViewHolder) holder).btn_more.setVisibility(View.VISIBLE);
                    ((Sqaure_ViewHolder) holder).tv_title.setVisibility(View.VISIBLE);
                    ((Sqaure_ViewHolder) holder).tv_type.setVisibility(View.VISIBLE);


                    ((Sqaure_ViewHolder) holder).gridView.setNumColumns(3);
                    ((Sqaure_ViewHolder) holder).gridView.setColumnWidth(DisplayHelper.getDeviceWidth(mContext));
                    ((Sqaure_ViewHolder) holder).gridView.setAdapter(new Sqaure_Adapter(3, topics.get(position - 1).elements, topics.get(position - 1).contentType, topics.get(position - 1).type));

                }

                ((Sqaure_ViewHolder) holder).tv_title.setText(topics.get(position - 1).title);
                ((Sqaure_ViewHolder) holder).tv_type.setText(Get_ServerType_name(topics.get(position - 1).contentType));


            } else if (holder instanceof Partrait_ViewHolder) {

                ((Partrait_ViewHolder) holder).partrait_list.setHasFixedSize(true);
                ((Partrait_ViewHolder) holder).partrait_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                ((Partrait_ViewHolder) holder).partrait_list.setAdapter(new Partrait_Adapter(topics.get(position - 1).elements, topics.get(position - 1).contentType));
                ((Partrait_ViewHolder) holder).tv_title.setText(topics.get(position - 1).title);
                ((Partrait_ViewHolder) holder).tv_type.setText(Get_ServerType_name(topics.get(position - 1).contentType));

            } else if (holder instanceof Landscape_ViewHolder) {
                // Landscape holders serve landscape, ad and profile topics. Type "custom" is
                // tested before viewType "profile", so a custom topic never gets the profile
                // strip. A profile topic gets a horizontal Profile_Adapter strip titled with the
                // creator label, and anything else gets a Landscape_Adapter strip with its
                // content-type name.
                if (topics.get(position - 1).type.equals("custom")) { // 광고
                    ((Landscape_ViewHolder) holder).landscape_list.setHasFixedSize(true);
                    ((Landscape_ViewHolder) holder).landscape_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                    // For a custom topic, viewType "ad" hides the inner list and sets no adapter;
                    // any other custom viewType gets a Landscape_Adapter, which sizes custom items
                    // as short banners.
                    if (topics.get(position - 1).viewType.equals("ad")) {
                        ((Landscape_ViewHolder) holder).landscape_list.setVisibility(View.GONE);
                    } else {
                        ((Landscape_ViewHolder) holder).landscape_list.setAdapter(new Landscape_Adapter(topics.get(position - 1).elements, topics.get(position - 1)));
                    }

                    // Both branches hide the title, type label and more button, so a custom row
                    // shows only its images.
                    if (topics.get(position - 1).viewType.equals("ad")) {
                        ((Landscape_ViewHolder) holder).tv_title.setVisibility(View.GONE);
                        ((Landscape_ViewHolder) holder).tv_type.setVisibility(View.GONE);
                        ((Landscape_ViewHolder) holder).btn_more.setVisibility(View.GONE);
                    } else {
                        ((Landscape_ViewHolder) holder).tv_title.setVisibility(View.GONE);
                        ((Landscape_ViewHolder) holder).tv_type.setVisibility(View.GONE);
                        ((Landscape_ViewHolder) holder).btn_more.setVisibility(View.GONE);
                    }
                } else if (topics.get(position - 1).viewType.equals("profile")) {

                    ((Landscape_ViewHolder) holder).tv_title.setVisibility(View.VISIBLE);
                    ((Landscape_ViewHolder) holder).tv_type.setVisibility(View.VISIBLE);
                    ((Landscape_ViewHolder) holder).btn_more.setVisibility(View.GONE);

                    ((Landscape_ViewHolder) holder).landscape_list.setHasFixedSize(true);
                    ((Landscape_ViewHolder) holder).landscape_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    ((Landscape_ViewHolder) holder).landscape_list.setAdapter(new Profile_Adapter(topics.get(position - 1).elements, topics.get(position - 1)));
                    ((Landscape_ViewHolder) holder).tv_title.setText(topics.get(position - 1).title);
                    ((Landscape_ViewHolder) holder).tv_type.setText(getString(R.string.creator));
                } else {

                    ((Landscape_ViewHolder) holder).tv_title.setVisibility(View.VISIBLE);
                    ((Landscape_ViewHolder) holder).tv_type.setVisibility(View.VISIBLE);
                    ((Landscape_ViewHolder) holder).btn_more.setVisibility(View.GONE);


                    ((Landscape_ViewHolder) holder).landscape_list.setHasFixedSize(true);
                    ((Landscape_ViewHolder) holder).landscape_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    ((Landscape_ViewHolder) holder).landscape_list.setAdapter(new Landscape_Adapter(topics.get(position - 1).elements, topics.get(position - 1)));
                    ((Landscape_ViewHolder) holder).tv_title.setText(topics.get(position - 1).title);
                    ((Landscape_ViewHolder) holder).tv_type.setText(Get_ServerType_name(topics.get(position - 1).contentType));
                }
            }

        }

        /**
         * Position 0 is always the menu. Otherwise the topic's viewType string picks the code,
         * "square" and "tag" both map to SQAURE_VIEW, and unknown strings map to NONE_VIEW.
         * Example: topics [landscape, tag] give MENU_VIEW, LANDSCAPE_VIEW and SQAURE_VIEW for
         * positions 0, 1 and 2. viewType must be non-null or equals throws.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return MENU_VIEW;
            } else if (topics.get(position - 1).viewType.equals("square")) {
                return SQAURE_VIEW;
            } else if (topics.get(position - 1).viewType.equals("portrait")) {
                return PORTRAIT_VIEW;
            } else if (topics.get(position - 1).viewType.equals("landscape")) {
                return LANDSCAPE_VIEW;
            } else if (topics.get(position - 1).viewType.equals("tag")) {
                return SQAURE_VIEW;
            } else if (topics.get(position - 1).viewType.equals("ad")) {
                return AD_VIEW;
            } else if (topics.get(position - 1).viewType.equals("profile")) {
                return PROFILE_VIEW;

            }
            return NONE_VIEW;
        }

        /**
         * Until topics is loaded the list is completely empty, menu included. After that there is
         * always one extra row for the menu, so an empty topic list still shows the menu.
         */
        @Override
        public int getItemCount() {
            if (topics == null) {
                return 0;
            }
            return topics.size() + 1;
        }


        /**
         * Holds the fixed category menu row. All click handlers are set once here rather than in
         * onBindViewHolder.
         */
        public class Menu_ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout btnKakaoTheme;
            private LinearLayout btnLauncher;
            private LinearLayout btnLocker;
            private LinearLayout btnKeyboard;
            private LinearLayout btnRingtone;
            private ConstraintLayout btnShopping;

            public Menu_ViewHolder(View view) {
                super(view);

                // The wallpaper button is wired below but not kept as a field, since nothing else
                // touches it.
                LinearLayout btnWallpaper = (LinearLayout) view.findViewById(R.id.btn_wallpaper);
                btnKakaoTheme = (LinearLayout) view.findViewById(R.id.btn_kakao_theme);
                btnLauncher = (LinearLayout) view.findViewById(R.id.btn_launcher);
                btnLocker = (LinearLayout) view.findViewById(R.id.btn_locker);
                btnKeyboard = (LinearLayout) view.findViewById(R.id.btn_keyboard);
                btnRingtone = (LinearLayout) view.findViewById(R.id.btn_ringtone);
                btnShopping = (ConstraintLayout) view.findViewById(R.id.btn_shopping);


                // The launcher button is hidden, so its listener below is not reachable from the
                // visible row.
                btnLauncher.setVisibility(View.GONE);


                // Every category button follows the same pattern: SERVER_TYPE and TITLE (the label
                // from Get_ServerType_name) go in a Bundle, CommonThemeMainFragment_new opens, and
                // an analytics event is logged with a fixed prefix plus that label.
                btnWallpaper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SERVER_TYPE", "bg");
                        bundle.putString("TITLE", Get_ServerType_name("bg"));
                        startFragment(CommonThemeMainFragment_new.class, bundle);
                        FirebaseAnalyticsTracker.TOP_MENU_CLICK(getActivity(), "홈매뉴_" + Get_ServerType_name("bg"));

                    }
                });
                // Instead of opening a fragment, this button shows a dialog; only its close button
                // is wired here, to dismiss it.
                btnKakaoTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //onestore callfunction
                        final OneStoreDialog dialog = new OneStoreDialog(getActivity());
                        dialog.show();
                        dialog.close_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });


                btnLauncher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SERVER_TYPE", "dodol_launcher");
                        bundle.putString("TITLE", Get_ServerType_name("dodol_launcher"));
                        startFragment(CommonThemeMainFragment_new.class, bundle);
                        FirebaseAnalyticsTracker.TOP_MENU_CLICK(getActivity(), "홈매뉴_" + Get_ServerType_name("dodol_launcher"));

                    }
                });

                btnLocker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SERVER_TYPE", "ptslocker");
                        bundle.putString("TITLE", Get_ServerType_name("ptslocker"));
                        startFragment(CommonThemeMainFragment_new.class, bundle);
                        FirebaseAnalyticsTracker.TOP_MENU_CLICK(getActivity(), "홈매뉴_" + Get_ServerType_name("ptslocker"));
                    }
                });

                btnKeyboard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SERVER_TYPE", "ptskeyboard");
                        bundle.putString("TITLE", Get_ServerType_name("ptskeyboard"));
                        startFragment(CommonThemeMainFragment_new.class, bundle);
                        FirebaseAnalyticsTracker.TOP_MENU_CLICK(getActivity(), "홈매뉴_" + Get_ServerType_name("ptskeyboard"));
                    }
                });
                btnRingtone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SERVER_TYPE", "sorimoa");
                        bundle.putString("TITLE", Get_ServerType_name("sorimoa"));
                        startFragment(CommonThemeMainFragment_new.class, bundle);
                        FirebaseAnalyticsTracker.TOP_MENU_CLICK(getActivity(), "홈매뉴_" + Get_ServerType_name("sorimoa"));
                    }
                });

                // The shopping button starts PTSGoodsCommerceActivity directly instead of a
                // fragment.
                btnShopping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, PTSGoodsCommerceActivity.class);
                        startActivity(intent);
                    }
                });

            }
        }

        /**
         * Holder for square and tag rows. The grid's adapter is replaced on every bind, while the
         * more-button listener is set once and looks up the topic at click time.
         */
        public class Sqaure_ViewHolder extends RecyclerView.ViewHolder {
            private TextView btn_more;
            private TextView tv_type;
            private TextView tv_title;
            private GridHeightAutoView gridView;

            public Sqaure_ViewHolder(View view) {
                super(view);

                gridView = (GridHeightAutoView) view.findViewById(R.id.grid_view);
                tv_type = (TextView) view.findViewById(R.id.tv_type);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                btn_more = (TextView) view.findViewById(R.id.btn_more);
                btn_more.setOnClickListener(new View.OnClickListener() // 더보기
                {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition() - 1 maps back to the topic, in the same way as
                        // onBindViewHolder. A tap while the list is being refreshed (position -1)
                        // is ignored.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        ClickMore(topics.get(getAdapterPosition() - 1));
                    }
                });
            }
        }


        /**
         * Empty row for NONE_VIEW. onBindViewHolder matches none of its branches for this holder,
         * so it stays blank.
         */
        public class dummy_ViewHolder extends RecyclerView.ViewHolder {

            public dummy_ViewHolder(View view) {
                super(view);
            }
        }


        /**
         * Holder for portrait rows. Its more button resolves the topic from the adapter position
         * at click time, like the square holder.
         */
        public class Partrait_ViewHolder extends RecyclerView.ViewHolder {
            private RecyclerView partrait_list;
            private TextView btn_more;
            private TextView tv_type;
            private TextView tv_title;

            public Partrait_ViewHolder(View view) {
                super(view);

                partrait_list = (RecyclerView) view.findViewById(R.id.partrait_list);
                tv_type = (TextView) view.findViewById(R.id.tv_type);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                btn_more = (TextView) view.findViewById(R.id.btn_more);
                btn_more.setOnClickListener(new View.OnClickListener() // 더보기
                {
                    @Override
                    public void onClick(View view) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        ClickMore(topics.get(getAdapterPosition() - 1));
                    }
                });
            }
        }


        /**
         * Holder shared by landscape, ad and profile rows.
         */
        public class Landscape_ViewHolder extends RecyclerView.ViewHolder {
            private RecyclerView landscape_list;
            private TextView btn_more;
            private TextView tv_type;
            private TextView tv_title;

            public Landscape_ViewHolder(View view) {
                super(view);

                landscape_list = (RecyclerView) view.findViewById(R.id.landscape_list);
                tv_type = (TextView) view.findViewById(R.id.tv_type);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                btn_more = (TextView) view.findViewById(R.id.btn_more);
                btn_more.setOnClickListener(new View.OnClickListener() // 더보기
                {
                    @Override
                    public void onClick(View view) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The more action runs only for topics whose type is not "custom".
                        if (!topics.get(getAdapterPosition() - 1).type.equals("custom")) { // 커스텀이 아닌경우만
                            ClickMore(topics.get(getAdapterPosition() - 1));
                        }
                    }
                });
            }
        }


        /**
         * Grid adapter for one square or tag topic. ServerType is the topic's contentType and Type
         * its type, and the click handling in getView tests them in that order. mContext must
         * already be set, since the constructor reads it for the inflater.
         */
        public class Sqaure_Adapter extends BaseAdapter {
            private LayoutInflater mInflater;
            private ViewHolder viewHolder;
            private ArrayList<elements> elements;
            private String ServerType;
            private String Type;

            private DisplayMetrics mDisplayMetrics;
            private float mHeight; // holder 높이
            private float mWidth; // holder 너비
            private int mGabTop;

            private int mGabImage;
            private float DEFAULT_MARGIN_TOP = 12.33f;
            private float DEFAULT_MARGIN_IMAGE_GAB = 8.00f;

            private int arrangement;

            public Sqaure_Adapter(int arrangement, ArrayList<elements> items, String ServerType, String mType) {
                super();
                this.arrangement = arrangement;
                elements = items;
                this.ServerType = ServerType;
                mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                this.Type = mType;
            }

            /**
             * The count comes straight from the topic's element list. getItem and getItemId are
             * not used by this code, which reads elements directly in getView.
             */
            @Override
            public int getCount() {
                return elements.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            /**
             * Standard convert-view reuse: a new view is inflated and tagged with a ViewHolder the
             * first time, and later calls take the holder back from the tag. The viewHolder field
             * only carries the holder for the current call. Inflating with a null root drops the
             * layout_* attributes of the item's root element.
             */
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.home_sqaure_itme, null);
                    viewHolder.grid_item_image = (ImageView) convertView.findViewById(R.id.grid_item_image);
                    viewHolder.gradient = convertView.findViewById(R.id.gradient);
                    viewHolder.hash_tag = convertView.findViewById(R.id.hash_tag);

                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }


                // Glide's own centerCrop() is followed by requestOptions, which adds CenterCrop
                // and 16 px rounded corners. DiskCacheStrategy.ALL caches both the source and the
                // transformed image.
                Glide.with(getContext())
                        .load(elements.get(position).thumbnail)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(requestOptions)
                        .into(viewHolder.grid_item_image);


                // Only tag content shows the gradient overlay and a "#" prefixed name on top of
                // the thumbnail.
                if (ServerType.equals("tag")) {
                    viewHolder.gradient.setVisibility(View.VISIBLE);
                    viewHolder.hash_tag.setText("#" + elements.get(position).name);


                }

                // The listener is replaced on every getView and captures this call's position. The
                // branches are tested in order: a custom topic runs the link as an app scheme, tag
                // content opens a keyword search, and anything else opens a detail screen. In that
                // last branch the element id must be a decimal integer, or parseInt throws
                // NumberFormatException.
                viewHolder.grid_item_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 스킴 처리
                        if (Type.equals("custom")) {
                            // parseAndRun returns false when it does not handle the URI; the raw
                            // linkUrl then opens in the browser instead.
                            if (PTSSchemeParser.parseAndRun(Home_fragment.this, Uri.parse(elements.get(position).linkUrl)) == false) {
                                BrowserUtil.openBrowser(getActivity(), elements.get(position).linkUrl);
                            }

                        } else if (ServerType.equals("tag")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEYWORD", elements.get(position).name);
                            startFragment(SearchResultFragment.class, bundle);
                        } else {
                            String id = elements.get(position).id;
                            ThemeItem clickedItem = new ThemeItem();
                            clickedItem.id = Integer.parseInt(id);
                            clickedItem.serverType = ServerType;
                            clickedItem.title = elements.get(position).name;
                            clickedItem.stringExtra1 = elements.get(position).linkUrl;
                            Start_detail_view(clickedItem);
                        }

                    }
                });

                return convertView;
            }

            /**
             * View references cached per grid cell and stored in the cell view's tag.
             */
            private class ViewHolder {
                public ImageView grid_item_image;
                public ImageView gradient;
                public TextView hash_tag;
            }
        }

        /**
         * Horizontal strip for a portrait topic. ServerType is the topic's contentType and is
         * copied into every ThemeItem that is opened.
         */
        class Partrait_Adapter extends RecyclerView.Adapter<Partrait_Adapter.Holder> {
            private final LayoutInflater mInflater;
            private ArrayList<elements> elements;
            String ServerType;

            Partrait_Adapter(ArrayList<elements> items, String ServerType) {
                super();
                elements = items;
                this.ServerType = ServerType;
                mInflater = LayoutInflater.from(mContext);
            }

            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating with a null parent drops the item root's layout_* attributes, so the
                // item takes default RecyclerView layout params.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_partrait_item, null);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                if (holder == null) {
                    return;
                }

                if (holder instanceof Holder) {

                    // Only the first item gets a 16 dp left margin, converted to pixels by
                    // DisplayHelper, so the strip starts inset from the screen edge.
                    if (position == 0) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.item_image.getLayoutParams();
                        layoutParams.leftMargin = DisplayHelper.PxFromDp(mContext, 16);
                        holder.item_image.setLayoutParams(layoutParams);
                    }


                    // Same rounded-corner options as the grid cells.
                    Glide.with(getContext())
                            .load(elements.get(position).thumbnail)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(requestOptions)
                            .into(holder.item_image);

                }
            }

            @Override
            public int getItemCount() {
                return elements.size();
            }

            /**
             * Binds its click listener once, in the constructor.
             */
            public class Holder extends RecyclerView.ViewHolder {
                private ImageView item_image;

                public Holder(View view) {
                    super(view);
                    item_image = (ImageView) view.findViewById(R.id.item_image);
                    item_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // The element is looked up from getAdapterPosition() at tap time
                                // rather than captured at bind time. Its id must parse as an int,
                                // and linkUrl goes along in stringExtra1.
                                String id = elements.get(getAdapterPosition()).id;
                                ThemeItem clickedItem = new ThemeItem();
                                clickedItem.id = Integer.parseInt(id);
                                clickedItem.serverType = ServerType;
                                clickedItem.title = elements.get(getAdapterPosition()).name;
                                clickedItem.stringExtra1 = elements.get(getAdapterPosition()).linkUrl;
                                Start_detail_view(clickedItem);
                        }
                    });
                }
            }
        }


        /**
         * Horizontal strip of creator profiles for a topic with viewType "profile". mtopics
         * supplies the contentType sent on tap.
         */
        class Profile_Adapter extends RecyclerView.Adapter<Profile_Adapter.Holder> {
            private final LayoutInflater mInflater;
            private ArrayList<elements> elements;
            topics mtopics;
            private DisplayMetrics mDisplayMetrics;
            private float mHeight; // holder 높이
            private float mWidth; // holder 너비

            private int mGabTop;
            private int mGabImage;

            private float DEFAULT_MARGIN_TOP = 12.33f;
            private float DEFAULT_MARGIN_IMAGE_GAB = 6.67f;


            Profile_Adapter(ArrayList<elements> items, topics mtopics) {
                super();
                elements = items;
                mInflater = LayoutInflater.from(mContext);
                this.mtopics = mtopics;
            }

            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_profile_item, null);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                if (holder == null) {
                    return;
                }

                if (holder instanceof Holder) {

                    // Profile thumbnails use requestOptions_round, so they show as circles rather
                    // than rounded squares.
                    Glide.with(getContext())
                            .load(elements.get(position).thumbnail)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(requestOptions_round)
                            .into(holder.item_image);

                    holder.item_name.setText(elements.get(position).name);

                    // Captures the bind position. A tap opens TagActivity with TYPE 1, the topic's
                    // contentType, the element id parsed to an int as the maker id, the element
                    // name, and the stored "login_idx" value passed as a boxed Integer.
                    holder.item_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(getActivity(), TagActivity.class);
                            intent.putExtra("TYPE", 1);
                            intent.putExtra("SERVER_TYPE", mtopics.contentType);
                            intent.putExtra("MAKER_ID", Integer.parseInt(elements.get(position).id));
                            intent.putExtra("MAKER_NAME", elements.get(position).name);
                            intent.putExtra("PTS_USER_IDX", (Integer) Pref.load(getActivity(), "login_idx"));

                            startActivity(intent);

                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return elements.size();
            }

            public class Holder extends RecyclerView.ViewHolder {
                private ImageView item_image;
                private TextView item_name;


                public Holder(View view) {
                    super(view);


                    item_image = (ImageView) view.findViewById(R.id.item_image);
                    item_name = (TextView) view.findViewById(R.id.item_name);

                }
            }


        }


        /**
         * Horizontal strip for landscape topics and for non-ad custom topics. mtopics.type decides
         * both the banner height and what a tap does.
         */
        class Landscape_Adapter extends RecyclerView.Adapter<Landscape_Adapter.Holder> {
            private final LayoutInflater mInflater;
            private ArrayList<elements> elements;
            topics mtopics;
            private DisplayMetrics mDisplayMetrics;
            private float mHeight; // holder 높이
            private float mWidth; // holder 너비

            private int mGabTop;
            private int mGabImage;

            private float DEFAULT_MARGIN_TOP = 12.33f;
            private float DEFAULT_MARGIN_IMAGE_GAB = 6.67f;


            Landscape_Adapter(ArrayList<elements> items, topics mtopics) {
                super();
                elements = items;
                mInflater = LayoutInflater.from(mContext);
                this.mtopics = mtopics;
            }

            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_landscape_itme, null);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                if (holder == null) {
                    return;
                }

                if (holder instanceof Holder) {

                    // The size is recomputed on every bind from the current display metrics. Width
                    // is the screen width minus twice the top gap minus one image gap, with both
                    // gaps converted from dp by DisplayHelper.
                    mDisplayMetrics = mContext.getResources().getDisplayMetrics();
                    mGabTop = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_TOP);
                    mGabImage = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_IMAGE_GAB);
                    mWidth = (mDisplayMetrics.widthPixels) - mGabTop * 2 - mGabImage;

                    // Custom banners use width / 3.6 and other items width / 1.8, so custom items
                    // are half as tall. Example: on a 1080 px screen with gaps of 37 and 20 px,
                    // width is 986, height is about 273 for custom and about 547 otherwise.
                    if (mtopics.type.equals("custom")) {
                        mHeight = mWidth / 3.6f;
                    } else {
                        mHeight = mWidth / 1.8f;
                    }

                    // A fresh LayoutParams replaces whatever the layout declared, so the item is
                    // sized only by the computed values, with a 1 px padding on every side.
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    cardParams.width = (int) mWidth;
                    cardParams.height = (int) mHeight;
                    holder.item_image.setPadding(1, 1, 1, 1);
                    holder.item_image.setLayoutParams(cardParams);


                    Glide.with(getContext())
                            .load(elements.get(position).thumbnail)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(requestOptions)
                            .into(holder.item_image);

                    // Captures the bind position. Custom topics run the link as a scheme, with the
                    // browser as fallback. "collection" topics open ThemeSearchFragment with the
                    // element id as the group key, the topic title as keyword and click type 102;
                    // these bundle keys must match what that fragment reads. Any other type builds
                    // a ThemeItem and opens its detail screen.
                    holder.item_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 스킴 처리
                            if (mtopics.type.equals("custom")) {
                                if (PTSSchemeParser.parseAndRun(Home_fragment.this, Uri.parse(elements.get(position).linkUrl)) == false) {
                                    BrowserUtil.openBrowser(getActivity(), elements.get(position).linkUrl);
                                }
                            } else {
                                // 콜렉션 처리
                                if (mtopics.type.equals("collection")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("SERVER_TYPE", mtopics.contentType);
                                    bundle.putString("GROUP_IDEX", elements.get(position).id);
                                    bundle.putString("KEYWORD", mtopics.title);
                                    bundle.putInt("COLLECTION_CLICK_TYPE", 102);
                                    startFragment(ThemeSearchFragment.class, bundle);
                                } else {
                                    String id = elements.get(position).id;
                                    ThemeItem clickedItem = new ThemeItem();
                                    clickedItem.id = Integer.parseInt(id);
                                    clickedItem.serverType = mtopics.contentType;
                                    clickedItem.title = elements.get(position).name;
                                    clickedItem.stringExtra1 = elements.get(position).linkUrl;
                                    Start_detail_view(clickedItem);
                                }

                            }

                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return elements.size();
            }

            public class Holder extends RecyclerView.ViewHolder {
                private ImageView item_image;


                public Holder(View view) {
                    super(view);


                    item_image = (ImageView) view.findViewById(R.id.item_image);

                }
            }


        }


        /**
         * Thumbnail-only strip adapter inflating the ad item layout. It sets no click handling,
         * and the size fields declared here are not used in binding.
         */
        class AD_Adapter extends RecyclerView.Adapter<AD_Adapter.Holder> {
            private final LayoutInflater mInflater;
            private ArrayList<elements> elements;
            topics mtopics;
            private DisplayMetrics mDisplayMetrics;
            private float mHeight; // holder 높이
            private float mWidth; // holder 너비

            private int mGabTop;
            private int mGabImage;

            private float DEFAULT_MARGIN_TOP = 12.33f;
            private float DEFAULT_MARGIN_IMAGE_GAB = 6.67f;


            AD_Adapter(ArrayList<elements> items, topics mtopics) {
                super();
                elements = items;
                mInflater = LayoutInflater.from(mContext);
                this.mtopics = mtopics;
            }

            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_ad_itme, null);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                // Returns early only if the holder is not this adapter's Holder, then loads the
                // element thumbnail with the rounded-corner options.
                if (!(holder instanceof Holder)) {
                    return;
                }

                Glide.with(getContext())
                        .load(elements.get(position).thumbnail)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(requestOptions)
                        .into(holder.item_image);
            }

            @Override
            public int getItemCount() {
                return elements.size();
            }

            public class Holder extends RecyclerView.ViewHolder {
                private ImageView item_image;


                public Holder(View view) {
                    super(view);
                    item_image = (ImageView) view.findViewById(R.id.item_image);
                }
            }
        }
    }

    // 해당화면 보여주기
    void ClickMore(topics mTopics) {
        // recent and popular topics open the category screen with FILTER 0 or 1 respectively. A
        // collection topic does nothing, and any other type opens the same screen with no FILTER.
        // Example: type "popular", contentType "bg" gives SERVER_TYPE "bg", the wallpaper label as
        // TITLE, and FILTER 1.
        if (mTopics.type.equals("recent") || mTopics.type.equals("popular")) {
            Bundle bundle = new Bundle();
            bundle.putString("SERVER_TYPE", mTopics.contentType);
            bundle.putString("TITLE", Get_ServerType_name(mTopics.contentType));
            if (mTopics.type.equals("recent")) {
                bundle.putInt("FILTER", 0);
            } else {
                bundle.putInt("FILTER", 1);
            }
            startFragment(CommonThemeMainFragment_new.class, bundle);
        } else if (!mTopics.type.equals("collection")) {
            Bundle bundle = new Bundle();
            bundle.putString("SERVER_TYPE", mTopics.contentType);
            bundle.putString("TITLE", Get_ServerType_name(mTopics.contentType));
            startFragment(CommonThemeMainFragment_new.class, bundle);
        }
    }

    //타이틀 조회
    public String Get_ServerType_name(String ServerType) {

        // Maps a server type code to a localized label, and any unrecognised code gets the etc
        // label. ServerType must be non-null, and getString needs the fragment to be attached to a
        // context.
        if (ServerType.equals("bg")) {
            return getString(R.string.wallpaper);
        } else if (ServerType.equals("kt30")) {
            return getString(R.string.kakaotalk);
        } else if (ServerType.equals("tag")) {
            return getString(R.string.tag);
        } else if (ServerType.equals("dodol_launcher")) {
            return getString(R.string.launcher_icon);
        } else if (ServerType.equals("ptslocker")) {
            return getString(R.string.locker_sns);
        } else if (ServerType.equals("ptskeyboard")) {
            return getString(R.string.keypad_font);
        } else if (ServerType.equals("sorimoa")) {
            return getString(R.string.bell);
        } else if (ServerType.equals("pts_shop")) {
            return getString(R.string.ogqshop);
        }
        return getString(R.string.etc);
    }


    void Start_detail_view(ThemeItem clickedItem) {
        Intent detailIntent;

        // These four server types open the wallpaper detail activity; every other type is either
        // the shop, which goes to the browser, or the common detail activity. ThemeItem travels as
        // an intent extra, which putExtra accepts only as a Parcelable or Serializable.
        if (clickedItem.serverType.equals("bg")
                || clickedItem.serverType.equals("ktp")
                || clickedItem.serverType.equals("fb_cover")
                || clickedItem.serverType.equals("bg_maker")) {

            detailIntent = new Intent(getActivity(), WallPaperDetailActivity_new.class);
            detailIntent.putExtra("THEME_ITEM", clickedItem);
            detailIntent.putExtra("SERVER_TYPE", clickedItem.serverType);
            startActivity(detailIntent);
        } else {

            if (clickedItem.serverType.equals("pts_shop")) { // 오그큐샵
                // For the shop type, stringExtra1 holds the element's linkUrl, and that URL is
                // opened in the browser instead of a detail screen.
                BrowserUtil.openBrowser(getContext(), clickedItem.stringExtra1);
            } else {
                detailIntent = new Intent(getActivity(), CommonDetailActivity_new.class);
                detailIntent.putExtra("THEME_ITEM", clickedItem);
                detailIntent.putExtra("SERVER_TYPE", clickedItem.serverType);
                startActivity(detailIntent);
            }

        }
    }

    @NonNull
    @Override
    public Loader<Object> onCreateLoader(int id, @Nullable Bundle args) {
        // Creating a loader with this fragment as callbacks starts a fresh home list fetch, with
        // its progress dialog.
        GetHomeList();
        return null;
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Object> loader) {

    }


}
