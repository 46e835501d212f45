/*
 * Shows an array of CategoryItem rows in a RecyclerView, optionally preceded by a caller-supplied
 * header view that occupies position 0. getItemCount, getItemViewType and onBindViewHolder each
 * shift by one when the header is present, so all three must agree on that offset. Each row shows
 * the item's name and count, shows a thumbnail only when the server type is "bg", and passes
 * clicks to the listener set through setOnCategoryListener. The last row gets a 50dp bottom
 * margin, which is cleared again when its holder is reused for another row.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.ICategoryClickListener;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.CategoryItem;

public class ThemeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped CategoryItem; the field is read at click time, so it can be set after
     * rows are bound.
     */
    private ICategoryClickListener iCategoryListener;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private Context mContext;
    /**
     * Backing array held by reference, so rows show whatever the caller's array holds when they
     * are bound.
     */
    private CategoryItem[] mCategoryItem;
    private LayoutInflater mInflater;
    /**
     * Compared against "bg" to choose whether thumbnails show; onBindViewHolder calls equals on
     * it, so it must not be null.
     */
    private String mServerType;
    /**
     * May be null; when set, this exact view instance is handed to the header holder.
     */
    private View mHeaderView;

    public void setOnCategoryListener(ICategoryClickListener iCategoryListener) {
        this.iCategoryListener = iCategoryListener;
    }

    public ThemeCategoryAdapter(Context c, CategoryItem[] categoryItem, String serverType, View headerView) {
        mContext = c;
        mCategoryItem = categoryItem;
        mServerType = serverType;
        mInflater = LayoutInflater.from(c);
        mHeaderView = headerView;
    }

    @Override
    public int getItemCount() {
        // With no header view the count is just the array length, and every position is a
        // category row.
        if (mHeaderView == null) {
            return mCategoryItem.length;
        }
        return mCategoryItem.length + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // Wraps the supplied header view rather than inflating one.
            return new HeaderHolder(mHeaderView);
        } else {
            // Passing parent without attaching lets the parent generate the row's layout params,
            // which onBindViewHolder later casts.
            return new ViewHolder(mInflater.inflate(R.layout.adapter_category_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders need no binding; only category rows are filled in.
        if (holder instanceof ViewHolder) {
            // When a header is set it takes position 0, so category rows map to index position - 1;
            // without a header, positions map directly to indexes.
            final int index = mHeaderView == null ? position : position - 1;
            // With a header and 3 items, positions 1, 2 and 3 map to indexes 0, 1 and 2.
            final CategoryItem item = mCategoryItem[index];
            if (mServerType.equals("bg")) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.categoryImage.setVisibility(View.VISIBLE);
                // Loads the item's thumbUrl into the row image through ImageManager3.
                ImageManager3.getInstance(mContext).displayImage(item.thumbUrl, viewHolder.categoryImage);
            } else {
                ((ViewHolder) holder).categoryImage.setVisibility(View.GONE);
            }
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.categoryTitle.setText(item.name);
            viewHolder.categoryCount.setText(String.valueOf(item.itemCount));
            if ("bg".equals(mServerType)) {
                // This is the same view as categoryImage, already loaded above, so it is only kept
                // visible for "bg".
                viewHolder.category_thumb.setVisibility(View.VISIBLE);
            } else {
                viewHolder.category_thumb.setVisibility(View.GONE);
            }
            // A fresh listener capturing this item is set on every bind, so a reused row never
            // reports the item it showed before.
            viewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iCategoryListener.onCategoryClicked(item);
                }
            });


            // The cast requires the RecyclerView to use a GridLayoutManager, whose LayoutParams
            // the inflation in onCreateViewHolder produced.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            // Reached only for the last category row.
            if (index == mCategoryItem.length - 1) {

                // Margins change only when they differ, because holders are reused: a holder that
                // showed the last row keeps 50dp until the else branch clears it for a middle row.
                if (layoutParams.bottomMargin == 0) {
                    layoutParams.setMargins(0, 0, 0, DisplayHelper.PxFromDp(mContext, 50));
                    viewHolder.itemView.setLayoutParams(layoutParams);
                }

            } else {
                if (layoutParams.bottomMargin > 0) {
                    layoutParams.setMargins(0, 0, 0, DisplayHelper.PxFromDp(mContext, 0));
                    viewHolder.itemView.setLayoutParams(layoutParams);
                }
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header type is returned for position 0 only when a header view is set.
        if (position == 0 && mHeaderView != null) return VIEW_TYPE_HEADER;
        return VIEW_TYPE_ITEM;
    }

    /**
     * Holds one row's views; categoryImage and category_thumb are looked up with the same id, so
     * both fields point at one ImageView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView categoryTitle;
        private TextView categoryCount;
        private ImageView categoryImage;
        private ImageView category_thumb;
        private RelativeLayout categoryLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryLayout = (RelativeLayout) itemView.findViewById(R.id.category_layout);
            categoryImage = (ImageView) itemView.findViewById(R.id.category_thumb);
            categoryTitle = (TextView) itemView.findViewById(R.id.category_title);
            categoryCount = (TextView) itemView.findViewById(R.id.category_count);
            category_thumb = (ImageView) itemView.findViewById(R.id.category_thumb);
        }
    }
    /**
     * Carries the header view and binds no data.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
