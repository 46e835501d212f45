/*
 * Looks up ten child views of the fragment_account_info layout by id once, at bind time, and
 * stores them in public final fields beside the LinearLayout root. The inflate overloads build the
 * view tree and pass it to bind(). As a result every instance holds a full set of non-null views.
 * A layout missing any of the ids makes bind() throw instead of returning a partial binding.
 * Callers read the views through the fields and the root through getRoot().
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 FragmentAccountInfoBinding은 fragment_account_info.xml 의 ViewBinding 클래스입니다.
 */
public final class FragmentAccountInfoBinding implements ViewBinding {
  
    private final LinearLayout rootView;

    public final ImageView btnBack;

    public final TextView btnDeleteAccount;

    public final TextView btnLogout;

    public final ImageView imgCover;

    public final ImageView imgProfile;

    public final FrameLayout layoutProfile;

    public final TextView title;

    public final RelativeLayout topLayout;

    public final TextView userEmail;

    public final TextView userId;

    /**
     * Private, so instances come only from bind(), which has already checked that no argument is
     * null.
     */
    private FragmentAccountInfoBinding(LinearLayout rootView, ImageView btnBack,
                                       TextView btnDeleteAccount, TextView btnLogout, ImageView imgCover,
                                       ImageView imgProfile, FrameLayout layoutProfile, TextView title,
                                       RelativeLayout topLayout, TextView userEmail, TextView userId) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDeleteAccount = btnDeleteAccount;
        this.btnLogout = btnLogout;
        this.imgCover = imgCover;
        this.imgProfile = imgProfile;
        this.layoutProfile = layoutProfile;
        this.title = title;
        this.topLayout = topLayout;
        this.userEmail = userEmail;
        this.userId = userId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    /**
     * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
     * detached.
     */
    public static FragmentAccountInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; the view is attached by addView
     * afterwards when asked. With attachToParent true, a null parent throws NullPointerException.
     */
    public static FragmentAccountInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountInfoBinding bind(View rootView) {
      
        // Set before each lookup, so after a break it holds the id of the first view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return. For example,
        // if btn_logout is absent, the first two lookups succeed and id is left at
        // R.id.btn_logout. The exception below then names that view.
        missingId: {
            id = com.ogq.phonethemeshop.R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_delete_account;
            TextView btnDeleteAccount = rootView.findViewById(id);
            if (btnDeleteAccount == null) {
                break missingId;
            }

            id = R.id.btn_logout;
            TextView btnLogout = rootView.findViewById(id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.img_cover;
            ImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_profile;
            ImageView imgProfile = rootView.findViewById(id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.layout_profile;
            FrameLayout layoutProfile = rootView.findViewById(id);
            if (layoutProfile == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.user_email;
            TextView userEmail = rootView.findViewById(id);
            if (userEmail == null) {
                break missingId;
            }

            id = R.id.user_id;
            TextView userId = rootView.findViewById(id);
            if (userId == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view. The cast requires the layout's root
            // to be a LinearLayout.
            return new FragmentAccountInfoBinding((LinearLayout) rootView, btnBack, btnDeleteAccount,
                    btnLogout, imgCover, imgProfile, layoutProfile, title, topLayout, userEmail,
                    userId);
        }
        // Converts the numeric id into its full resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
