/*
 * Binds the order-lookup layout, whose root is a LinearLayout, to eight typed child views: two
 * text buttons, three editable fields for a non-member order's name, number and phone number, two
 * title containers and an order-number label. inflate builds the tree, attaching it to parent only
 * when asked, and passes it to bind. bind checks each ID in a fixed order and either returns an
 * object with every field set or throws a NullPointerException naming the first missing ID. All
 * IDs here come from the imported R class.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentOrderShipLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView memberShopButton;

    @NonNull
    public final TextView noMemberShopButton;

    @NonNull
    public final EditText nomemberOrderName;

    @NonNull
    public final EditText nomemberOrderNumber;

    @NonNull
    public final EditText nomemberOrderPhonenumber;

    /**
     * title is a LinearLayout in this layout, while the notification-list binding types its own
     * title as TextView. Each binding follows the element type in its own layout, so the same ID
     * name cannot be assumed to have one type across bindings.
     */
    @NonNull
    public final LinearLayout title;

    /**
     * FrameLayout here, so the element with ID title_layout must be a FrameLayout or a subclass of
     * it.
     */
    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final TextView txtOrderNumber;

    private FragmentOrderShipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView memberShopButton,
            @NonNull TextView noMemberShopButton, @NonNull EditText nomemberOrderName,
            @NonNull EditText nomemberOrderNumber, @NonNull EditText nomemberOrderPhonenumber,
            @NonNull LinearLayout title, @NonNull FrameLayout titleLayout, @NonNull TextView txtOrderNumber) {
        this.rootView = rootView;
        this.memberShopButton = memberShopButton;
        this.noMemberShopButton = noMemberShopButton;
        this.nomemberOrderName = nomemberOrderName;
        this.nomemberOrderNumber = nomemberOrderNumber;
        this.nomemberOrderPhonenumber = nomemberOrderPhonenumber;
        this.title = title;
        this.titleLayout = titleLayout;
        this.txtOrderNumber = txtOrderNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderShipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderShipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root. The parent, when
        // given, only supplies layout params, and attaching happens through addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_ship_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderShipLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block and leaves id at the failing ID. For example, a
        // layout lacking nomember_order_phonenumber would stop at the fifth check, with the first
        // four found and the last three never searched.
        missingId: {
            id = R.id.member_shop_button;
            TextView memberShopButton = rootView.findViewById(id);
            if (memberShopButton == null) {
                break missingId;
            }

            id = R.id.no_member_shop_button;
            TextView noMemberShopButton = rootView.findViewById(id);
            if (noMemberShopButton == null) {
                break missingId;
            }

            id = R.id.nomember_order_name;
            // The three nomember fields must be EditText or a subclass in the layout, because
            // findViewById casts without checking and a wrong type throws ClassCastException at
            // assignment.
            EditText nomemberOrderName = rootView.findViewById(id);
            if (nomemberOrderName == null) {
                break missingId;
            }

            id = R.id.nomember_order_number;
            EditText nomemberOrderNumber = rootView.findViewById(id);
            if (nomemberOrderNumber == null) {
                break missingId;
            }

            id = R.id.nomember_order_phonenumber;
            EditText nomemberOrderPhonenumber = rootView.findViewById(id);
            if (nomemberOrderPhonenumber == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.txt_order_number;
            TextView txtOrderNumber = rootView.findViewById(id);
            if (txtOrderNumber == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all eight children are found, so the
            // root of the bound tree must be a LinearLayout.
            return new FragmentOrderShipLayoutBinding((LinearLayout) rootView, memberShopButton, noMemberShopButton,
                    nomemberOrderName, nomemberOrderNumber, nomemberOrderPhonenumber, title, titleLayout,
                    txtOrderNumber);
        }
        // The numeric ID is turned into its resource name so the exception names the missing view
        // directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
