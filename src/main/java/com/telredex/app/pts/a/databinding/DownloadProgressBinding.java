/*
 * Binds the download_progress layout: a LinearLayout root holding a ProgressBar and a TextView,
 * both required. inflate creates the hierarchy and passes it to bind. bind finds both children by
 * id and either returns the binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DownloadProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a ProgressBar in the layout; callers drive it through the usual ProgressBar setters,
     * since this class sets no value itself.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView progressTxt;

    private DownloadProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
            @NonNull TextView progressTxt) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressTxt = progressTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadProgressBinding bind(@NonNull View rootView) {
        int id;
        // If the progress bar is missing, the break skips the text lookup, so id still names the
        // bar in the exception.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.progress_txt;
            TextView progressTxt = rootView.findViewById(id);
            if (progressTxt == null) {
                break missingId;
            }
            // Reached only when both lookups succeed. The root must be a LinearLayout for the
            // cast.
            return new DownloadProgressBinding((LinearLayout) rootView, progress, progressTxt);
        }
        // Converts the stored id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
