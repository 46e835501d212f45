/*
 * Resolves the four views of the view_update_login_info layout into final fields: an ImageView, a
 * FrameLayout and two TextViews under a LinearLayout root. Callers either inflate the layout
 * through an inflate overload or pass an existing root to bind. In both cases bind looks the ids
 * up in a fixed order and throws NullPointerException naming the first one absent, so a returned
 * binding has all four references set.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewUpdateLoginInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView btnRefresh;

    public final FrameLayout titleLayout;

    public final TextView txtUpdateAccount;

    public final TextView txtUpdateAccountDesc;

    /**
     * Called only from bind, after each argument has been checked non-null.
     */
    private ViewUpdateLoginInfoBinding(LinearLayout rootView,
            ImageView btnRefresh, FrameLayout titleLayout, TextView txtUpdateAccount,
            TextView txtUpdateAccountDesc) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.titleLayout = titleLayout;
        this.txtUpdateAccount = txtUpdateAccount;
        this.txtUpdateAccountDesc = txtUpdateAccountDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUpdateLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUpdateLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the root is attached afterwards only when attachToParent is
        // true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_update_login_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUpdateLoginInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btn_refresh;
            ImageView btnRefresh = (ImageView) rootView.findViewById(id);
            if (btnRefresh == null) {
                break missingId;
            }

            // The search is limited to this rootView's subtree, so the title_layout id, also used
            // by other layouts, resolves to this layout's own FrameLayout.
            id = R.id.title_layout;
            FrameLayout titleLayout = (FrameLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.txt_update_account;
            TextView txtUpdateAccount = (TextView) rootView.findViewById(id);
            if (txtUpdateAccount == null) {
                break missingId;
            }

            // Example: when the first three views exist and txt_update_account_desc does not, id
            // is R.id.txt_update_account_desc at the break, and getResourceName turns it into the
            // package-qualified name in the message.
            id = R.id.txt_update_account_desc;
            TextView txtUpdateAccountDesc = (TextView) rootView.findViewById(id);
            if (txtUpdateAccountDesc == null) {
                break missingId;
            }

            return new ViewUpdateLoginInfoBinding((LinearLayout) rootView, btnRefresh,
                    titleLayout, txtUpdateAccount, txtUpdateAccountDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
