package com.telredex.app.pts.popup.utils;

import android.view.View;

/** The content a DialogPlus shows between its header and footer. */
public class PopupViewHolder {
    final View contentView;

    public PopupViewHolder(View contentView) {
        this.contentView = contentView;
    }
}
