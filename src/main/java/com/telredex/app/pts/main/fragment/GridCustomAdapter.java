/*
 * Renders each element of one CollectionItem as a grid cell whose layout, image source, labels and
 * padding all depend on the collection's page_showtype code. getView builds a ViewHolder on first
 * inflation and sizes the cell once, through changeImageSize. It then rebinds text, visibility,
 * column padding and the image for every position. Clicks store the position in the clicked view's
 * tag and pass it to goBannerLink. goBannerLink records analytics labels and then either shows a
 * popup or routes the link through the hosting PhoneThemeShopMainActivity_new. The viewHolder
 * field is shared state: changeImageSize reads it, so it must be assigned before sizing runs.
 */
package com.telredex.app.pts.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FontHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.ServerRequestType;
import com.telredex.app.pts.util.ServerTypeNameMatcher;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.packet.pts.CollectionItem;

public class GridCustomAdapter extends BaseAdapter {

    /**
     * Held as an Activity rather than a plain Context because goBannerLink casts it to
     * PhoneThemeShopMainActivity_new and popups need an Activity.
     */
    private Activity mContext;
    private LayoutInflater mInflater;
    private CollectionItem mCollectionItem;

    private DisplayMetrics mDisplayMetrics;
    /**
     * Cell size in pixels from the most recent changeImageSize call; it is shared between the
     * image and its container.
     */
    private float mWidth, mHeight;
    /**
     * Pixel forms of the two dp defaults below: mGabTop pads the outer screen edges and mGabImage
     * is the gap between neighbouring cells. Both stay 0 until changeImageSize first runs.
     */
    private int mGabTop, mGabImage;
    /**
     * Set by getView on every call and also read inside changeImageSize, so the two must run in
     * that order.
     */
    private ViewHolder viewHolder;
    /**
     * Overwritten for each position before any read, so it carries no meaning between getView
     * calls.
     */
    private String imagePath = null;
    /**
     * Values are in dp; changeImageSize converts them with DisplayHelper.PxFromDp.
     */
    private float DEFAULT_MARGIN_TOP = 12.33f, DEFAULT_MARGIN_IMAGE_GAB = 6.67f;

    public GridCustomAdapter(Activity context, CollectionItem collectionItem) {
        mContext = context;
        mCollectionItem = collectionItem;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Item count is the element array length; a null array would throw here.
        return mCollectionItem.collectionElementItem.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Sizing runs only on inflation. Recycled views keep their size, which is consistent only
        // because page_showtype is fixed for one adapter.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.grid_item, null);

            viewHolder.rootLayout = (LinearLayout) convertView.findViewById(R.id.list_contents);
            viewHolder.layoutPostingContents = (RelativeLayout) convertView.findViewById(R.id.layout_posting_image_info);
            viewHolder.layoutPostingTag = (LinearLayout) convertView.findViewById(R.id.layout_posting_tag);
            viewHolder.txtPostingTitle = (TextView) convertView.findViewById(R.id.txt_posting_title);
            viewHolder.txtImageTitle = (TextView) convertView.findViewById(R.id.grid_item_text);
            viewHolder.txtTagTitle = (TextView) convertView.findViewById(R.id.txt_tag_title);
            viewHolder.imgThumnail = (FadeImageView) convertView.findViewById(R.id.grid_item_image);
            viewHolder.txtPostingLabel1 = (TextView) convertView.findViewById(R.id.txt_posting_label1);
            viewHolder.txtPostingLabel2 = (TextView) convertView.findViewById(R.id.txt_posting_label2);
            viewHolder.imgPostingView = (FadeImageView) convertView.findViewById(R.id.img_posting);
            viewHolder.postingBG = convertView.findViewById(R.id.posting_item_bg);
            viewHolder.thumbBG = convertView.findViewById(R.id.grid_item_bg);

            // PS cells use imgPostingView as both container and image. Every other type sizes the
            // thumbBG container around imgThumnail.
            if (!"PS".equalsIgnoreCase(mCollectionItem.page_showtype)) {
                changeImageSize(viewHolder.thumbBG, viewHolder.imgThumnail, viewHolder.txtImageTitle, mCollectionItem.page_showtype);
            } else {
                changeImageSize(viewHolder.imgPostingView, viewHolder.imgPostingView, viewHolder.txtImageTitle, mCollectionItem.page_showtype);
            }

            // The holder is kept in the view's tag so that recycled views skip the findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Visibility is reset in both branches because a recycled view may still carry the other
        // branch's state.
        if ("PS".equalsIgnoreCase(mCollectionItem.page_showtype)) {
            viewHolder.txtPostingTitle.setText(mCollectionItem.collectionElementItem[position].banner_title);
            setLabel1(viewHolder.txtPostingLabel1, mCollectionItem.collectionElementItem[position].label1);
            setLabel2(viewHolder.txtPostingLabel2, mCollectionItem.collectionElementItem[position].label2);
            viewHolder.layoutPostingContents.setVisibility(View.VISIBLE);
            viewHolder.imgPostingView.setVisibility(View.VISIBLE);
            viewHolder.imgThumnail.setVisibility(View.GONE);
        } else {
            viewHolder.layoutPostingContents.setVisibility(View.GONE);
            viewHolder.imgPostingView.setVisibility(View.GONE);
            viewHolder.imgThumnail.setVisibility(View.VISIBLE);
        }


        if ("TR3".equalsIgnoreCase(mCollectionItem.page_showtype)) {
            // For a non-null title, TextUtils.isEmpty is the deciding check. An empty title leaves
            // the view's visibility as it was.
            if (mCollectionItem.collectionElementItem[position].theme_title != null && !TextUtils.isEmpty(mCollectionItem.collectionElementItem[position].theme_title)) {
                viewHolder.txtImageTitle.setVisibility(View.VISIBLE);
                viewHolder.txtImageTitle.setText(mCollectionItem.collectionElementItem[position].theme_title);
                viewHolder.txtImageTitle.bringToFront();
            } else {
                viewHolder.txtImageTitle.setText("");
            }

            // The server type is compared after removing "kr", so "bgkr" and "bg" both hide the
            // title.
            if ("bg".equals(mCollectionItem.servertype.replace("kr", ""))) {
                viewHolder.txtImageTitle.setVisibility(View.GONE);
            }

            // Three-column padding: column 0 gets the left edge gap and column 2 gets the right
            // one. With mGabTop = 37, positions 0, 1 and 2 get left padding 37, 0 and 0, and right
            // padding 0, 0 and 37.
            if ((position % 3) == 0) {
                viewHolder.rootLayout.setPadding(mGabTop, 0, 0, 0);
            } else if ((position % 3) == 1) {
                viewHolder.rootLayout.setPadding(0, 0, 0, 0);
            } else {
                viewHolder.rootLayout.setPadding(0, 0, mGabTop, 0);
            }
        }

        if ("TB3".equalsIgnoreCase(mCollectionItem.page_showtype) ||
                "TB6".equalsIgnoreCase(mCollectionItem.page_showtype)) {

            viewHolder.txtTagTitle.setVisibility(View.VISIBLE);
            viewHolder.txtTagTitle.setText(mCollectionItem.collectionElementItem[position].banner_title);
            // txtcolor must be a colour string Color.parseColor accepts; otherwise the call throws
            // IllegalArgumentException.
            viewHolder.txtTagTitle.setTextColor(Color.parseColor(mCollectionItem.collectionElementItem[position].txtcolor));
            viewHolder.txtTagTitle.bringToFront();
            // The position is stored as a string tag, the same form the click listeners parse
            // back.
            viewHolder.txtTagTitle.setTag("" + position);
        } else {
            viewHolder.txtTagTitle.setVisibility(View.GONE);
        }

        FadeImageView imgView = viewHolder.imgThumnail;

        // Banner-style types load banner_img_path and every other type loads thumb_url. Padding
        // for SB and TB is set in the same block.
        if ("SB2".equalsIgnoreCase(mCollectionItem.page_showtype) || "SB4".equalsIgnoreCase(mCollectionItem.page_showtype) || "TB3".equalsIgnoreCase(mCollectionItem.page_showtype) || "TB6".equalsIgnoreCase(mCollectionItem.page_showtype) || "LB".equalsIgnoreCase(mCollectionItem.page_showtype) || "PS".equalsIgnoreCase(mCollectionItem.page_showtype)) {
            imagePath = mCollectionItem.collectionElementItem[position].banner_img_path;
            if ("SB2".equalsIgnoreCase(mCollectionItem.page_showtype) || "SB4".equalsIgnoreCase(mCollectionItem.page_showtype)) {
                // Two-column padding: the outer side gets mGabTop and the inner side gets half of
                // mGabImage. With mGabTop = 37 and mGabImage = 20, position 0 gets (37, 10) and
                // position 1 gets (10, 37).
                if ((position % 2) == 0) {
                    viewHolder.rootLayout.setPadding(mGabTop, 0, mGabImage / 2, 0);
                } else if ((position % 2) == 1) {
                    viewHolder.rootLayout.setPadding(mGabImage / 2, 0, mGabTop, 0);
                }
            }
            if ("TB3".equalsIgnoreCase(mCollectionItem.page_showtype) || "TB6".equalsIgnoreCase(mCollectionItem.page_showtype)) {
                if ((position % 3) == 0) {
                    viewHolder.rootLayout.setPadding(mGabTop, 0, 0, 0);
                } else if ((position % 3) == 1) {
                    viewHolder.rootLayout.setPadding(0, 0, 0, 0);
                } else if ((position % 3) == 2) {
                    viewHolder.rootLayout.setPadding(0, 0, mGabTop, 0);
                }
            }
        } else
            imagePath = mCollectionItem.collectionElementItem[position].thumb_url;

        // TS types reach the thumbnail branch above without padding, so their three-column padding
        // is applied here.
        if ("TS3".equalsIgnoreCase(mCollectionItem.page_showtype) || "TS6".equalsIgnoreCase(mCollectionItem.page_showtype)) {
            if ((position % 3) == 0)
                viewHolder.rootLayout.setPadding(mGabTop, 0, 0, 0);
            else if ((position % 3) == 1)
                viewHolder.rootLayout.setPadding(0, 0, 0, 0);
            else if ((position % 3) == 2)
                viewHolder.rootLayout.setPadding(0, 0, mGabTop, 0);
        }


        if ("PS".equalsIgnoreCase(mCollectionItem.page_showtype)) {

            // A null bgcolor leaves the recycled background unchanged. A non-null value must be
            // parseable or parseColor throws.
            if (mCollectionItem.collectionElementItem[position].bgcolor != null) {
                viewHolder.postingBG.setBackgroundColor(Color.parseColor(mCollectionItem.collectionElementItem[position].bgcolor));
            }

            // 양 옆에만 마진을 준다.
            if ((position % 2) == 0) {
                viewHolder.rootLayout.setPadding(mGabTop, 0, mGabImage / 2, 0);
            } else if ((position % 2) == 1) {
                viewHolder.rootLayout.setPadding(mGabImage / 2, 0, mGabTop, 0);
            }
            // PS loads into imgPostingView, which the earlier visibility block made visible.
            ImageManager3.getInstance(mContext).displayImageNodelay(imagePath, viewHolder.imgPostingView);

        } else {

            if (mCollectionItem.collectionElementItem[position].bgcolor != null) {
                viewHolder.thumbBG.setBackgroundColor(Color.parseColor(mCollectionItem.collectionElementItem[position].bgcolor));
            }
            ImageManager3.getInstance(mContext).displayImageNodelay(imagePath, imgView);
        }


        if ("PS".equalsIgnoreCase(mCollectionItem.page_showtype)) {
            // Both the description area and the image carry the position and open the same link.
            viewHolder.layoutPostingContents.setTag("" + position);
            viewHolder.layoutPostingContents.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // goBannerLink casts mContext to PhoneThemeShopMainActivity_new, so clicks do
                    // nothing when another Activity hosts the grid.
                    if (mContext instanceof PhoneThemeShopMainActivity_new) {
                        // The index is parsed from the tag set in this same getView pass, so a
                        // recycled view reports its current position.
                        int index = Integer.parseInt(v.getTag().toString());
                        goBannerLink(index);
                    }
                }
            });


            viewHolder.imgPostingView.setTag("" + position);
            viewHolder.imgPostingView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mContext instanceof PhoneThemeShopMainActivity_new) {
                        int index = Integer.parseInt(v.getTag().toString());
                        goBannerLink(index);
                    }
                }
            });

        } else {
            viewHolder.imgThumnail.setTag("" + position);
            viewHolder.imgThumnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mContext instanceof PhoneThemeShopMainActivity_new) {
                        int index = Integer.parseInt(v.getTag().toString());
                        goBannerLink(index);
                    }
                }
            });
        }


        return convertView;
    }

    private void setLabel1(TextView textView, String label){

        // The TextUtils.isEmpty check covers empty strings, so an empty label hides the view the
        // same way null does.
        if(label != null && !TextUtils.isEmpty(label)){
            // Removing "kr" lets, for example, "bgkr" match the same name and colour as "bg".
            label = label.replace("kr","");
            textView.setText(ServerTypeNameMatcher.getThemeName(mContext,label));
            // Colour is chosen from ServerRequestType.requestType of the stripped label. A type
            // matching no branch keeps whatever background the recycled view already had.
            String labelType = ServerRequestType.requestType(label);

            if ("bg".equalsIgnoreCase(labelType)) {
                textView.setBackgroundResource(R.drawable.pts_lable_red);
            } else if ("kt30".equalsIgnoreCase(labelType)) {
                textView.setBackgroundResource(R.drawable.pts_lable_yellow);
            } else if ("dodol_launcher".equalsIgnoreCase(labelType)) {
                textView.setBackgroundResource(R.drawable.pts_lable_blue);
            } else if ("ptslocker".equalsIgnoreCase(labelType) ||"charge_lock".equalsIgnoreCase(labelType)) {
                textView.setBackgroundResource(R.drawable.pts_lable_green);
            } else if ("ptskeyboard".equalsIgnoreCase(labelType)) {
                textView.setBackgroundResource(R.drawable.pts_lable_violet);
            } else if ("pts_clock".equalsIgnoreCase(labelType)) {
                textView.setBackgroundResource(R.drawable.pts_lable_mint);
            } else if ("pts_stamp".equalsIgnoreCase(labelType)) {
                textView.setBackgroundResource(R.drawable.pts_lable_orange);
            }

            textView.setVisibility(View.VISIBLE);

        }else{
            textView.setVisibility(View.GONE);
        }
    }

    private void setLabel2(TextView textView, String label){

        // Unlike setLabel1, the text is shown as given, only upper-cased.
        if(label != null && !TextUtils.isEmpty(label)){
            textView.setText(label.toUpperCase());
            // Matching ignores case, so "hot" and "Hot" both get the HOT colours. Any label not
            // listed falls back to the etc style.
            if ("HOT".equalsIgnoreCase(label)) {
                textView.setTextColor(Color.parseColor("#f462f4"));
                textView.setBackgroundResource(R.drawable.pts_lable2_hot);
            } else if ("NEW".equalsIgnoreCase(label)) {
                textView.setTextColor(Color.parseColor("#32a0a8"));
                textView.setBackgroundResource(R.drawable.pts_lable2_new);
            } else if ("이벤트".equalsIgnoreCase(label)) {
                textView.setTextColor(Color.parseColor("#ac9508"));
                textView.setBackgroundResource(R.drawable.pts_lable2_event);
            } else {
                textView.setTextColor(Color.parseColor("#8497b0"));
                textView.setBackgroundResource(R.drawable.pts_lable2_etc);
            }
            textView.setVisibility(View.VISIBLE);

        }else{
            // INVISIBLE rather than GONE keeps the label's layout space. The placeholder text and
            // HOT background give it the same size as a filled label.
            textView.setText("숨김");
            textView.setTextColor(Color.parseColor("#f462f4"));
            textView.setBackgroundResource(R.drawable.pts_lable2_hot);
            textView.setVisibility(View.INVISIBLE);
        }
    }


    private void showMoveToDodolPopup(){
        // Two-button popup; only the confirm button does anything, opening a market page through
        // BrowserUtil, while cancel just closes.
        CustomPopup.showPopup(mContext, CustomPopup.REQUEST_TWO_BTN_POPUP, mContext.getString(R.string.move_to_dodol), mContext.getString(R.string.not_support_apply_font), 0, new CustomPopup.OnCustomPopupListener() {
            @Override
            public void onConfirm( int id ) {
                BrowserUtil.openBrowser(mContext, "market://details?id=com.campmobile.launcher");
            }
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Takes the element index from a click tag. It updates analytics labels before any check, so
     * the labels change even when a popup stops navigation.
     */
    private void goBannerLink(int position) {

        String collection_type = mCollectionItem.page_showtype;
        Analytics_new.LABEL_COLLECTION_NAME = mCollectionItem.page_title;
        Analytics_new.LABEL_TYPE = "0";

        // These checks use case-sensitive equals, unlike getView's equalsIgnoreCase, so a
        // lowercase type code gets an empty collection type label.
        if (collection_type.equals("SB2") || collection_type.equals("SB4")) {
            Analytics_new.LABEL_COLLECTION_TYPE = "소배너";
        } else if (collection_type.equals("TS3") || collection_type.equals("TS6") || collection_type.equals("TR3")) {
            Analytics_new.LABEL_COLLECTION_TYPE = "썸네일";
        } else if (collection_type.equals("TB3") || collection_type.equals("TB6")) {
            Analytics_new.LABEL_COLLECTION_TYPE = "태그배너";
        } else if (collection_type.equals("LB")) {
            Analytics_new.LABEL_COLLECTION_TYPE = "띠배너";
        } else if (collection_type.equals("PS")) {
            Analytics_new.LABEL_COLLECTION_TYPE = "포스팅";
        } else
            Analytics_new.LABEL_COLLECTION_TYPE = "";

        // For nfont collections the link is followed only if FontHelper allows a font change and
        // the SDK is below N; otherwise the popup replaces navigation.
        if("nfont".equals(mCollectionItem.servertype.replace("kr",""))){
            if (!FontHelper.isPossibleFontChnage(mContext,null)) {
                showMoveToDodolPopup();
                return;
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showMoveToDodolPopup();
                    return;
                }
            }
        }

        if ("TS3".equalsIgnoreCase(mCollectionItem.page_showtype) || "TS6".equalsIgnoreCase(mCollectionItem.page_showtype)||"TR3".equalsIgnoreCase(mCollectionItem.page_showtype)) {
            String serverType = mCollectionItem.servertype.replace("kr", "");
            String selectedIndex = mCollectionItem.collectionElementItem[position].theme_idx;

        } else {
            String linkType = mCollectionItem.collectionElementItem[position].link_type;
            String linkUrl = mCollectionItem.collectionElementItem[position].link_url;
            Bundle bundle = null;
            // Switching on a String throws NullPointerException if link_type is null. Link types
            // not listed fall through and do nothing.
            switch (linkType) {
                case "TC":
                case "TP":
                case "TD":
                case "IL":
                case "OL":
                    ((PhoneThemeShopMainActivity_new) mContext).moveToFragmentUri(linkUrl);
                    break;
                case "ET":
                    BrowserUtil.openBrowser(mContext, linkUrl);
                    break;
                case "IG": //그룹 아이템 클릭 type.
                    String groupIdx = linkUrl.replace("pts://", "");
                    bundle = new Bundle();
                    bundle.putString("KEYWORD", mCollectionItem.collectionElementItem[position].banner_title);
                    bundle.putString("SERVER_TYPE", mCollectionItem.collectionElementItem[position].servertype);
                    bundle.putString("GROUP_IDEX", groupIdx);
                    // Search arguments come from the clicked element, not from the collection, so
                    // each element's own servertype is passed on.
                    bundle.putInt("COLLECTION_CLICK_TYPE", 102);
                    ((PhoneThemeShopMainActivity_new) mContext).changeFragment(ThemeSearchFragment.class, bundle);
                    break;
            }

        }
    }

    /**
     * Computes cell pixels from screen width and writes them to both image and container. Only the
     * listed type codes resize the image itself.
     */
    private void changeImageSize(View containerImage, ImageView image, TextView title, String imageType) {

        mGabTop = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_TOP);
        mGabImage = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_IMAGE_GAB);

        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        if ("TS3".equalsIgnoreCase(imageType) || "TS6".equalsIgnoreCase(imageType)) {
            // The width and gaps are ints, so the division truncates before the float assignment.
            // With widthPixels = 1080, mGabImage = 20 and mGabTop = 37, (1080 - 40 - 74) / 3 =
            // 322, giving a square 322 by 322 cell.
            mHeight = mWidth = (mDisplayMetrics.widthPixels - (mGabImage * 2) - (mGabTop * 2)) / 3;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.width = (int) mWidth;
            layoutParams.height = (int) mHeight;
            // One pixel of padding lets the image_border background show around the picture.
            image.setPadding(1, 1, 1, 1);
            image.setLayoutParams(layoutParams);
            image.setBackgroundResource(R.drawable.image_border);

        } else if ("TR3".equalsIgnoreCase(imageType)) {

            mWidth = (mDisplayMetrics.widthPixels - (mGabImage * 2) - (mGabTop * 2)) / 3;
            // The height is five thirds of the width in float arithmetic; a width of 322 gives
            // 536.67, cast to 536.
            mHeight = (mWidth / 3) * 5;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.width = (int) mWidth;
            layoutParams.height = (int) mHeight;
            image.setPadding(1, 1, 1, 1);
            image.setLayoutParams(layoutParams);
            image.setBackgroundResource(R.drawable.image_border);

            // Reads the title params through the viewHolder field rather than the title argument;
            // both refer to the same view when called from getView.
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) viewHolder.txtImageTitle.getLayoutParams();
            titleLayoutParams.width = (int) mWidth;
            title.setLayoutParams(titleLayoutParams);
        } else if ("SB2".equalsIgnoreCase(imageType) || "SB4".equalsIgnoreCase(imageType)) {
            // Two columns share one inner gap: (1080 - 74 - 20) / 2 = 493. The height then keeps a
            // 320:509 ratio: 493 * 320 / 509 = 309.9, cast to 309.
            mWidth = (mDisplayMetrics.widthPixels - (mGabTop * 2) - mGabImage) / 2;
            mHeight = mWidth * 320 / 509;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.width = (int) mWidth;
            layoutParams.height = (int) mHeight;
            image.setLayoutParams(layoutParams);
            image.setBackgroundResource(R.drawable.image_border);
        } else if ("TB3".equalsIgnoreCase(imageType) || "TB6".equalsIgnoreCase(imageType)) {
            mWidth = (mDisplayMetrics.widthPixels - (mGabImage * 2) - (mGabTop * 2)) / 3;
            // Three-column width as in TS3, with the same 320:509 banner ratio as SB.
            mHeight = mWidth * 320 / 509;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.width = (int) mWidth;
            layoutParams.height = (int) mHeight;
            image.setBackgroundResource(R.drawable.image_border);
            image.setPadding(1, 1, 1, 1);
            image.setLayoutParams(layoutParams);
        } else if ("PS".equalsIgnoreCase(imageType)) {
            // Same two-column width as SB, with a taller 580:509 ratio: 493 * 580 / 509 = 561.8,
            // cast to 561.
            mWidth = (mDisplayMetrics.widthPixels - (mGabTop  *2) - mGabImage) / 2;
            mHeight = mWidth * 580 / 509;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.width = (int) mWidth;
            layoutParams.height = (int) mHeight;
            image.setPadding(1, 1, 1, 1);
            image.setLayoutParams(layoutParams);
            image.setBackgroundResource(R.drawable.image_border);
        }

        // The container must already have RelativeLayout params, or this cast throws. For PS the
        // container is the image itself, so this repeats its size.
        RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) containerImage.getLayoutParams();
        containerLayoutParams.width = (int) mWidth;
        containerLayoutParams.height = (int) mHeight;
        containerImage.setLayoutParams(containerLayoutParams);

    }

    /**
     * Caches the cell's child views. Not every type uses every field; getView toggles visibility
     * to match the type.
     */
    private static class ViewHolder {
        public FadeImageView imgThumnail;
        public TextView txtImageTitle;
        public TextView txtTagTitle;
        public FadeImageView imgPostingView;
        public RelativeLayout layoutPostingContents; //포스팅 설명 영역 .
        public LinearLayout layoutPostingTag; //포스팅 태그 영역 .
        public TextView txtPostingTitle; //포스팅 타이틀
        public TextView txtPostingContentsTitle; //포스팅 설명
        public TextView txtPostingLabel1;
        public TextView txtPostingLabel2;
        public LinearLayout rootLayout;
        public View postingBG;
        public View thumbBG;
    }
}
