/*
 * Lists blocked users in a RecyclerView, with each row showing a circular profile image, a
 * nickname and a cancel button. The class is abstract: subclasses supply the data through getItem
 * and handle the cancel button through onClickBlockCancelBtn. They must also implement
 * getItemCount, which RecyclerView.Adapter requires. Every row uses the same layout and a
 * UserViewHolder.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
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
import com.telredex.packet.pts.BlockUserInfo;

public abstract class ChatBlockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    public ChatBlockListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_block_list_item, parent, false);
        return new UserViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder != null && holder instanceof UserViewHolder) {

            // A null item leaves the recycled row with the image, name and click handler from
            // whatever it showed before.
            final BlockUserInfo userInfo = getItem(position);

            if (userInfo != null) {

                if (userInfo.imgUrl != null && !userInfo.imgUrl.isEmpty()) {

                    // centerCrop followed by circleCropTransform produces a round avatar.
                    Glide.with(mContext).load(userInfo.imgUrl).centerCrop().apply(RequestOptions.circleCropTransform()).into(((UserViewHolder) holder).mImgProfile);

                } else {

                    // Clearing first cancels any pending load still aimed at this recycled view,
                    // so that load cannot replace the default avatar when it completes.
                    Glide.with(mContext).clear(((UserViewHolder) holder).mImgProfile);
                    ((UserViewHolder) holder).mImgProfile.setImageResource(R.drawable.img_profile_default_avatar);

                }

                // A null or empty nick leaves the text view unchanged, so a recycled row keeps its
                // earlier name.
                if (userInfo.nick != null && !userInfo.nick.isEmpty()) {

                    ((UserViewHolder) holder).mTxtUsername.setText(userInfo.nick);

                }

                ((UserViewHolder) holder).mBtnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        
                        // Passes the item together with the position captured when this row was
                        // bound.
                        onClickBlockCancelBtn(userInfo, position);

                    }
                });


            }

        }

    }

    protected abstract void onClickBlockCancelBtn(BlockUserInfo blockUserInfo, int position);

    protected abstract BlockUserInfo getItem(int position);



                /**
                 * Looks up every view in the row layout, though onBindViewHolder uses only the
                 * profile image, username and cancel button.
                 */
                public static class UserViewHolder extends RecyclerView.ViewHolder {

                    private ImageView mImgProfile;
                    private TextView mTxtUsername;
                    private RelativeLayout mLayoutFollowListItem;
                    private ImageView mImgBadge;
                    private RelativeLayout mBtnCancel;
                    private TextView mTxtFollowStatus;

                    public UserViewHolder(View view) {
                        super(view);

                        mLayoutFollowListItem = (RelativeLayout) view.findViewById(R.id.layout_follow_list_item);
                        mImgProfile = (ImageView) view.findViewById(R.id.img_profile);
                        mTxtUsername = (TextView) view.findViewById(com.ogq.phonethemeshop.R.id.txt_username);
                        mImgBadge = (ImageView) view.findViewById(R.id.img_badge);
                        mBtnCancel = (RelativeLayout) view.findViewById(R.id.btn_block_cancel);
                        mTxtFollowStatus = (TextView) view.findViewById(R.id.txt_follow_status);


                    }
                }
}
