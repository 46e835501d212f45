/*
 * Builds a VIP zone screen: a banner pager with page dots, coupon count and VIP period texts, a
 * request/extend button, and two rows of three theme thumbnails. Data arrives through a chain of
 * loaders started in onCreateView: id 1 yields banners, then 0 the user info, then 5 the main
 * theme info, then 2 the theme items. Only that last step calls setVipMyPage, which reads the
 * fields filled by the earlier steps. The VIP state read from VipHelper decides the button's text
 * and enabled state, and whether banner taps are followed. Clicks on the button, the shop entries,
 * the view-all buttons and each thumbnail open activities, fragments or a popup.
 */
package com.telredex.app.pts.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.fragment.CommonBrowserFragment;
import com.telredex.app.pts.main.fragment.CommonThemeMainFragment;
import com.telredex.app.pts.main.scrollview.ObservableScrollView;
import com.telredex.app.pts.main.scrollview.ObservableScrollViewCallbacks;
import com.telredex.app.pts.main.scrollview.ScrollState;
import com.telredex.app.pts.popup.VipPopup;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.PTSSchemeParser;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

/**
 * Passed as the callbacks to its own loader requests and as the click listener for the fixed
 * buttons; the scroll callbacks it implements have empty bodies.
 */
public class VipZoneMain extends BaseFragment implements
        ObservableScrollViewCallbacks, View.OnClickListener {

    private View view;
    /**
     * Layout inflated in onCreateView; the view ids looked up throughout the fragment come from
     * it.
     */
    private final int resource = R.layout.view_vipzone;
    private ObservableScrollView mLayout;
    private ViewPager mViewPager;
    private LinearLayout mMinidotContainer;
    private MyPagePagerAdapter mAdapter;
    private TitleBar mTitleBar;
    private FrameLayout mTitleLayout;
    private TextView vipHoldCouponTitle, vipHoldCoupon, vipDateText, vipDateTitle, vipReqText;
    private TextView vipRequest;
    private TextView vipAddViewBtn, kongalAddViewBtnt;
    private LinearLayout vipMyKongal, vipKongalShop;

    private int mParallaxImageHeight;
    /**
     * Thumbnail size in pixels, first derived from the screen width in onCreateView and then
     * replaced by the height-based values in vipDivThemesList.
     */
    private int mThumbWidth, mThumbHeight;

    /**
     * Horizontal and vertical gaps in dp around the theme thumbnails, converted to pixels in
     * vipDivThemesList.
     */
    private int DEFAULT_MARGINE_W = 8;
    private int DEFAULT_MARGINE_H = 6;

    /**
     * Reference background size whose 395:720 ratio sets the height of a theme row relative to the
     * screen width.
     */
    private int BG_WIDTH = 720;
    private int BG_HEIGHT = 395;

    /**
     * Slot i of each image array pairs with slot i of its text array and with vipTheme[i] or
     * kongTheme[i] of the main info.
     */
    private FadeImageView[] vipThemeImage = new FadeImageView[3];
    private TextView[] vipThemeText = new TextView[3];

    private FadeImageView[] kongalThemeImage = new FadeImageView[3];
    private TextView[] kongalThemeText = new TextView[3];

    /**
     * Results of the loader chain: each is set by one step and read when the final step builds the
     * page.
     */
    private com.telredex.packet.pts.Result.VipMainInfo mVipMainInfo;
    private VipPacket.BANNER_LIST[] mBannerInfo;
    private ThemeItem[] mThemeItem;
    private VipPacket.USER_INFO[] mVipUserInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(resource, container, false);

        mLayout = (ObservableScrollView) view
                .findViewById(R.id.vip_mypage_scroll);

        mViewPager = (ViewPager) view.findViewById(R.id.vip_mypage_viewpager);
        // Keeps the page dots in step with swipes; only page selection is acted on.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setSelectMinidot(position);
            }
        });

        vipHoldCouponTitle = (TextView) view.findViewById(R.id.vip_coupon_title);
        vipHoldCoupon = (TextView) view.findViewById(R.id.vip_hold_coupon);
        vipDateTitle = (TextView) view.findViewById(R.id.vip_period_title);
        vipDateText = (TextView) view.findViewById(R.id.vip_period_text);
        vipRequest = (TextView) view.findViewById(R.id.vip_continue);
        vipKongalShop = (LinearLayout) view.findViewById(R.id.vip_kongalshop);
        vipMyKongal = (LinearLayout) view.findViewById(R.id.vip_mykongal);
        vipRequest.setOnClickListener(this);
        vipKongalShop.setOnClickListener(this);
        vipMyKongal.setOnClickListener(this);
        vipReqText = (TextView) view.findViewById(R.id.vip_req_text);
        vipAddViewBtn = (TextView) view.findViewById(R.id.vipTheme_viewBtn);
        vipAddViewBtn.setOnClickListener(this);
        kongalAddViewBtnt = (TextView) view.findViewById(R.id.kongalTheme_viewBtn);
        kongalAddViewBtnt.setOnClickListener(this);

        mMinidotContainer = (LinearLayout) view
                .findViewById(R.id.minidot_container);
        // One third of the screen width minus 12.6dp. For example, on a 1080 px screen where
        // 12.6dp comes to 38 px, this gives (1080 - 38) / 3 = 347 px wide and 347 * 5 / 3 = 578 px
        // tall. These values are overwritten once theme data arrives.
        mThumbWidth = (int) ((float) (DisplayHelper.getDeviceWidth(getActivity()) - DisplayHelper.PxFromDp(getActivity(), 12.6f)) / 3f);
        mThumbHeight = mThumbWidth * 5 / 3;
        mParallaxImageHeight = getResources().getDimensionPixelSize(
                R.dimen.parallax_image_height);

        // Title bar and VIP-state texts come from local VipHelper state, so they show before any
        // loader result; the loader chain then starts at id 1.
        setTitlebar();
        setStateVipUI();

        // request VIP INFO
        requestVipInfo(1);

        return view;
    }

    /**
     * Creates the title bar at runtime and adds it to the title_layout frame, so view must already
     * be inflated. The right action is ignored and the left action acts as Back.
     */
    public void setTitlebar() {
        mTitleBar = new TitleBar(getActivity());
        mTitleBar.setTitleName(getString(R.string.vip));
        mTitleBar.showLine();
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {

            @Override
            public void onRightAction() {

            }

            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }
        });

        mTitleLayout = (FrameLayout) view.findViewById(R.id.title_layout);
        mTitleLayout.addView(mTitleBar);
    }

    /**
     * Clears every dot, then selects the one at position. A position with no matching dot, e.g.
     * before initDotImages has run, leaves all dots unselected, and a null container makes the
     * call do nothing.
     */
    public void setSelectMinidot(int position) {
        if (mMinidotContainer != null) {
            int childCount = mMinidotContainer.getChildCount();
            for (int i = 0; i < childCount; i++)
                mMinidotContainer.getChildAt(i).setSelected(false);
            if (mMinidotContainer.getChildAt(position) != null)
                mMinidotContainer.getChildAt(position).setSelected(true);
        }
    }

    /**
     * Rebuilds the dot row with one 6dp dot per adapter page and 5dp on each side, the first
     * selected to match page 0. mAdapter must be set first, as setVipMyPage does.
     */
    public void initDotImages() {
        int count = mAdapter.getCount();
        mMinidotContainer.removeAllViews();

        for (int i = 0; i < count; i++) {
            View minidot = new View(getActivity());
            minidot.setBackgroundResource(R.drawable.selector_minidot);
            minidot.setSelected(i == 0 ? true : false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DisplayHelper.PxFromDp(getActivity(), 6f),
                    DisplayHelper.PxFromDp(getActivity(), 6f));

            lp.rightMargin = DisplayHelper.PxFromDp(getActivity(), 5f);
            lp.leftMargin = DisplayHelper.PxFromDp(getActivity(), 5f);
            mMinidotContainer.addView(minidot, lp);
        }
    }

    /**
     * Picks one of three states from VipHelper and sets the contents text and the request button
     * from it.
     */
    private void setStateVipUI() {

        // 0 : not in VIP service time
        // 1 : VIP service time, extended
        // 2 : VIP service time, not extended
        int currentVipStatus = 0;

        if (!VipHelper.isVipServiceTime(getActivity())) {
            currentVipStatus = 0;
        } else {
            if (VipHelper.isVipServiceExtend(getActivity())) {
                currentVipStatus = 1;
            } else {
                currentVipStatus = 2;
            }
        }

        String adText = "";

        // Not in service time: the premium text is appended to, not set on, the contents view, and
        // the button offers to apply.
        if (currentVipStatus == 0) {

            adText = getString(R.string.vip_primium_text_title);
            SpannableStringBuilder sb = new SpannableStringBuilder(adText);

            String adRedText = getString(R.string.vip_primium_red_text);

            int state = adText.indexOf(adRedText);

            int start = adText.indexOf(adRedText);
            int end = start + adRedText.length();

            TextView oneDayText = (TextView) view.findViewById(R.id.layout_vip_type).findViewById(R.id.text_vip_contents);
            oneDayText.append(sb);

            vipRequest.setEnabled(true);
            vipRequest.setBackgroundResource(R.drawable.btn_downok);
            vipRequest.setText(getString(R.string.vip_memeber_propose));

            // 신청하기 버튼 활성화
        } else if (currentVipStatus == 1) {

            adText = getString(R.string.vip_extends_double_point);

            TextView oneDayText = (TextView) view.findViewById(R.id.layout_vip_type).findViewById(R.id.text_vip_contents);
            oneDayText.setText(adText);

            vipRequest.setEnabled(true);
            vipRequest.setBackgroundResource(R.drawable.btn_downok);
            vipRequest.setText(getString(R.string.vip_memeber_extend));

        } else if (currentVipStatus == 2) {

            adText = getString(R.string.vip_extends_double_point_before_1day);

            TextView oneDayText = (TextView) view.findViewById(R.id.layout_vip_type).findViewById(R.id.text_vip_contents);
            oneDayText.setText(adText);

            // In service time without extension the button is disabled and its drawable is
            // replaced by a flat colour, so its click no longer reaches requestVip.
            vipRequest.setEnabled(false);
            vipRequest.setBackgroundColor(Color.parseColor("#f0f3fa"));

            // 신청 버튼 비활성화
        }
    }

    /**
     * Shows the coupon count as given; a null argument appears as the text null through the string
     * concatenation.
     */
    public void setCounponCount(String counpon) {
        vipHoldCoupon.setText(counpon + "");
    }

    /**
     * Outside service time only the request text and the period title change; vipDateText keeps
     * whatever it showed before.
     */
    public void resetVipState() {
        // 월정액 VIP 서비스 시간인지
        if (VipHelper.isVipServiceTime(getActivity())) {
            vipReqText.setText(getActivity().getString(R.string.extenstion_vip));
            vipDateTitle.setText(getActivity().getString(R.string.is_vip_time));
            vipDateText.setText(VipHelper.getVipTimeString(getActivity()));
        } else {
            vipReqText.setText(getActivity().getString(R.string.request_vip));
            vipDateTitle.setText(getActivity().getString(R.string.is_not_vip_time));
        }
    }

    /**
     * Final step of the loader chain: fills the pager, dots, coupon and VIP texts and theme rows,
     * then reveals the scroll view. banner_list must be non-null because the adapter iterates it.
     * If vipDivThemesList throws, the setVisibility call is skipped, since the caller swallows the
     * exception.
     */
    public void setVipMyPage(VipPacket.BANNER_LIST[] banner_list, String counpon_count, ThemeItem[] mThemeItem, com.telredex.packet.pts.Result.VipMainInfo mVipMainInfo) {

        mAdapter = new MyPagePagerAdapter(getActivity(), banner_list);
        mViewPager.setAdapter(mAdapter);
        initDotImages();

        setCounponCount(counpon_count);
        vipDateTitle.setText(VipHelper.getVipTimeString(getActivity()));
        resetVipState();

        vipDivThemesList(mVipMainInfo);

        mLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes and fills the two rows of three theme thumbnails from vInfo and returns without change
     * when vInfo is null. Both vipTheme and kongTheme must hold at least three items, or the loop
     * throws at the first missing index.
     */
    public void vipDivThemesList(final com.telredex.packet.pts.Result.VipMainInfo vInfo) {
        if (vInfo == null) {
            return;
        }

        int width = DisplayHelper.getDeviceWidth(getActivity());

        final int margin = DisplayHelper.PxFromDp(getActivity(), DEFAULT_MARGINE_W);
        int marginH = DisplayHelper.PxFromDp(getActivity(), DEFAULT_MARGINE_H);

        //VIP THEME
        vipThemeImage[0] = (FadeImageView) view.findViewById(R.id.vip_theme_image_one);
        vipThemeImage[1] = (FadeImageView) view.findViewById(R.id.vip_theme_image_two);
        vipThemeImage[2] = (FadeImageView) view.findViewById(R.id.vip_theme_image_three);

        vipThemeText[0] = (TextView) view.findViewById(R.id.vip_theme_text_one);
        vipThemeText[1] = (TextView) view.findViewById(R.id.vip_theme_text_two);
        vipThemeText[2] = (TextView) view.findViewById(R.id.vip_theme_text_three);

        //KONGAL THEME
        kongalThemeImage[0] = (FadeImageView) view.findViewById(R.id.kongal_theme_image_one);
        kongalThemeImage[1] = (FadeImageView) view.findViewById(R.id.kongal_theme_image_two);
        kongalThemeImage[2] = (FadeImageView) view.findViewById(R.id.kongal_theme_image_three);

        kongalThemeText[0] = (TextView) view.findViewById(R.id.kongal_theme_text_one);
        kongalThemeText[1] = (TextView) view.findViewById(R.id.kongal_theme_text_two);
        kongalThemeText[2] = (TextView) view.findViewById(R.id.kongal_theme_text_three);

        int top = 0;

        // Row height follows the 720:395 background: a 1080 px screen gives 1080 * 395 / 720 = 592
        // px. Subtracting twice a 6dp margin (say 18 px) leaves 556 px for the image, and the
        // width keeps a 3:5 shape, 556 * 3 / 5 = 333 px.
        int fullHeight = (int) (width * (float) BG_HEIGHT / (float) BG_WIDTH);
        int interval = (fullHeight) - (marginH * 2);
        int imageHeight = interval;

        mThumbHeight = imageHeight;

        int imageWidth = mThumbHeight * 3 / 5;
        mThumbWidth = imageWidth;

        if (fullHeight - imageHeight >= 0) {
            top = (fullHeight - imageHeight) / 2;
        } else {
            top = 0;
        }

        // Splits the width left after the outer margins and three images. With a 24 px margin in
        // the example, (1080 - 48 - 999) / 2 = 16 px. The first image gets it on the right, the
        // middle none, the last on both sides.
        int leftMargin = (width - (margin * 2) - (imageWidth * 3)) / 2;

        for (int idx = 0; idx < 3; idx++) {
            final ThemeItem vipItem = vInfo.vipTheme[idx];
            final ThemeItem kongItem = vInfo.kongTheme[idx];

            // One params object per slot is applied to both the VIP and the kongal image in that
            // slot, so the two rows line up.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(imageWidth, imageHeight);
            p.setMargins(0, 0, 0, 0);
            if (idx == 0) {
                p.setMargins(0, 0, leftMargin, 0);
            } else if (idx == 1) {

            } else if (idx == 2) {
                p.setMargins(leftMargin, 0, leftMargin, 0);
            }

            kongalThemeImage[idx].setLayoutParams(p);
            vipThemeImage[idx].setLayoutParams(p);

            // Sets serverType to kt30 on the VIP item before passing it to the detail screen,
            // while the kongal listener passes its item unchanged. The analytics labels are static
            // fields set before each send.
            vipThemeImage[idx].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics_new.LABEL_BOTTOM_TAB = "VIP 테마";
                    Analytics_new.LABEL_TOP_TAB = "VIP 테마";
                    Analytics_new.send(getContext(), "My", "VIP 존 내 액션", "컨텐츠 클릭");

                    vipItem.serverType = "kt30";

                    Intent intent = new Intent(getActivity(), CommonDetailActivity_new.class);
                    intent.putExtra("THEME_ITEM", vipItem);
                    startActivity(intent);
                }
            });

            kongalThemeImage[idx].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics_new.LABEL_BOTTOM_TAB = "완두콩 테마";
                    Analytics_new.LABEL_TOP_TAB = "완두콩 테마";
                    Analytics_new.send(getContext(), "My", "VIP 존 내 액션", "컨텐츠 클릭");

                    Intent intent = new Intent(getActivity(), CommonDetailActivity_new.class);
                    intent.putExtra("THEME_ITEM", kongItem);
                    startActivity(intent);
                }
            });

            // Copied into a final local so the posted runnables read a fixed slot rather than the
            // changing loop variable.
            final int position = idx;

            // Image loading and the title are deferred to the view's message queue. Any exception,
            // such as from a null thumbUrl reaching the encoder, is printed and leaves only that
            // slot without image and title.
            vipThemeImage[position].post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // only the file name is URL-encoded, with spaces as %20
                        String url = FilenameUtils.getFullPath(vInfo.vipTheme[position].thumbUrl)
                                + URLEncoder.encode(FilenameUtils.getName(vInfo.vipTheme[position].thumbUrl), "utf-8").replace("+", "%20");
                        ImageManager3.getInstance(getActivity()).displayImage(url, vipThemeImage[position]);
                        vipThemeText[position].setText(vInfo.vipTheme[position].title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            kongalThemeImage[position].post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Same encoding as the VIP row: a name such as my theme+1.png becomes
                        // my%20theme%2B1.png, because URLEncoder turns + into %2B first and only
                        // the + it produced for the space is then replaced.
                        String url = FilenameUtils.getFullPath(vInfo.kongTheme[position].thumbUrl)
                                + URLEncoder.encode(FilenameUtils.getName(vInfo.kongTheme[position].thumbUrl), "utf-8").replace("+", "%20");
                        ImageManager3.getInstance(getActivity()).displayImage(url, kongalThemeImage[position]);
                        kongalThemeText[position].setText(vInfo.kongTheme[position].title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Uses type as the loader id, which selects the step in onLoadFinished. initLoader reuses an
     * existing loader with the same id instead of starting a new load, which is why onLoadFinished
     * destroys each finished loader.
     */
    public void requestVipInfo(int type) {

        getLoaderManager().initLoader(type, null, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {

        // Each step of the chain opens the progress dialog here and closes it in onLoadFinished.
        showProgressDialog();

        return new VipLoader(getActivity(), id);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        try {
            // Hidden before the isAdded check, so the dialog is closed even when the fragment is
            // no longer added.
            hideProgressDialog();

            if (!isAdded()) {
                return;
            }
            try {
                // Destroys the id on both the activity's and the fragment's loader manager,
                // ignoring failures, so the same id can be requested again later.
                getActivity().getLoaderManager().destroyLoader(loader.getId());
                getLoaderManager().destroyLoader(loader.getId());
            } catch (Exception e) {
            }

            int id = loader.getId();

            // Chain order is 1, 0, 5, 2: each case stores its result and starts the next id, and
            // case 2 builds the page from all of them. A failing cast ends the chain silently
            // through the outer catch.
            switch (id) {
                case 1:
                    mBannerInfo = (VipPacket.BANNER_LIST[]) data;

                    requestVipInfo(0);
                    break;
                case 2:
                    mThemeItem = (ThemeItem[]) data;

                    // VIP ALL 정보 띄우기

                    String couponCount = "0";

                    // Coupon count comes from the first user info record and stays 0 when the id 0
                    // step gave none.
                    if (mVipUserInfo != null && mVipUserInfo.length > 0) {
                        couponCount = mVipUserInfo[0].coupon_count;
                    }

                    setVipMyPage(mBannerInfo, couponCount, mThemeItem, mVipMainInfo);

                    break;
                case 5:
                    mVipMainInfo = (com.telredex.packet.pts.Result.VipMainInfo) data;

                    requestVipInfo(2);

                    break;
                case 0:
                    mVipUserInfo = (VipPacket.USER_INFO[]) data;
                    requestVipInfo(5);
                    break;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Handles the apply/extend button. The toast shown in service time without extension depends
     * on the stored pref_bool_vip_guerrilla flag. In every other state it fetches the ad list
     * behind a progress dialog and shows the VIP popup.
     */
    private void requestVip() {

        // VIP service time without extension: only show a notice
        if (VipHelper.isVipServiceTime(getActivity())) {
            if (!VipHelper.isVipServiceExtend(getActivity())) {
                if ((Boolean) Pref.load(getActivity(),
                        "pref_bool_vip_guerrilla")) {
                    Toast.makeText(getActivity(),
                            R.string.vip_join_no_ad, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(),
                            R.string.vip_extenstion_confirm, Toast.LENGTH_SHORT)
                            .show();
                }
                return;
            }
        }

        showProgressDialog();

        // The Handler is created on the UI thread from a click, so handleMessage runs there and
        // may touch views; msg.obj must be a VIP_TOTAL_AD_ITEM.
        VipHelper.requestAdList(getActivity(), 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {

                hideProgressDialog();

                VipPacket.VIP_TOTAL_AD_ITEM item = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;

                VipPopup vipPopup = new VipPopup();
                // On the popup's click, the button and VIP texts are re-derived from VipHelper;
                // the banner, coupon and theme data from the loaders stay as they were.
                vipPopup.showVipRelationPopup(getActivity(), item.vipAdItem,
                        100, getAdHeight(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ui 상태 refresh
                                setStateVipUI();
                                resetVipState();
                            }
                        }
                );
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both kongal entries open the same activity. The two view-all buttons open the theme list
        // fragment with server type vip or kong, the bottom layout hidden and a matching title.
        int id = view.getId();

        switch (id) {
            case R.id.vip_continue:
                Analytics_new.send(getContext(), "My", "VIP 존 내 액션", "VIP 연장");
                requestVip();
                break;
            case R.id.vip_kongalshop:
                startActivity(new Intent(getActivity(), IadMainActivity_new.class));
                break;
            case R.id.vip_mykongal:
                startActivity(new Intent(getActivity(), IadMainActivity_new.class));
                break;
            case R.id.vipTheme_viewBtn:
                Analytics_new.LABEL_BOTTOM_TAB = "VIP 테마";
                Analytics_new.LABEL_TOP_TAB = "VIP 테마";
                Bundle mBundle = new Bundle();
                mBundle.putString("SERVER_TYPE", "vip");
                mBundle.putBoolean("HIDE_BOTTOM_LAYOUT", true);
                mBundle.putString("TITLE", getString(R.string.vip_theme));
                startFragment(CommonThemeMainFragment.class, mBundle);
                break;
            case R.id.kongalTheme_viewBtn:
                Analytics_new.LABEL_BOTTOM_TAB = "완두콩 테마";
                Analytics_new.LABEL_TOP_TAB = "완두콩 테마";
                Bundle mBundle2 = new Bundle();
                mBundle2.putString("SERVER_TYPE", "kong");
                mBundle2.putBoolean("HIDE_BOTTOM_LAYOUT", true);
                mBundle2.putString("TITLE", getString(R.string.kongal_theme));
                startFragment(CommonThemeMainFragment.class, mBundle2);
                break;
        }
    }

    /**
     * Pager over the banner list: one full-size image per banner, with its link kept as the view's
     * tag. Pages are created fresh in instantiateItem and removed in destroyItem, with no reuse.
     */
    public class MyPagePagerAdapter extends PagerAdapter {

        private LayoutInflater AInflater;
        private Context mContext;
        private ArrayList<String> mImageList = new ArrayList<String>();
        private ArrayList<String> mUrlList = new ArrayList<String>();
        private ImageView pagerImage;

        /**
         * Copies image URLs and links into parallel lists with matching indexes; bannerInfo must
         * not be null since it is iterated directly.
         */
        public MyPagePagerAdapter(Context context, VipPacket.BANNER_LIST[] bannerInfo) {
            mContext = context;
            AInflater = LayoutInflater.from(context);
            for (VipPacket.BANNER_LIST item : bannerInfo) {
                mImageList.add(item.img);
                mUrlList.add(item.link);
            }
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(mContext);
            imageView.setTag(mUrlList.get(position));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Empty or missing links do nothing. During VIP service time the link goes
                    // first to the scheme parser, and only when it returns false is it opened in
                    // the browser fragment. Outside service time a toast is shown instead.
                    String tag = (String) v.getTag();
                    if (tag == null || tag.equals("")) {
                        return;
                    }

                    if (VipHelper.isVipServiceTime(mContext)) {

                        Uri uri = Uri.parse(tag);

                        boolean isAlived = PTSSchemeParser.parseAndRun(VipZoneMain.this, uri);

                        if (!isAlived) {
                            // 웹접속
                            Bundle aBundle = new Bundle();
                            aBundle.putString("url", tag);
                            startFragment(CommonBrowserFragment.class, aBundle);
                        }
                    } else {
                        Toast.makeText(mContext, R.string.only_vip_memberzone, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });

            // The bitmap is fetched off the UI thread and then set on it; if the fragment has no
            // activity by then, the result is dropped.
            new Thread(new Runnable() {
                public void run() {
                    final Bitmap bmp = ImageManager3.getInstance(mContext).getBitmap(
                            mImageList.get(position));
                    Activity activity = getActivity();

                    if (activity == null) {
                        return;
                    }

                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            imageView.setImageBitmap(bmp);
                            imageView.invalidate();
                        }
                    });
                }
            }).start();

            // Added to the container and returned as the page key, which isViewFromObject compares
            // by identity.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    /**
     * This scroll and touch callback and those that follow are empty, so scrolling the observable
     * view triggers nothing in this fragment.
     */
    @Override
    public void onDiffYFromTopPosition(float diffY) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll,
                                boolean dragging, int previousScrollY) {

    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean isDragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onActionDown(int type) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {

    }

}
