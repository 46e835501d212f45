/*
 * Shows the entries of a gift log response, one row per element of its gitem array. Each row shows
 * the name, date, image through ImageManager3, and log text. Entries whose gift_kind is "4" also
 * show a pin block with the pin, its date text and an underlined link that opens through
 * BrowserUtil. Rows reuse cached subviews through a ViewHolder kept in each inflated view's tag.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.packet.pts.AttendEventResponse;

public class GiftBoxListAdpater extends BaseAdapter {
    private Context mContext;
    private AttendEventResponse.ResponseGiftLogList mItem;
    private LayoutInflater mInflater;
    /**
     * Shared field that each getView overwrites before use, so it only refers to the holder of the
     * row bound last.
     */
    private ViewHolder holder = null;

    private class ViewHolder {
        TextView textItemName;
        TextView textItemDate;
        ImageView imageItemThumnail;
        TextView textItemPinNumber;
        TextView textItemInvalied;
        TextView textItemLinkSite;
        TextView textItemDesc;
        LinearLayout layoutItemCurture;
    }

    /**
     * The response object is kept, not copied, and getCount reads gitem from it, so both must be
     * non-null.
     */
    public GiftBoxListAdpater(Context context, AttendEventResponse.ResponseGiftLogList item) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mItem = item;
    }

    @Override
    public int getCount() {
        // One row per gitem element.
        return mItem.gitem.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the whole gitem array whatever the position is.
        return mItem.gitem;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if(view == null){

            holder = new ViewHolder();

            view = mInflater.inflate(R.layout.adapter_gift_box, parent, false);

            holder.textItemName = (TextView)view.findViewById(R.id.text_item_name);
            holder.textItemDate = (TextView)view.findViewById(R.id.text_item_date);
            holder.imageItemThumnail = (ImageView)view.findViewById(R.id.image_item_thumnail);
            holder.textItemPinNumber = (TextView)view.findViewById(R.id.text_pin_number);
            holder.textItemDesc = (TextView)view.findViewById(R.id.text_item_dsc);
            holder.layoutItemCurture = (LinearLayout)view.findViewById(R.id.layout_pin);
            holder.textItemInvalied = (TextView)view.findViewById(R.id.text_invailed);
            holder.textItemLinkSite = (TextView)view.findViewById(R.id.text_link);

            // The holder is stored in the tag so a recycled view skips the findViewById lookups.
            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }

        holder.textItemName.setText(mItem.gitem[i].name);
        holder.textItemDate.setText(mItem.gitem[i].wdate);

        ImageManager3 imageManager = ImageManager3.getInstance(mContext);

        imageManager.displayImage(mItem.gitem[i].img, holder.imageItemThumnail);

        holder.textItemDesc.setText(mItem.gitem[i].log);

        // gift_kind 4: 핀 번호와 링크 표시
        if(mItem.gitem[i].gift_kind.equalsIgnoreCase("4")){
            // gift_kind is compared to "4" without regard to case, and only those entries show the
            // pin block.
            holder.layoutItemCurture.setVisibility(View.VISIBLE);

            holder.textItemPinNumber.setText(mItem.gitem[i].pin);
            holder.textItemInvalied.setText(mItem.gitem[i].pin_wdate);

            String link = mItem.gitem[i].link;

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(link);
            // Underlines the whole link text, from index 0 to its length.
            spannableStringBuilder.setSpan(new UnderlineSpan(), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.textItemLinkSite.setText(spannableStringBuilder);
            // The tag keeps the link, so the click opens the link of the row bound last even after
            // the view is recycled.
            holder.textItemLinkSite.setTag(mItem.gitem[i].link);
            holder.textItemLinkSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BrowserUtil.openBrowser(mContext, view.getTag().toString());
                }
            });

        }else{
            // Hiding the block here keeps a recycled row from an earlier kind-4 entry from still
            // showing that entry's pin and link.
            holder.layoutItemCurture.setVisibility(View.GONE);
        }

        return view;
    }
}
