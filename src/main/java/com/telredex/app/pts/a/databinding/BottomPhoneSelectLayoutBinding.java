/*
 * Gives typed access to five LinearLayout children of the bottom_phone_select_layout layout, all
 * under a LinearLayout root. Either inflate method creates the tree and passes it to bind. bind
 * resolves the ids in order, returns a holder only when all five views exist, and otherwise
 * throws, naming the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BottomPhoneSelectLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomCaseColor;

    @NonNull
    public final LinearLayout bottomCaseType;

    @NonNull
    public final LinearLayout bottomImageSelect;

    @NonNull
    public final LinearLayout bottomPhoneSelect;

    @NonNull
    public final LinearLayout bottomStickerSelect;

    /**
     * Private constructor; bind is the only caller and passes views it has already checked against
     * null.
     */
    private BottomPhoneSelectLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomCaseColor,
            @NonNull LinearLayout bottomCaseType,
            @NonNull LinearLayout bottomImageSelect,
            @NonNull LinearLayout bottomPhoneSelect,
            @NonNull LinearLayout bottomStickerSelect) {
        this.rootView = rootView;
        this.bottomCaseColor = bottomCaseColor;
        this.bottomCaseType = bottomCaseType;
        this.bottomImageSelect = bottomImageSelect;
        this.bottomPhoneSelect = bottomPhoneSelect;
        this.bottomStickerSelect = bottomStickerSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomPhoneSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only to build layout parameters; attaching happens
     * through addView when attachToParent is true, and a null parent then fails.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static BottomPhoneSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_phone_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomPhoneSelectLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Because id is assigned before each lookup, the break leaves it at the id that returned
        // null. Later ids are not checked once one is missing.
        missingId: {
            id = R.id.bottom_case_color;
            LinearLayout bottomCaseColor = rootView.findViewById(id);
            if (bottomCaseColor == null) {
                break missingId;
            }

            id = R.id.bottom_case_type;
            LinearLayout bottomCaseType = rootView.findViewById(id);
            if (bottomCaseType == null) {
                break missingId;
            }

            id = R.id.bottom_image_select;
            LinearLayout bottomImageSelect = rootView.findViewById(id);
            if (bottomImageSelect == null) {
                break missingId;
            }

            id = R.id.bottom_phone_select;
            LinearLayout bottomPhoneSelect = rootView.findViewById(id);
            if (bottomPhoneSelect == null) {
                break missingId;
            }

            id = R.id.bottom_sticker_select;
            LinearLayout bottomStickerSelect = rootView.findViewById(id);
            if (bottomStickerSelect == null) {
                break missingId;
            }

            // The root view must be a LinearLayout, or the cast throws ClassCastException.
            return new BottomPhoneSelectLayoutBinding((LinearLayout) rootView, bottomCaseColor,
                    bottomCaseType, bottomImageSelect, bottomPhoneSelect, bottomStickerSelect);
        }
        // Converts the failing id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
