/*
 * Gives typed access to three mixed-type children of the cell_group layout under a
 * ConstraintLayout root: a thumbnail ImageView, a CardView and a label TextView. inflate builds
 * the tree and hands it to bind. bind looks them up in order, returns a holder only if all three
 * exist, and otherwise throws with the first missing id's name.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CellGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCellGroupThumb;

    @NonNull
    public final CardView layoutCellGroupType;

    @NonNull
    public final TextView txtCellGroupLabel;

    /**
     * Private, so instances are built only by bind once every lookup has returned non-null.
     */
    private CellGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgCellGroupThumb, @NonNull CardView layoutCellGroupType,
            @NonNull TextView txtCellGroupLabel) {
        this.rootView = rootView;
        this.imgCellGroupThumb = imgCellGroupThumb;
        this.layoutCellGroupType = layoutCellGroupType;
        this.txtCellGroupLabel = txtCellGroupLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned root is the cell itself; attaching through addView happens
     * only on request and then needs a non-null parent.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static CellGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // findViewById is generic, so each assignment also casts to the declared type: a view with
        // the right id but the wrong class throws ClassCastException rather than taking the
        // missing-id path.
        missingId: {
            id = R.id.img_cell_group_thumb;
            ImageView imgCellGroupThumb = rootView.findViewById(id);
            if (imgCellGroupThumb == null) {
                break missingId;
            }

            id = R.id.layout_cell_group_type;
            CardView layoutCellGroupType = rootView.findViewById(id);
            if (layoutCellGroupType == null) {
                break missingId;
            }

            id = R.id.txt_cell_group_label;
            TextView txtCellGroupLabel = rootView.findViewById(id);
            if (txtCellGroupLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new CellGroupBinding((ConstraintLayout) rootView, imgCellGroupThumb,
                    layoutCellGroupType, txtCellGroupLabel);
        }
        // id holds the first of the three ids whose lookup returned null, turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
