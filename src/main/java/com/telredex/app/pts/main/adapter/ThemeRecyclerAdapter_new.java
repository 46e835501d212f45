/*
 * Lays out a themed item grid in a RecyclerView with an optional header view in front and Google
 * native ads mixed into the item list. Positions from RecyclerView are shifted back by one when a
 * header exists, so that they index mRecyclerViewItems, which holds ThemeItem and NativeAd
 * objects. The first theme's serverType sets cell size, padding, which labels are shown and which
 * image URL is loaded, so themeItems must be non-empty before any cell is built. Clicks go out
 * through ISendThemeListener: theme selection and, for logged-in users, like toggles.
 */
package com.telredex.app.pts.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.app.pts.viewhelper.HeartAction;
import com.telredex.packet.pts.BannerItem;
import com.telredex.packet.pts.ThemeItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Position 0 is the header when mHeaderView is set; every later position is one past its index in
 * mRecyclerViewItems.
 */
public class ThemeRecyclerAdapter_new extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER1 = 0;
    private static final int VIEW_TYPE_ITEM = 3;
    private MainFragmentManager mMainFragmentManager;
    private Context mContext;
    public List<Object> mRecyclerViewItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private ISendThemeListener mIsendThemeListener;
    private ThemeItem[] mThemeItems;
    private Calendar mCalendar;
    private Date mNow;
    private AccountManager manager;
    private boolean isHeaderBoolean;
    private View mHeaderView;
    //--- header variable
    private DisplayMetrics mDisplayMetrics;
    public final static int REQUEST_ACCOUNT_REFRESH = 103;
    private int mGabTop;
    private int mGabImage;
    private float mWidth;
    private float mHeight;
    private String mServerType;
    private BannerItem[] mBannerItem;
    private boolean[] mbCaulyInfoUrlCalled;
    /**
     * Nothing in this class sets this flag, so it stays false unless a caller changes the field
     * some other way; the category-ad arithmetic only runs while it is true.
     */
    private boolean mShowCategoryAd = false;
    private final static int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    /**
     * With both values at 10, ad slots fall at adapter positions 10, 20, 30 and so on.
     */
    private int CATEGORY_AD_COUNT = 10;    // 카테고리 AD 반복 주기
    private int mStartPosition = CATEGORY_AD_COUNT;    // AD 시작 위치
    private float DEFAULT_MARGIN_TOP = 3f;
    private float DEFAULT_MARGIN_IMAGE_GAB = 3f;
    private int mLoadType = -1;

    /**
     * Built-in Glide options; the five-argument constructor adds centre-crop and 16px rounded
     * corners, and binding a global cell sets them again.
     */
    RequestOptions requestOptions = new RequestOptions();
    public void setISendThemeListener(ISendThemeListener listener){
        mIsendThemeListener = listener;
    }

    /**
     * The cell width is about half the screen, less the image gap. With a 1080px screen and a 9px
     * gap, "ktp" and "diy_sticker" give 540 - 18 = 522 for a square cell. Other types give (1080 -
     * 18) / 2 = 531 wide and 531 / 3 * 5 = 885 tall, a 3:5 portrait cell. It also records the
     * current time, which binding later uses for the "new" badge.
     */
    public void initUI(ImageView mImageView, RelativeLayout image_layout){
        mCalendar = Calendar.getInstance();
        mNow = new Date();
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        mGabTop = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_TOP);
        mGabImage = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_IMAGE_GAB);
        // Index 0 is read without a check; getItemCount returns 0 for a null or empty array, so no
        // holder is built and this line is never reached in that case.
        mServerType = mThemeItems[0].serverType;
        if(mThemeItems[0].serverType.equals("ktp") || mThemeItems[0].serverType.equals("diy_sticker")){
            mWidth = mDisplayMetrics.widthPixels / 2 - (mGabImage * 2);
            mHeight = mWidth;
        } else {
            mWidth = (mDisplayMetrics.widthPixels - (mGabImage * 2)) / 2;
            mHeight = mWidth / 3 * 5;
        }
        image_layout.setLayoutParams(new LinearLayout.LayoutParams((int)mWidth, (int)mHeight));
    }

    /**
     * Hides the title under the thumbnail for image-only server types and shows it for all others.
     */
    public void initText(TextView mTextView) {
        if(mThemeItems[0].serverType.equals("bg") ||
                mThemeItems[0].serverType.equals("lbg")||
                mThemeItems[0].serverType.equals("gif_wallpaper") ||
                mThemeItems[0].serverType.equals("fb_cover") ||
                mThemeItems[0].serverType.equals("ktp") ||
                mThemeItems[0].serverType.equals("diy_sticker") ||
                mThemeItems[0].serverType.equals("bg_maker") ||
                mThemeItems[0].serverType.equals("ktp_bg") ||
                mThemeItems[0].serverType.equals("event_wallpaper_make")) {
            mTextView.setVisibility(View.GONE);
        }
        else {
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    public static class HeaderHolder1 extends RecyclerView.ViewHolder {

        public HeaderHolder1(View itemView) {
            super(itemView);
        }
    }
    /**
     * Cell for adapter_theme_item_global: a thumbnail, a title, a maker name and a like heart.
     * Size and title visibility are set once, when the holder is created.
     */
    public class ViewHolder_global extends RecyclerView.ViewHolder{
        private ImageView mImageView;
        private TextView mTextView;
        private TextView maker_name;
        private ImageView heart_btn;
        private RelativeLayout info_layout;
        private RelativeLayout thumb_layout;

        public ViewHolder_global(View v) {
            super(v);
            mImageView = v.findViewById(R.id.thumb);
            maker_name = v.findViewById(R.id.maker_name);
            mTextView = v.findViewById(R.id.thumb_text);
            info_layout = v.findViewById(R.id.info_layout);
            thumb_layout = v.findViewById(R.id.thumb_layout);
            heart_btn = v.findViewById(R.id.heart_btn);

            // The maker/info row is shown only for "kt30" and "ptskeyboard".
            if(mThemeItems[0].serverType.equals("kt30") || mThemeItems[0].serverType.equals("ptskeyboard")){
                info_layout.setVisibility(View.VISIBLE);
            }
            else info_layout.setVisibility(View.GONE);

            initUI(mImageView, thumb_layout);
            initText(mTextView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private FadeImageView mImageView;
        private TextView mTextView;
        private ImageView mImageNew;
        private ImageView mImgSponsor;
        private TextView img_new_bottom;
        private ImageView img_kakao_new;
        private TextView mTxtVersion;

        public ViewHolder(View v) {
            super(v);
        }
    }
    /**
     * Keeps a reference to the caller's list, so later changes to it show through once the caller
     * notifies the adapter. isSectionHeaderView is accepted but not stored.
     */
    public ThemeRecyclerAdapter_new(Context context, ThemeItem[] themeItems, List<Object> recyclerViewItems,
                                    View headerView, int loadType,  boolean isSectionHeaderView) {
        this.mRecyclerViewItems = recyclerViewItems;
        this.mContext = context;
        this.mThemeItems = themeItems;
        mHeaderView = headerView;
        mLoadType = loadType;

        mMainFragmentManager = new MainFragmentManager();
        mInflater = LayoutInflater.from(mContext);
    }

    public ThemeRecyclerAdapter_new(Context context, ThemeItem[] themeItems, List<Object> recyclerViewItems,
                                    View headerView, int loadType) {
        this(context, themeItems, recyclerViewItems, headerView, loadType, false);
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
    }

    /**
     * Counts list entries plus one for the header. When category ads are on, it adds one slot per
     * ad position. For example, 24 entries and a header give 25; (25 - 10) / 10 = 1, and 25 > 10
     * adds 1, so the result is 27.
     */
    @Override
    public int getItemCount() {
        if(mThemeItems == null || mThemeItems.length == 0)
            return 0;
        int itemCount = mRecyclerViewItems.size();
        int headerCount = mHeaderView != null ? 1 : 0;
        itemCount += headerCount;
        /**
         * 카테고리, 태그, 컬렉션 화면일시 ADMOB를 반복 적용한다
         * 전체 카테고리 수량에서 광고 출력위치와 출력 반복주기로 추가된 카테고리들의 광고주 수량만큼 전체 카테고칠 수량에 더한다
         */
        if (mShowCategoryAd) {
            int loopAdCount = (itemCount - mStartPosition) / CATEGORY_AD_COUNT;
            // Java integer division truncates toward zero, so this is negative only when itemCount
            // is 0 or less: with 0 items, (0 - 10) / 10 = -1, which is clamped to 0.
            if (loopAdCount < 0) {
                loopAdCount = 0;
            }
            if (itemCount > mStartPosition) {
                loopAdCount += 1;
            }
            itemCount += loopAdCount;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return VIEW_TYPE_HEADER1;
        }
        // Turns the adapter position into a list index so that the entry's class can pick the view
        // type.
        if (mHeaderView != null) {
            position -= 1;
        }
        Object recyclerViewItem = mRecyclerViewItems.get(position);
        if(recyclerViewItem instanceof NativeAd){
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * The header holder wraps the single mHeaderView instance that was passed in. Ads get their
     * own inflated layout, and every other type uses the global theme cell.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER1) {
            return new HeaderHolder1(mHeaderView);
        }

        if(viewType == UNIFIED_NATIVE_AD_VIEW_TYPE){
            int adLayout = R.layout.ad_unified;
            View view = LayoutInflater.from(parent.getContext()).inflate(adLayout, parent, false);
            return new UnifiedNativeAdViewHolder(view);
        }
        View view1 =  mInflater.inflate(R.layout.adapter_theme_item_global, parent, false);
        return new ViewHolder_global(view1);
    }

    /**
     * 가장 첫번째 아이템이 헤더 역할을 한다. 만약 이럴 경우까지 고려하지 않는다면
     * 첫번째 아이템은 그리지 않도록 getItemViewType()을 오버라이드 할 수 있다.
     * 헤더인 경우... 첫번째 아이템을 의미한다.
     *
     * @param position
     * @return
     */
    public boolean isHeader(int position) {
        return mHeaderView != null && position == 0;
    }

    /**
     * 광고뺀 다른 타입의 컬렉션은 한 ViewHolder 가 여러가지 타입을 가질 수 있다.
     * 따라서 여기선 instanceof 를 써서 하나하나 구분한다.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            return;
        }
        // From here on, position is an index into mRecyclerViewItems rather than an adapter
        // position.
        if (mHeaderView != null) {
            position -= 1;
        }
        if(holder instanceof UnifiedNativeAdViewHolder){
            NativeAd recyclerViewItem;
            recyclerViewItem = (NativeAd)mRecyclerViewItems.get(position);
            UnifiedNativeAdViewHolder adViewHolder = (UnifiedNativeAdViewHolder) holder;
            populateNativeAdView(recyclerViewItem, adViewHolder.getAdView());
        }
        else if(holder instanceof ViewHolder) {
            // Sets padding by server type. Two-column types put the wider inner gap on the side
            // that faces the other column, using even and odd indexes to tell left from right.
            switch (mThemeItems[0].serverType) {
                case "pack" :
                case "fb_cover":
                    holder.itemView.setPadding(mGabTop, mGabTop, mGabTop,0);
                    break;
                case "day_week_bar":
                case "pts_iconstyle" :
                case "theme_mp3" :
                case "dodol" :
                case "pts_shop" :
                case "pts_cleaner" :
                case "pts_clock" :
                    if(position % 2 == 0){
                        holder.itemView.setPadding(mGabTop, mGabTop, mGabImage,0);
                    }else{
                        holder.itemView.setPadding(mGabImage, mGabTop, mGabTop,0);
                    }
                    break;
                case "event_wallpaper_make" :
                    if(position % 2 == 0){
                        holder.itemView.setPadding(mGabImage, mGabImage, mGabImage / 2 , 0);
                    }else{
                        holder.itemView.setPadding(mGabImage / 2, mGabImage, mGabImage,0);
                    }
                    break;
                case "diy_sticker" :
                case "ktp" :
                    holder.itemView.setPadding(mGabImage, mGabImage, mGabImage, mGabImage);
                    break;
            }

            ((ViewHolder)holder).mImageNew.setVisibility(View.GONE);
            ((ViewHolder)holder).mImgSponsor.setVisibility(View.GONE);

            // adIndex counts how many ad slots come before this position, so that position -
            // adIndex gives the theme's list index.
            int adIndex = 0;
            if (mShowCategoryAd) {
                if (mStartPosition > position) {
                    adIndex = 0;
                } else {
                    // For example, position 20: (20 - 10) / 10 = 1, and 10 + 1 * 10 = 20 matches,
                    // so this is an ad slot.
                    adIndex = (position - mStartPosition) / CATEGORY_AD_COUNT;
                    if (adIndex < 0) {
                        adIndex = 0;
                    }
                    if ((adIndex == 0) && (mStartPosition < position)) {
                        adIndex = 1;
                    }
                }

                // The first ad slot shows banner 0 and fires its inform URL request once, on a
                // background thread. The flag is set before the thread starts, so rebinding does
                // not send the request again.
                if (mStartPosition == position) {

                    if (mBannerItem[0].inform == null) {
                        ((ViewHolder)holder).mImgSponsor.setVisibility(View.GONE);

                    } else {
                        if (!mbCaulyInfoUrlCalled[0]) {
                            mbCaulyInfoUrlCalled[0] = true;
                            new Thread(new Runnable() {
                                public void run() {
                                    ServerList.requestUrl(mBannerItem[0].inform);
                                }
                            }).start();
                        }
                        ((ViewHolder)holder).mImgSponsor.setVisibility(View.VISIBLE);
                    }

                    if ("ks".equals(mServerType) || "instagram".equals(mServerType)) {
                        ((ViewHolder)holder).mTxtVersion.setVisibility(View.GONE);
                    }
                    return;
                } else if (position != 0 && mStartPosition + (adIndex * CATEGORY_AD_COUNT) == position) {
                    // Banners are reused in a cycle: with 2 banners, adIndex 3 uses banner 3 % 2 =
                    // 1. Its call flag is shared with every slot that maps to the same banner.
                    if (mBannerItem[adIndex % mBannerItem.length].inform == null) {
                        ((ViewHolder)holder).mImgSponsor.setVisibility(View.GONE);
                    } else {
                        ((ViewHolder)holder).mImgSponsor.setVisibility(View.VISIBLE);
                        if (!mbCaulyInfoUrlCalled[adIndex % mBannerItem.length]) {
                            mbCaulyInfoUrlCalled[adIndex % mBannerItem.length] = true;
                            final String url = mBannerItem[adIndex % mBannerItem.length].inform;
                            new Thread(new Runnable() {
                                public void run() {
                                    ServerList.requestUrl(url);
                                }
                            }).start();
                        }
                    }

                    if ("ks".equals(mServerType) || "instagram".equals(mServerType)) {
                        ((ViewHolder)holder).mTxtVersion.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    // For theme cells after the first ad slot, this adds one for the slot at
                    // mStartPosition. For example, position 15: 5 / 10 = 0, plus 1 gives themePos
                    // 14. Position 25: 1 + 1 = 2 gives themePos 23.
                    adIndex = (position - mStartPosition) / CATEGORY_AD_COUNT;
                    if (adIndex < 0) {
                        adIndex = 0;
                    }
                    if (mStartPosition < position) {
                        adIndex += 1;
                    }
                }
            }
            // themePos indexes mRecyclerViewItems, and the click listener reports that same index.
            final int themePos = position - adIndex;
            final ThemeItem item = (ThemeItem)mRecyclerViewItems.get(themePos);
            // The "new" badge shows while modifyDate plus one day is later than the time captured
            // in initUI, not the time of binding.
            if(item.modifyDate != null) {
                mCalendar.setTimeInMillis(item.modifyDate);
                mCalendar.add(Calendar.DATE, 1);
                if (mCalendar.getTimeInMillis() > mNow.getTime()) {
                    ( (ViewHolder)holder ).mImageNew.setVisibility(View.VISIBLE);
                } else{
                    ( (ViewHolder)holder ).mImageNew.setVisibility(View.GONE);
                }
                ( (ViewHolder)holder ).img_new_bottom.setVisibility(View.GONE);
            }
            ((ViewHolder)holder).mTextView.setText(item.title);

            // These server types load the full image1Url; all others load the smaller thumbUrl.
            if("pts_iconstyle".equals(mServerType) || "fb_cover".equals(mServerType) || "pts_stamp".equals(mServerType)){
                ImageManager3.getInstance(mContext).displayImage(item.image1Url, ((ViewHolder)holder).mImageView);
            }else{
                ImageManager3.getInstance(mContext).displayImage(item.thumbUrl, ((ViewHolder)holder).mImageView);
            }
            ((ViewHolder)holder).mImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mIsendThemeListener.onSendTheme(mThemeItems, item, themePos);
                }
            });
            // Version text is shown only when it is longer than one character. Cells are recycled,
            // so the else branch must hide it again.
            if ("ks".equals(mServerType) || "instagram".equals(mServerType)) {
                if (item != null && item.version != null
                        && item.version.length() > 1) {
                        ( (ViewHolder)holder ).mTxtVersion.setVisibility(View.VISIBLE);
                        ( (ViewHolder)holder ).mTxtVersion.setText(item.version);
                } else{
                        ( (ViewHolder)holder ).mTxtVersion.setVisibility(View.GONE);
                }

            }

            // "kt30" uses its own badge, which is driven by version "1", in place of the
            // date-based one.
            if("kt30"  .equals(mServerType)){
                (( ViewHolder)holder).mImageNew.setVisibility(View.GONE);
                if(item.version == null) return;
                if(item.version.equals("1")){
                    (( ViewHolder)holder).img_kakao_new.setVisibility(View.VISIBLE);
                }
                else  (( ViewHolder)holder).img_kakao_new.setVisibility(View.GONE);
            }


        } else if (holder instanceof ViewHolder_global) {
            // The global cell uses its list index directly, with no ad offset.
            holder.itemView.setPadding(mGabImage, mGabTop, mGabImage,0);
            final ThemeItem item = (ThemeItem)mRecyclerViewItems.get(position);
            ViewHolder_global holder_global = (ViewHolder_global)holder;
            ( (ViewHolder_global)holder ).mTextView.setText(item.title);
            // The heart's selected state mirrors item.like_ck, which is changed in place on the
            // shared ThemeItem.
            holder_global.heart_btn.setSelected(item.like_ck);
            holder_global.heart_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing "login_type" preference counts as logged out. The login selector
                    // then opens with request code 103; this cast needs mContext to be an
                    // Activity.
                    String login_id = (String) Pref.load(mContext, "login_type");
                    if (login_id == null) {
                        manager = new AccountManager();
                        manager.showLoginSelector((Activity) mContext, REQUEST_ACCOUNT_REFRESH);
                    }
                    else {
                        // Notifies the listener first, then flips the local flag and the heart
                        // state, so the UI updates without waiting for a server reply.
                        mIsendThemeListener.onLikeTheme(item);
                        item.like_ck = !item.like_ck;
                        ((ViewHolder_global) holder).heart_btn.setSelected(item.like_ck);
                        HeartAction.on(view).show();
                    }
                }
            });

            ( (ViewHolder_global)holder ).maker_name.setText(item.maker_nm);

            // Rebuilding the transforms on each bind means both constructors end up with the same
            // crop and corner options.
            requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
            Glide.with(mContext)
                    .load(item.thumbUrl)
                    .apply(requestOptions)
                    .placeholder(R.drawable.contents_empty)
                    .into(holder_global.mImageView);
            final int themePos = position;
            holder_global.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsendThemeListener.onSendTheme(mThemeItems, item, themePos);
                }
            });
        }
    }

    /**
     * Registers the ad layout's asset views with the NativeAdView once per inflated view, so
     * populateNativeAdView can get them back through the getters.
     */
    public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

        private NativeAdView adView;

        public NativeAdView getAdView() {
            return adView;
        }

        UnifiedNativeAdViewHolder(View view){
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

    /**
     * Copies the ad's headline, body and call-to-action into the registered views; the casts
     * assume those layout views are TextView and Button.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set other ad assets.
        TextView headlineView = (TextView)adView.getHeadlineView();
        TextView bodyTextView = (TextView)adView.getBodyView();
        Button callToActionButton = (Button)adView.getCallToActionView();
        headlineView.setText(nativeAd.getHeadline());
        bodyTextView.setText(nativeAd.getBody());
        callToActionButton.setText(nativeAd.getCallToAction());

        // The headline and mediaContent are guaranteed to be in every NativeAd.
        NativeAd.Image attributionImage = nativeAd.getIcon();
        // The icon view is hidden when the ad has no icon. Ad views are recycled, so a view hidden
        // for one ad must be shown again for the next.
        if(attributionImage == null){
            adView.getIconView().setVisibility(View.GONE);
        }else{
            ((ImageView) adView.getIconView()).setImageDrawable(attributionImage.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }
}
