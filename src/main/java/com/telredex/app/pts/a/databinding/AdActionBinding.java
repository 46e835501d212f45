/*
 * Wraps the ad_action layout, whose root must be a RelativeLayout, and keeps direct references to
 * its info text, list and move_to_next button. Callers either inflate the layout through one of
 * the two inflate overloads or hand an already inflated view to bind. Both paths end in bind,
 * which resolves every child once, so later access needs no further lookups.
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

public final class AdActionBinding implements ViewBinding
{

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView info;

    @NonNull
    public final ListView list;

    @NonNull
    public final Button moveToNext;

    private AdActionBinding(@NonNull RelativeLayout rootView, @NonNull TextView info,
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
    public static AdActionBinding inflate(@NonNull LayoutInflater inflater)
    {
        // No parent is given, so the inflated root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching,
        // when asked, happens in the next step, and parent must then be non-null.
        View root = inflater.inflate(R.layout.ad_action, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static AdActionBinding bind(@NonNull View rootView)
    {
        int id;
        // The label sends every failed lookup to one error path. id always holds the last id
        // tried, so the message names the first missing view. For example, if list is absent the
        // error names R.id.list and move_to_next is never searched.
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
                        // The cast throws ClassCastException if the root is not a RelativeLayout.
                        return new AdActionBinding((RelativeLayout) rootView, info, list,
                                moveToNext);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
