/*
 * Gives typed access to the ad_get_point layout: a RelativeLayout root with two LinearLayout
 * sections, check_prog and prog_completed, plus a close Button and a result_text TextView. inflate
 * creates the tree and delegates to bind. bind resolves the four children in order and fails on
 * the first one absent, so a returned binding never holds a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdGetPointBinding implements ViewBinding
{

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout checkProg;

    @NonNull
    public final Button close;

    @NonNull
    public final LinearLayout progCompleted;

    @NonNull
    public final TextView resultText;

    private AdGetPointBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout checkProg,
            @NonNull Button close, @NonNull LinearLayout progCompleted, @NonNull TextView resultText)
    {
        this.rootView = rootView;
        this.checkProg = checkProg;
        this.close = close;
        this.progCompleted = progCompleted;
        this.resultText = resultText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AdGetPointBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Detached, parentless inflation; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdGetPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is fixed at false. When attachToParent is true, the root is added with
        // addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.ad_get_point, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static AdGetPointBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // Lookup order is check_prog, close, prog_completed, result_text. For example, a
            // layout lacking only prog_completed passes the first two checks, and the exception
            // then names R.id.prog_completed.
            id = R.id.check_prog;
            LinearLayout checkProg = rootView.findViewById(id);
            if (checkProg != null)
            {
                id = R.id.close;
                Button close = rootView.findViewById(id);
                if (close != null)
                {
                    id = R.id.prog_completed;
                    LinearLayout progCompleted = rootView.findViewById(id);
                    if (progCompleted != null)
                    {
                        id = R.id.result_text;
                        TextView resultText = rootView.findViewById(id);
                        if (resultText != null)
                        {
                            // Fails with ClassCastException if rootView is not a RelativeLayout.
                            return new AdGetPointBinding((RelativeLayout) rootView, checkProg,
                                    close, progCompleted, resultText);
                        }
                    }
                }
            }
            break missingId;
        }
        // The resource name, not the raw integer, goes into the message, so the missing view can
        // be matched to the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
