/*
 * Binds a LinearLayout-rooted layout with three ClearableEditText inputs, an OK TextView, a
 * FrameLayout and two descriptive TextViews to typed fields. Both inflate overloads end in bind,
 * which looks up all seven ids in field order and throws, naming the first missing one, before any
 * binding exists. A returned instance therefore always has every field set, and callers read the
 * inputs and labels straight from it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.ClearableEditText;

public final class ViewPasswordChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnOk;

    /**
     * The three ClearableEditText fields come from the app's viewhelper package; the layout must
     * declare those views with that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ClearableEditText edtPassword;

    @NonNull
    public final ClearableEditText newPassword;

    @NonNull
    public final ClearableEditText newPasswordRepeat;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final TextView txtNewPasswordDesc;

    @NonNull
    public final TextView txtPrevPasswordDesc;

    /**
     * Three ClearableEditText parameters follow one another, as do several TextViews, so swapping
     * two of the same type here or in the call in bind still compiles but binds each field to the
     * wrong input.
     */
    private ViewPasswordChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
            @NonNull ClearableEditText edtPassword, @NonNull ClearableEditText newPassword,
            @NonNull ClearableEditText newPasswordRepeat, @NonNull FrameLayout titleLayout,
            @NonNull TextView txtNewPasswordDesc, @NonNull TextView txtPrevPasswordDesc) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.edtPassword = edtPassword;
        this.newPassword = newPassword;
        this.newPasswordRepeat = newPasswordRepeat;
        this.titleLayout = titleLayout;
        this.txtNewPasswordDesc = txtNewPasswordDesc;
        this.txtPrevPasswordDesc = txtPrevPasswordDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached with a parent gives the root the parent's layout parameters while
        // keeping the returned view the new root for bind.
        View root = inflater.inflate(R.layout.view_password_change, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPasswordChangeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Seven lookups run in field order and share id, so at any break id is the lookup that
        // failed and no later view has been checked.
        missingId: {
            id = R.id.btn_ok;
            TextView btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.edt_password;
            // findViewById searches the root and all descendants and returns the first view
            // carrying this id.
            ClearableEditText edtPassword = rootView.findViewById(id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.new_password;
            ClearableEditText newPassword = rootView.findViewById(id);
            if (newPassword == null) {
                break missingId;
            }

            // Example: if new_password is present but new_password_repeat is missing, the block
            // breaks at the next check with id set to R.id.new_password_repeat, and the message
            // names that resource.
            id = R.id.new_password_repeat;
            ClearableEditText newPasswordRepeat = rootView.findViewById(id);
            if (newPasswordRepeat == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.txt_new_password_desc;
            TextView txtNewPasswordDesc = rootView.findViewById(id);
            if (txtNewPasswordDesc == null) {
                break missingId;
            }

            id = R.id.txt_prev_password_desc;
            TextView txtPrevPasswordDesc = rootView.findViewById(id);
            if (txtPrevPasswordDesc == null) {
                break missingId;
            }

            // The cast requires the top view of view_password_change to be a LinearLayout.
            return new ViewPasswordChangeBinding((LinearLayout) rootView, btnOk, edtPassword,
                    newPassword, newPasswordRepeat, titleLayout, txtNewPasswordDesc,
                    txtPrevPasswordDesc);
        }
        // Reached only by a break; the numeric id is turned into its resource name so the
        // NullPointerException message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
