/*
 * Wraps the header_recycler layout, a LinearLayout root with four required child views, so callers
 * reach those children through public fields. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor, so a binding exists only when every child was found.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class HeaderRecyclerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dummyView;

    @NonNull
    public final RelativeLayout layoutAdmobNativeExpress;

    @NonNull
    public final LinearLayout layoutUpload;

    @NonNull
    public final View viewListLine;

    private HeaderRecyclerBinding(final LinearLayout rootView, final View dummyView, 
            final RelativeLayout layoutAdmobNativeExpress, final LinearLayout layoutUpload, 
            final View viewListLine) {
        this.rootView = rootView;
        this.dummyView = dummyView;
        this.layoutAdmobNativeExpress = layoutAdmobNativeExpress;
        this.layoutUpload = layoutUpload;
        this.viewListLine = viewListLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the inflater builds no layout params for the root, so the caller must
     * supply them when it places the view.
     */
    public static HeaderRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach, even when attachToParent is true, so parent only
        // supplies layout params. The root is added by hand below, and a true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.header_recycler, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static HeaderRecyclerBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so when one returns null the block
        // falls through with id naming that view. For example, finding dummy_view and the layout
        // view but not layout_upload leaves id at layout_upload.
        missingId: {
            id = R.id.dummy_view;
            View dummyView = rootView.findViewById(id);

            if (dummyView != null) {
                id = R.id.layout_admob_native_express;

                RelativeLayout layoutAdmobNativeExpress = rootView.findViewById(id);

                if (layoutAdmobNativeExpress != null) {
                    id = R.id.layout_upload;

                    LinearLayout layoutUpload = rootView.findViewById(id);

                    if (layoutUpload != null) {
                        id = R.id.view_list_line;

                        View viewListLine = rootView.findViewById(id);

                        if (viewListLine != null) {
                            return new HeaderRecyclerBinding((LinearLayout) rootView, dummyView, layoutAdmobNativeExpress, layoutUpload, viewListLine);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
