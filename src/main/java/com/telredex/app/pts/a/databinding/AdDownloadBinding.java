/*
 * Holds references into the ad_download layout: a RelativeLayout root containing an info TextView,
 * a ListView and a move_to_next Button. Both inflate overloads lead into bind, which locates all
 * three children in a fixed order. It either returns a fully populated binding or throws.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdDownloadBinding implements ViewBinding
{

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView info;

    @NonNull
    public final ListView list;

    @NonNull
    public final Button moveToNext;

    private AdDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView info,
            @NonNull ListView list, @NonNull Button moveToNext)
    {
        this.rootView = rootView;
        this.info = info;
        this.list = list;
        this.moveToNext = moveToNext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AdDownloadBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Shorthand that inflates without a container, so the root has no parent-derived layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The parent is passed only for layout params; attachment is done separately below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ad_download, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static AdDownloadBinding bind(@NonNull View rootView)
    {
        int id;
        // Each lookup overwrites id before searching, so falling out of the nested checks leaves
        // id at the view that was not found. getResourceName then turns it into a readable name
        // for the exception.
        missingId:
        {
            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info != null)
            {
                id = R.id.list;
                ListView list = rootView.findViewById(id);
                if (list != null)
                {
                    id = R.id.move_to_next;
                    Button moveToNext = rootView.findViewById(id);
                    if (moveToNext != null)
                    {
                        // rootView is cast to RelativeLayout, so binding a view of another type
                        // fails here with ClassCastException.
                        return new AdDownloadBinding((RelativeLayout) rootView, info, list,
                                moveToNext);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
