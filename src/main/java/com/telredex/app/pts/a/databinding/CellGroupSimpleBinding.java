/*
 * Gives typed access to the cell_group_simple layout: a FrameLayout root with a thumbnail
 * ImageView and a name TextView. inflate creates the tree and passes it to bind, which finds both
 * views in order and either returns the holder or throws, naming the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CellGroupSimpleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgCellGroupSimpleThumb;

    @NonNull
    public final TextView txtCellGroupSimpleName;

    /**
     * Private; bind is the only caller and has already checked both child views against null.
     */
    private CellGroupSimpleBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgCellGroupSimpleThumb,
            @NonNull TextView txtCellGroupSimpleName) {
        this.rootView = rootView;
        this.imgCellGroupSimpleThumb = imgCellGroupSimpleThumb;
        this.txtCellGroupSimpleName = txtCellGroupSimpleName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellGroupSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters during inflation; when attachToParent is true,
     * addView attaches the view, so a null parent fails there.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static CellGroupSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_group_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellGroupSimpleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The thumbnail is checked before the name, so if both are missing the exception names
        // img_cell_group_simple_thumb; a view of the wrong class under either id throws
        // ClassCastException instead.
        missingId: {
            id = R.id.img_cell_group_simple_thumb;
            ImageView imgCellGroupSimpleThumb = rootView.findViewById(id);
            if (imgCellGroupSimpleThumb == null) {
                break missingId;
            }

            id = R.id.txt_cell_group_simple_name;
            TextView txtCellGroupSimpleName = rootView.findViewById(id);
            if (txtCellGroupSimpleName == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new CellGroupSimpleBinding((FrameLayout) rootView, imgCellGroupSimpleThumb,
                    txtCellGroupSimpleName);
        }
        // Reached only after a break, with id set to the lookup that found nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
