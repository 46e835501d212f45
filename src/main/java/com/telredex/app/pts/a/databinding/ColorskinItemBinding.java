/*
 * Binds the colorskin_item layout: a LinearLayout root with two RelativeLayout backgrounds, a
 * CardView and two TextViews. inflate builds the view tree and hands it to bind, which looks up
 * the five children in a fixed order and constructs the binding only once all of them are found.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ColorskinItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout colorBackground1;

    @NonNull
    public final RelativeLayout colorBackground2;

    @NonNull
    public final CardView colorLayout;

    @NonNull
    public final TextView colorText1;

    @NonNull
    public final TextView colorText2;

    private ColorskinItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull RelativeLayout colorBackground1,
                                 @NonNull RelativeLayout colorBackground2, @NonNull CardView colorLayout,
                                 @NonNull TextView colorText1, @NonNull TextView colorText2) {
        this.rootView = rootView;
        this.colorBackground1 = colorBackground1;
        this.colorBackground2 = colorBackground2;
        this.colorLayout = colorLayout;
        this.colorText1 = colorText1;
        this.colorText2 = colorText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorskinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorskinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Layout params come from the parent, but attaching is done separately below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.colorskin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorskinItemBinding bind(@NonNull View rootView) {
        // Falls through to report the id of the first missing child view.
        int id;
        missingId: {
            // Each id in this method is read from a separate generated R class, not from this
            // package's R, which supplies the layout. A lookup succeeds only if the inflated views
            // carry those id values.
            id = com.ogq.phonethemeshop.R.id.color_background1;
            // Lookups run in the order background1, background2, layout, text1, text2, so the
            // first absent view is the one reported. For example, with only color_text1 missing,
            // three lookups pass and the fourth breaks out, naming color_text1.
            RelativeLayout colorBackground1 = (RelativeLayout) rootView.findViewById(id);
            if (colorBackground1 == null) {
                break missingId;
            }

            id = com.ogq.phonethemeshop.R.id.color_background2;
            RelativeLayout colorBackground2 = (RelativeLayout) rootView.findViewById(id);
            if (colorBackground2 == null) {
                break missingId;
            }

            id = com.ogq.phonethemeshop.R.id.color_layout;
            CardView colorLayout = (CardView) rootView.findViewById(id);
            if (colorLayout == null) {
                break missingId;
            }

            id = com.ogq.phonethemeshop.R.id.color_text1;
            TextView colorText1 = (TextView) rootView.findViewById(id);
            if (colorText1 == null) {
                break missingId;
            }

            id = com.ogq.phonethemeshop.R.id.color_text2;
            TextView colorText2 = (TextView) rootView.findViewById(id);
            if (colorText2 == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout. Any other root type throws ClassCastException
            // here, even after every child was found.
            return new ColorskinItemBinding((LinearLayout) rootView, colorBackground1, colorBackground2,
                    colorLayout, colorText1, colorText2);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
