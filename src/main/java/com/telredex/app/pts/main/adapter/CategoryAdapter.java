/*
 * Binds an array of CategoryItem into list rows for an AdapterView, one row per element. Each row
 * shows either a banner or an icon entry with name and item count, plus an optional thumbnail.
 * getView reuses rows through a ViewHolder stored as the view's tag. A click on the icon area is
 * forwarded to the ICategoryClickListener set with setOnCategoryItemClick.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.ICategoryClickListener;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.CategoryItem;

public class CategoryAdapter extends BaseAdapter implements View.OnClickListener {

    private final int resource = R.layout.adapter_category_layout;
    private String mServerType;
    private View view;
    private ICategoryClickListener categoryClickListener;
    private LayoutInflater mInflater;
    private Context mContext;
    private CategoryItem[] categoryItems;

    public void setOnCategoryItemClick(ICategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

    public CategoryAdapter(Context context, CategoryItem[] categoryItems) {
        this.mContext = context;
        this.categoryItems = categoryItems;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the list shows no rows.
        if (categoryItems == null) {
            return 0;
        }

        return categoryItems.length;
    }

    @Override
    public Object getItem(int position) {
        return categoryItems[position];
    }

    @Override
    public long getItemId(int position) {
        // Row ids come straight from each item's id, so duplicate ids in the array give duplicate
        // row ids.
        return categoryItems[position].id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its children looked up once; a recycled row takes its holder
        // from the tag, so anything not set again below keeps the previous item's state.
        if (convertView == null) {
            view = mInflater.inflate(resource, null);
            holder = new ViewHolder();
            holder.categoryLayout = (RelativeLayout) view.findViewById(R.id.category_layout);
            holder.typeBanner = (ImageView) view.findViewById(R.id.type_banner);
            holder.categoryTitle = (TextView) view.findViewById(R.id.category_title);
            holder.categoryCount = (TextView) view.findViewById(R.id.category_count);
            holder.thumb = (ImageView) view.findViewById(R.id.category_thumb);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        // A null element still gets a row: the binding block is skipped and a click passes null to
        // the listener.
        final CategoryItem cateItem = categoryItems[position];

        holder.categoryItem = cateItem;

        if (cateItem != null) {
            // The type string is compared exactly as "banner" (or the older "bannner"); a banner
            // without a thumbUrl gets neither branch, so visibilities stay from any recycled row.
            if ((cateItem.categoryType.equals("banner") || cateItem.categoryType.equals("bannner")) && cateItem.thumbUrl != null) {
                holder.typeBanner.setVisibility(View.VISIBLE);
                holder.categoryLayout.setVisibility(View.GONE);

            } else if (cateItem.categoryType.equals("icon")) {
                holder.typeBanner.setVisibility(View.GONE);
                holder.categoryLayout.setVisibility(View.VISIBLE);
                holder.categoryTitle.setText(cateItem.name);
                // Concatenating with an empty string turns the count into text for setText.
                holder.categoryCount.setText(""+cateItem.itemCount);
            }
            // The URL needs more than four characters: "a.png" (5) is loaded, while "x.jp" (4) or
            // a null URL hides the thumbnail.
            if(cateItem.thumbUrl != null && cateItem.thumbUrl.length() > 4) {
                holder.thumb.setVisibility(View.VISIBLE);
                ImageManager3.getInstance(mContext).displayImage(cateItem.thumbUrl, holder.thumb);
            } else  {
                holder.thumb.setVisibility(View.GONE);
            }
        }

        // Set again on every bind so the click carries this row's item; setOnCategoryItemClick
        // must be called before the first click, as the listener is invoked without a null check.
        holder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryClickListener.onCategoryClicked(cateItem);
            }
        });
        return view;
    }

    private final class ViewHolder {
        private CategoryItem categoryItem;
        private ImageView typeBanner;
        private TextView categoryTitle;
        private TextView categoryCount;
        private ImageView thumb;
        private RelativeLayout categoryLayout;
    }

    @Override
    public void onClick(View v) {

    }
}
