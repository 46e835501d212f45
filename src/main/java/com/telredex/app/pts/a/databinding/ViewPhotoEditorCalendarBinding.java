/*
 * Binds a FrameLayout-rooted layout to four typed fields: a FrameLayout and three ImageViews. Both
 * inflate overloads end in bind, which looks up the four ids in order and either returns a binding
 * with all fields non-null or throws, naming the first id not found. Callers use the fields
 * directly and getRoot for the top view.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewPhotoEditorCalendarBinding implements ViewBinding {
    /**
     * The layout's top view, distinct from frmBorder, which is found by id beneath it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frmBorder;

    @NonNull
    public final ImageView imgPhotoEditorChange;

    @NonNull
    public final ImageView imgPhotoEditorClose;

    @NonNull
    public final ImageView imgPhotoEditorImage;

    private ViewPhotoEditorCalendarBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frmBorder, @NonNull ImageView imgPhotoEditorChange,
            @NonNull ImageView imgPhotoEditorClose, @NonNull ImageView imgPhotoEditorImage) {
        this.rootView = rootView;
        this.frmBorder = frmBorder;
        this.imgPhotoEditorChange = imgPhotoEditorChange;
        this.imgPhotoEditorClose = imgPhotoEditorClose;
        this.imgPhotoEditorImage = imgPhotoEditorImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhotoEditorCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhotoEditorCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; attaching is a separate step, so bind
        // always gets the new root.
        View root = inflater.inflate(R.layout.view_photo_editor_calendar, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhotoEditorCalendarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.frmBorder;
            // findViewById tests the root's own id before its children, so if the root itself
            // carried frmBorder, both fields would refer to the same view.
            FrameLayout frmBorder = rootView.findViewById(id);
            if (frmBorder == null) {
                break missingId;
            }

            // Lookups go frmBorder, imgPhotoEditorChange, imgPhotoEditorClose,
            // imgPhotoEditorImage; each null check stops the block with id at that lookup.
            id = R.id.imgPhotoEditorChange;
            ImageView imgPhotoEditorChange = rootView.findViewById(id);
            if (imgPhotoEditorChange == null) {
                break missingId;
            }

            id = R.id.imgPhotoEditorClose;
            ImageView imgPhotoEditorClose = rootView.findViewById(id);
            if (imgPhotoEditorClose == null) {
                break missingId;
            }

            id = R.id.imgPhotoEditorImage;
            ImageView imgPhotoEditorImage = rootView.findViewById(id);
            // Example: if only imgPhotoEditorImage is missing, the first three lookups succeed,
            // this check breaks with id equal to R.id.imgPhotoEditorImage, and that name goes into
            // the message.
            if (imgPhotoEditorImage == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a FrameLayout, or it throws
            // ClassCastException.
            return new ViewPhotoEditorCalendarBinding((FrameLayout) rootView, frmBorder,
                    imgPhotoEditorChange, imgPhotoEditorClose, imgPhotoEditorImage);
        }
        // Only reached by a break, so id names the first view in lookup order that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
