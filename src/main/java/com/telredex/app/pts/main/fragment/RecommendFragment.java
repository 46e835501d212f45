/*
 * Builds a scrolling list of recommended-theme rows for the server type passed in the fragment
 * arguments. onCreate caches the display metrics and the SERVER_TYPE argument. onCreateView wires
 * the scroll view and row container, then starts a CommonLoader keyed by REQ_RECOMMEND_THEME, and
 * onLoadFinished hands the resulting ThemeRecommendList to setRecommendView. Each RecommendItem
 * becomes one magazine_item row with three thumbnail cells sized in addThemeItems, and Glide fills
 * each thumbnail asynchronously in setThemeThumbImage. Rows are appended to the container without
 * clearing it first.
 */
package com.telredex.app.pts.main.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.ThemeItemClass;
import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.Result.ThemeRecommendList;

import java.net.URLEncoder;

import org.apache.commons.io.FilenameUtils;

public class RecommendFragment extends BaseFragment {
    private final int resource = R.layout.fragment_recommend_theme_layout;
    private View view;

    private String mServerType;

    private ObservableScrollView mScrollView;
    private LinearLayout mLinearLayout;

    private Bundle mBundle;
    private DisplayMetrics mDisplayMetrics;

    /**
     * Reference banner proportions: a row's full height is the screen width scaled by 395/720, so
     * a 720 px wide screen gives a 395 px row.
     */
    private int BG_WIDTH = 720;
    private int BG_HEIGHT = 395;

    /**
     * Values are in dp and go through pxFromDp: W is the strip's side padding, and H is taken
     * twice off the row height.
     */
    private int DEFAULT_MARGINE_W = 8;
    private int DEFAULT_MARGINE_H = 6;
    private ThemeItemClass themeClass;
    private ThemeRecommendList mRecommendItem;

    public RecommendFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // addThemeItems reads widthPixels from this for every cell, so onCreate must run before
        // any row is built.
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
        view = inflater.inflate(R.layout.fragment_recommend_theme_layout,
                container, false);
        Activity parentActivity = getActivity();
        mScrollView = (ObservableScrollView) view.findViewById(R.id.scroll);
        // Passes the activity's view with this container id to the scroll view as its touch
        // interception group; the lookup goes through the parent activity, not this fragment's
        // layout.
        mScrollView.setTouchInterceptionViewGroup((ViewGroup) parentActivity.findViewById(androidx.navigation.ui.R.id.container));
        mLinearLayout = (LinearLayout) view.findViewById(R.id.recommend_layout);

        onRequestLoader(false, RequestType.REQ_RECOMMEND_THEME, mServerType);

        return view;
    }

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
        // This fragment is the callback; if the manager already holds a loader with this id,
        // initLoader reuses it instead of calling onCreateLoader again.
        getLoaderManager().initLoader(loaderID, args, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // args is the bundle built in onRequestLoader, and the loader id doubles as the request
        // type given to CommonLoader.
        String serverType = args.getString("SERVER_TYPE");
        return new CommonLoader(getActivity(), id, serverType);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // A null result leaves the list empty and the loader in place.
        if (data == null)
            return;

        int loaderId = loader.getId();

        try {
            // Removes the finished loader by id from both of the activity's loader managers; any
            // exception is swallowed so the result is still rendered.
            getActivity().getLoaderManager().destroyLoader(loader.getId());
            getActivity().getSupportLoaderManager().destroyLoader(
                    loader.getId());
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

    }

    public void setRecommendView(ThemeRecommendList themeRecommendList) {
        try {
            // One exception, such as a RecommendItem with fewer than three entries, ends the loop:
            // rows added before it stay, later rows are skipped, and the trace is only printed.
            RecommendItem[] recommendItem = themeRecommendList.recommendItem;

            for (RecommendItem item : recommendItem) {
                View recommentView = getRecommendView(item);
                if (recommentView != null) {
                    mLinearLayout.addView(recommentView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getRecommendView(RecommendItem item) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent, so layout attributes on the row's root are dropped and
        // mLinearLayout supplies default params when the row is added.
        View addView = inflater.inflate(R.layout.magazine_item, null);

        if (item.title != null) {
            // The title id comes from the com.mobon.sdk R class, not this app's R; a null title
            // leaves the layout's text unchanged.
            TextView title = (TextView) addView.findViewById(com.mobon.sdk.R.id.title);
            title.setText(item.title);
        }
        View subTitleView = addView.findViewById(R.id.subtitle);
        subTitleView.setVisibility(View.GONE);

        View btnMore = addView.findViewById(R.id.layout_more);
        btnMore.setOnClickListener(mAddViewClickListener);
        btnMore.setTag(item);

        addThemeItems(addView, item);

        return addView;
    }

    /**
     * 테마 아이템 썸네일 세개를 붙임...
     *
     * @param addView
     * @param item
     */
    public void addThemeItems(View addView, RecommendItem item) {
        // Always builds exactly three cells from item.item[0..2]; a missing entry or null
        // serverType throws before that cell is attached.
        for (int i = 0; i < 3; i++) {
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.magazine_theme_item,
                    null);
            final ImageView thumb = (ImageView) view.findViewById(R.id.thumb);
            thumb.setOnClickListener(mAddViewClickListener);
            // Replaced by a ThemeItemClass tag further down, which is the type the click listener
            // casts a thumb's tag to.
            thumb.setTag(item);
            thumb.setScaleType(ImageView.ScaleType.FIT_XY);

            final TextView title = (TextView) view.findViewById(R.id.txt_theme);

            int deviceWidth = mDisplayMetrics.widthPixels;
            int deviceHeight = mDisplayMetrics.heightPixels;

            int marginW, marginH;

            marginW = (int) pxFromDp(DEFAULT_MARGINE_W);
            marginH = (int) pxFromDp(DEFAULT_MARGINE_H);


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

            // At 1080 px wide and density 3: bgHeight = 1080*395/720 = 592, marginH = 18,
            // deviceBgHeight = 592 - 36 = 556, deviceBgWidth = 556*3/5 = 333 after truncation, a
            // 3:5 portrait cell.
            int bgHeight = (int) ((float) mDisplayMetrics.widthPixels * BG_HEIGHT / BG_WIDTH);

            int deviceBgHeight = bgHeight - (marginH * 2);
            int deviceBgWidth = (int) (((float) deviceBgHeight * 3 / 5));

            int marginTop = 0;
            // spareHeight always equals 2 * marginH, so marginTop is marginH unless density makes that
            // negative.
            int spareHeight = bgHeight - deviceBgHeight;
            if (spareHeight < 0) {
                marginTop = 0;
            } else {
                marginTop = spareHeight / 2;
            }

            // Leftover width after side padding and three cells, halved: with the numbers above,
            // (1080 - 48 - 999) / 2 = 16 px. The first cell gets it on its right, the third on
            // both sides, the middle none.
            int margineM = (deviceWidth - (marginW * 2) - (deviceBgWidth * 3)) / 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(deviceBgWidth,
                    deviceBgHeight);
            params.setMargins(0, 0, 0, 0);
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
            // Icon-style entries show image1Url; every other type shows thumbUrl.
            if (item.item[i].serverType.equals("pts_iconstyle")) {
                setThemeThumbImage(view, thumb, item.item[i].image1Url);
            } else {
                setThemeThumbImage(view, thumb, item.item[i].thumbUrl);
            }
            // Overwritten on each pass, so after the loop the field holds only the third cell;
            // each thumb keeps its own instance as its tag.
            themeClass = new ThemeItemClass();
            themeClass.item = item.item[i];
            themeClass.items = item.item;
            thumb.setTag(themeClass);

            layout.setPadding(marginW, marginTop, marginW, marginTop);
        }

    }

    /**
     * 썸네일 이미지 로드
     *
     * @param view
     * @param thumb
     * @param url
     */
    private void setThemeThumbImage(final View view, final ImageView thumb, String url) {

        try {
            // Only the file name is percent-encoded. URLEncoder uses form encoding, where a space
            // becomes '+' and a literal '+' becomes %2B, so the replace turns "my theme.png" into
            // "my%20theme.png".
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
                            // The bitmap is set before the thumb is passed to addRecycleView.
                            thumb.setImageBitmap(resource);
                            addRecycleView(thumb);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } catch (Exception e) {
            // Any failure is only printed, and the cell keeps just its image_border background.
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
        // 8 dp at density 3.0 gives 24 px; callers truncate the float with an int cast.
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return dp * scale;
    }


    private View.OnClickListener mAddViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_more:
                    RecommendItem recommentItem = (RecommendItem) v.getTag();
                    break;
                case R.id.thumb:
                    ThemeItemClass item = (ThemeItemClass) v.getTag();
                    break;
                default:
                    break;
            }

        }
    };
}
