/*
 * Gives typed access to the four TextViews of the buzzvill_dialog layout under a CardView root.
 * inflate builds the tree and passes it to bind. bind resolves calendar, closeBtn, female and male
 * in that order, returning a holder only if all exist, and otherwise throws with the first missing
 * id's name.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BuzzvillDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView calendar;

    @NonNull
    public final TextView closeBtn;

    @NonNull
    public final TextView female;

    @NonNull
    public final TextView male;

    /**
     * Private, so every instance comes from bind with all four TextViews already found.
     */
    private BuzzvillDialogBinding(@NonNull CardView rootView, @NonNull TextView calendar,
            @NonNull TextView closeBtn, @NonNull TextView female, @NonNull TextView male) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.closeBtn = closeBtn;
        this.female = female;
        this.male = male;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BuzzvillDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, so root is the CardView itself; when attachToParent
     * is true, addView attaches it and parent must be non-null.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static BuzzvillDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.buzzvill_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuzzvillDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.calendar;
            TextView calendar = rootView.findViewById(id);
            if (calendar == null) {
                break missingId;
            }

            // The close button's id comes from a different R class than the other three ids, so
            // that resource must exist there for the lookup to succeed.
            id = com.ogq.phonethemeshop.R.id.close_btn;
            TextView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.female;
            TextView female = rootView.findViewById(id);
            if (female == null) {
                break missingId;
            }

            id = R.id.male;
            TextView male = rootView.findViewById(id);
            if (male == null) {
                break missingId;
            }

            // The root view must be a CardView, or the cast throws ClassCastException.
            return new BuzzvillDialogBinding((CardView) rootView, calendar, closeBtn, female, male);
        }
        // Works for the close button's id as well, since getResourceName resolves any id the
        // root's resources know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
