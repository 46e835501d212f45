/*
 * Binds one ad_list_item row: a LinearLayout root with TextViews ad_type, point, summary and title
 * and a FadeImageView thumbnail. inflate produces the row and hands it to bind. bind also accepts
 * an existing row, so a view can be wrapped without inflating again, at the cost of five lookups
 * per bind call.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class AdListItemBinding implements ViewBinding
{

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adType;

    @NonNull
    public final TextView point;

    @NonNull
    public final TextView summary;

    @NonNull
    public final FadeImageView thumbnail;

    @NonNull
    public final TextView title;

    private AdListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView adType,
            @NonNull TextView point, @NonNull TextView summary, @NonNull FadeImageView thumbnail,
            @NonNull TextView title)
    {
        this.rootView = rootView;
        this.adType = adType;
        this.point = point;
        this.summary = summary;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AdListItemBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates with no container, so the row is detached and lacks parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Passing the parent with attachToRoot false lets the row take matching layout params
        // while staying unattached. Only a true attachToParent adds it, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.ad_list_item, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static AdListItemBinding bind(@NonNull View rootView)
    {
        int id;
        // Checks run ad_type, point, summary, thumbnail, title, and id is updated before each
        // search. For example, with thumbnail missing the three text views pass, id is
        // R.id.thumbnail, and the message names that entry.
        missingId:
        {
            id = R.id.ad_type;
            TextView adType = rootView.findViewById(id);
            if (adType != null)
            {
                id = R.id.point;
                TextView point = rootView.findViewById(id);
                if (point != null)
                {
                    id = R.id.summary;
                    TextView summary = rootView.findViewById(id);
                    if (summary != null)
                    {
                        id = R.id.thumbnail;
                        // thumbnail must be a FadeImageView. Another view type under that id
                        // throws ClassCastException here instead of the missing-view error.
                        FadeImageView thumbnail = rootView.findViewById(id);
                        if (thumbnail != null)
                        {
                            id = R.id.title;
                            TextView title = rootView.findViewById(id);
                            if (title != null)
                            {
                                // The row root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return new AdListItemBinding((LinearLayout) rootView, adType, point,
                                        summary, thumbnail, title);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
