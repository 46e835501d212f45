/*
 * Binds history_item_child, whose LinearLayout root must hold three text views and one image view,
 * and exposes each as a final field. bind checks the views in a fixed order and stops at the first
 * absent one. The inflate overloads only build the tree and hand it to bind.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class HistoryItemChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView infoPoint;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView topLine;

    private HistoryItemChildBinding(final LinearLayout rootView, final TextView date,
            final TextView infoPoint, final TextView title, final ImageView topLine) {
        this.rootView = rootView;
        this.date = date;
        this.infoPoint = infoPoint;
        this.title = title;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HistoryItemChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryItemChildBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, and attaching happens explicitly below,
        // so both flag values share one code path.
        View root = inflater.inflate(R.layout.history_item_child, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static HistoryItemChildBinding bind(View rootView) {
        int id;
        missingId: {
            // Unlike the other three lookups, date is resolved through the com.ogq.phonethemeshop
            // id class.
            id = com.ogq.phonethemeshop.R.id.date;
            TextView date = rootView.findViewById(id);

            if (date != null) {
                id = R.id.info_point;

                TextView infoPoint = rootView.findViewById(id);

                if (infoPoint != null) {
                    id = R.id.title;

                    TextView title = rootView.findViewById(id);

                    if (title != null) {
                        id = R.id.top_line;

                        ImageView topLine = rootView.findViewById(id);

                        if (topLine != null) {
                            // The cast expects the layout root to be a LinearLayout. Any other
                            // root type throws ClassCastException here, even after all four
                            // children were found.
                            return new HistoryItemChildBinding((LinearLayout) rootView, date, infoPoint, title, topLine);
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup. The label and this String share the name missingId,
        // which Java allows because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
