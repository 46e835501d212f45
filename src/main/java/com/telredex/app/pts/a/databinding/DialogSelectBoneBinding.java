/*
 * Wraps the dialog_select_bone layout in a ViewBinding that holds typed references to eight
 * required child views and to its LinearLayout root. A caller either inflates the layout through
 * one of the inflate overloads or passes an already inflated view to bind. Both paths end in bind,
 * which looks up each child by id once and stores it in a final field. If any child is absent,
 * bind throws a NullPointerException naming that resource, so every returned binding has all its
 * fields set.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.lujun.androidtagview.TagContainerLayout;

import com.telredex.app.pts.a.R;

/**
 * Only bind calls the private constructor, and it passes only views that were found, so the public
 * fields can be read without null checks.
 */
public final class DialogSelectBoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDialogSelectBoneClose;

    @NonNull
    public final Button btnDialogSelectBoneOk;

    @NonNull
    public final ImageView imgDialogSelectBoneThumbLeft;

    @NonNull
    public final ImageView imgDialogSelectBoneThumbRight;

    @NonNull
    public final LinearLayout layoutDialogSelectBoneFrames;

    @NonNull
    public final LinearLayout layoutDialogSelectBoneLinear;

    /**
     * The field type comes from the androidtagview library, so the view with this id must be a
     * TagContainerLayout or a subclass of it; otherwise the implicit cast on the findViewById
     * result throws ClassCastException.
     */
    @NonNull
    public final TagContainerLayout layoutDialogSelectBoneTag;

    @NonNull
    public final TextView txtDialogSelectBoneDifficulty;

    private DialogSelectBoneBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnDialogSelectBoneClose, @NonNull Button btnDialogSelectBoneOk,
            @NonNull ImageView imgDialogSelectBoneThumbLeft,
            @NonNull ImageView imgDialogSelectBoneThumbRight,
            @NonNull LinearLayout layoutDialogSelectBoneFrames,
            @NonNull LinearLayout layoutDialogSelectBoneLinear,
            @NonNull TagContainerLayout layoutDialogSelectBoneTag,
            @NonNull TextView txtDialogSelectBoneDifficulty) {
        this.rootView = rootView;
        this.btnDialogSelectBoneClose = btnDialogSelectBoneClose;
        this.btnDialogSelectBoneOk = btnDialogSelectBoneOk;
        this.imgDialogSelectBoneThumbLeft = imgDialogSelectBoneThumbLeft;
        this.imgDialogSelectBoneThumbRight = imgDialogSelectBoneThumbRight;
        this.layoutDialogSelectBoneFrames = layoutDialogSelectBoneFrames;
        this.layoutDialogSelectBoneLinear = layoutDialogSelectBoneLinear;
        this.layoutDialogSelectBoneTag = layoutDialogSelectBoneTag;
        this.txtDialogSelectBoneDifficulty = txtDialogSelectBoneDifficulty;
    }

    /**
     * Returns the view that was inflated or bound; passing it to a dialog or container shows the
     * whole layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * parent, and the caller must add it somewhere itself.
     */
    @NonNull
    public static DialogSelectBoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectBoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given here only so the root receives layout params that suit it.
        // attachToRoot stays false so that the inflater returns the layout root rather than the
        // parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.dialog_select_bone, parent, false);
        // When attaching, root is appended as the parent's last child, so parent must be non-null
        // in this case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in a fixed order and stops at the first one that is missing, so the
     * exception names only that id even if several are absent. The root must be a LinearLayout, or
     * the cast in the return statement throws ClassCastException.
     */
    @NonNull
    public static DialogSelectBoneBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it still identifies the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the exception; only a run in which all eight lookups succeed reaches the
        // return.
        missingId: {
            id = R.id.btn_dialog_select_bone_close;
            ImageView btnDialogSelectBoneClose = rootView.findViewById(id);
            if (btnDialogSelectBoneClose == null) {
                break missingId;
            }
            id = R.id.btn_dialog_select_bone_ok;
            Button btnDialogSelectBoneOk = rootView.findViewById(id);
            if (btnDialogSelectBoneOk == null) {
                break missingId;
            }
            id = R.id.img_dialog_select_bone_thumb_left;
            ImageView imgDialogSelectBoneThumbLeft = rootView.findViewById(id);
            if (imgDialogSelectBoneThumbLeft == null) {
                break missingId;
            }
            id = R.id.img_dialog_select_bone_thumb_right;
            ImageView imgDialogSelectBoneThumbRight = rootView.findViewById(id);
            if (imgDialogSelectBoneThumbRight == null) {
                break missingId;
            }
            id = R.id.layout_dialog_select_bone_frames;
            LinearLayout layoutDialogSelectBoneFrames = rootView.findViewById(id);
            if (layoutDialogSelectBoneFrames == null) {
                break missingId;
            }
            id = R.id.layout_dialog_select_bone_linear;
            LinearLayout layoutDialogSelectBoneLinear = rootView.findViewById(id);
            if (layoutDialogSelectBoneLinear == null) {
                break missingId;
            }
            id = R.id.layout_dialog_select_bone_tag;
            TagContainerLayout layoutDialogSelectBoneTag = rootView.findViewById(id);
            if (layoutDialogSelectBoneTag == null) {
                break missingId;
            }
            id = R.id.txt_dialog_select_bone_difficulty;
            TextView txtDialogSelectBoneDifficulty = rootView.findViewById(id);
            if (txtDialogSelectBoneDifficulty == null) {
                break missingId;
            }
            return new DialogSelectBoneBinding((LinearLayout) rootView, btnDialogSelectBoneClose,
                    btnDialogSelectBoneOk, imgDialogSelectBoneThumbLeft,
                    imgDialogSelectBoneThumbRight, layoutDialogSelectBoneFrames,
                    layoutDialogSelectBoneLinear, layoutDialogSelectBoneTag,
                    txtDialogSelectBoneDifficulty);
        }
        // Turns the numeric id into its full resource name in package:type/entry form. For
        // example, a missing close button gives a name ending in id/btn_dialog_select_bone_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
