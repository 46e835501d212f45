/*
 * Binds the share-image popup, keeping typed references to six share ImageViews, an image view and
 * a text view under a LinearLayout root. inflate inflates the layout, optionally attaches it to a
 * parent, and then delegates to bind. bind checks each child ID in a fixed order and constructs
 * the binding only when every lookup returns a view. A missing view ends in an exception naming
 * its ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupShareImageLayoutBinding implements ViewBinding {
    /**
     * Inflated root, reachable through getRoot.
     */
    @NonNull private final android.widget.LinearLayout rootView;

    @NonNull
    public final ImageView btnShareEtc;

    @NonNull
    public final ImageView btnShareFacebook;

    @NonNull
    public final ImageView btnShareInstagram;

    @NonNull
    public final ImageView btnShareKakaotalk;

    @NonNull
    public final ImageView btnShareKs;

    @NonNull
    public final ImageView btnShareLine;

    @NonNull
    public final ImageView imgEventManual;

    @NonNull
    public final TextView txtContent;

    /**
     * Private so the only way to obtain an instance is bind, after all eight child lookups have
     * succeeded.
     */
    private PopupShareImageLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ImageView btnShareEtc,
            @NonNull ImageView btnShareFacebook, @NonNull ImageView btnShareInstagram,
            @NonNull ImageView btnShareKakaotalk, @NonNull ImageView btnShareKs,
            @NonNull ImageView btnShareLine, @NonNull ImageView imgEventManual, @NonNull TextView txtContent) {
        this.rootView = rootView;
        this.btnShareEtc = btnShareEtc;
        this.btnShareFacebook = btnShareFacebook;
        this.btnShareInstagram = btnShareInstagram;
        this.btnShareKakaotalk = btnShareKakaotalk;
        this.btnShareKs = btnShareKs;
        this.btnShareLine = btnShareLine;
        this.imgEventManual = imgEventManual;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach; the caller places getRoot() into a hierarchy itself.
     */
    @NonNull
    public static PopupShareImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static PopupShareImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only so the inflater can build the root's layout params; attachment
        // is left to the explicit addView below.
        View root = inflater.inflate(R.layout.popup_share_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupShareImageLayoutBinding bind(@NonNull View rootView) {
        // missingId trails the lookups so the throw below reports exactly the first child not
        // found. If btn_share_ks is absent, for example, the first four lookups pass and
        // btn_share_ks is reported.
        int missingId = R.id.btn_share_etc;
        final ImageView btnShareEtc = rootView.findViewById(R.id.btn_share_etc);
        if (btnShareEtc != null) {
            missingId = R.id.btn_share_facebook;
            final ImageView btnShareFacebook = rootView.findViewById(R.id.btn_share_facebook);
            if (btnShareFacebook != null) {
                missingId = R.id.btn_share_instagram;
                final ImageView btnShareInstagram = rootView.findViewById(R.id.btn_share_instagram);
                if (btnShareInstagram != null) {
                    missingId = R.id.btn_share_kakaotalk;
                    final ImageView btnShareKakaotalk = rootView.findViewById(R.id.btn_share_kakaotalk);
                    if (btnShareKakaotalk != null) {
                        missingId = R.id.btn_share_ks;
                        final ImageView btnShareKs = rootView.findViewById(R.id.btn_share_ks);
                        if (btnShareKs != null) {
                            missingId = R.id.btn_share_line;
                            final ImageView btnShareLine = rootView.findViewById(R.id.btn_share_line);
                            if (btnShareLine != null) {
                                missingId = R.id.img_event_manual;
                                final ImageView imgEventManual = rootView.findViewById(R.id.img_event_manual);
                                if (imgEventManual != null) {
                                    missingId = R.id.txt_content;
                                    final TextView txtContent = rootView.findViewById(R.id.txt_content);
                                    if (txtContent != null) {
                                        // Requires the layout's root element to be a LinearLayout,
                                        // or the cast throws a ClassCastException.
                                        return new PopupShareImageLayoutBinding((android.widget.LinearLayout) rootView, btnShareEtc, btnShareFacebook, btnShareInstagram, btnShareKakaotalk, btnShareKs, btnShareLine, imgEventManual, txtContent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric ID to its resource name so the message identifies the missing view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
