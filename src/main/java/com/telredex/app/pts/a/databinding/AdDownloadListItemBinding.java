/*
 * Binds one row of the ad_download_list_item layout: a RelativeLayout holding a download Button
 * and a title TextView. inflate builds the row and calls bind. bind can also wrap an existing row
 * view, looking up both children once so the row's widgets are reachable as fields.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdDownloadListItemBinding implements ViewBinding
{

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button download;

    @NonNull
    public final TextView title;

    private AdDownloadListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button download,
            @NonNull TextView title)
    {
        this.rootView = rootView;
        this.download = download;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AdDownloadListItemBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Passes a null parent and false, so nothing is attached and no container layout params
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdDownloadListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Passing parent with attachToRoot false gives the row layout params matched to that
        // parent without adding it. Adding happens only when attachToParent is true, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.ad_download_list_item, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static AdDownloadListItemBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // download is checked before title. If download is missing, the exception names
            // R.id.download even when title is absent too.
            id = R.id.download;
            Button download = rootView.findViewById(id);
            if (download != null)
            {
                id = R.id.title;
                TextView title = rootView.findViewById(id);
                if (title != null)
                {
                    // Fails with ClassCastException when the row root is not a RelativeLayout.
                    return new AdDownloadListItemBinding((RelativeLayout) rootView, download, title);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
