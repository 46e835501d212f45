/*
 * Binds the ad_ranking_list_view layout: a LinearLayout root holding a layout_ranking
 * LinearLayout, a ListView under listView and a txt_ranking TextView. Both inflate overloads end
 * in bind. bind resolves the three children once, in that order, and either returns them as fields
 * or throws.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdRankingListViewBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutRanking;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView txtRanking;

    private AdRankingListViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutRanking, @NonNull ListView listView, @NonNull TextView txtRanking)
    {
        this.rootView = rootView;
        this.layoutRanking = layoutRanking;
        this.listView = listView;
        this.txtRanking = txtRanking;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AdRankingListViewBinding inflate(@NonNull LayoutInflater inflater)
    {
        // No parent: the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdRankingListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The inflater never attaches here; a non-null parent only supplies layout params.
        // attachToParent triggers an explicit addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.ad_ranking_list_view, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static AdRankingListViewBinding bind(@NonNull View rootView)
    {
        int id;
        // There is one shared error exit, and id holds whichever lookup ran last. For example,
        // with txt_ranking missing the first two lookups succeed and the exception names
        // R.id.txt_ranking.
        missingId:
        {
            id = R.id.layout_ranking;
            LinearLayout layoutRanking = rootView.findViewById(id);
            if (layoutRanking != null)
            {
                // This id is the camel-case listView, unlike the snake-case ids around it, so the
                // layout must declare exactly that name.
                id = R.id.listView;
                ListView listView = rootView.findViewById(id);
                if (listView != null)
                {
                    id = R.id.txt_ranking;
                    TextView txtRanking = rootView.findViewById(id);
                    if (txtRanking != null)
                    {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new AdRankingListViewBinding((LinearLayout) rootView, layoutRanking,
                                listView, txtRanking);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
