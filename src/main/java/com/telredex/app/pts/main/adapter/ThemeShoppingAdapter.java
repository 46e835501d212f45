/*
 * Displays shopping products as a two-column grid in a RecyclerView, optionally preceded by a
 * single header view that the caller supplies. When a header exists, every adapter position after
 * 0 is shifted down by one to index mThemeItems. Each product ViewHolder calls initUI while it is
 * built. That call sizes the thumbnail and stores the pixel gaps that onBindViewHolder later uses
 * as padding for the left or right column. A thumbnail click passes the product's purl to the
 * registered ThemeShoppingClickListener.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.viewhelper.FadeImageView;
import com.telredex.packet.pts.ThemeShoppingItem;

import java.text.DecimalFormat;

public class ThemeShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //ViewType
    private static final int VIEW_TYPE_HEADER1 = 0;
    /**
     * Only two view types are produced: the header at adapter position 0 when a header view
     * exists, and product cells at every other position.
     */
    private static final int VIEW_TYPE_ITEM = 3;

    /**
     * 부모 View를 위한 Click EventListener
     */
    public interface ThemeShoppingClickListener {
        void onThumbClicked(String link);
    }

    private ThemeShoppingItem[] mThemeItems;
    private ThemeShoppingClickListener mThemeShoppingClickListener;
    private MainFragmentManager mMainFragmentManager;
    private LayoutInflater mInflater;
    private DisplayMetrics mDisplayMetrics;

    private View mHeaderView;
    /**
     * Sizes in dp that initUI converts to pixels: mGabTop pads each cell's outer side and top, and
     * mGabImage pads the side facing the other column.
     */
    private float DEFAULT_MARGIN_TOP = 12.33f;
    private float DEFAULT_MARGIN_IMAGE_GAB = 6.67f;
    private int mGabTop;
    private int mGabImage;
    private float mHeight;
    private float mWidth;

    private Context mContext;

    public ThemeShoppingAdapter(Context context, ThemeShoppingItem[] items, View headerView) {
        mContext = context;
        mThemeItems = items;
        mHeaderView = headerView;
        mMainFragmentManager = new MainFragmentManager();
        mInflater = LayoutInflater.from(mContext);
    }

    public void setThemeShoppingClickListener(ThemeShoppingClickListener onThumbClickListener) {
        mThemeShoppingClickListener = onThumbClickListener;
    }

    /**
     * Multiplies dp by the screen density and truncates the result, so 10dp at density 2.75 gives
     * 27 pixels.
     */
    public int PxFromDp(float dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Gives the thumbnail half of the screen width less 36dp, and a height of 4.86/3 of that
     * width. For example, 1080 pixels with 36dp as 108 pixels gives (1080-108)/2 = 486 wide and
     * 486/3*4.86 ≈ 787 high.
     */
    public void initUI(ImageView img) {
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        img.setBackgroundResource(R.drawable.image_border);
        mGabTop = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_TOP);
        mGabImage = DisplayHelper.PxFromDp(mContext, DEFAULT_MARGIN_IMAGE_GAB);
        mWidth = (mDisplayMetrics.widthPixels - DisplayHelper.PxFromDp(mContext, 36f)) / 2;
        mHeight = mWidth / 3 * 4.86f;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) mWidth, (int) mHeight);
        params.setMargins(0, 0, 0, 0);
        // The inner gap ends up as 5.67dp, replacing the 6.67dp value computed above, and this
        // later value is what bind pads with.
        mGabImage = DisplayHelper.PxFromDp(mContext, 5.67f);
        img.setPadding(1, 1, 1, 1);
        img.setLayoutParams(params);


    }

    @Override
    public int getItemCount() {
        // The header adds one position, so 5 products and a header give 6.
        if (mThemeItems != null && mThemeItems.length != 0) {
            int itemCount = mThemeItems.length;
            if(mHeaderView != null) {
                itemCount++;
            }
            return itemCount;
        } else {
            // With no products, only the header is shown, if one exists.
            return mHeaderView != null ? 1 : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return VIEW_TYPE_HEADER1;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER1) {
            // The header holder wraps the single view passed to the constructor instead of
            // inflating one, and it appears only at position 0.
            return new HeaderHolder1(mHeaderView);
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.adapter_theme_shopping_item, parent, false));
        }
    }

    public boolean isHeader(int position) {
        return (mHeaderView != null && position == 0 ) ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            // The header's content belongs to the caller, so there is nothing to bind here.
            return;
        }

        if (mHeaderView != null) {
            // Converts the adapter position to an index into mThemeItems.
            position--;
        }

        if(holder instanceof ViewHolder) {
            // An even index is the left column, with the outer gap on the left and the inner gap
            // on the right; an odd index mirrors this. With a header, adapter position 3 gives
            // index 2, which is the left column.
            if(position % 2 == 0) {
                ((ViewHolder)holder).itemView.setPadding(mGabTop, mGabTop, mGabImage ,0);
            } else {
                ((ViewHolder)holder).itemView.setPadding(mGabImage, mGabTop, mGabTop,0);
            }
        }

        final ThemeShoppingItem item = mThemeItems[position];

        ViewHolder viewHolder = (ViewHolder)holder;

        viewHolder.mTxtMall.setText(item.site_name);

        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        // Unparsable price text stays 0. For example, "12900" becomes "12,900원", while null, "" or
        // "12,900" (which Integer.valueOf rejects) give "0원".
        int price = 0;
        if(item.price != null && item.price.length() > 0) {
            try {
                price = Integer.valueOf(item.price);
            } catch (Exception e) {
            }
        }

        String value = decimalFormat.format(price) + "원";
        Log.d("tag", "value " + value);
        viewHolder.mTxtPrice.setText(value);

        viewHolder.mTxtProduct.setText(item.pnm);

        ImageManager3.getInstance(mContext).displayImage(item.img, viewHolder.mImageView);

        viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so a listener set after binding still gets
                // clicks, and the captured item reports the purl of the product bound here.
                if (mThemeShoppingClickListener != null)
                    mThemeShoppingClickListener.onThumbClicked(item.purl);
            }
        });

    }

    /**
     * header viewholder
     */
    public static class HeaderHolder1 extends RecyclerView.ViewHolder {
        public HeaderHolder1(View v) {
            super(v);
        }
    }

    /**
     * An inner class, so its constructor can call the adapter's initUI for each new thumbnail.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private FadeImageView mImageView;
        private TextView mTxtMall;
        private TextView mTxtProduct;
        private TextView mTxtPrice;

        public ViewHolder(View v) {
            super(v);

            mImageView = (FadeImageView) v.findViewById(R.id.thumb);
            mTxtMall = (TextView)v.findViewById(R.id.txt_mall);
            mTxtProduct = (TextView)v.findViewById(R.id.txt_product);
            mTxtPrice = (TextView)v.findViewById(R.id.txt_price);
            initUI(mImageView);

        }
    }
}
