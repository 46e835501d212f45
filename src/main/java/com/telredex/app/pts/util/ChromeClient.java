/*
 * Routes a WebView page's script alerts and confirms into dialogs of the hosting activity. Both
 * callbacks share one builder, which adds a cancel button only for confirms and resolves the
 * JsResult from the button pressed.
 */
package com.telredex.app.pts.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the pages' script alerts and confirms as dialogs of the hosting activity. */
public class ChromeClient extends WebChromeClient {
    private final Activity mActivity;

    public ChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        return showDialog(message, result, false);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        return showDialog(message, result, true);
    }

    private boolean showDialog(String message, final JsResult result, boolean withCancel) {
        // Returning false leaves the prompt to WebView's default handling, so no dialog is shown
        // over a finishing activity.
        if (mActivity == null || mActivity.isFinishing()) return false;
        // Not cancelable, so the dialog closes only through a button, and the waiting script
        // always gets a confirm or a cancel.
        AlertDialog.Builder b = new AlertDialog.Builder(mActivity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> result.confirm());
        if (withCancel) b.setNegativeButton(android.R.string.cancel, (d, w) -> result.cancel());
        b.show();
        return true;
    }
}
