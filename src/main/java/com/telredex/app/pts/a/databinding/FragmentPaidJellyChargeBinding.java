/*
 * Binds the paid jelly charge layout, whose root is a LinearLayout, to a product RecyclerView and
 * two text views. inflate builds the tree and passes it to bind. bind finds each view by ID and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentPaidJellyChargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An androidx RecyclerView, so the layout element must be that class or a subclass of it.
     */
    @NonNull
    public final RecyclerView rvProduct;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvTitle;

    private FragmentPaidJellyChargeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvProduct,
            @NonNull TextView tvNotice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvProduct = rvProduct;
        this.tvNotice = tvNotice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaidJellyChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaidJellyChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params, and attaching is done by addView
        // below when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_paid_jelly_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaidJellyChargeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.rv_product;
            RecyclerView rvProduct = rootView.findViewById(id);
            if (rvProduct == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            // tv_title is resolved through a fully qualified R class of another package, so the
            // layout's title must carry that ID value, not one from the imported R.
            id = com.ogq.phonethemeshop.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups succeed.
            return new FragmentPaidJellyChargeBinding((LinearLayout) rootView, rvProduct, tvNotice, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
