/*
 * Wraps the ad_unified layout, whose root is a CardView. No child views are referenced, so the
 * binding only exposes getRoot. inflate builds the card, and bind wraps it after a null check.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdUnifiedBinding implements ViewBinding
{

    @NonNull
    private final CardView rootView;

    private AdUnifiedBinding(@NonNull CardView rootView)
    {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false; the card is added to parent only by the addView step, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ad_unified, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdUnifiedBinding bind(@NonNull View rootView)
    {
        // With no children to look up, a null root is the only failure reported, and the message
        // is just the parameter name.
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CardView.
        return new AdUnifiedBinding((CardView) rootView);
    }

}
