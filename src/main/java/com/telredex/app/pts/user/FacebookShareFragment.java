/*
 * Opens the Facebook share dialog for the current theme as soon as the view is created. The title
 * and link come from ShareApps, and the description from resources. Success, cancel, error, and a
 * dialog that cannot be shown all leave the screen with a back press. The inflated view is only a
 * waiting screen shown behind the dialog.
 */
package com.telredex.app.pts.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.popup.BottomPopup;
import com.telredex.app.pts.util.ShareApps;

public class FacebookShareFragment extends BaseFragment {
    ShareDialog shareDialog;
    CallbackManager callbackManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_login_wait, null);
        // The bottom popup is hidden first so it does not stay over the share dialog.
        BottomPopup.hidePopup();
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        Log.d("tag", "링크 "+ShareApps.getThemePreviewUrl());
        Log.d("tag", "getThemeTitleUrl "+ShareApps.getThemeTitleUrl());
        // When no share dialog can handle link content, the screen closes at once without sharing.
        if(ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentTitle(ShareApps.getThemeTitleUrl())
                    .setContentDescription(getString(R.string.share_facebook_desc))
                    .setContentUrl(Uri.parse( ShareApps.getThemePreviewUrl()))
                    .build();
            shareDialog.show(content);
            // Registering after show still works because the result arrives later through
            // onActivityResult.
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    getActivity().onBackPressed();
                }

                @Override
                public void onCancel() {
                    getActivity().onBackPressed();
                }

                @Override
                public void onError(FacebookException error) {
                    getActivity().onBackPressed();
                }
            });
        }else{
            getActivity().onBackPressed();
        }
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Any exception thrown while forwarding the result is swallowed, so the screen stays
            // as it is.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }catch(Exception e){

        }
    }
}
