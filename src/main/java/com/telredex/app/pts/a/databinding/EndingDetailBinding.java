/*
 * Binds the ending_detail layout, whose RelativeLayout root holds six required children: a Lottie
 * LottieAnimationView, two ImageViews and three TextViews. The inflate overloads create the
 * hierarchy and pass it to bind, which looks up each child by id in order. If one is missing, bind
 * throws a NullPointerException naming it, so a returned binding always has all six fields set.
 * Two of the ids come from a different R class than the rest, so the layout must carry views with
 * those exact id values.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.app.pts.a.R;

public final class EndingDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the Lottie library's LottieAnimationView, so the view with this id must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView textEnding;

    @NonNull
    public final ImageView thumb;

    private EndingDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull ImageView backImg,
            @NonNull TextView date, @NonNull TextView name, @NonNull TextView textEnding,
            @NonNull ImageView thumb) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.backImg = backImg;
        this.date = date;
        this.name = name;
        this.textEnding = textEnding;
        this.thumb = thumb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EndingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EndingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned. Attaching, when
        // requested, is done on the next lines.
        View root = inflater.inflate(R.layout.ending_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EndingDetailBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the failing value,
        // including the ids taken from the other R class.
        missingId: {
            // This id is read from another package's R class. findViewById compares only the int
            // value, so the lookup succeeds only if a view in ending_detail has exactly this id.
            id = com.ogq.phonethemeshop.R.id.animation_view;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.back_img;
            ImageView backImg = rootView.findViewById(id);
            if (backImg == null) {
                break missingId;
            }
            // Like animation_view, date uses the other package's R id, so the layout's date view
            // must carry that same int value.
            id = com.ogq.phonethemeshop.R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            id = R.id.text_ending;
            TextView textEnding = rootView.findViewById(id);
            if (textEnding == null) {
                break missingId;
            }
            id = R.id.thumb;
            ImageView thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException. The six
            // views are passed in the constructor's order.
            return new EndingDetailBinding((RelativeLayout) rootView, animationView, backImg, date,
                    name, textEnding, thumb);
        }
        // getResourceName looks up whichever id failed. For the two foreign ids, it returns the
        // name under which that int is registered in the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
