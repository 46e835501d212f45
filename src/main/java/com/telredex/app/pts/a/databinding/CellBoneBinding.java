/*
 * Gives typed access to the single ImageView thumbnail in the cell_bone layout, which has a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which either finds
 * img_cell_bone_thumb and returns the holder or throws with that id's resource name.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CellBoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCellBoneThumb;

    private CellBoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgCellBoneThumb) {
        this.rootView = rootView;
        this.imgCellBoneThumb = imgCellBoneThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellBoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater; the view is attached separately
     * with addView, which needs a non-null parent when attachToParent is true.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static CellBoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_bone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellBoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one lookup, any break here always means img_cell_bone_thumb is missing.
        missingId: {
            id = R.id.img_cell_bone_thumb;
            ImageView imgCellBoneThumb = rootView.findViewById(id);
            if (imgCellBoneThumb == null) {
                break missingId;
            }

            // Requires the layout's top-level element to be a ConstraintLayout; otherwise the cast
            // throws.
            return new CellBoneBinding((ConstraintLayout) rootView, imgCellBoneThumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
