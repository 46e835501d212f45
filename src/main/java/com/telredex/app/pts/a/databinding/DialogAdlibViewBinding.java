/*
 * Binds the dialog_adlib_view layout, a RelativeLayout root holding left and right Buttons and
 * three LinearLayouts, each kept as a final field. The inflate overloads create the tree and
 * delegate to bind. bind resolves the five children in field order and builds the binding only if
 * every one is present. Otherwise it throws a NullPointerException that names the first missing
 * view.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogAdlibViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btLeft;

    @NonNull
    public final Button btRight;

    @NonNull
    public final LinearLayout layoutBottomBtns;

    @NonNull
    public final LinearLayout layoutEnding;

    @NonNull
    public final LinearLayout top;

    private DialogAdlibViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btLeft,
            @NonNull Button btRight, @NonNull LinearLayout layoutBottomBtns,
            @NonNull LinearLayout layoutEnding, @NonNull LinearLayout top) {
        this.rootView = rootView;
        this.btLeft = btLeft;
        this.btRight = btRight;
        this.layoutBottomBtns = layoutBottomBtns;
        this.layoutEnding = layoutEnding;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdlibViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root is detached and its layout_ attributes
        // produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdlibViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so LayoutParams can be generated. Attaching happens through
        // addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_adlib_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdlibViewBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // Each lookup sets id before it searches, so after a break id identifies the first absent
        // view, for example bt_right when bt_left exists but bt_right does not.
        missingId: {
            id = R.id.bt_left;
            Button btLeft = rootView.findViewById(id);
            if (btLeft == null) {
                break missingId;
            }

            id = R.id.bt_right;
            Button btRight = rootView.findViewById(id);
            if (btRight == null) {
                break missingId;
            }

            id = R.id.layout_bottom_btns;
            LinearLayout layoutBottomBtns = rootView.findViewById(id);
            if (layoutBottomBtns == null) {
                break missingId;
            }

            id = R.id.layout_ending;
            LinearLayout layoutEnding = rootView.findViewById(id);
            if (layoutEnding == null) {
                break missingId;
            }

            // The field named top, like the others, must be found somewhere under rootView, since
            // findViewById searches the whole subtree.
            id = R.id.top;
            LinearLayout top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new DialogAdlibViewBinding((RelativeLayout) rootView, btLeft, btRight, layoutBottomBtns,
                    layoutEnding, top);
        }
        // Reached only through a break, so id always refers to a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
