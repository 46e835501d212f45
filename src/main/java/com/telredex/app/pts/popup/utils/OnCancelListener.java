package com.telredex.app.pts.popup.utils;

/** Called when the user closes a DialogPlus by tapping outside it or with the back key. */
public interface OnCancelListener {
    void onCancel(DialogPlus dialog);
}
