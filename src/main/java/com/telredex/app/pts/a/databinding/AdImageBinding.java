/*
 * Binds the ad_image layout: a RelativeLayout root with a ViewPager and a LinearLayout under
 * minidot_container. inflate creates the tree and delegates to bind. bind finds both children and
 * stores them, so callers reach the pager and the container directly.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;

public final class AdImageBinding implements ViewBinding
{

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout minidotContainer;

    @NonNull
    public final ViewPager viewpager;

    private AdImageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout minidotContainer,
            @NonNull ViewPager viewpager)
    {
        this.rootView = rootView;
        this.minidotContainer = minidotContainer;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AdImageBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Detached inflation with no parent layout params; the caller attaches getRoot() where
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot stays false, so a null parent is accepted here. A non-null parent supplies
        // layout params, and attaching waits for the addView step.
        View root = inflater.inflate(R.layout.ad_image, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static AdImageBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // minidot_container is checked first. If it is missing, the error names it and the
            // pager is not looked up.
            id = R.id.minidot_container;
            LinearLayout minidotContainer = rootView.findViewById(id);
            if (minidotContainer != null)
            {
                // This id comes from a different package's R class than the other lookup. The
                // pager in the layout must carry that same integer id value, or this lookup
                // returns null and the error names it.
                id = com.ogq.phonethemeshop.R.id.viewpager;
                ViewPager viewpager = rootView.findViewById(id);
                if (viewpager != null)
                {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    return new AdImageBinding((RelativeLayout) rootView, minidotContainer,
                            viewpager);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
