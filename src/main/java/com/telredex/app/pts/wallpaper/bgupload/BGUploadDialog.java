/*
 * A confirm-or-cancel popup shown as a DialogFragment under the tag "bgupload". showPopup
 * dismisses any fragment already under that tag, builds a new instance that carries the listener,
 * and adds it in a transaction committed from a Handler post. Confirm calls the listener's
 * OnIClick and then dismisses; cancel only dismisses. The listener is kept in a plain field, so an
 * instance the framework recreates through the default constructor has none, and its confirm
 * button only closes it.
 */
package com.telredex.app.pts.wallpaper.bgupload;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.IClickEventListener;

public class BGUploadDialog extends  DialogFragment {

    private final int resource = R.layout.popup_bgupload_layout;
    private View view;

    private IClickEventListener iClickEventListener;

    public void setOnClickEventListener(IClickEventListener iClickEventListener){
        this.iClickEventListener = iClickEventListener;
    }

    public static BGUploadDialog newInstance(IClickEventListener iClickEventListener) {
        BGUploadDialog bgUploadDialog = new BGUploadDialog();
        bgUploadDialog.setOnClickEventListener(iClickEventListener);
        return bgUploadDialog;
    }

    public static void showPopup(final FragmentActivity activity, IClickEventListener iClickEventListener) {
        // The transaction is begun now but committed later, inside the posted Runnable.
        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment prevFragment = activity.getSupportFragmentManager().findFragmentByTag("bgupload");
        // Dismissing the old dialog keeps at most one "bgupload" popup. A fragment under that tag
        // that is not a DialogFragment fails the cast and is ignored.
        if (prevFragment != null) {
            try {
                DialogFragment df = (DialogFragment) prevFragment;
                df.dismiss();
            } catch (Exception e) {
            }
        }

        final DialogFragment newFragment = BGUploadDialog.newInstance(iClickEventListener);
        // new Handler() binds to the calling thread's Looper, so showPopup must be called on a
        // thread that has one, normally the main thread. The 1 ms delay puts the add into a later
        // message, after the pending dismissal.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        ft.add(newFragment, "bgupload");
                        // commitAllowingStateLoss lets the add go through even if the activity has
                        // already saved its state; the dialog is then not restored.
                        ft.commitAllowingStateLoss();
                    }
                }
                , 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(resource,container,false);

        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, for example after recreation, so confirm then just
                // closes the dialog.
                if (iClickEventListener != null) {
                    iClickEventListener.OnIClick();
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still attached.
                dismiss();
            }
        });

        return view;
    }

}
