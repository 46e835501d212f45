/*
 * Wraps the inflated ring-bell popup and holds typed references to its seventeen child views plus
 * the LinearLayout root, so callers avoid repeated lookups. Callers use one of the inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves each child by ID in a fixed order and builds the object only after every lookup has
 * succeeded. Otherwise it throws, naming the first ID not found. All references are final, so an
 * instance stays tied to that one view tree.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class PopupRingbellLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed out only through getRoot.
     */
    @NonNull private final android.widget.LinearLayout rootView;
    @NonNull public final TextView albumText;
    @NonNull public final TextView artistText;
    @NonNull public final Button bellDownloadBtn;
    @NonNull public final FadeImageView bellImage;
    @NonNull public final FadeImageView bellImage1;
    @NonNull public final ProgressBar bellProgress;
    @NonNull public final TextView bellTitle;
    @NonNull public final RelativeLayout chorusLayout;
    @NonNull public final android.widget.RadioButton chorusRadio;
    @NonNull public final RelativeLayout endLayout;
    @NonNull public final android.widget.RadioButton endRadio;
    @NonNull public final RelativeLayout frontLayout;
    @NonNull public final android.widget.RadioButton frontRadio;
    @NonNull public final ImageView playStop;
    @NonNull public final TextView priceText;
    @NonNull public final SeekBar seekBar;
    @NonNull public final TextView songText;

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * the constructor just stores them.
     */
    private PopupRingbellLayoutBinding(
            @NonNull android.widget.LinearLayout rootView,
            @NonNull TextView albumText, @NonNull TextView artistText, @NonNull Button bellDownloadBtn,
            @NonNull FadeImageView bellImage, @NonNull FadeImageView bellImage1, @NonNull ProgressBar bellProgress,
            @NonNull TextView bellTitle, @NonNull RelativeLayout chorusLayout, @NonNull android.widget.RadioButton chorusRadio,
            @NonNull RelativeLayout endLayout, @NonNull android.widget.RadioButton endRadio,
            @NonNull RelativeLayout frontLayout, @NonNull android.widget.RadioButton frontRadio,
            @NonNull ImageView playStop, @NonNull TextView priceText, @NonNull SeekBar seekBar, @NonNull TextView songText) {
        this.rootView = rootView;
        this.albumText = albumText;
        this.artistText = artistText;
        this.bellDownloadBtn = bellDownloadBtn;
        this.bellImage = bellImage;
        this.bellImage1 = bellImage1;
        this.bellProgress = bellProgress;
        this.bellTitle = bellTitle;
        this.chorusLayout = chorusLayout;
        this.chorusRadio = chorusRadio;
        this.endLayout = endLayout;
        this.endRadio = endRadio;
        this.frontLayout = frontLayout;
        this.frontRadio = frontRadio;
        this.playStop = playStop;
        this.priceText = priceText;
        this.seekBar = seekBar;
        this.songText = songText;
    }

    /**
     * Returns the concrete LinearLayout type rather than View, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached;
     * the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static PopupRingbellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
     * addView is called on it directly.
     */
    @NonNull
    public static PopupRingbellLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent's type without attaching it. The inflater then returns the layout's own
        // root rather than parent, and the attach step below stays under this method's control.
        View root = inflater.inflate(R.layout.popup_ringbell_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a child view is missing the exception is
        // thrown after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static PopupRingbellLayoutBinding bind(@NonNull View rootView) {
        // missingId always holds the ID of the lookup about to be tried, and a null result falls
        // through every enclosing if to the throw with that ID still set. For example, if
        // album_text and artist_text are found but bell_download_btn is not, the message names
        // bell_download_btn.
        int missingId = R.id.album_text;
        final TextView albumText = rootView.findViewById(R.id.album_text);
        if (albumText != null) {
            missingId = R.id.artist_text;
            final TextView artistText = rootView.findViewById(R.id.artist_text);
        if (artistText != null) {
            missingId = R.id.bell_download_btn;
            final Button bellDownloadBtn = rootView.findViewById(R.id.bell_download_btn);
        if (bellDownloadBtn != null) {
            missingId = R.id.bell_image;
            final FadeImageView bellImage = rootView.findViewById(R.id.bell_image);
        if (bellImage != null) {
            missingId = R.id.bell_image1;
            final FadeImageView bellImage1 = rootView.findViewById(R.id.bell_image1);
        if (bellImage1 != null) {
            missingId = R.id.bell_progress;
            final ProgressBar bellProgress = rootView.findViewById(R.id.bell_progress);
        if (bellProgress != null) {
            missingId = R.id.bell_title;
            final TextView bellTitle = rootView.findViewById(R.id.bell_title);
        if (bellTitle != null) {
            missingId = R.id.chorus_layout;
            final RelativeLayout chorusLayout = rootView.findViewById(R.id.chorus_layout);
        if (chorusLayout != null) {
            missingId = R.id.chorus_radio;
            final android.widget.RadioButton chorusRadio = rootView.findViewById(R.id.chorus_radio);
        if (chorusRadio != null) {
            missingId = R.id.end_layout;
            final RelativeLayout endLayout = rootView.findViewById(R.id.end_layout);
        if (endLayout != null) {
            missingId = R.id.end_radio;
            final android.widget.RadioButton endRadio = rootView.findViewById(R.id.end_radio);
        if (endRadio != null) {
            missingId = R.id.front_layout;
            final RelativeLayout frontLayout = rootView.findViewById(R.id.front_layout);
        if (frontLayout != null) {
            missingId = R.id.front_radio;
            final android.widget.RadioButton frontRadio = rootView.findViewById(R.id.front_radio);
        if (frontRadio != null) {
            missingId = R.id.play_stop;
            final ImageView playStop = rootView.findViewById(R.id.play_stop);
        if (playStop != null) {
            missingId = R.id.price_text;
            final TextView priceText = rootView.findViewById(R.id.price_text);
        if (priceText != null) {
            missingId = R.id.seek_bar;
            final SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
        if (seekBar != null) {
            missingId = R.id.song_text;
            final TextView songText = rootView.findViewById(R.id.song_text);
        if (songText != null) {
            // The cast assumes the root element of the layout is a LinearLayout; any other root
            // type fails here with a ClassCastException instead of the NullPointerException below.
            return new PopupRingbellLayoutBinding((android.widget.LinearLayout) rootView, albumText, artistText, bellDownloadBtn, bellImage, bellImage1, bellProgress, bellTitle, chorusLayout, chorusRadio, endLayout, endRadio, frontLayout, frontRadio, playStop, priceText, seekBar, songText);
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the error
        // message is readable.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
