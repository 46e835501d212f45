/*
 * Feeds a RecyclerView of collection rows, with one header slot first, from an array of
 * CollectionItem. Each row's page_showtype decides which parts of one shared row layout are shown,
 * how many grid columns its GridCustomAdapter gets, and which click targets are wired up. Rows of
 * type "LB" show only a banner image, fetched on a worker thread and applied on the UI thread.
 * Clicks write the collection name and type into static Analytics_new fields, then either ask the
 * hosting activity to switch to ThemeSearchFragment with a Bundle of search arguments, or open a
 * browser.
 */
package com.telredex.app.pts.main.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment.GridCustomAdapter;
import com.telredex.app.pts.main.fragment.ThemeSearchFragment;
import com.telredex.app.pts.main.view.GridHeightAutoView;
import com.telredex.app.pts.popup.CustomPopup;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FontHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.ServerRequestType;
import com.telredex.app.pts.util.ServerTypeNameMatcher;
import com.telredex.packet.pts.CollectionItem;

/**
 * Adapter position 0 is the header slot, so the item at adapter position p is mCollectionItem[p -
 * 1].
 */
public class CollectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String mServerType;
    /**
     * Row data in display order; it must not be null, because getItemCount and onBindViewHolder
     * read its length and elements directly.
     */
    private CollectionItem[] mCollectionItem;
    /**
     * Placed unchanged at position 0 through HeaderHolder; isHeader also treats a null value as
     * "no header".
     */
    private View mHeaderView;
    private LayoutInflater mInflater;
    /**
     * Must be a PhoneThemeShopMainActivity_new, because every navigating click handler casts it to
     * that type; it is also used for inflating, image loading, screen width and strings.
     */
    private Activity mContext;

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder to pick the
     * holder class.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public CollectionListAdapter(Activity context, View headerView, String serverType, CollectionItem[] collectionItems) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mHeaderView = headerView;
        mCollectionItem = collectionItems;
        mServerType = serverType;
    }

    /**
     * The header type always wraps the same mHeaderView object. Other types inflate a new row with
     * attachToRoot false, because RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderHolder(mHeaderView);
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_collections_list_layout, parent, false));
        }
    }

    /**
     * Holders are recycled, so each branch first resets every conditional view to a known
     * visibility before applying its type's settings; skipping a reset would let a previous row's
     * layout show through.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header view is supplied ready-made, so there is nothing to bind for it.
        if (isHeader(position)) {
            return;
        }

        if(holder == null) {
            return;
        }

        // Removes the header slot from the position; for example adapter position 1 binds
        // mCollectionItem[0], and position 3 binds index 2.
        final int pos = position - 1;
        CollectionItem collectionItem = mCollectionItem[pos];

        // Matched case-insensitively, so "lb" also takes the banner-only path, which hides every
        // other part of the row.
        if ("LB".equalsIgnoreCase(collectionItem.page_showtype)) {
            ((ViewHolder) holder).layoutHeaderContents.setVisibility(View.GONE);
            ((ViewHolder) holder).layoutMoreCollection.setVisibility(View.GONE);
            ((ViewHolder) holder).layoutOtherCollection.setVisibility(View.GONE);
            ((ViewHolder) holder).layoutOtherTag.setVisibility(View.GONE);
            ((ViewHolder) holder).layoutEtcContents.setVisibility(View.GONE);
            ((ViewHolder) holder).recyclerView.setVisibility(View.GONE);
            ((ViewHolder) holder).layoutTag.setVisibility(View.GONE);
            ((ViewHolder) holder).viewBanner.setVisibility(View.GONE);
            ((ViewHolder) holder).txtPostingTitle.setVisibility(View.GONE);

            // Captured as a final local so both the worker thread and the posted UI runnable refer
            // to this holder's banner view.
            final ImageView bannerImage = ((ViewHolder) holder).viewBanner;
            // The bitmap is fetched off the main thread, and the view is only touched inside
            // post(), which runs back on the UI thread. The holder may have been rebound to
            // another row by the time the post runs, so the view's tag is checked against the item first.
            bannerImage.setTag(collectionItem);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Only the first element's banner image is used, so an "LB" row needs at least
                    // one element in collectionElementItem.
                    final Bitmap bmp = ImageManager3.getInstance(mContext).getBitmap(collectionItem.collectionElementItem[0].banner_img_path);
                    // If no bitmap comes back nothing is posted, and the banner stays GONE as set
                    // above.
                    if (bmp != null) {
                        bannerImage.post(new Runnable() {
                            @Override
                            public void run() {
                                if (bannerImage.getTag() != collectionItem) {
                                    return;
                                }
                                // The cast requires the banner's parent to be a LinearLayout.
                                // Width is the full device width, and DisplayHelper derives the
                                // height from that width and the bitmap's own width and height.
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
                                params.width = DisplayHelper.getDeviceWidth(mContext);
                                params.height = DisplayHelper.getResizeHeight(params.width, bmp.getWidth(), bmp.getHeight());
                                bannerImage.setLayoutParams(params);
                                bannerImage.setImageBitmap(bmp);
                                bannerImage.setVisibility(View.VISIBLE);
                                // The click handler is attached only once the image is shown, so a
                                // banner that never loaded cannot be clicked.
                                bannerImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        goBannerLink(collectionItem);
                                    }
                                });
                            }

                        });
                    }
                }
            }).start();

        } else {
            ((ViewHolder) holder).layoutHeaderContents.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).layoutMoreCollection.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).layoutOtherCollection.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).layoutOtherTag.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).layoutEtcContents.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).recyclerView.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).layoutTag.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).viewBanner.setVisibility(View.GONE);
            ((ViewHolder) holder).viewBanner.setTag(null);
            ((ViewHolder) holder).layoutTag.setVisibility(View.VISIBLE);

            // The banner tag was cleared just above, so any banner post still pending from an
            // earlier "LB" bind of this holder fails its tag check. "PS" rows drop the header
            // contents and tags, and show the posting title and the more-collection link instead.
            if ("PS".equalsIgnoreCase(collectionItem.page_showtype)) {
                ((ViewHolder) holder).layoutHeaderContents.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutOtherCollection.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutOtherTag.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutEtcContents.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutMoreCollection.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).layoutTag.setVisibility(View.GONE);
                ((ViewHolder) holder).txtPostingTitle.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txtPostingTitle.setText(collectionItem.page_title);
            } else {
                ((ViewHolder) holder).layoutHeaderContents.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).layoutMoreCollection.setVisibility(View.GONE);
                ((ViewHolder) holder).txtPostingTitle.setVisibility(View.GONE);
                // Every non-"PS" type shows the header block and its two labels; each label hides
                // itself when its value is null or empty.
                setLabel1(((ViewHolder) holder).txtLabelType1, collectionItem.label1);
                setLabel2(((ViewHolder) holder).txtLabelType2, collectionItem.label2);
            }

            ((ViewHolder) holder).txtTitle.setText(collectionItem.page_title);
            // Despite the holder field's name, this is a GridHeightAutoView that uses grid calls
            // such as setNumColumns.
            GridHeightAutoView gridView = ((ViewHolder) holder).recyclerView;

            // "SB2", "SB4" and "PS" get two columns; every other type, including "TS3" and "TB3",
            // gets three. Both branches set the column width to the device width and create a new
            // GridCustomAdapter on every bind.
            if ("SB2".equalsIgnoreCase(collectionItem.page_showtype) || "SB4".equalsIgnoreCase(collectionItem.page_showtype) || "PS".equalsIgnoreCase(collectionItem.page_showtype)) {
                gridView.setColumnWidth(DisplayHelper.getDeviceWidth(mContext));
                gridView.setNumColumns(2);
                gridView.setAdapter(new GridCustomAdapter(mContext, collectionItem));
            } else {
                gridView.setColumnWidth(DisplayHelper.getDeviceWidth(mContext));
                gridView.setNumColumns(3);
                gridView.setAdapter(new GridCustomAdapter(mContext, collectionItem));
            }

            // Returning false consumes nothing, so touches still reach the grid's own handling.
            gridView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            // Picks the footer link by type: "SB2"/"SB4" show none, "TS3"/"TS6"/"TR3" show the etc
            // link, "TB3"/"TB6" show the other-tag link, and the rest show none.
            // layoutOtherCollection ends GONE in every branch. The row index is stored as an
            // Integer tag for tagMoreListener to read back.
            if ("SB2".equalsIgnoreCase(collectionItem.page_showtype) || "SB4".equalsIgnoreCase(collectionItem.page_showtype)) {
                ((ViewHolder) holder).layoutOtherCollection.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutOtherTag.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutEtcContents.setVisibility(View.GONE);
                ((ViewHolder) holder).txtEtc.setVisibility(View.GONE);
            } else if ("TS3".equalsIgnoreCase(collectionItem.page_showtype) || "TS6".equalsIgnoreCase(collectionItem.page_showtype) || "TR3".equalsIgnoreCase(collectionItem.page_showtype)) {
                ((ViewHolder) holder).layoutOtherCollection.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutOtherTag.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutEtcContents.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).layoutEtcContents.setTag(pos);
                ((ViewHolder) holder).layoutEtcContents.setOnClickListener(tagMoreListener);
            } else if ("TB3".equalsIgnoreCase(collectionItem.page_showtype) || "TB6".equalsIgnoreCase(collectionItem.page_showtype)) {
                ((ViewHolder) holder).layoutOtherCollection.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutOtherTag.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).layoutEtcContents.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutOtherTag.setTag(pos);
                ((ViewHolder) holder).layoutOtherTag.setOnClickListener(tagMoreListener);
            } else {
                ((ViewHolder) holder).layoutOtherCollection.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutOtherTag.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutEtcContents.setVisibility(View.GONE);
            }
            // Runs after the grid's new adapter and column count are set for this row.
            gridView.deferNotifyDataSetChanged();
            ((ViewHolder) holder).layoutMoreCollection.setTag(pos + "");
            ((ViewHolder) holder).layoutMoreCollection.setOnClickListener(new View.OnClickListener() {
                // Only visible for "PS" rows, since every other branch hides layoutMoreCollection.
                @Override
                public void onClick(View view) {
                    // These analytics comparisons use case-sensitive equals, unlike the
                    // equalsIgnoreCase checks used for layout; any type not listed gets an empty
                    // collection type.
                    final String pageShowType = collectionItem.page_showtype;
                    Analytics_new.LABEL_COLLECTION_NAME = collectionItem.page_title;
                    Analytics_new.LABEL_TYPE = "0";
                    if (pageShowType.equals("SB2") || pageShowType.equals("SB4")) {
                        Analytics_new.LABEL_COLLECTION_TYPE = "소배너";
                    } else if (pageShowType.equals("TS3") || pageShowType.equals("TS6") || pageShowType.equals("TR3")) {
                        Analytics_new.LABEL_COLLECTION_TYPE = "썸네일";
                    } else if (pageShowType.equals("TB3") || pageShowType.equals("TB6")) {
                        Analytics_new.LABEL_COLLECTION_TYPE = "태그배너";
                    } else if (pageShowType.equals("LB")) {
                        Analytics_new.LABEL_COLLECTION_TYPE = "띠배너";
                    } else if (pageShowType.equals("PS")) {
                        Analytics_new.LABEL_COLLECTION_TYPE = "포스팅";
                    } else {
                        Analytics_new.LABEL_COLLECTION_TYPE = "";
                    }
                    // Reads back the string tag set during bind, for example "4" becomes index 4;
                    // it is the same row that collectionItem refers to.
                    int position = Integer.parseInt(view.getTag().toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("SERVER_TYPE", mCollectionItem[position].servertype);
                    bundle.putString("COLLECTION_TYPE", mCollectionItem[position].page_showtype);
                    // Unlike tagMoreListener, this uses a fixed keyword string, two columns and
                    // click type 101.
                    bundle.putString("KEYWORD", "에디터 추천 콘텐츠");
                    bundle.putInt("COLUMN", 2);
                    bundle.putInt("COLLECTION_CLICK_TYPE", 101);
                    ((PhoneThemeShopMainActivity_new) mContext).changeFragment(ThemeSearchFragment.class, bundle);
                }
            });
        }

        // Only the last data row shows the bottom spacer; with 5 items that is pos 4, which is
        // adapter position 5.
        if (pos == mCollectionItem.length - 1) {
            ((ViewHolder) holder).viewBottomSpace.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).viewBottomSpace.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the etc and other-tag links of every row. It reads the row index from the clicked
     * view's tag, sets the analytics fields, then fills the Bundle according to which view was
     * clicked.
     */
    private View.OnClickListener tagMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the Integer pos set in onBindViewHolder; toString then parseInt turns it
            // back into an array index.
            int position = Integer.parseInt(view.getTag().toString());
            String pageShowType = mCollectionItem[position].page_showtype;
            Analytics_new.LABEL_COLLECTION_NAME = mCollectionItem[position].page_title;
            Analytics_new.LABEL_TYPE = "0";
            if (pageShowType.equals("SB2") || pageShowType.equals("SB4")) {
                Analytics_new.LABEL_COLLECTION_TYPE = "소배너";
            } else if (pageShowType.equals("TS3") || pageShowType.equals("TS6") || pageShowType.equals("TR3")) {
                Analytics_new.LABEL_COLLECTION_TYPE = "썸네일";
            } else if (pageShowType.equals("TB3") || pageShowType.equals("TB6")) {
                Analytics_new.LABEL_COLLECTION_TYPE = "태그배너";
            } else if (pageShowType.equals("LB")) {
                Analytics_new.LABEL_COLLECTION_TYPE = "띠배너";
            } else if (pageShowType.equals("PS")) {
                Analytics_new.LABEL_COLLECTION_TYPE = "포스팅";
            } else {
                Analytics_new.LABEL_COLLECTION_TYPE = "";
            }
            Bundle bundle = new Bundle();
            // An id that matches no case still navigates, with a Bundle that is empty.
            switch (view.getId()) {
                case R.id.layout_other_collections:
                    bundle.putString("SERVER_TYPE", mCollectionItem[position].servertype);
                    bundle.putString("COLLECTION_TYPE", mCollectionItem[position].page_showtype);
                    // The keyword is the theme name for the server type with every "kr" removed
                    // (not only a suffix; "abkrc" becomes "abc"), followed by a fixed suffix.
                    bundle.putString("KEYWORD", ServerTypeNameMatcher.getThemeName(mContext ,mCollectionItem[position].servertype.replace("kr", "")) + " 컬렉션");
                    bundle.putInt("COLUMN", 2);
                    bundle.putInt("COLLECTION_CLICK_TYPE", 101);
                    break;
                case R.id.layout_other_tag:
                    bundle.putString("SERVER_TYPE", mCollectionItem[position].servertype);
                    bundle.putString("COLLECTION_TYPE", mCollectionItem[position].page_showtype);
                    bundle.putString("KEYWORD", ServerTypeNameMatcher.getThemeName(mContext ,mCollectionItem[position].servertype.replace("kr","")) + " #태그");
                    // Tag searches use three columns, compared with two for the collections case.
                    bundle.putInt("COLUMN", 3);
                    bundle.putInt("COLLECTION_CLICK_TYPE", 101);
                    break;
                // The etc link searches by group instead: it passes group_title as the keyword,
                // group_idx under GROUP_IDEX, click type 102, and no COLUMN.
                case R.id.layout_etc:
                    bundle.putString("KEYWORD", mCollectionItem[position].group_title);
                    bundle.putString("SERVER_TYPE", mCollectionItem[position].servertype);
                    bundle.putString("GROUP_IDEX", mCollectionItem[position].group_idx);
                    bundle.putString("COLLECTION_TYPE", mCollectionItem[position].page_showtype);
                    bundle.putInt("COLLECTION_CLICK_TYPE", 102);
                    break;
            }
            ((PhoneThemeShopMainActivity_new) mContext).changeFragment(ThemeSearchFragment.class, bundle);
        }
    };

    @Override
    public int getItemCount() {
        // One extra slot is always counted for the header position, so 5 items give a count of 6.
        int itemCount = mCollectionItem.length + 1;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    /**
     * True only at position 0 and only when a header view was supplied.
     */
    public boolean isHeader(int position) {
        return mHeaderView != null && position == 0;
    }

    /**
     * Holds the caller-supplied header view and binds nothing.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the row layout's child views once per inflation so that binding does not repeat
     * findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView viewBanner;
        private TextView txtPostingTitle;
        private TextView txtTitle;
        private TextView txtEtc;
        private TextView txtLabelType1;
        private TextView txtLabelType2;
        private LinearLayout layoutTag;
        private RelativeLayout layoutOtherCollection;
        private RelativeLayout layoutOtherTag;
        private RelativeLayout layoutEtcContents;
        private RelativeLayout layoutHeaderContents;
        private LinearLayout layoutMoreCollection;
        private GridHeightAutoView recyclerView;
        private View viewBottomSpace;

        /**
         * Each cast must match the view type declared for that id in the row layout, or
         * construction throws ClassCastException.
         */
        public ViewHolder(View view) {
            super(view);
            txtTitle = (TextView) view.findViewById(R.id.txt_title);
            txtEtc = (TextView) view.findViewById(R.id.txt_etc);
            layoutTag = (LinearLayout) view.findViewById(R.id.layout_tag);
            recyclerView = (GridHeightAutoView) view.findViewById(R.id.grid_view);
            viewBanner = (ImageView) view.findViewById(R.id.img_banner);
            layoutHeaderContents = (RelativeLayout) view.findViewById(R.id.layout_header_contents);
            viewBottomSpace = view.findViewById(R.id.view_bottom_space);
            txtLabelType1 = (TextView) view.findViewById(R.id.txt_label1);
            txtLabelType2 = (TextView) view.findViewById(R.id.txt_label2);
            txtPostingTitle = (TextView) view.findViewById(R.id.txt_posting_title);
            layoutEtcContents = (RelativeLayout) view.findViewById(R.id.layout_etc);
            layoutOtherCollection = (RelativeLayout) view.findViewById(R.id.layout_other_collections);
            layoutOtherTag = (RelativeLayout) view.findViewById(R.id.layout_other_tag);
            layoutMoreCollection = (LinearLayout) view.findViewById(R.id.layout_more_collection);
        }
    }


    /**
     * Shows the first label as a theme name with a background color chosen by resource type, or
     * hides it when the value is missing.
     */
    private void setLabel1(TextView txtLabel, String type) {

        if (type == null || TextUtils.isEmpty(type)) {
            txtLabel.setVisibility(View.GONE);
            return;
        } else {
            // This local shadows the mServerType field. It removes every "kr" from the label value
            // before the name and resource type are looked up.
            String mServerType = type.replace("kr", "");
            txtLabel.setText(ServerTypeNameMatcher.getThemeName(mContext, mServerType));

            String resourceType = ServerRequestType.requestType(mServerType);

            // Two resource types share the green background. A type that matches none of these
            // keeps whatever background the view already had.
            if ("bg".equalsIgnoreCase(resourceType)) {
                txtLabel.setBackgroundResource(R.drawable.pts_lable_red);
            } else if ("kt30".equalsIgnoreCase(resourceType)) {
                txtLabel.setBackgroundResource(R.drawable.pts_lable_yellow);
            } else if ("dodol_launcher".equalsIgnoreCase(resourceType)) {
                txtLabel.setBackgroundResource(R.drawable.pts_lable_blue);
            } else if ("ptslocker".equalsIgnoreCase(resourceType)) {
                txtLabel.setBackgroundResource(R.drawable.pts_lable_green);
            } else if ("charge_lock".equalsIgnoreCase(resourceType)) {
                txtLabel.setBackgroundResource(R.drawable.pts_lable_green);
            } else if ("ptskeyboard".equalsIgnoreCase(resourceType)) {
                txtLabel.setBackgroundResource(R.drawable.pts_lable_violet);
            } else if ("pts_clock".equalsIgnoreCase(resourceType)) {
                txtLabel.setBackgroundResource(R.drawable.pts_lable_mint);
            } else if ("pts_stamp".equalsIgnoreCase(resourceType)) {
                txtLabel.setBackgroundResource(R.drawable.pts_lable_orange);
            }
            // Reached for every non-empty label, whether or not a color matched.
            txtLabel.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Shows the second label in upper case, styled as hot, new, event or a default; a null or
     * empty value hides it.
     */
    private void setLabel2(TextView txtLabel, String type) {

        if (type == null || TextUtils.isEmpty(type)) {
            txtLabel.setVisibility(View.GONE);
            return;
        } else {
            // The display text is upper-cased while the comparisons ignore case, so "hot" is shown
            // as "HOT" with the hot style.
            txtLabel.setText(type.toUpperCase());
            if ("HOT".equalsIgnoreCase(type)) {
                txtLabel.setTextColor(Color.parseColor("#f462f4"));
                txtLabel.setBackgroundResource(R.drawable.pts_lable2_hot);
            } else if ("NEW".equalsIgnoreCase(type)) {
                txtLabel.setTextColor(Color.parseColor("#32a0a8"));
                txtLabel.setBackgroundResource(R.drawable.pts_lable2_new);
            } else if ("이벤트".equalsIgnoreCase(type)) {
                txtLabel.setTextColor(Color.parseColor("#ac9508"));
                txtLabel.setBackgroundResource(R.drawable.pts_lable2_event);
            } else {
                // Fallback text color and background for any label value not matched above.
                txtLabel.setTextColor(Color.parseColor("#8497b0"));
                txtLabel.setBackgroundResource(R.drawable.pts_lable2_etc);
            }

            txtLabel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Two-button popup. Confirm opens a store page through a market: URI in the browser helper,
     * and cancel does nothing.
     */
    private void showMoveToDodolPopup() {
        CustomPopup.showPopup(mContext, CustomPopup.REQUEST_TWO_BTN_POPUP, mContext.getString(R.string.move_to_dodol), mContext.getString(R.string.not_support_apply_font), 0, new CustomPopup.OnCustomPopupListener() {
            @Override
            public void onConfirm(int requestCode) {
                BrowserUtil.openBrowser(mContext, "market://details?id=com.campmobile.launcher");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Called only from the banner click of "LB" rows. It sets the analytics fields, applies the
     * font gate, then acts on the first element's link type.
     */
    private void goBannerLink(CollectionItem collectionItem) {

        String pageShowType = collectionItem.page_showtype;
        // Unlike the other click handlers, this one does not set LABEL_TYPE, so it keeps whatever
        // value was last assigned.
        Analytics_new.LABEL_COLLECTION_NAME = collectionItem.page_title;
        if (pageShowType.equals("SB2") || pageShowType.equals("SB4")) {
            Analytics_new.LABEL_COLLECTION_TYPE = "소배너";
        } else if (pageShowType.equals("TS3") || pageShowType.equals("TS6") || pageShowType.equals("TR3")) {
            Analytics_new.LABEL_COLLECTION_TYPE = "썸네일";
        } else if (pageShowType.equals("TB3") || pageShowType.equals("TB6")) {
            Analytics_new.LABEL_COLLECTION_TYPE = "태그배너";
        } else if (pageShowType.equals("LB")) {
            Analytics_new.LABEL_COLLECTION_TYPE = "띠배너";
        } else if (pageShowType.equals("PS")) {
            Analytics_new.LABEL_COLLECTION_TYPE = "포스팅";
        } else {
            Analytics_new.LABEL_COLLECTION_TYPE = "";
        }

        // Every "kr" is removed from the server type before it is compared with "nfont".
        String targetPath = collectionItem.servertype.replace("kr","");
        // A font banner only continues when FontHelper allows a font change and the SDK is below
        // N; in every other case the popup is shown and the method returns.
        if ("nfont".equals(targetPath)) {
            if (!FontHelper.isPossibleFontChnage(mContext, null)) {
                showMoveToDodolPopup();
                return;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showMoveToDodolPopup();
                return;
            }
        }

        if ("TS3".equalsIgnoreCase(collectionItem.page_showtype) || "TS6".equalsIgnoreCase(collectionItem.page_showtype) || "TR3".equalsIgnoreCase(collectionItem.page_showtype)) {
            String serverType = collectionItem.servertype.replace("kr", "");
            String themeIdx = collectionItem.collectionElementItem[0].theme_idx;
        } else {
            // The link type and URL come from the first element only.
            String link_type = collectionItem.collectionElementItem[0].link_type;
            String link_url = collectionItem.collectionElementItem[0].link_url;

            // Matching is case-sensitive; any link type other than "IG" and "ET" does nothing.
            switch (link_type) {
                case "IG":
                    String strIdx = link_url.replace("pts://", "");
                    Bundle bundle = new Bundle();
                    // Types that are neither the tag/banner/posting set nor "SB2"/"SB4" open nothing.
                    if ("TB3".equalsIgnoreCase(collectionItem.page_showtype) || "TB6".equalsIgnoreCase(collectionItem.page_showtype) || "LB".equalsIgnoreCase(collectionItem.page_showtype) || "PS".equalsIgnoreCase(collectionItem.page_showtype)) {
                        bundle.putString("KEYWORD", collectionItem.page_title);
                        bundle.putString("SERVER_TYPE", collectionItem.collectionElementItem[0].servertype);
                        bundle.putString("GROUP_IDEX", strIdx);
                        bundle.putInt("COLLECTION_CLICK_TYPE", 102);
                        ((PhoneThemeShopMainActivity_new) mContext).changeFragment(ThemeSearchFragment.class, bundle);
                    } else if ("SB2".equalsIgnoreCase(collectionItem.page_showtype) || "SB4".equalsIgnoreCase(collectionItem.page_showtype)) {
                        bundle.putString("KEYWORD", collectionItem.collectionElementItem[0].banner_title);
                        bundle.putString("SERVER_TYPE", collectionItem.collectionElementItem[0].servertype);
                        bundle.putString("GROUP_IDEX", strIdx);
                        bundle.putString("COLLECTION_TYPE", collectionItem.page_showtype);
                        bundle.putInt("COLLECTION_CLICK_TYPE", 102);
                        ((PhoneThemeShopMainActivity_new) mContext).changeFragment(ThemeSearchFragment.class, bundle);
                    }
                    break;
                // The URL is passed to the browser unchanged.
                case "ET":
                    BrowserUtil.openBrowser(mContext, link_url);
                    break;
            }
        }
    }
}
