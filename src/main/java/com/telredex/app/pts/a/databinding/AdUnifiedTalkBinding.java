/*
 * Binds the ad_unified_talk layout built from Google Mobile Ads views: a CardView root containing
 * a NativeAdView plus headline, body, icon, media and call-to-action views. inflate builds the
 * tree and calls bind. bind resolves all six children once, in a fixed order, so callers reach
 * them as fields, and it throws naming the first id it cannot find.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telredex.app.pts.a.R;

public final class AdUnifiedTalkBinding implements ViewBinding
{

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final ImageView adIcon;

    /**
     * adMedia is typed as the MediaView from the com.google.android.gms.ads.formats package, so
     * the view under ad_media must be that class or the lookup's cast fails.
     */
    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final NativeAdView adView;

    private AdUnifiedTalkBinding(@NonNull CardView rootView, @NonNull TextView adBody,
            @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
            @NonNull MediaView adMedia, @NonNull NativeAdView adView)
    {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adView = adView;
    }

    @Override
    @NonNull
    public CardView getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AdUnifiedTalkBinding inflate(@NonNull LayoutInflater inflater)
    {
        // No container: the card is inflated detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedTalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Passing attachToRoot false keeps attaching under this method's control. addView runs
        // only when attachToParent is true, and it then requires a non-null parent.
        View root = inflater.inflate(R.layout.ad_unified_talk, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static AdUnifiedTalkBinding bind(@NonNull View rootView)
    {
        int id;
        // Lookups run ad_body, ad_call_to_action, ad_headline, ad_icon, ad_media, ad_view, and
        // each stores its id first. For example, if ad_icon is absent the first three succeed, id
        // is R.id.ad_icon, and ad_media and ad_view are never searched.
        missingId:
        {
            id = R.id.ad_body;
            TextView adBody = rootView.findViewById(id);
            if (adBody != null)
            {
                id = R.id.ad_call_to_action;
                Button adCallToAction = rootView.findViewById(id);
                if (adCallToAction != null)
                {
                    id = R.id.ad_headline;
                    TextView adHeadline = rootView.findViewById(id);
                    if (adHeadline != null)
                    {
                        id = R.id.ad_icon;
                        ImageView adIcon = rootView.findViewById(id);
                        if (adIcon != null)
                        {
                            id = R.id.ad_media;
                            MediaView adMedia = rootView.findViewById(id);
                            if (adMedia != null)
                            {
                                id = R.id.ad_view;
                                // findViewById searches the whole subtree under the card, so the
                                // other five views are found whether they sit inside the
                                // NativeAdView or beside it.
                                NativeAdView adView = rootView.findViewById(id);
                                if (adView != null)
                                {
                                    // The card cast fails with ClassCastException if the root is
                                    // not a CardView.
                                    return new AdUnifiedTalkBinding((CardView) rootView, adBody,
                                            adCallToAction, adHeadline, adIcon, adMedia, adView);
                                }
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
