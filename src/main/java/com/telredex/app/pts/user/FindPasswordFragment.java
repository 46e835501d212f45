/*
 * Lets a user request a temporary password by entering an email address. A valid address opens a
 * confirmation dialog, and confirming sends a REQUEST_FIND_PW packet on a worker thread. The reply
 * "0" means the mail was sent and the screen closes; any other string means the email was not
 * found; null means a network problem. A second link opens an email app addressed to support for a
 * forgotten id.
 */
package com.telredex.app.pts.user;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.viewhelper.ClearableEditText;
import com.telredex.packet.iad.Packet;

public class FindPasswordFragment extends BaseFragment implements View.OnClickListener {

    private View mThisView;
    private TextView mTxtDesc;
    private ClearableEditText mEdtId;
    private TitleBar mTitleBar;
    private FrameLayout mTitleBarLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mThisView = inflater.inflate(R.layout.view_find_password, null);

        // Both clickable views route to onClick, which tells them apart by view id.
        mThisView.findViewById(R.id.btn_ok).setOnClickListener(this);
        mThisView.findViewById(R.id.txt_findid).setOnClickListener(this);
        mEdtId = (ClearableEditText) mThisView.findViewById(R.id.edt_id);
        mTxtDesc = (TextView) mThisView.findViewById(R.id.txt_desc);

        // The title bar is built in code and placed into title_layout; its left action backs out
        // and its right action does nothing.
        mTitleBar = new TitleBar(getActivity());
        mTitleBar.setTitleName(getString(R.string.title_find_password));
        mTitleBar.showLine();
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {

            }
        });
        mTitleBarLayout = (FrameLayout) mThisView.findViewById(R.id.title_layout);
        mTitleBarLayout.addView(mTitleBar);

        return mThisView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            showTempPasswordDlg();
        } else if (id == R.id.txt_findid) {
            sendMailToFindId();
        }
    }

    private void sendMailToFindId() {
        // ACTION_SENDTO with a mailto URI limits the choices to email apps and pre-fills the
        // support recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "help@support.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.question_subject_forgot_id));
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.question_message_forgot_id));
        // A chooser is shown so the user picks the mail app on every attempt.
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.question_email)));
    }

    private void showTempPasswordDlg() {
        String id = mEdtId.getText().toString().trim();
        // Input that is not a full email address, or that still has an inner space, is ignored
        // silently with no dialog and no message.
        if (!Patterns.EMAIL_ADDRESS.matcher(id).matches() || id.contains(" ")) {
            return;
        }

        // The dialog shows the address to be reset, so the user confirms it before any request is
        // sent.
        final Dialog dlg = new Dialog(getActivity(), R.style.CustomBlankDialog);
        dlg.setContentView(R.layout.popup_reset_password);
        ((TextView) dlg.findViewById(R.id.txt_title)).setText(R.string.title_reset_password);
        ((TextView) dlg.findViewById(R.id.txt_id)).setText(id);

        dlg.findViewById(R.id.btn_reset_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is hidden inside the UI runnables below. An exception
                // from sendPacket is reported as a network problem and closes the dialog.
                showProgressDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        Packet.REQUEST_FIND_PW p = new Packet.REQUEST_FIND_PW();
                        // The trimmed address, already validated, is the only data the request
                        // carries.
                        p.email = id;

                        Packet<Packet.REQUEST_FIND_PW> req = new Packet<>(p);
                        try {
                            // Blocking call, which is why it runs on a new thread instead of the
                            // click handler.
                            Packet<String> ret = SessionHolder.sendPacket("https://api.app.example:8443/connect", req);

                            final String result = ret.getData();


                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    // Only the exact string "0" counts as success; that closes
                                    // this screen too, while other replies keep it open for
                                    // another try.
                                    if (result != null) {
                                        if (result.equals("0")) {
                                            Toast.makeText(getActivity(), R.string.sent_temp_password, Toast.LENGTH_SHORT).show();
                                            getActivity().onBackPressed();
                                        } else {
                                            Toast.makeText(getActivity(), R.string.not_found_email, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
                                    }
                                    // The confirmation dialog is closed after every server reply,
                                    // whatever the outcome.
                                    dlg.dismiss();
                                }
                            });
                        } catch (Exception e) {
                            // Left the screen meanwhile: nothing to tell.
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
                                    dlg.dismiss();
                                }
                            });
                        }
                    }
                }).start();
            }
        });

        dlg.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without sending anything, and the entered address stays
                // in the field.
                dlg.cancel();
            }
        });


        dlg.show();
    }
}
