package com.telredex.app.pts.popup.utils;

/** Called when a DialogPlus is dismissed, whether by the user or by the code. */
public interface OnDismissListener {
    void onDismiss(DialogPlus dialog);
}
