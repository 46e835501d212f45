package com.telredex.app.pts.util;

/** A fragment that handles the back key itself when its activity forwards it. */
public interface OnBackPressedListener {
    /**
     * Called when the activity passes the back key on; the fragment decides what back does.
     */
    void onBackPressed();
}
