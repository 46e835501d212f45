/*
 * Binds the service_talk_notice_layout to fields for the date, message and title texts and a user
 * image, rooted in a LinearLayout. inflate creates the tree and forwards its root to bind. bind
 * checks the four ids one after another in nested conditions and reaches the constructor only when
 * all four are present. When a lookup fails, control leaves the labeled block and the method
 * throws with the resource name of that id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ServiceTalkNoticeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView userImg;

    private ServiceTalkNoticeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
                                           @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull ImageView userImg) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
        this.userImg = userImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceTalkNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceTalkNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root. The manual addView
        // then requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.service_talk_notice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceTalkNoticeLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(R.id.tv_date);
            if (tvDate != null) {
                id = R.id.tv_msg;
                TextView tvMsg = rootView.findViewById(R.id.tv_msg);
                if (tvMsg != null) {
                    // tv_title is taken from an R class in a different package, unlike the other
                    // three ids, so the layout must carry the id defined there for this lookup to
                    // succeed.
                    id = com.ogq.phonethemeshop.R.id.tv_title;
                    TextView tvTitle = rootView.findViewById(com.ogq.phonethemeshop.R.id.tv_title);
                    if (tvTitle != null) {
                        id = R.id.user_img;
                        ImageView userImg = rootView.findViewById(R.id.user_img);
                        if (userImg != null) {
                            return new ServiceTalkNoticeLayoutBinding((LinearLayout) rootView, tvDate, tvMsg,
                                    tvTitle, userImg);
                        }
                    }
                }
            }
        }
        // Because id is updated just before each lookup, a tree missing both tv_msg and user_img
        // reports only tv_msg, the earlier view in the chain, and user_img is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
