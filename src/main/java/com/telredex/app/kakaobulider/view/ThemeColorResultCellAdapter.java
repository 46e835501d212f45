/*
 * Shows search result items as a two-column grid of rounded thumbnails with title, maker name and
 * a like heart, and leaves both click actions to subclasses. Callers refill the list with clear
 * and add, then notify the RecyclerView so the change is displayed. A heart click first checks for
 * a saved login type: with none, a login selector opens on the hosting activity; otherwise the
 * subclass handles the like.
 */
package com.telredex.app.kakaobulider.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.SearchResultItem;

import java.util.ArrayList;

public abstract class ThemeColorResultCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static String TAG = ThemeColorResultCellAdapter.class.getSimpleName();

    // 원격 로그인 요청 액티비티 코드
    public static final int REQUEST_ACCOUNT_REFRESH = 103;

    /**
     * Items in display order; the adapter position indexes this list directly.
     */
    private ArrayList<SearchResultItem> mData;
    /**
     * Used for Glide, dp conversion and preferences, and cast to Activity for the login selector,
     * so it must be an Activity when a heart is clicked.
     */
    private Context mContext;

    public ThemeColorResultCellAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<SearchResultItem>();
    }

    public void clear() {
        mData.clear();
    }

    public void add(SearchResultItem object) {
        mData.add(object);
    }

    /**
     * Positions outside the list throw IndexOutOfBoundsException.
     */
    public SearchResultItem get(int pos) {
        return mData.get(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(TAG, "onCreateViewHolder");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_theme_item_global, parent, false);
        RecyclerView.ViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Thumbnails are center-cropped first, then given corners with a 16-pixel radius.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));

        SearchResultItem data = mData.get(position);
        if(holder instanceof ItemViewHolder) {

            // Even positions get 6dp right padding and odd ones 6dp left padding; in a two-column
            // grid, positions 0 and 1 sit side by side with a 12dp gap between them.
            if(position % 2 == 0) {
                ((ItemViewHolder) holder).itemView.setPadding(0, 0, DisplayHelper.PxFromDp(mContext, 6), 0);
            } else {
                ((ItemViewHolder) holder).itemView.setPadding(DisplayHelper.PxFromDp(mContext, 6), 0, 0, 0);
            }

            ((ItemViewHolder) holder).thumbTxt.setText(data.title);
            ((ItemViewHolder) holder).makerNameTxt.setText(data.maker_nm);
            // The contents_empty drawable shows while the image loads or when no image is loaded.
            Glide.with(mContext).load(data.thumbUrl)
                    .apply(options)
                    .placeholder(R.drawable.contents_empty).into(((ItemViewHolder) holder).thumb);
            // 썸네일 선택시 동작
            ((ItemViewHolder) holder).thumb.setOnClickListener(view -> {
                // The listener keeps the item bound at this position, so a recycled holder reports
                // its current item after rebinding.
                onUserThemeThumbClick(data);
            });
            // 좋아요 설정
            ((ItemViewHolder) holder).heartBtn.setSelected(data.like_ck);
            // 좋아요 클릭시 동작
            ((ItemViewHolder) holder).heartBtn.setOnClickListener(view -> {
                // A missing login type means no login is saved; any stored value counts as logged
                // in.
                String loginType = (String)Pref.load(mContext,"login_type");
                if(loginType == null) {
                    //로그인 창 띄어주기
                    AccountManager accountManager = new AccountManager();
                    accountManager.showLoginSelector((Activity)mContext, REQUEST_ACCOUNT_REFRESH);
                } else {
                    // The button is passed so the subclass can change its selected state after
                    // handling the like.
                    onUserThemeHeartClick(data, ((ItemViewHolder) holder).heartBtn);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        Log.i(TAG, "getItemCount: "+mData.size());
        return mData == null ? 0 : mData.size();
    }

    /**
     * Called only when a login type is saved.
     */
    protected abstract void onUserThemeHeartClick(SearchResultItem data, ImageView heartBtn);
    protected abstract void onUserThemeThumbClick(SearchResultItem data);

    /**
     * Looks up the four child views once, when the cell is inflated, so each bind skips the
     * findViewById calls.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView thumbTxt;
        ImageView heartBtn;
        TextView makerNameTxt;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            heartBtn = (ImageView) itemView.findViewById(R.id.heart_btn);
            thumbTxt = (TextView) itemView.findViewById(R.id.thumb_text);
            makerNameTxt = (TextView) itemView.findViewById(R.id.maker_name);
        }
    }
}
