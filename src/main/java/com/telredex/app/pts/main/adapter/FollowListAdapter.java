/*
 * Binds user rows for a follow list in a RecyclerView. Subclasses supply the data through getItem
 * and handle taps through two abstract callbacks. Each bind loads the avatar with Glide, sets the
 * name, shows a badge for users whose type is "CREATOR", and sets the follow button's selected
 * state and label from the followed flag. The follow button is hidden when AccountManager.isItMe
 * says the row is the signed-in user. A tap anywhere on the row goes to onClickFollowListItem.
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
import com.telredex.app.pts.user.AccountManager;
import com.telredex.packet.pts.FollowUserInfo;

public abstract class FollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Looks up the row's subviews once per inflated view. The enclosing adapter reads its private
     * fields directly.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLayoutFollowListItem;
        private ImageView mImgProfile;
        private TextView mTxtUsername;
        private ImageView mImgBadge;
        private RelativeLayout mBtnFollow;
        private TextView mTxtFollowStatus;

        public UserViewHolder(View itemView) {
            super(itemView);

            mLayoutFollowListItem = itemView.findViewById(R.id.layout_follow_list_item);
            mImgProfile = itemView.findViewById(R.id.img_profile);
            mTxtUsername = itemView.findViewById(com.ogq.phonethemeshop.R.id.txt_username);
            mImgBadge = itemView.findViewById(R.id.img_badge);
            mBtnFollow = itemView.findViewById(R.id.btn_follow);
            mTxtFollowStatus = itemView.findViewById(R.id.txt_follow_status);
        }
    }

    public FollowListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_follow_list_item, parent, false);
        RecyclerView.ViewHolder holder = new UserViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only UserViewHolder rows are bound; a null holder or a null item returns without binding
        // anything.
        if (holder == null) return;

        if (holder instanceof UserViewHolder) {
            final FollowUserInfo user = getItem(position);

            if (user == null) return;

            // 프로필 이미지
            if (user.userProfileURL != null && !user.userProfileURL.isEmpty()) {
                // The image is center-cropped, then cropped to a circle, for the round avatar.
                Glide.with(mContext).load(user.userProfileURL).centerCrop().apply(RequestOptions.circleCropTransform()).into(((UserViewHolder) holder).mImgProfile);
            } else {
                // Clearing cancels any Glide request still loading into this recycled ImageView,
                // so it cannot replace the default avatar set next.
                Glide.with(mContext).clear(((UserViewHolder) holder).mImgProfile);
                ((UserViewHolder) holder).mImgProfile.setImageResource(R.drawable.img_profile_default_avatar);
            }

            // 이름
            if (user.username != null && !user.username.isEmpty()) {
                ((UserViewHolder) holder).mTxtUsername.setText(user.username);
            }

            // 사용자 유형
            if (user.userType.equals("CREATOR")) {
                ((UserViewHolder) holder).mImgBadge.setVisibility(View.VISIBLE);
            } else {
                ((UserViewHolder) holder).mImgBadge.setVisibility(View.GONE);
            }

            // 팔로우 버튼
            if (AccountManager.isItMe(mContext, String.valueOf(user.id))) { // 목록의 사용자가 자신일 경우
                ((UserViewHolder) holder).mBtnFollow.setVisibility(View.GONE);
            } else { // 다른 사용자일 경우
                ((UserViewHolder) holder).mBtnFollow.setVisibility(View.VISIBLE);
                ((UserViewHolder) holder).mBtnFollow.setSelected(user.followed);
                ((UserViewHolder) holder).mTxtFollowStatus.setSelected(user.followed);
                ((UserViewHolder) holder).mTxtFollowStatus.setText(user.followed ? mContext.getString(R.string.my_page_following) : mContext.getString(R.string.my_page_follow));
                ((UserViewHolder) holder).mBtnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands over the position captured at bind time together with the user, so
                        // the subclass can update that row.
                        onClickFollowBtn(user, position);
                    }
                });
            }

            ((UserViewHolder) holder).mLayoutFollowListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row tap is set for every user, including the signed-in user whose follow
                    // button is hidden.
                    onClickFollowListItem(user);
                }
            });
        }
    }

    /**
     * Returning null for a position makes onBindViewHolder skip that row.
     */
    protected abstract FollowUserInfo getItem(int position);
    /**
     * Called only for rows of other users, since the button is hidden for the signed-in user.
     */
    protected abstract void onClickFollowBtn(FollowUserInfo followUserInfo, int position);
    protected abstract void onClickFollowListItem(FollowUserInfo followUserInfo);

}
