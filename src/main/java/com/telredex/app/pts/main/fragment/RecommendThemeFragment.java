/*
 * Shows three-thumbnail recommendation rows under a flexible header and opens follow-up screens on
 * clicks. onCreateView sizes the header spacer from MainFragmentManager, restores an ARG_SCROLL_Y
 * offset and starts a CommonLoader. onLoadFinished rebuilds the list through setRecommendView,
 * which puts a native ad view before the third row. It then replays a saved scroll position
 * through mScrollHandler. Scroll offsets go to an optional IUpdateSpaceListener. Clicks go to an
 * optional IRecommendMoreListener, or, when none is set, open AddMoreFragment or a detail activity
 * directly. Both listeners are read when each event happens, so setting one late still affects
 * later events.
 */
package com.telredex.app.pts.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.interfaces.IRecommendMoreListener;
import com.telredex.app.pts.main.interfaces.IUpdateSpaceListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.FlexibleSpaceWithImageBaseFragment;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.ThemeItemClass;
import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.Result.ThemeRecommendList;

import java.net.URLEncoder;

import org.apache.commons.io.FilenameUtils;

public class RecommendThemeFragment extends FlexibleSpaceWithImageBaseFragment<ObservableScrollView> {
    private final int resource = R.layout.fragment_recommend_layout;
    private View view;
    /**
     * Codes passed as the first argument of IRecommendMoreListener.onMore: ADD_MORE for a row's
     * More control, ADD_THUBM for a thumbnail.
     */
    public static final int ADD_MORE = 444;
    public static final int ADD_THUBM = 445;

    private String mServerType;

    private ObservableScrollView mScrollView;
    private LinearLayout mLinearLayout;

    private Bundle mBundle;
    private DisplayMetrics mDisplayMetrics;
    private ThemeRecommendList mRecommendItem;


    /**
     * When null, scroll offsets are not reported anywhere.
     */
    private IUpdateSpaceListener mListener;
    /**
     * When set, it takes every click, and the built-in navigation in mAddViewClickListener is
     * bypassed.
     */
    private IRecommendMoreListener iRecommendListener;

    private int BG_WIDTH = 720;
    private int BG_HEIGHT = 395;

    private int DEFAULT_MARGINE_W = 8;
    private int DEFAULT_MARGINE_H = 6;
    private ThemeItemClass themeClass;

    public void setIRecommendMoreListener(IRecommendMoreListener Listener) {
        iRecommendListener = Listener;

    }

    public void setOnIUpdateListener(IUpdateSpaceListener Listener) {
        mListener = Listener;
    }

    public RecommendThemeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDisplayMetrics = getActivity().getResources().getDisplayMetrics();
        mBundle = getArguments();

        if (mBundle != null) {
            mServerType = mBundle.getString("SERVER_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_recommend_layout,
                container, false);

        mScrollView = (ObservableScrollView) view.findViewById(R.id.scroll);
        // The interception group here is this fragment's own root view.
        mScrollView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));
        Bundle bundle = getArguments();
        // scrollTo waits for the first global layout because the content is not laid out yet,
        // while the listener is told the offset immediately.
        if (bundle != null && bundle.containsKey("ARG_SCROLL_Y")) {
            // 값이 존재할경우
            final int scrollY = bundle.getInt("ARG_SCROLL_Y", 0);
            ScrollUtils.addOnGlobalLayoutListener(mScrollView, new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, scrollY);
                }
            });

            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }
        mScrollView.setScrollViewCallbacks(this);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.recommend_layout);
        // Needs mServerType from onCreate; the header spacer is resized to this height so the rows
        // start below the flexible header.
        mFlexibleSpaceHeight = new MainFragmentManager().getHeaderViewSpaceSize(getActivity(), mServerType);
        View header = view.findViewById(R.id.view_header);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header
                .getLayoutParams();
        params.height = mFlexibleSpaceHeight;
        header.setLayoutParams(params);

        onRequestLoader(false, RequestType.REQ_RECOMMEND_THEME, mServerType);

        return view;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, int diff) {
        // Only logs; scroll changes are not forwarded to mListener from here.
        Log.d("tag", "onScroll Changed " + scrollY);
    }

    /**
     * 스크롤 위치 저장
     */
    @Override
    public void updateFlexibleSpace(int position) {
        // Stored only; onLoadFinished applies it through mScrollHandler after the next load.
        mCurrentScrollPosition = position;
    }

    @Override
    protected void updateFlexibleSpace(int i, View view) {
        // Reports offset i with the scroll view found under the given root; nothing happens
        // without mListener.
        ObservableScrollView scrollView =
                (ObservableScrollView) view.findViewById(R.id.scroll);
        if (mListener != null) {
            mListener.setOnIUpdateSpace(i, scrollView);
        }
    }

    public void setRecommendView(ThemeRecommendList themeRecommendList) {
        try {
            // Clearing first makes each load replace the list rather than add to it.
            mLinearLayout.removeAllViews();
            RecommendItem[] recommendItem = themeRecommendList.recommendItem;

            // adViewIndex counts rows actually added. When it reaches 2, the ad view is added
            // once, before the third row: with five items the order is row, row, ad, row, row,
            // row. Two or fewer items give no ad.
            int adViewIndex = 0;
            boolean findNATItem = false;
            for (RecommendItem item : recommendItem) {
                if(findNATItem == false && adViewIndex == 2) {
                    findNATItem = true;
                    mLinearLayout.addView(getAdNativeExpressView());
                }
                
                View recommendView = getRecommendView(item);
                if(recommendView != null) {
                    mLinearLayout.addView(recommendView);
                    if(adViewIndex == 0) {
                        // Only the first row's title_line is hidden; INVISIBLE keeps the space it
                        // takes.
                        recommendView.findViewById(R.id.title_line).setVisibility(View.INVISIBLE);
                    }
                    adViewIndex++;
                }
            }
        } catch (Exception e) {
            // A failure ends the loop with earlier rows left in place.
            e.printStackTrace();
        }
    }

    /**
     * 테마 아이템 썸네일 세개를 붙임...
     *
     * @param addView
     * @param item
     */
    public void addThemeItems(View addView, RecommendItem item) {
        // Reads item.item[0..2], so every RecommendItem needs at least three entries with non-null
        // serverType.
        for (int i = 0; i < 3; i++) {
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.magazine_theme_item,
                    null);
            final ImageView thumb = (ImageView) view.findViewById(R.id.thumb);

            thumb.setOnClickListener(mAddViewClickListener);
            // Superseded by the ThemeItemClass tag set below, which the thumb click case relies
            // on.
            thumb.setTag(item);
            thumb.setScaleType(ImageView.ScaleType.FIT_XY);

            final TextView title = (TextView) view.findViewById(R.id.txt_theme);

            int deviceWidth = mDisplayMetrics.widthPixels;
            int deviceHeight = mDisplayMetrics.heightPixels;

            int marginW, marginH;

            marginW = (int) pxFromDp(DEFAULT_MARGINE_W);
            marginH = (int) pxFromDp(DEFAULT_MARGINE_H);


            // Only these three types hide their caption.
            if (item.item[i].serverType.equals("bg")
                    || item.item[i].serverType.equals("bg_maker") ||
                    item.item[i].serverType.equals("ktp_bg")) {
                title.setVisibility(View.GONE);
            }

            if (item.item[i].title != null) {
                title.setText(item.item[i].title);
            }

            LinearLayout layout = addView.findViewById(R.id.layout_themeitem);

            layout.addView(view);

            // At 720 px wide and density 2: bgHeight = 395, marginH = 12, deviceBgHeight = 371,
            // deviceBgWidth = 371*3/5 = 222, marginW = 16, margineM = (720 - 32 - 666) / 2 = 11,
            // marginTop = 24 / 2 = 12.
            int bgHeight = (int) ((float) mDisplayMetrics.widthPixels * BG_HEIGHT / BG_WIDTH);

            int deviceBgHeight = bgHeight - (marginH * 2);
            int deviceBgWidth = (int) (((float) deviceBgHeight * 3 / 5));

            int marginTop = 0;
            int spareHeight = bgHeight - deviceBgHeight;
            if (spareHeight < 0) {
                marginTop = 0;
            } else {
                marginTop = spareHeight / 2;
            }

            int margineM = (deviceWidth - (marginW * 2) - (deviceBgWidth * 3)) / 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(deviceBgWidth,
                    deviceBgHeight);
            params.setMargins(0, 0, 0, 0);
            // Cell 0 gets margineM on its right and cell 2 on both sides, while cell 1 keeps zero
            // margins.
            if (i == 0) {
                // 첫번째
                params.setMargins(0, 0, margineM, 0);
            } else if (i == 1) {
                // 두번째
            } else if (i == 2) {
                // 세번째
                params.setMargins(margineM, 0, margineM, 0);
            }
            thumb.setLayoutParams(params);
            thumb.setBackgroundResource(R.drawable.image_border);
            // image1Url for icon-style entries, thumbUrl for all others.
            if (item.item[i].serverType.equals("pts_iconstyle")) {
                setThemeThumbImage(view, thumb, item.item[i].image1Url);
            } else {
                setThemeThumbImage(view, thumb, item.item[i].thumbUrl);
            }
            // Each thumb gets its own instance; the field ends up holding the last cell's.
            themeClass = new ThemeItemClass();
            themeClass.item = item.item[i];
            themeClass.items = item.item;
            thumb.setTag(themeClass);

            layout.setPadding(marginW, marginTop, marginW, marginTop);
        }

    }

    /**
     * 썸네일 이미지 로드 후 view visible 처리
     *
     * @param view
     * @param thumb
     * @param url
     */
    private void setThemeThumbImage(final View view, final ImageView thumb, String url) {

        try {
            // Keeps the directory part as is and percent-encodes the file name. Spaces, which
            // URLEncoder writes as '+', become %20, while a real '+' is already %2B.
            String path = FilenameUtils.getFullPath(url);
            String encodeUrl = URLEncoder.encode(FilenameUtils.getName(url),
                    "utf-8").replace("+", "%20");
            url = path + encodeUrl;
            Glide.with(getActivity())
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            thumb.setImageBitmap(resource);
                            // The cell root is made visible only once its bitmap arrives; on
                            // failure it keeps its inflated visibility.
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dp -> pixel 변경
     *
     * @param dp
     * @return
     */
    public float pxFromDp(float dp) {
        // 6 dp at density 2.0 gives 12 px.
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return dp * scale;
    }


    private View.OnClickListener mAddViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_more:
                    // Logged before either path below.
                    Analytics.send(getActivity(), "recommand_item_more", mServerType);
                    RecommendItem recommentItem = (RecommendItem) v.getTag();
                    if (iRecommendListener != null) {
                        iRecommendListener.onMore(ADD_MORE, recommentItem, null, null);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE", 0);
                        bundle.putSerializable("RECOMMEND_ITEM", recommentItem);
                        // Taken from the first entry, so item[0] must exist.
                        bundle.putString("SERVER_TYPE", recommentItem.item[0].serverType);
                        bundle.putString("TITLE", recommentItem.title);
                        startFragment(AddMoreFragment.class, bundle);
                    }
                    break;
                case R.id.thumb:
                    // The ThemeItemClass set in addThemeItems, holding the tapped entry and the
                    // row's whole array.
                    ThemeItemClass item = (ThemeItemClass) v.getTag();

                    if (iRecommendListener != null) {
                        iRecommendListener.onMore(ADD_THUBM, null, item.items, item.item);
                    } else {
                        // These five types open the wallpaper detail page; note that "ktp" and
                        // "fb_cover" land here yet keep their caption in addThemeItems.
                        if (item.item.serverType.equals("bg")
                                || item.item.serverType.equals("ktp")
                                || item.item.serverType.equals("fb_cover")
                                || item.item.serverType.equals("bg_maker") ||
                                item.item.serverType.equals("ktp_bg")) {
                            // 배경화면 종류 상세페이지로
                            Intent intent = new Intent(getActivity(),
                                    WallPaperDetailActivity_new.class);
                            intent.putExtra("THEME_ITEM", item.item);
                            intent.putExtra("SERVER_TYPE", item.item.serverType);
                            startActivity(intent);
                        } else {
                            // 그 외 타입은 공통 상세페이지로
                            Intent intent = new Intent(getActivity(),
                                    CommonDetailActivity_new.class);
                            intent.putExtra("THEME_ITEM", item.item);
                            intent.putExtra("SERVER_TYPE", item.item.serverType);
                            startActivity(intent);
                        }
                    }

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Sub 페이지 별 서로 다른 데이터 요청을 위한 Request 함수
     * 매개변수로 Loader Id값을 전달함
     *
     * @param skip
     * @param loaderID ,서버요청 및 loader ID
     */
    public void onRequestLoader(boolean skip, int loaderID, String serverType) {
        if (skip) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("SERVER_TYPE", serverType);
        // If a loader with this id still exists, initLoader reuses it and its data rather than
        // calling onCreateLoader.
        getLoaderManager().initLoader(loaderID, args, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        String serverType = args.getString("SERVER_TYPE");
        return new CommonLoader(getActivity(), id, serverType);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // No rebuild, the loader is kept, and no saved scroll is replayed.
        if (data == null)
            return;

        try {
            int loaderId = loader.getId();

            try {
                // Destroys the loader in the same manager initLoader used, so a later request with
                // this id builds a fresh CommonLoader.
                getLoaderManager().destroyLoader(loader.getId());

            } catch (Exception e) {
            }

            switch (loaderId) {
                case RequestType.REQ_RECOMMEND_THEME:
                    mRecommendItem = (ThemeRecommendList) data;
                    setRecommendView(mRecommendItem);
                    break;
                default:
                    break;
            }

            // Delays the scroll by 50 ms so the rows just added are laid out first; position 0
            // needs no scroll. Any exception in this method is swallowed.
            if (mCurrentScrollPosition != 0) {
                mScrollHandler.sendEmptyMessageDelayed(0, 50);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Last value given to updateFlexibleSpace(int); 0 means nothing to restore.
     */
    private int mCurrentScrollPosition = 0;
    //  실제 스크롤 하기위한 핸들러.
    private Handler mScrollHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Applies the saved offset and reports it through the fragment's root view. Returning
            // false lets Handler's own handleMessage run too, which does nothing for this plain
            // Handler.
            mScrollView.setScrollY(mCurrentScrollPosition);
            updateFlexibleSpace(mCurrentScrollPosition, view);
            return false;
        }
    });

    /**
     * Scroll callbacks required by the base type, with no behaviour in this fragment.
     */
    @Override
    public void onDiffYFromTopPosition(float v) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2, int i3) {

    }

    @Override
    public void adjustScroll(int i) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onActionDown(int i) {

    }

    private View getAdNativeExpressView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with a null parent and returned with no ad data bound here.
        View addView = inflater.inflate(R.layout.view_nativead_theme_recommand, null);
        return addView;
    }

    public View getRecommendView(RecommendItem item) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View addView = inflater.inflate(R.layout.magazine_item, null);

        if (item.title != null) {
            // The id comes from the com.mobon.sdk R class; a null title keeps the layout's default
            // text.
            TextView title = (TextView) addView.findViewById(com.mobon.sdk.R.id.title);
            title.setText(item.title);
        }
        View subTitleView = addView.findViewById(R.id.subtitle);
        subTitleView.setVisibility(View.GONE);

        View btnMore = addView.findViewById(R.id.layout_more);
        btnMore.setOnClickListener(mAddViewClickListener);
        // The More control carries the whole RecommendItem, which the ADD_MORE path and
        // AddMoreFragment bundle read back.
        btnMore.setTag(item);

        addThemeItems(addView, item);

        return addView;
    }
}
