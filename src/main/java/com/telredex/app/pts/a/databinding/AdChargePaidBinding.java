/*
 * Wraps the ad_charge_paid layout: a LinearLayout root with one ExpandableHeightGridView child
 * under the id list. The inflate overloads build the view tree and pass it to bind. bind finds the
 * grid once and stores it, so callers use binding.list directly.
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
import com.telredex.app.pts.util.ExpandableHeightGridView;

public final class AdChargePaidBinding implements ViewBinding
{

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableHeightGridView list;

    private AdChargePaidBinding(@NonNull LinearLayout rootView, @NonNull ExpandableHeightGridView list)
    {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AdChargePaidBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdChargePaidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflating with attachToRoot false still lets parent supply layout params. The addView
        // step below does the attaching, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.ad_charge_paid, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static AdChargePaidBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.list;
            ExpandableHeightGridView list = rootView.findViewById(id);
            if (list == null)
            {
                // Only one view is required, so a missing grid jumps straight to the error path
                // with id still set to R.id.list.
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new AdChargePaidBinding((LinearLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
