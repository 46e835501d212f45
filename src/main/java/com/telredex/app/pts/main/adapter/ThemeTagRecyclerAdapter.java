/*
 * Displays collection banners in a RecyclerView grid of three columns when totalLine is 3, and two
 * otherwise. Each ViewHolder constructor sizes its image from the first banner's banner_type. That
 * step also fills the gap fields that onBindViewHolder reads to pad each cell by column. Binding
 * switches each cell between a "posting" layout (a separate image, a title and two labels) and a
 * plain thumbnail, and "tag" banners also show a colored title. A click on an image or on the
 * posting text reports the banner to the ISendBannerListener. When the context is
 * PhoneThemeShopMainActivity_new, the click also follows the banner's link, either in a browser or
 * through ThemeSearchFragment.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment.ThemeSearchFragment;
import com.telredex.app.pts.main.interfaces.ISendBannerListener;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.ServerRequestType;
import com.telredex.app.pts.util.ServerTypeNameMatcher;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.packet.pts.CollectionBannerItem;

public class ThemeTagRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //ViewType
    private static final int VIEW_TYPE_ITEM = 3;

    private CollectionBannerItem[] mThemeItems;
    private ISendBannerListener mIsendThemeListener;

    private DisplayMetrics mDisplayMetrics;
    private String mServerType;
    //설정...
    private float DEFAULT_MARGIN_TOP = 12.33f;
    private float DEFAULT_MARGIN_IMAGE_GAB = 6.67f;
    private int mGabTop;
    private int mGabImage;
    private float mWidth;
    private float mHeight;
    private boolean is3Array = false;
    private int mColumn;
    private boolean isPostingData = false;

    private Context mContext;
    private LayoutInflater mInflater;

    public ThemeTagRecyclerAdapter(Context context, CollectionBannerItem[] items, int totalLine) {
        mContext = context;
        mThemeItems = items;

        // Only totalLine 3 selects three columns; 2 and any other value leave is3Array false, so
        // the grid uses two columns.
        if (totalLine == 2) {
            is3Array = false;
        } else if (totalLine == 3) {
            is3Array = true;
        }

        mInflater = LayoutInflater.from(mContext);
    }

    public void setISendBannerListener(ISendBannerListener isendbannerlistener) {
        mIsendThemeListener = isendbannerlistener;
    }

    /**
     * Chooses an image size from the column mode and the first banner's type, not from the banner
     * in this cell, so every cell shares one size. It also recomputes mGabTop and mGabImage, which
     * onBindViewHolder uses as padding.
     */
    public void initUI(ImageView img) {
        RelativeLayout.LayoutParams params = null;
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        img.setBackgroundResource(R.drawable.image_border);
        mGabTop = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_TOP);
        mGabImage = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_IMAGE_GAB);
        // Index 0 exists here because holders are created only while getItemCount is positive,
        // which needs a non-empty array.
        mServerType = mThemeItems[0].servertype;
        String bannerType = mThemeItems[0].banner_type;
        if (is3Array) {
            if("small".equalsIgnoreCase(bannerType)) {
                // Width is a float third of the screen after two inner and two outer gaps. With
                // 1080 pixels, mGabTop 36 and mGabImage 20: (1080-40-72)/3f ≈ 322.67 wide, and
                // 322.67/33*23 ≈ 224 high.
                mWidth = (mDisplayMetrics.widthPixels - mGabImage * 2 - mGabTop * 2) / 3f;
                mHeight = mWidth / 33 * 23;
                params = new RelativeLayout.LayoutParams((int) mWidth, (int) mHeight);
                params.setMargins(0, 0, 0, 0);
            } else if("tag".equalsIgnoreCase(bannerType)) {
                // The division here is on ints, so the same numbers give 322. The height is then
                // 322*320/509 ≈ 202.
                mWidth = (mDisplayMetrics.widthPixels - mGabImage * 2 - mGabTop * 2) / 3;
                mHeight = mWidth * 320 / 509;
                params = new RelativeLayout.LayoutParams((int) mWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                params.width = (int) mWidth;
                params.height = (int) mHeight;
                img.setBackgroundResource(R.drawable.image_border);
            }
        } else {
            if("posting".equalsIgnoreCase(bannerType)) {
                // Half the width after both outer gaps and one inner gap. With 1080, 36 and 20:
                // (1080-72-20)/2 = 494 wide, and 494*580/509 ≈ 562 high.
                mWidth = (mDisplayMetrics.widthPixels - mGabTop * 2 - mGabImage) / 2;
                mHeight = mWidth * 580 / 509;
                params = new RelativeLayout.LayoutParams((int) mWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                params.width = (int) mWidth;
                params.height = (int) mHeight;
                img.setBackgroundResource(R.drawable.image_border);
            } else if("small".equalsIgnoreCase(bannerType)) {

                // Same width as the posting case, but with the shorter 320/509 height: 494 wide
                // gives about 310 high.
                mWidth = (mDisplayMetrics.widthPixels - mGabTop * 2 - mGabImage) / 2;
                mHeight = mWidth * 320 / 509;
                params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                params.width = (int) mWidth;
                params.height = (int) mHeight;
                img.setBackgroundResource(R.drawable.image_border);


            } else {
                // Any other type in two-column mode is sized as a third of the width, the same way
                // as the tag branch.
                mWidth = (mDisplayMetrics.widthPixels - mGabImage * 2 - mGabTop * 2) / 3;
                mHeight = mWidth * 320 / 509;
                params = new RelativeLayout.LayoutParams((int) mWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                params.width = (int) mWidth;
                params.height = (int) mHeight;
                img.setBackgroundResource(R.drawable.image_border);
            }
        }
        img.setPadding(1, 1, 1, 1);
        // If is3Array is set and the type is neither "small" nor "tag", params stays null here
        // and the image keeps the layout params from its layout.
        if (params != null) {
            img.setLayoutParams(params);
        }
    }

    /**
     * Repeats the two-column posting size but builds LinearLayout params. It ignores is3Array, so
     * posting images are half-width in either column mode.
     */
    public void initPostingUI(ImageView img) {
        LinearLayout.LayoutParams params = null;
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        mGabTop = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_TOP);
        mGabImage = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_IMAGE_GAB);
        mWidth = (mDisplayMetrics.widthPixels - mGabTop * 2 - mGabImage) / 2;
        mHeight = mWidth * 580 / 509;

        params = new LinearLayout.LayoutParams((int) mWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        params.width = (int) mWidth;
        params.height = (int) mHeight;
        img.setPadding(1, 1, 1, 1);
        img.setLayoutParams(params);
        img.setBackgroundResource(R.drawable.image_border);
    }

    public void initText(TextView view) {
        // Shows the thumbnail title only in three-column mode; onBindViewHolder sets it again for
        // each banner from its type.
        if (is3Array) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives 0, so no holder is built and initUI never reads mThemeItems[0].
        if (mThemeItems != null && mThemeItems.length != 0) {
            int itemCount = mThemeItems.length;
            return itemCount;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type; the layout differences between banners are handled by visibility in
        // onBindViewHolder.
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.adapter_tag_theme_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            if (is3Array) {
                // position % 3 picks the column: the left cell gets the outer gap on its left, the
                // right cell gets it on its right, and the middle cell has no side padding.
                int index = position % 3;

                if (index == 0) {
                    ((ViewHolder) holder).mRootView.setPadding(mGabTop, mGabImage, 0, 0);
                } else if (index == 1) {
                    ((ViewHolder) holder).mRootView.setPadding(0, mGabImage, 0, 0);
                } else {
                    ((ViewHolder) holder).mRootView.setPadding(0, mGabImage, mGabTop, 0);
                }

            } else {
                ViewHolder vHolder = (ViewHolder) holder;
                // The cast needs the root view's layout params to be LinearLayout params; they are
                // set back unchanged after the padding changes.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vHolder.mRootView.getLayoutParams();

                // Even positions are the left column. With mGabTop 36 and mGabImage 20, the left
                // cell pads 36 on the left, 18 on top and 10 on the right, giving a 20-pixel gap
                // between the two columns.
                if (position % 2 == 0) {
                    vHolder.mRootView.setPadding(mGabTop, mGabTop / 2, mGabImage / 2, 0);
                } else {
                    vHolder.mRootView.setPadding(mGabImage / 2, mGabTop / 2, mGabTop, 0);
                }

                vHolder.mRootView.setLayoutParams(params);
            }

            final CollectionBannerItem item = mThemeItems[position];

            // For tag banners, txtcolor must be a string that Color.parseColor accepts, such as
            // "#ffffff".
            if ("tag".equalsIgnoreCase(item.banner_type)) {
                ViewHolder subViewHolder = (ViewHolder) holder;
                subViewHolder.mTextView.setText(item.banner_title);
                subViewHolder.mTextView.setVisibility(View.VISIBLE);
                subViewHolder.mTextView.setTextColor(Color.parseColor(item.txtcolor));
            } else {
                ((ViewHolder) holder).mTextView.setVisibility(View.GONE);
            }

            if ("posting".equalsIgnoreCase(item.banner_type)) {
                // Posting banners load into their own image view, and the position is stored as a
                // string tag so the click handler can read it back.
                ImageManager3.getInstance(mContext).displayImage(item.banner_img_path, ((ViewHolder) holder).mPostingImage);
                ((ViewHolder) holder).mPostingImage.setTag("" + position);
                //포스팅이미지 클릭시
                ((ViewHolder) holder).mPostingImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag and the captured position hold the same value, so the listener
                        // receives the whole array, this banner and its index.
                        int currentPosition = Integer.parseInt(view.getTag().toString());
                        if (mIsendThemeListener != null) {
                            mIsendThemeListener.onSendTheme(mThemeItems, mThemeItems[position], currentPosition);
                        }
                        // The link is followed only inside PhoneThemeShopMainActivity_new, because
                        // goBannerLink casts the context to it for group links.
                        if (mContext instanceof PhoneThemeShopMainActivity_new) {
                            goBannerLink(currentPosition);
                        }
                    }
                });

                //포스팅이미지 아래 텍스트 클릭시
                ((ViewHolder) holder).mPositingContents.setTag("" + position);
                ((ViewHolder) holder).mPositingContents.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int currentPosition = Integer.parseInt(view.getTag().toString());
                        if (mIsendThemeListener != null) {
                            mIsendThemeListener.onSendTheme(mThemeItems, mThemeItems[position], currentPosition);
                        }
                        if (mContext instanceof PhoneThemeShopMainActivity_new) {
                            goBannerLink(currentPosition);
                        }
                    }
                });

            } else {
                // Every non-posting banner uses the plain thumbnail view, with the same click
                // handling as the posting image.
                ImageManager3.getInstance(mContext).displayImage(item.banner_img_path, ((ViewHolder) holder).mImageView);
                ((ViewHolder) holder).mImageView.setTag("" + position);
                ((ViewHolder) holder).mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int currentPosition = Integer.parseInt(view.getTag().toString());
                        if (mIsendThemeListener != null) {
                            mIsendThemeListener.onSendTheme(mThemeItems, mThemeItems[position], currentPosition);
                        }
                        if (mContext instanceof PhoneThemeShopMainActivity_new) {
                            goBannerLink(currentPosition);
                        }
                    }
                });
            }

            // 포스팅 데이터는 기존 view와 변경된 텍스트 view가 따로 노출.
            if ("posting".equalsIgnoreCase(item.banner_type)) {
                ((ViewHolder) holder).mPositingContents.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mPositingTitle.setText(item.banner_title);
                ((ViewHolder) holder).mPositingTitle.setVisibility(View.VISIBLE);
                // Each label is hidden when its text is null or empty, and is otherwise styled by
                // its own method.
                setLabel1(((ViewHolder) holder).mTextLabel1, item.label1);
                setLabel2(((ViewHolder) holder).mTextLabel2, item.label2);
                ((ViewHolder) holder).mPostingImage.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mImageView.setVisibility(View.GONE);
                ((ViewHolder) holder).mLayoutCollections.setVisibility(View.GONE);
                ((ViewHolder) holder).mPositingTitle.bringToFront();
            } else {
                ((ViewHolder) holder).mPositingContents.setVisibility(View.GONE);
                ((ViewHolder) holder).mPostingImage.setVisibility(View.GONE);
                ((ViewHolder) holder).mImageView.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mLayoutCollections.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * An inner class, so its constructor can read mThemeItems and call initUI, initPostingUI and
     * initText.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRootView;
        private FadeImageView mImageView;
        private TextView mTextView;
        private LinearLayout mPositingContents;
        private LinearLayout mTagContents;
        private TextView mPositingTitle;
        private TextView mTextLabel1;
        private TextView mTextLabel2;
        private FadeImageView mPostingImage;
        private LinearLayout mLayoutCollections;

        public ViewHolder(View v) {
            super(v);

            mRootView = (RelativeLayout) v.findViewById(R.id.rootView);
            mImageView = (FadeImageView) v.findViewById(R.id.thumb);
            mTextView = (TextView) v.findViewById(R.id.thumb_text);
            mPositingContents = (LinearLayout) v.findViewById(R.id.posting_contents);
            mTagContents = (LinearLayout) v.findViewById(R.id.tag_contents);
            mPositingTitle = (TextView) v.findViewById(R.id.txt_posting_title);
            mTextLabel1 = (TextView) v.findViewById(R.id.txt_label1);
            mTextLabel2 = (TextView) v.findViewById(R.id.txt_label2);

            mPostingImage = (FadeImageView) v.findViewById(R.id.posting_thum);
            mLayoutCollections = (LinearLayout) v.findViewById(R.id.thumb_layout);

            // The first banner's type decides which image gets sized for every holder, whatever
            // type the holder is later bound to.
            if ("posting".equalsIgnoreCase(mThemeItems[0].banner_type)) {
                initPostingUI(mPostingImage);
            } else {
                initUI(mImageView);
            }

            initText(mTextView);

        }
    }

    /**
     * Removes every "kr" from the text, shows the theme name that ServerTypeNameMatcher returns,
     * and colors the background by the request type that ServerRequestType returns.
     */
    private void setLabel1(TextView view, String txt) {

        if (txt == null || TextUtils.isEmpty(txt)) {
            view.setVisibility(View.GONE);
            return;
        }

        String removeKR = txt.replace("kr", "");
        view.setText(ServerTypeNameMatcher.getThemeName(mContext, removeKR));

        String requestType = ServerRequestType.requestType(removeKR);

        // A request type matching none of these keeps whatever background the view already had.
        if ("bg".equalsIgnoreCase(requestType)) {
            view.setBackgroundResource(R.drawable.pts_lable_red);
        } else if ("kt30".equalsIgnoreCase(requestType)) {
            view.setBackgroundResource(R.drawable.pts_lable_yellow);
        } else if ("dodol_launcher".equalsIgnoreCase(requestType)) {
            view.setBackgroundResource(R.drawable.pts_lable_blue);
        } else if ("ptslocker".equalsIgnoreCase(requestType) || "charge_lock".equalsIgnoreCase(requestType)) {
            view.setBackgroundResource(R.drawable.pts_lable_green);
        } else if ("ptskeyboard".equalsIgnoreCase(requestType)) {
            view.setBackgroundResource(R.drawable.pts_lable_violet);
        } else if ("pts_clock".equalsIgnoreCase(requestType)) {
            view.setBackgroundResource(R.drawable.pts_lable_mint);
        } else if ("pts_stamp".equalsIgnoreCase(requestType)) {
            view.setBackgroundResource(R.drawable.pts_lable_orange);
        }

        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the text upper-cased, matched case-insensitively, so "hot" displays "HOT" with the
     * pink style; unmatched text gets the gray style.
     */
    private void setLabel2(TextView view, String txt) {

        if (txt == null || TextUtils.isEmpty(txt)) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setText(txt.toUpperCase());

        if ("HOT".equalsIgnoreCase(txt)) {
            view.setTextColor(Color.parseColor("#f462f4"));
            view.setBackgroundResource(R.drawable.pts_lable2_hot);
        } else if ("NEW".equalsIgnoreCase(txt)) {
            view.setTextColor(Color.parseColor("#32a0a8"));
            view.setBackgroundResource(R.drawable.pts_lable2_new);
        } else if ("이벤트".equalsIgnoreCase(txt)) {
            view.setTextColor(Color.parseColor("#ac9508"));
            view.setBackgroundResource(R.drawable.pts_lable2_event);
        } else {
            view.setTextColor(Color.parseColor("#8497b0"));
            view.setBackgroundResource(R.drawable.pts_lable2_etc);
        }

        view.setVisibility(View.VISIBLE);
    }

    /**
     * Only the "ET" and "IG" link types act; any other type does nothing.
     */
    private void goBannerLink(int position) {
        String linkType = mThemeItems[position].link_type;
        String linkUrl = mThemeItems[position].link_url;
        switch (linkType) {
            case "ET":
                //외부 문자열 링크. 브라우저 오픈.
                BrowserUtil.openBrowser(mContext, linkUrl);
                break;
            case "IG":
                //내부 콜렉션(그룹) 링크.
                String tid = linkUrl.replace("pts://", "");
                Bundle bundle = new Bundle();
                bundle.putString("KEYWORD", mThemeItems[position].banner_title);
                bundle.putString("SERVER_TYPE", mThemeItems[position].servertype);
                bundle.putString("GROUP_IDEX", tid);
                bundle.putInt("COLLECTION_CLICK_TYPE", 102);
                ((PhoneThemeShopMainActivity_new) mContext).changeFragment(ThemeSearchFragment.class, bundle);
                break;
        }
    }
}
