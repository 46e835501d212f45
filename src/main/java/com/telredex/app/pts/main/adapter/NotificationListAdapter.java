/*
 * Binds notification items to rows of a RecyclerView, leaving the data source and click handling
 * to a subclass through getItem and onClickListItem. Each row shows the sender's profile image and
 * a line with the bold sender name followed by a type suffix. It also shows a time text derived
 * from the creation time and, for "LIKE" notifications, a theme thumbnail. Every binding sets each
 * view explicitly, because row holders are recycled and would otherwise keep the previous item's
 * state.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.StringUtils;
import com.telredex.packet.pts.NotificationListItem;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    public NotificationListAdapter(Context context) {
        mContext = context;
    }

    /**
     * One layout serves every view type, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification_list_item, parent, false);
        return new NotificationItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any other holder type, or a null item from getItem, leaves the row as it was.
        if (holder == null || !(holder instanceof NotificationItemHolder)) {
            return;
        }

        final NotificationListItem item = getItem(position);
        if (item == null) {
            return;
        }

        final NotificationItemHolder notiHolder = (NotificationItemHolder) holder;

        // A flag of 1 gives a white background; any other value gives the light gray color.
        notiHolder.mLayoutItem.setBackgroundColor(item.flag == 1 ? Color.WHITE : Color.parseColor("#f7f7f9"));
        notiHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListItem(item);
            }
        });

        // The formatter uses the device's default time zone, and the formatted string is what
        // getTalkDate receives and converts into the shown text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date mDate = new Date(item.createdAt);

        String strDate = format.format(mDate);

        notiHolder.mTxtTime.setText(StringUtils.getTalkDate(mContext, strDate));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(item.sendName);
        builder.append(item.pushTypeSuffix);

        // Bold covers only the sender name: for sendName "abc" and any suffix, characters 0 to 3
        // are bold and the suffix stays normal; sendName must be non-null for its length.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, item.sendName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        notiHolder.mTxtContent.setText(builder);

        if (item.sendUserImgUrl != null && !item.sendUserImgUrl.isEmpty()) {
            Glide.with(mContext).load(item.sendUserImgUrl).centerCrop().apply(RequestOptions.circleCropTransform()).into(notiHolder.mImgProfile);
        } else {
            // Clearing cancels any Glide load still pending for the recycled view, so an older
            // image cannot later replace the default avatar.
            Glide.with(mContext).clear(notiHolder.mImgProfile);
            notiHolder.mImgProfile.setImageResource(R.drawable.img_profile_default_avatar);
        }

        // The thumbnail shows only for "LIKE" with a non-empty URL, and both other paths hide it;
        // pushType must be non-null.
        if (item.pushType.equals("LIKE")) {
            if (item.themeThumbnailUrl != null && !item.themeThumbnailUrl.isEmpty()) {
                notiHolder.mImgThumb.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.themeThumbnailUrl).into(notiHolder.mImgThumb);
            } else {
                notiHolder.mImgThumb.setVisibility(View.GONE);
            }
        } else {
            notiHolder.mImgThumb.setVisibility(View.GONE);
        }
    }

    /**
     * Returning null for a position leaves that row unbound.
     */
    protected abstract NotificationListItem getItem(int position);

    protected abstract void onClickListItem(NotificationListItem item);

    public static class NotificationItemHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mLayoutItem;
        private ImageView mImgProfile;
        private TextView mTxtContent;
        private TextView mTxtTime;
        private ImageView mImgThumb;

        public NotificationItemHolder(View itemView) {
            super(itemView);
            mLayoutItem = (RelativeLayout) itemView.findViewById(R.id.layout_notification_item);
            mImgProfile = (ImageView) itemView.findViewById(R.id.img_profile);
            mTxtContent = (TextView) itemView.findViewById(R.id.txt_content);
            mTxtTime = (TextView) itemView.findViewById(R.id.txt_time);
            mImgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
        }
    }
}
