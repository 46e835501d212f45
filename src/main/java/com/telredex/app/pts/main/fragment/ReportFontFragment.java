/*
 * Shows a report screen for one theme item and turns a tap on one of three issue rows into a
 * pre-filled email. The item's title comes from the "ThemeItem" argument, is kept in mTitle, and
 * feeds the heading text, the mail subject and the mail body. Each row's handler sets the three
 * radio buttons itself so only the tapped one stays checked, then calls sendMail with that row's
 * issue text. initTitle adds a TitleBar into the inflated layout, so it must run after mThisView
 * is set.
 */
package com.telredex.app.pts.main.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.packet.pts.ThemeItem;

public class ReportFontFragment extends BaseFragment {

    /**
     * Starts as an empty string, so without a ThemeItem argument the subject and body carry an
     * empty name instead of the text "null".
     */
    private String mTitle = "";
    /**
     * Kept so the click handlers and initTitle can find child views after onCreateView has
     * returned.
     */
    private View mThisView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mThisView = inflater.inflate(R.layout.fragment_report_font, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read back as a Serializable under the key "ThemeItem"; a missing key gives null,
            // which the next check handles.
            ThemeItem item = (ThemeItem) bundle.getSerializable("ThemeItem");
            if (item != null) {
                mTitle = item.title;
            }
        }

        // The three row handlers differ only in which button ends up checked and which issue
        // string is mailed; each clears the other two first, so exactly one button stays checked
        // after any tap.
        mThisView.findViewById(R.id.layout_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RadioButton) mThisView.findViewById(R.id.radio_etc)).setChecked(false);
                ((RadioButton) mThisView.findViewById(R.id.radio_copyright)).setChecked(false);
                ((RadioButton) mThisView.findViewById(R.id.radio_download)).setChecked(true);
                sendMail(mTitle, getString(R.string.font_issue_download));
            }
        });

        mThisView.findViewById(R.id.layout_copyright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RadioButton) mThisView.findViewById(R.id.radio_etc)).setChecked(false);
                ((RadioButton) mThisView.findViewById(R.id.radio_download)).setChecked(false);
                ((RadioButton) mThisView.findViewById(R.id.radio_copyright)).setChecked(true);
                sendMail(mTitle, getString(R.string.font_issue_copyright));
            }
        });

        mThisView.findViewById(R.id.layout_etc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RadioButton) mThisView.findViewById(R.id.radio_copyright)).setChecked(false);
                ((RadioButton) mThisView.findViewById(R.id.radio_download)).setChecked(false);
                ((RadioButton) mThisView.findViewById(R.id.radio_etc)).setChecked(true);
                sendMail(mTitle, getString(R.string.font_issue_etc));
            }
        });

        // item.title itself may be null; in that case the heading keeps whatever text the layout
        // gives it.
        if (mTitle != null) {
            ((TextView) mThisView.findViewById(R.id.txt_theme_title)).setText(mTitle);
        }

        initTitle();

        return mThisView;
    }

    private void initTitle() {
        // The bar is built in code and only becomes visible once added to the title_layout
        // FrameLayout at the end of this method.
        TitleBar titleBar = new TitleBar(getActivity());
        titleBar.showLine();
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                // Closes this screen through the activity's normal back handling, the same path
                // the system back key takes.
                getActivity().onBackPressed();
            }

            // Nothing happens on the right action for this screen.
            @Override
            public void onRightAction() {

            }
        });
        titleBar.setTitleName(getString(R.string.report));
        FrameLayout frameLayout = (FrameLayout) mThisView.findViewById(R.id.title_layout);
        frameLayout.addView(titleBar);
    }


    /**
     * A mailto URI with ACTION_SENDTO limits the handlers to email apps. The subject is
     * mail_subject followed directly by fontName, with no separator added. The body lists the
     * name, the issue, the body prompt, two blank lines, then version, os and device lines, then
     * the closing description; for fontName "Sans" the first line is mail_content_name + " Sans".
     */
    private void sendMail(String fontName, String issueType) {
        Uri data = Uri.fromParts("mailto", "contact@mail.example", null);
        Intent send = new Intent(Intent.ACTION_SENDTO, data);
        send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_subject) + fontName);

        try {
            String body = null;
            body = getString(R.string.mail_content_name) + " " + fontName + "\n";
            body += getString(R.string.mail_issue) + " " + issueType + "\n";
            body += getString(R.string.mail_body) + " " + "\n";
            body += "\n";
            body += "\n";

            // getPackageInfo declares a checked exception; if it or any later step throws, the
            // catch ends the method and no chooser opens.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);

            String appVersion = "version : " + pInfo.versionName;
            body += appVersion + "\n";

            // SDK_INT is the numeric API level, so the line reads like "os : 33", not a release
            // name.
            String OSVer = "os : " + Build.VERSION.SDK_INT;
            body += OSVer + "\n";

            String DEVICE = "device : " + Build.MODEL;
            body += DEVICE + "\n";
            body += getString(R.string.mail_to_font_issue_desc);

            send.putExtra(Intent.EXTRA_TEXT, body);

            // A chooser titled with the report string is shown, so the user picks the mail app on
            // every report.
            startActivity(Intent.createChooser(send, getResources().getText(R.string.report)));

        } catch (Exception e) {

        }
    }
}
