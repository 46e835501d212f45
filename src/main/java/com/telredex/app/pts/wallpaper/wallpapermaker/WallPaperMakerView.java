/*
 * Shows a titled, tabbed ViewPager of theme lists and turns a tapped theme into either a
 * wallpaper-editing screen or a font download. The Bundle key "picture_type" picks one of three
 * tab sets; init() builds the pages, and each tab's list is fetched by a Loader when the tab is
 * first shown. onLoadFinished pushes the result into the matching page and sets a once-only flag,
 * and the pages call back into onGetTheme. For fonts, a confirm dialog starts a detail Loader
 * whose result opens a DownloadPopup, and finishing that popup hands the theme and file path back
 * through setResult.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.BaseFrameLayout;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.ViewPagerMoreAdapter;
import com.telredex.app.pts.main.widget.SlidingTabLayout;
import com.telredex.app.pts.popup.DownloadPopup;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.ThemeItem;

import java.util.ArrayList;

public class WallPaperMakerView extends BaseFragment implements ViewPager.OnPageChangeListener,
        WallPaperMakerAdapter.GetTheme {

    /**
     * Read from the "edit_Free" argument (default false) and copied into every Bundle built by
     * onGetTheme.
     */
    private boolean mbEditFree = false;
    private FontDownload fontDownload;

    public void setFontTheme(FontDownload fontDownload) {
        this.fontDownload = fontDownload;
    }

    public interface FontDownload {
        public void onGetFontTheme();
    }
    /**
     * Any message posted to this handler triggers the activity's back press; returning false also
     * lets the Handler's own handleMessage run.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            getActivity().onBackPressed();
            return false;
        }
    });

    // 탭인텐트 bundle key 값
    public static final int FROM_BASE_WALLPAPER = 101;
    /**
     * Each FROM_ value is one possible "picture_type" argument and chooses the tab set built in
     * init and the loader ids used in onPageSelected.
     */
    public static final int FROM_PHONETHEMESHOP = 102;
    public static final int FROM_FONT = 103;
    // loader id
    public static final int BEAUTY_BG = 200;
    /**
     * Each id names one list request, and onLoadFinished uses it to pick the page index that
     * receives the result.
     */
    public static final int SIMPLE_BG = 201;
    public static final int PATTURN_BG = 202;
    public static final int CATEGORY_RECENT = 203;
    public static final int CATEGORY_POP = 204;
    public static final int FONT_RECENT = 205;
    public static final int FONT_POP = 206;
    public static final int FONT_DETAILE = 207;
    public static final int TYPE_REQ_THREE = 208;
    // viewpager
    private SlidingTabLayout pagerSlidingTabStrip;
    private ViewPager mViewPager;
    private View view;
    private Bundle mBundle;
    // view
    private WallPaperMakerLayout beautyBG;
    private WallPaperMakerLayout simpleColor;
    private WallPaperMakerLayout pattern;
    private FontMakerLayout fontMakerPop;
    private FontMakerLayout fontMakerRecent;
    private ViewPagerMoreAdapter mViewpagerAdapter;
    // listener
    private WallPaperMakerAdapter.GetTheme m_GetTheme;
    private CategoryItem m_CategoryItem;
    private ArrayList<BaseFrameLayout> mLayoutViews;
    /**
     * Inflated layout; it must contain main_viewpager, title_tabs and title_layout, because init
     * looks all three up.
     */
    private final int resource = R.layout.view_wallpaper_maker_move_layout;
    private int mType;
    // data
    private ThemeItem[] m_ThemeItems;
    // 한번만 로드
    private boolean isBeauty = false;
    /**
     * These flags are shared by all modes, so isRecent marks the second tab in base mode but the
     * first tab in category and font modes. They are set only in onLoadFinished.
     */
    private boolean isRecent = false;
    private boolean isPop = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are captured once here; if they are null, onCreateView skips init and the
        // pager gets no adapter.
        mBundle = getArguments();
        mLayoutViews = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(resource, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.main_viewpager);
        pagerSlidingTabStrip = (SlidingTabLayout) view.findViewById(R.id.title_tabs);
        if (mBundle != null) {
            // A missing key gives 0, which matches no case in init, so the pager is built with an
            // empty page list.
            mType = mBundle.getInt("picture_type");
            mbEditFree = mBundle.getBoolean("edit_Free", false);
            init(mType);
        }
        return view;
    }


    /**
     * Adds a title bar whose left button acts as back, then fills mLayoutViews for the given mode.
     * The list order becomes both the tab order and the index that onLoadFinished uses.
     */
    public void init(int mType) {
        final TitleBar mTitleBar = new TitleBar(getActivity());
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {
            }
        });
        FrameLayout title_layout = (FrameLayout) view.findViewById(R.id.title_layout);
        title_layout.addView(mTitleBar);

        switch (mType) {
            case FROM_BASE_WALLPAPER: // 베이스 배경 메이커
                mTitleBar.setTitleName(getString(R.string.base_image));
                // 미인배경
                beautyBG = new WallPaperMakerLayout(getActivity());
                beautyBG.setTitle(getString(R.string.beauty_bg));
                // 단색배경
                simpleColor = new WallPaperMakerLayout(getActivity());
                simpleColor.setTitle(getString(R.string.simple_bg));
                // pattern
                pattern = new WallPaperMakerLayout(getActivity());
                pattern.setTitle(getString(R.string.pattern_bg));
                // add
                mLayoutViews.add(beautyBG);
                mLayoutViews.add(simpleColor);
                mLayoutViews.add(pattern);
                // onPageSelected is not relied on for the starting page, so the first tab's list
                // is requested here directly.
                requestLoader(isBeauty, BEAUTY_BG, null);
                break;
            case FROM_PHONETHEMESHOP: // 테마샵 메이커 (카테고리 )
                // This is the only place m_CategoryItem is set; onCreateLoader passes it to every
                // list loader, so in the other modes those loaders receive null.
                m_CategoryItem = (CategoryItem) mBundle.getSerializable("categoryItem");
                mTitleBar.setTitleName(getString(R.string.bg_maker_category));
                // recent
                simpleColor = new WallPaperMakerLayout(getActivity());
                simpleColor.setTitle(getString(R.string.new_theme));
                // pop
                pattern = new WallPaperMakerLayout(getActivity());
                pattern.setTitle(getString(R.string.hot_theme));
                mLayoutViews.add(simpleColor);
                mLayoutViews.add(pattern);
                requestLoader(isRecent, CATEGORY_RECENT, null);
                break;
            case FROM_FONT: // 폰트 테마 보기
                mTitleBar.setTitleName(getString(R.string.font_item));
                // recent
                simpleColor = new WallPaperMakerLayout(getActivity());
                simpleColor.setTitle(getString(R.string.new_theme));
                // pop
                pattern = new WallPaperMakerLayout(getActivity());
                pattern.setTitle(getString(R.string.hot_theme));
                mLayoutViews.add(simpleColor);
                mLayoutViews.add(pattern);
                requestLoader(isRecent, FONT_RECENT, null);
                break;
        }
        mViewpagerAdapter = new ViewPagerMoreAdapter(mLayoutViews);
        mViewPager.setAdapter(mViewpagerAdapter);
        // A limit of 3 exceeds the two or three pages any mode builds, so every page stays
        // attached and keeps its loaded list.
        mViewPager.setOffscreenPageLimit(3);
        pagerSlidingTabStrip.setCustomTabView(com.telredex.app.pts.a.R.layout.tab_indicator, android.R.id.text1);
        pagerSlidingTabStrip.setSelectedIndicatorColors(getResources().getColor(com.telredex.app.pts.a.R.color.default_red_color));
        pagerSlidingTabStrip.setDistributeEvenly(true);
        pagerSlidingTabStrip.setViewPager(mViewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(this);
    }

    /**
     * Skips the request once the tab's flag is set. Otherwise initLoader reuses a still-running
     * loader with the same id, so repeated swipes before a result arrives do not start duplicate
     * loads.
     */
    public void requestLoader(boolean isLaod, int index, Bundle bundle) {
        if (isLaod)
            return;
        getLoaderManager().initLoader(index, bundle, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Only FONT_DETAILE reads its argument Bundle, which must carry "ThemeItem". Every other
        // id builds the loader from the shared category item.
        Loader<Object> mLoader = null;
        if (id == FONT_DETAILE)
            mLoader = (Loader<Object>) new WallPaperMakerLoader(getActivity(), id, (ThemeItem) args.getSerializable("ThemeItem"));
        else
            mLoader = (Loader<Object>) new WallPaperMakerLoader(getActivity(), id, m_CategoryItem);
        return mLoader;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object obj) {
        try {
            // Destroying the finished loader means a later initLoader with this id creates a fresh
            // load rather than returning a cached one. A failure here is ignored so the result is
            // still handled.
            getLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {
        }
        int index = 0;
        switch (loader.getId()) {
            case BEAUTY_BG:
                index = 0;
                m_ThemeItems = (ThemeItem[]) obj;
                // Slot 0 in base mode is the beauty page, so after this line the simpleColor field
                // refers to that page.
                simpleColor = (WallPaperMakerLayout) mLayoutViews.get(index);
                simpleColor.setOnGetTheme(this);
                simpleColor.setBaseWallpaperView(m_ThemeItems, index);
                isBeauty = true;
                break;
            case SIMPLE_BG:
                index = 1;
                m_ThemeItems = (ThemeItem[]) obj;
                simpleColor = (WallPaperMakerLayout) mLayoutViews.get(index);
                simpleColor.setOnGetTheme(this);
                simpleColor.setBaseWallpaperView(m_ThemeItems, 0);
                isRecent = true;
                break;
            case PATTURN_BG:
                index = 2;
                m_ThemeItems = (ThemeItem[]) obj;
                pattern = (WallPaperMakerLayout) mLayoutViews.get(index);
                pattern.setOnGetTheme(this);
                pattern.setBaseWallpaperView(m_ThemeItems, 0);
                isPop = true;
                break;
            case CATEGORY_RECENT:
                index = 0;
                m_ThemeItems = (ThemeItem[]) obj;
                simpleColor = (WallPaperMakerLayout) mLayoutViews.get(index);
                simpleColor.setOnGetTheme(this);
                simpleColor.setBaseWallpaperView(m_ThemeItems, 0);
                isRecent = true;
                break;
            case CATEGORY_POP:
                index = 1;
                m_ThemeItems = (ThemeItem[]) obj;
                pattern = (WallPaperMakerLayout) mLayoutViews.get(index);
                pattern.setOnGetTheme(this);
                pattern.setBaseWallpaperView(m_ThemeItems, 0);
                isPop = true;
                break;
            case FONT_RECENT:
                index = 0;
                m_ThemeItems = (ThemeItem[]) obj;
                simpleColor = (WallPaperMakerLayout) mLayoutViews.get(index);
                simpleColor.setOnGetTheme(this);
                // The font tabs pass 1 as the second argument, while the wallpaper and category
                // tabs pass 0.
                simpleColor.setBaseWallpaperView(m_ThemeItems, 1);
                isRecent = true;
                break;
            case FONT_POP:
                index = 1;
                m_ThemeItems = (ThemeItem[]) obj;
                pattern = (WallPaperMakerLayout) mLayoutViews.get(index);
                pattern.setOnGetTheme(this);
                pattern.setBaseWallpaperView(m_ThemeItems, 1);
                isPop = true;
                break;
            case FONT_DETAILE:
                final com.telredex.packet.pts.Result.ThemeDetailInfo res;
                res = (com.telredex.packet.pts.Result.ThemeDetailInfo) obj;
                final String filePath = getActivity().getFilesDir().getPath();
                // The loader was already destroyed above, so a null result just ends here without
                // a popup, and the user can confirm again to retry.
                if (res == null || res.themeItem == null)
                    return;
                // 다운로드
                DownloadPopup downloadPopup = new DownloadPopup();
                // Files are targeted at the app's internal files directory, and the popup's height
                // adjustment comes from getAdHeight().
                downloadPopup.showPopup(getActivity(), 0, res.themeItem, res.themeItem.serverType, filePath,
                        false, false, false, false, getAdHeight(), new DownloadPopup.OnDownLoadPopupListener() {

                            @Override
                            public void onDownloadPopupEvent(int eventCode, String string) {
                                // The count update runs for any event code, and a failure is
                                // swallowed so the result Bundle is still sent.
                                try {
                                    FileDownloader.updateDownloadCount(getActivity(), res.themeItem);
                                } catch (Exception e) {
                                }

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("ThemeItem", res.themeItem);
                                bundle.putString("FilePath", filePath);
                                // Returns the chosen theme and its directory to whichever screen
                                // started this one.
                                setResult(Activity.RESULT_OK, bundle);
                            }

                            @Override
                            public void onRequestVip() {

                            }
                        });

                break;
            default:
                break;
        }
    }

    /**
     * Two-button confirm dialog for a font download; only the right button continues, and the left
     * just dismisses.
     */
    private void askDwonloadPopup(final Bundle bundle) {
        final Dialog dlg = new Dialog(getActivity(), R.style.dialog);
        dlg.setContentView(R.layout.popup_two_button_layout);

        // 내용 설정
        TextView contents = (TextView) dlg.findViewById(R.id.popup_msg);
        contents.setText(R.string.ask_download_font);

        // 버튼 설정
        TextView positive = (TextView) dlg.findViewById(R.id.right_btn);
        positive.setText(android.R.string.yes);
        dlg.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // Passing false bypasses the once-only check, so every confirmation asks for
                // detail data using the Bundle built in onGetTheme.
                requestLoader(false, FONT_DETAILE, bundle); // 폰트 상세보기 데이터
            }
        });
        TextView negative = (TextView) dlg.findViewById(R.id.left_btn);
        negative.setText(android.R.string.no);
        dlg.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        dlg.show();
    }

    public void setOnGetTheme(WallPaperMakerAdapter.GetTheme m_GetTheme) {
        this.m_GetTheme = m_GetTheme;
    }

    @Override
    public void onGetTheme(ThemeItem themeItem) {
        // Pages call this when a theme is tapped. A serverType of "bg_maker_font" asks to
        // download, "bg" opens the editor, and any other value does nothing.
        final Bundle bundle = new Bundle();
        bundle.putSerializable("ThemeItem", themeItem); // 데이터님기
        bundle.putBoolean("edit_Free", mbEditFree);
        if (themeItem.serverType.equals("bg_maker_font")) // 폰트 다운로드 확인
        {
            askDwonloadPopup(bundle);
        } else if (themeItem.serverType.equals("bg")) {
            // Request code 502 returns through onFragmentResult, which only passes it to the base
            // class.
            startFragmentForResult(WallPaperMakerMake.class, bundle, 502);

        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Loads a tab's list the first time it is shown. Example in base mode: selecting position
        // 2 with isPop false requests PATTURN_BG. onLoadFinished then fills page 2 and sets isPop,
        // so selecting position 2 again returns at once.
        if (mType == FROM_BASE_WALLPAPER) {
            switch (position) {
                case 0:
                    requestLoader(isBeauty, BEAUTY_BG, null);
                    break;
                case 1:
                    requestLoader(isRecent, SIMPLE_BG, null);
                    break;
                case 2:
                    requestLoader(isPop, PATTURN_BG, null);
                    break;
            }
        } else if (mType == FROM_PHONETHEMESHOP) {
            switch (position) {
                case 0:
                    requestLoader(isRecent, CATEGORY_RECENT, null);
                    break;
                case 1:
                    requestLoader(isPop, CATEGORY_POP, null);
                    break;
            }
        } else if (mType == FROM_FONT) {
            switch (position) {
                case 0:
                    requestLoader(isRecent, FONT_RECENT, null);
                    break;
                case 1:
                    requestLoader(isPop, FONT_POP, null);
                    break;
            }
        }
    }

}
