/*
 * Shows a grid of theme thumbnails in a RecyclerView, with an optional header view at row 0,
 * Google native ads held inside the item list, and banner ads loaded from preferences spliced into
 * thumbnail rows at a fixed interval. The serverType of the first ThemeItem picks the cell size,
 * the gaps and which labels appear, both when a holder is built and when it is bound. Each holder
 * constructor runs initUI and initText, which also set the date and image-option state that
 * onBindViewHolder reads later, so holders must exist before binding. Binding turns an adapter
 * position into a list index by removing the header row and any banner rows before it, and
 * thumbnail clicks go to the ISendThemeListener.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.packet.pts.BannerItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.ThemeItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ThemeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mixed list of ThemeItem and NativeAd objects; binding casts each entry to the type its view
     * type implies, so the entry at each index must match its row's type.
     */
    private List<Object> mRecyclerViewItems = new ArrayList();
    private LayoutInflater mInflater;
    private Context mContext;
    private ThemeItem[] mThemeItems;
    private ISendThemeListener mIsendThemeListener;
    private DisplayMetrics mDisplayMetrics;
    private float mWidth;
    private float mHeight;
    private int mGabTop;
    private int mGabImage;
    private BannerItem[] mBannerItem;
    /**
     * Turned on only by initItemBanner when saved banners exist and the server type allows them;
     * while false, every non-header row maps straight to a list index.
     */
    private boolean mShowCategoryAd = false;
    /**
     * Banner spacing in adapter rows: the first banner sits at mStartPosition, counted after the
     * header, and another follows every CATEGORY_AD_COUNT rows, the banner row included. Both
     * defaults of 10 are replaced from preferences once banners load.
     */
    private int CATEGORY_AD_COUNT = 10, mStartPosition = 10;
    private String mServerType;
    private View mHeaderView;
    /**
     * Margins in dp, converted to pixels in initUI for the top gap and the gap between images.
     */
    private float DEFAULT_MARGIN_TOP = 12.33F, DEFAULT_MARGIN_IMAGE_GAB = 6.67F;

    /**
     * Builds an adapter with a header but no banner rows, since initItemBanner is not run here and
     * mShowCategoryAd keeps its false default.
     */
    public ThemeRecyclerAdapter(Context context, View header, int resId, List<Object> recyclerItems, ThemeItem[] items)

    {
        mContext = context;
        mRecyclerViewItems = recyclerItems;
        mHeaderView = header;
        mThemeItems = items;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * No header here; adClass true keeps banners off, otherwise saved banners are loaded.
     */
    public ThemeRecyclerAdapter(Context context, ThemeItem[] items, List<Object> recyclerItems, boolean adClass) {
        mRecyclerViewItems = recyclerItems;
        mContext = context;
        mThemeItems = items;
        mInflater = LayoutInflater.from(context);
        if (adClass) {
            mShowCategoryAd = false;
        } else {
            initItemBanner();
        }
    }

    public ThemeRecyclerAdapter(Context context, ThemeItem[] items, List<Object> recyclerItems, View header, int resId) {
        this(context, items, recyclerItems, header, resId, false);
    }

    /**
     * Like the constructor above but with a header row at position 0, which shifts every other row
     * down by one.
     */
    public ThemeRecyclerAdapter(Context context, ThemeItem[] items, List<Object> recyclerItems, View header, int resId, boolean adClass) {
        mRecyclerViewItems = recyclerItems;
        mContext = context;
        mThemeItems = items;
        mHeaderView = header;
        mInflater = LayoutInflater.from(context);
        if (adClass) {
            mShowCategoryAd = false;
        } else {
            initItemBanner();
        }
    }

    /**
     * Must be set before any thumbnail is clicked, because the click handlers call it without a
     * null check.
     */
    public void setISendThemeListener(ISendThemeListener isendTheme) {
        mIsendThemeListener = isendTheme;
    }

    /**
     * Sizes one thumbnail image for the current server type and records the pixel gaps that
     * onBindViewHolder later applies as padding. It runs from each holder constructor, so it also
     * resets mCalendar and mNow, and it reads mThemeItems[0], which needs a non-empty array;
     * getItemCount returns 0 otherwise, so no holder is made.
     */
    public void initUI(ImageView image) {
        // Adds center crop and rounded corners to the shared Glide options on each call; every
        // thumbnail and banner load reuses requestOptions.
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
        // mNow is the reference time for the one-day New badge, so it is the moment the latest
        // holder was created, not the moment of binding.
        mCalendar = Calendar.getInstance();
        mNow = new Date();
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        image.setBackgroundResource(R.drawable.image_border_round);
        int tot = mDisplayMetrics.widthPixels;
        mGabTop = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_TOP);
        mGabImage = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_IMAGE_GAB);
        mServerType = mThemeItems[0].serverType;
        RelativeLayout.LayoutParams lParams;

        // Two-column tall cards: the screen width less 36dp is halved, and the height is the width
        // divided by three times 4.86. Example with a 1080px screen where 36dp comes to 108px: 972
        // / 2 = 486 wide, 486 / 3 * 4.86 ≈ 787 high.
        if (mThemeItems[0].serverType.equals("pts_clock") || mThemeItems[0].serverType.equals("theme_mp3") || mThemeItems[0].serverType.equals("pts_cleaner") || mThemeItems[0].serverType.equals("dodol") || mThemeItems[0].serverType.equals("day_week_bar") || mThemeItems[0].serverType.equals("pts_shop") || mThemeItems[0].serverType.equals("pts_iconstyle")) {
            tot -= DisplayHelper.PxFromDp(mContext, 36);
            mWidth = (tot) / 2;
            mHeight = mWidth / 3 * 4.86f;
            lParams = new RelativeLayout.LayoutParams((int) mWidth, (int) mHeight);
            lParams.setMargins(0, 0, 0, 0);
            mGabImage = DisplayHelper.PxFromDp(mContext, 5.67f);
        } else if (mThemeItems[0].serverType.equals("ktp") || mThemeItems[0].serverType.equals("diy_sticker")) {
            // Four square cells per row: at 1080px each is 270px, with a gap of 270 / 6 = 45px,
            // and the rounded border background is replaced by transparency.
            tot /= 4;
            mWidth = tot;
            mHeight = tot;
            mGabImage = (int) (tot / 6.0f);
            lParams = new RelativeLayout.LayoutParams((int) mWidth, (int) mHeight);
            lParams.setMargins(0, 0, 0, 0);

            image.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if (mThemeItems[0].serverType.equals("fb_cover") || mThemeItems[0].serverType.equals("pack")) {
            // One full-width banner-shaped cell per row, the width minus 24.66dp, with height in
            // the ratio 262:695.
            mWidth = mDisplayMetrics.widthPixels - DisplayHelper.PxFromDp(mContext, 24.66f);
            mHeight = mWidth * 262 / 695;
            lParams = new RelativeLayout.LayoutParams((int) mWidth, (int) mHeight);
            lParams.setMargins(0, 0, 0, 0);
        } else if ("event_wallpaper_make".equals(mThemeItems[0].serverType)) {
            // Two square cells: a tenth of the width is kept for gaps, so 1080px gives (1080 -
            // 108) / 2 = 486px cells and a 1080 / 10 / 3 = 36px gap.
            mWidth = mHeight = (mDisplayMetrics.widthPixels - (mDisplayMetrics.widthPixels / 10)) / 2;
            mGabImage = mDisplayMetrics.widthPixels / 10 / 3;
            lParams = new RelativeLayout.LayoutParams((int) mWidth, (int) mHeight);
            lParams.setMargins(0, 0, 0, 0);
        } else {
            // Default three-column grid: two image gaps and two top margins are taken from the
            // width, the rest is split in three, and the height is 5/3 of the width. Example:
            // 1080px with gaps of 20px and 37px gives 1080 - 40 - 74 = 966, so 322 wide and about
            // 536 high.
            tot = tot - mGabImage * 2 - mGabTop * 2;
            mWidth = (tot) / 2;
            mWidth = (tot) / 3;
            mHeight = mWidth / 3 * 5;
            lParams = new RelativeLayout.LayoutParams((int) mWidth, (int) mHeight);
            lParams.setMargins(0, 0, 0, 0);
        }

        // One pixel of padding on each side lets the background set above show as a thin frame
        // around the picture.
        int left = 1;
        int top = 1;
        int right = 1;
        int bottom = 1;

        image.setPadding(left, top, right, bottom);
        image.setLayoutParams(lParams);
    }

    /**
     * Hides the title for the nine listed server types and shows it for all others.
     */
    public void initText(TextView mTextView) {
        if (!mThemeItems[0].serverType.equals("bg") && !mThemeItems[0].serverType.equals("lbg") && !mThemeItems[0].serverType.equals("gif_wallpaper") && !mThemeItems[0].serverType.equals("fb_cover") && !mThemeItems[0].serverType.equals("ktp") && !mThemeItems[0].serverType.equals("diy_sticker") && !mThemeItems[0].serverType.equals("bg_maker") && !mThemeItems[0].serverType.equals("ktp_bg") && !mThemeItems[0].serverType.equals("event_wallpaper_make")) {
            mTextView.setVisibility(View.VISIBLE);
        } else {
            mTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the saved banner Packet and, when it carries at least one BannerItem, turns banner
     * rows on with the spacing saved alongside it. The server types listed below still switch them
     * off after loading. A missing Packet or an empty array leaves banners off.
     */
    private void initItemBanner() {
        Packet pack = (Packet) Pref.load(mContext, "pref_class_category_ad");
        if (pack != null) {
            mBannerItem = (BannerItem[]) pack.getData();

            if (mBannerItem != null && mBannerItem.length > 0) {
                if (mThemeItems != null && mThemeItems.length > 0) {
                    mServerType = mThemeItems[0].serverType;
                }
                mShowCategoryAd = true;
                // Both counts are unboxed from preferences, so a missing stored value throws here.
                CATEGORY_AD_COUNT = (Integer) Pref.load(mContext, "pref_int_category_ad_count");
                mStartPosition = (Integer) Pref.load(mContext, "pref_int_category_ad_start_pos");

                if (mThemeItems != null && mThemeItems.length > 0) {
                    // These server types keep banner rows off even when banners were saved.
                    if ("pts_stamp".equals(mThemeItems[0].serverType) || "ktp".equals(mThemeItems[0].serverType) || "pts_iconstyle".equals(mThemeItems[0].serverType) || "pack".equals(mThemeItems[0].serverType) || "fb_cover".equals(mThemeItems[0].serverType) || "diy_case".equals(mThemeItems[0].serverType) || "diy_sticker".equals(mThemeItems[0].serverType) || "event_wallpaper_make".equals(mThemeItems[0].serverType)) {
                        mShowCategoryAd = false;
                    }
                }
                // One flag per banner, so that each banner's inform URL is requested at most once
                // while this adapter lives; it is allocated even when the server type turned
                // banners off.
                mbCaulyInfoUrlCalled = new boolean[mBannerItem.length];

            } else {
                mShowCategoryAd = false;
            }

        } else {
            // 광고를 받아오지 못했을때
            mShowCategoryAd = false;
        }
    }


    /*전체 배열 길이를 가져옵니다. */
    @Override
    public int getItemCount() {
        // A null or empty theme array yields no rows even if the list or header holds something,
        // which also keeps holder constructors from reading mThemeItems[0].
        if (mThemeItems == null || mThemeItems.length == 0) {
            return 0;
        }
        int itemCount = mRecyclerViewItems.size();
        if (mHeaderView != null) itemCount++;
        if (mShowCategoryAd) {
            int catagoryAdCount = 0;
            // Category ads are appended past the header-adjusted count: one at mStartPosition,
            // then one for each further CATEGORY_AD_COUNT - 1 items, since every later slot also
            // holds an ad. With 25 items, no header, start 10 and interval 10: (25-10-1)/9 = 1,
            // plus 1 because 25 > 10, so 27 rows. A zero CATEGORY_AD_COUNT from preferences
            // throws here.
            catagoryAdCount = CATEGORY_AD_COUNT > 1 && itemCount > mStartPosition
                    ? (itemCount - mStartPosition - 1) / (CATEGORY_AD_COUNT - 1)
                    : (itemCount - mStartPosition) / CATEGORY_AD_COUNT;
            // Clamps the case where the list falls well short of the start, e.g. 3 items with
            // start 20 and interval 10 give (3 - 20) / 10 = -1.
            if (catagoryAdCount < 0) catagoryAdCount = 0;
            // The first banner at mStartPosition is counted here only when some row reaches past
            // it.
            if (itemCount > mStartPosition) catagoryAdCount++;
            itemCount += catagoryAdCount;
        }

        return itemCount;
    }


    /**
     * View type ids: header 0, native ad 1, thumbnail or banner cell 3.
     */
    private static final int VIEW_TYPE_HEADER1 = 0;
    private static final int VIEW_TYPE_ITEM = 3;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return VIEW_TYPE_HEADER1;
        }

        if (mHeaderView != null) {
            position--;
        }

        // Rows beyond the list, which are the extra banner rows added in getItemCount, are plain
        // thumbnail cells; within the list, the index is the header-adjusted position with no
        // banner rows removed.
        if (mRecyclerViewItems.size() <= position) return VIEW_TYPE_ITEM;
        Object recyclerViewItem = mRecyclerViewItems.get(position);
        if (recyclerViewItem instanceof NativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER1) {
            // The header holder wraps the single mHeaderView instance given to the constructor.
            return new HeaderHolder1(mHeaderView);
        }

        if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            View unifiedNativeLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            return new UnifiedNativeAdViewHolder(unifiedNativeLayoutView);
        }

        return new ViewHolder(mInflater.inflate(R.layout.adapter_theme_item, parent, false)); //created View is recycled for a new item.
    }


    public boolean isHeader(int position) {
        return mHeaderView != null && position == 0;
    }

    /**
     * Fills a thumbnail cell with a banner: its showtime replaces the title unless the type hides
     * titles, and the banner image loads with the shared options. A click opens link_url for
     * adType "pts" and, for any other adType, only when the banner has an inform URL; failures,
     * including a null adType, are caught and printed.
     */
    private void setItemAd(int itemPosition, RecyclerView.ViewHolder holder, BannerItem banner) {
        if ("bg".equals(mServerType) || "bg_maker".equals(mServerType) || "ktp_bg".equals(mServerType)) {
            ((ViewHolder) holder).mTextView.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).mTextView.setText(banner.showtime);
        }

        Glide.with(mContext).load(banner.img_url).centerCrop().apply(requestOptions).into(((ViewHolder) holder).mImageView);
        ((ViewHolder) holder).mImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (banner.adType.equals("pts")) {
                        BrowserUtil.openBrowser(mContext, banner.link_url);
                    } else {
                        if (banner.inform != null) {
                            BrowserUtil.openBrowser(mContext, banner.link_url);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Calendar mCalendar;
    private Date mNow;
    RequestOptions requestOptions = new RequestOptions();

    /*실질적인 BIND*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row needs no binding; other positions drop by one so they count from the
        // first non-header row.
        if (isHeader(position)) {
            return;
        } else {
            if (mHeaderView != null) {
                position--;
            }
        }


        // Native ads are read straight from the list at the header-adjusted index.
        if (holder instanceof UnifiedNativeAdViewHolder) {
            NativeAd nativeAd = (NativeAd) mRecyclerViewItems.get(position);
            populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder) holder).getAdView());
        } else if (holder instanceof ViewHolder) {
            ThemeItem theme;
            int themePos;
            // Two-column types alternate padding by position parity: even rows get the outer
            // margin on the left and odd rows on the right, with the image gap toward the middle.
            if (mThemeItems[0].serverType.equals("pts_clock") || mThemeItems[0].serverType.equals("theme_mp3") || mThemeItems[0].serverType.equals("pts_cleaner") || mThemeItems[0].serverType.equals("dodol") || mThemeItems[0].serverType.equals("day_week_bar") || mThemeItems[0].serverType.equals("pts_shop") || mThemeItems[0].serverType.equals("pts_iconstyle")) {
                if (position % 2 == 0) {
                    holder.itemView.setPadding(mGabTop, mGabTop, mGabImage, 0);
                } else {
                    holder.itemView.setPadding(mGabImage, mGabTop, mGabTop, 0);
                }
            } else if (mThemeItems[0].serverType.equals("ktp") || mThemeItems[0].serverType.equals("diy_sticker")) {
                holder.itemView.setPadding(mGabImage, mGabImage, mGabImage, mGabImage);
            } else if (mThemeItems[0].serverType.equals("event_wallpaper_make")) {
                if (position % 2 == 0) {
                    holder.itemView.setPadding(mGabImage, mGabImage, mGabImage / 2, 0);
                } else {
                    holder.itemView.setPadding(mGabImage / 2, mGabImage, mGabImage, 0);
                }
            } else if (mThemeItems[0].serverType.equals("fb_cover") || mThemeItems[0].serverType.equals("pack")) {
                holder.itemView.setPadding(mGabTop, mGabTop, mGabTop, 0);
            } else {
                holder.itemView.setPadding(0, mGabTop, 0, 0);
            }

            ((ViewHolder) holder).mImageNew.setVisibility(View.GONE);
            ((ViewHolder) holder).mImgSponsor.setVisibility(View.GONE);
            // Without banners, the adjusted position is the list index.
            if (!mShowCategoryAd) {
                themePos = position;
                theme = (ThemeItem) mRecyclerViewItems.get(themePos);
            } else {
                // 광고를 보여줄 position을 갖고 온다.
                int startPositionForBanner = mStartPosition;
                // positionIndex picks the banner, modulo the banner count, and catagoryAdCount
                // ends as the number of banner rows at or before this position, which is
                // subtracted to find the list index.
                int positionIndex = 0;
                int catagoryAdCount = 0;
                // Rows before mStartPosition have no banners ahead of them, so catagoryAdCount
                // stays 0 and the row maps to the same list index.
                if (startPositionForBanner > position) {
                    // no ad before the start position
                } else {
                    // The first banner row shows banner 0 and returns without binding a theme.
                    if (startPositionForBanner == position) {
                        // 처음에 광고
                        if (mBannerItem[0].inform != null) {
                            // The inform URL is fetched once, on a background thread, which keeps
                            // the network call off the UI thread; the sponsor mark shows whenever
                            // inform is set.
                            if (!mbCaulyInfoUrlCalled[0]) {
                                mbCaulyInfoUrlCalled[0] = true;
                                new Thread(new Runnable() {
                                    public void run() {
                                        ServerList.requestUrl(mBannerItem[0].inform);
                                    }
                                }).start();
                            }
                            ((ViewHolder) holder).mImgSponsor.setVisibility(View.VISIBLE);
                        } else {
                            ((ViewHolder) holder).mImgSponsor.setVisibility(View.GONE);
                        }

                        setItemAd(position + 1, holder, mBannerItem[0]);
                        if ("ks".equals(mServerType) || "instagram".equals(mServerType)) {
                            ((ViewHolder) holder).mTxtVersion.setVisibility(View.GONE);
                        }
                        // Returning skips the theme binding below, so this cell keeps the banner
                        // image and the banner click handler.
                        return;
                    } else {
                        // Counts whole banner intervals since the start: with start 10 and
                        // interval 10, position 20 gives 1, and 10 + 1 * 10 = 20 marks a banner
                        // row showing banner 1 modulo the banner count.
                        if (position != 0 && (catagoryAdCount = (position - startPositionForBanner) / CATEGORY_AD_COUNT) >= 0) {
                            positionIndex = catagoryAdCount;
                            if (startPositionForBanner + catagoryAdCount * CATEGORY_AD_COUNT == position) {
                                // Same once-only inform request and sponsor mark as for the first
                                // banner, keyed by the banner's index in mBannerItem, so rows that
                                // reuse a banner after wrapping around do not request it again.
                                if (mBannerItem[positionIndex % mBannerItem.length].inform != null) {
                                    ((ViewHolder) holder).mImgSponsor.setVisibility(View.VISIBLE);
                                    if (!mbCaulyInfoUrlCalled[positionIndex % mBannerItem.length]) {
                                        mbCaulyInfoUrlCalled[positionIndex % mBannerItem.length] = true;
                                        final String url = mBannerItem[positionIndex % mBannerItem.length].inform;
                                        new Thread(new Runnable() {
                                            public void run() {
                                                ServerList.requestUrl(url);
                                            }
                                        }).start();
                                    }
                                } else {
                                    ((ViewHolder) holder).mImgSponsor.setVisibility(View.GONE);
                                }

                                setItemAd(position + positionIndex, holder, mBannerItem[positionIndex % mBannerItem.length]);
                                if ("ks".equals(mServerType) || "instagram".equals(mServerType)) {
                                    ((ViewHolder) holder).mTxtVersion.setVisibility(View.GONE);
                                }
                                return;
                            }

                        }
                    }

                    // For a thumbnail row after the start, the banner count is the completed
                    // intervals plus the first banner. Example with start 10 and interval 10:
                    // position 15 gives 0 + 1, so list index 14; position 21 gives 1 + 1, so list
                    // index 19.
                    catagoryAdCount = (position - startPositionForBanner) / CATEGORY_AD_COUNT;
                    if (catagoryAdCount < 0) catagoryAdCount = 0;
                    if (startPositionForBanner < position) catagoryAdCount++;
                }


                themePos = position - catagoryAdCount;
                theme = (ThemeItem) mRecyclerViewItems.get(themePos);
            }


            // New badge: shown when the modify time plus one day is later than mNow, and kt30 also
            // shows the bottom New label; a null modifyDate leaves the badge hidden by the earlier
            // reset.
            if (theme.modifyDate != null) {
                mCalendar.setTimeInMillis(theme.modifyDate);
                mCalendar.add(Calendar.DAY_OF_MONTH, 1);

                if (mCalendar.getTimeInMillis() > mNow.getTime()) {
                    ((ViewHolder) holder).mImageNew.setVisibility(View.VISIBLE);

                    // 케이카운터는 이미지 위에 New라는 표시를 해야한다.
                    if (mThemeItems[0].serverType.equals("kt30")) {
                        ((ViewHolder) holder).img_new_bottom.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).img_new_bottom.setVisibility(View.GONE);
                    }
                } else {
                    ((ViewHolder) holder).mImageNew.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_new_bottom.setVisibility(View.GONE);
                }
            }

            ((ViewHolder) holder).mTextView.setText(theme.title);

            // Loads the thumbnail with the shared crop and rounded-corner options built in initUI.
            Glide.with(mContext).load(theme.image1Url).centerCrop().apply(requestOptions).into(((ViewHolder) holder).mImageView);

            ((ViewHolder) holder).mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the full theme array, the bound theme and its index in
                    // mRecyclerViewItems, not the adapter position, to the listener.
                    mIsendThemeListener.onSendTheme(mThemeItems, theme, themePos);
                }
            });

            // The version label shows only for ks and instagram, and only when the version string
            // has more than one character.
            if ("ks".equals(mServerType) || "instagram".equals(mServerType)) {
                if (theme != null && theme.version != null && theme.version.length() > 1) {
                    ((ViewHolder) holder).mTxtVersion.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mTxtVersion.setText(theme.version);
                } else {
                    ((ViewHolder) holder).mTxtVersion.setVisibility(View.GONE);
                }
            }

            // kt30 replaces the date-based New badge with img_kakao_new, shown when version is
            // exactly "1"; a null version ends binding here.
            if ("kt30".equals(mServerType)) {
                ((ViewHolder) holder).mImageNew.setVisibility(View.GONE);
                if (theme.version == null)
                    return;
                if (theme.version.equals("1")) {
                    ((ViewHolder) holder).img_kakao_new.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).img_kakao_new.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ViewHolder_global) {
            // Binds from mThemeItems directly by position rather than from mRecyclerViewItems,
            // with the same parity padding as the two-column types.
            if (position % 2 == 0) {
                holder.itemView.setPadding(mGabTop, mGabTop, mGabImage, 0);
            } else {
                holder.itemView.setPadding(mGabImage, mGabTop, mGabTop, 0);
            }

            ThemeItem theme = mThemeItems[position];
            ((ViewHolder_global) holder).mTextView.setText(theme.title);

            if (theme.modifyDate != null) {
                mCalendar.setTimeInMillis(theme.modifyDate);
                mCalendar.add(Calendar.DAY_OF_MONTH, 1);
                if (mCalendar.getTimeInMillis() > mNow.getTime()) {
                    ((ViewHolder_global) holder).mImageNew.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder_global) holder).mImageNew.setVisibility(View.GONE);
                }
            }

            ((ViewHolder_global) holder).maker_name.setText(theme.maker_nm);
            Glide.with(mContext).load(theme.image1Url).centerCrop().apply(requestOptions).into(((ViewHolder) holder).mImageView);
            final int themePos = position;
            ((ViewHolder_global) holder).mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsendThemeListener.onSendTheme(mThemeItems, theme, themePos);
                }
            });
        }
    }

    /**
     * Copies headline, body and call-to-action into the registered asset views, and hides the icon
     * view when the ad has none, using INVISIBLE so its space in the layout stays; the ad is
     * attached to the view last.
     */
    private void populateNativeAdView(NativeAd nativeAd,
                                      NativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Sized to mBannerItem in initItemBanner and indexed by banner index modulo that length.
     */
    private boolean[] mbCaulyInfoUrlCalled;


    public static class HeaderHolder1 extends RecyclerView.ViewHolder {
        public HeaderHolder1(View itemView) {
            super(itemView);
        }
    }


    /**
     * Thumbnail holder used for both theme items and banner rows; the version label and
     * img_kakao_new get their per-server-type visibility once here and are adjusted again on bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;
        private FadeImageView mImageView;
        private ImageView mImageNew;
        private ImageView mImgSponsor;
        private TextView img_new_bottom;
        private ImageView img_kakao_new;
        private TextView mTxtVersion;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = (FadeImageView) itemView.findViewById(R.id.thumb);
            mTextView = (TextView) itemView.findViewById(R.id.thumb_text);
            mImageNew = (ImageView) itemView.findViewById(R.id.img_new);
            img_new_bottom = (TextView) itemView.findViewById(R.id.img_new_bottom);
            img_kakao_new = (ImageView) itemView.findViewById(R.id.img_kakao_new);
            mImgSponsor = (ImageView) itemView.findViewById(R.id.img_sponsor);
            mTxtVersion = (TextView) itemView.findViewById(R.id.txt_version);
            // Sizes the image and title for the current server type; this also refreshes mNow and
            // adds to requestOptions, which all holders share.
            initUI(mImageView);
            initText(mTextView);


            // ktp and diy_sticker cells get the image_border2 frame on the whole cell, matching
            // initUI, which cleared the image background for these types.
            if (mThemeItems[0].serverType.equals("ktp") || mThemeItems[0].serverType.equals("diy_sticker")) {
                itemView.setBackgroundResource(R.drawable.image_border2);
            }

            if (mThemeItems[0].serverType.equals("instagram") || mThemeItems[0].serverType.equals("ks")) {
                mTxtVersion.setVisibility(View.VISIBLE);
            } else {
                mTxtVersion.setVisibility(View.GONE);
            }

            if (!mThemeItems[0].serverType.equals("kt30")) {
                img_kakao_new.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder with a maker name label; it reads the same thumb, thumb_text and img_new ids and is
     * sized by the same initUI and initText.
     */
    public class ViewHolder_global extends RecyclerView.ViewHolder {

        private TextView mTextView;
        private ImageView mImageView;
        private TextView maker_name;
        private ImageView mImageNew;

        public ViewHolder_global(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.thumb);
            maker_name = (TextView) itemView.findViewById(R.id.maker_name);
            mTextView = (TextView) itemView.findViewById(R.id.thumb_text);
            mImageNew = (ImageView) itemView.findViewById(R.id.img_new);
            initUI(mImageView);
            initText(mTextView);
        }
    }

    /**
     * Holds the NativeAdView from ad_unified with its media, headline, body, call-to-action and
     * icon views registered once, so populateNativeAdView only has to fill them.
     */
    public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

        private NativeAdView adView;

        public NativeAdView getAdView() {
            return adView;
        }

        UnifiedNativeAdViewHolder(View view) {
            super(view);
            adView = (NativeAdView) view.findViewById(R.id.ad_view);

            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
        }
    }
}
