/*
 * Builds a bottom popup for picking a phone type and a case type and hands it to
 * BottomPopup.showPopup. The phone, case and next taps reach the OnPhoneCasePopupClickListener as
 * TYPE_PHONE_SELECT, TYPE_CASE_SELECT or TYPE_NEXT. The left button hides the popup, and a manual
 * link opens CommonBrowserFragment inside DefaultFragmentActivity on a fixed page. showPopup must
 * run before setPhoneTypeName or setCaseName, because those write to text views that are found
 * during showPopup.
 */
package com.telredex.app.pts.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.fragment.CommonBrowserFragment;

public class PhoneCaseSelectBottomPopup {
    private Activity mActivity;
    private TextView mTvPhoneType;
    private TextView mTvCaseType;
    private OnPhoneCasePopupClickListener mListener;

    public static final int TYPE_PHONE_SELECT = 1;

    public static final int TYPE_CASE_SELECT = 2;

    public static final int TYPE_NEXT = 3;

    public PhoneCaseSelectBottomPopup(Activity activity) {
        this.mActivity = activity;
    }

    public void setPhoneCasePopupListener(OnPhoneCasePopupClickListener listener) {
        this.mListener = listener;
    }

    public void showPopup() {
        // The view is inflated with a null parent, so inflate does not apply the root element's
        // layout attributes.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.popup_bottom_phonecase_select, null);
        v.findViewById(R.id.txt_manual_phone_case).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser fragment is named by class name under "clsName", and its URL and
                // title travel in a nested bundle under "bundle".
                Bundle urlBundle = new Bundle();
                urlBundle.putString("URL", "http://app.example/etc/notice_view.so?kind=casefaq&idx=75");
                urlBundle.putString("TITLE", mActivity.getString(R.string.manual_case_type));

                Intent intent = new Intent(mActivity, DefaultFragmentActivity.class);
                intent.putExtra("clsName", CommonBrowserFragment.class.getName());
                intent.putExtra("bundle", urlBundle);
                mActivity.startActivity(intent);
            }
        });
        mTvPhoneType = (TextView) v.findViewById(R.id.txt_select_phone_type);
        mTvPhoneType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one these taps do nothing.
                if (mListener != null) mListener.onConfirm(TYPE_PHONE_SELECT);
            }
        });
        mTvCaseType = (TextView) v.findViewById(R.id.txt_select_case_type);
        mTvCaseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)mListener.onConfirm(TYPE_CASE_SELECT);
            }
        });
        v.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button only hides the popup and does not tell the listener.
                BottomPopup.hidePopup();
            }
        });
        v.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)mListener.onConfirm(TYPE_NEXT);
            }
        });
        BottomPopup.showPopup(v, 0, null, null);
    }

    public void setPhoneTypeName(String phoneType) {
        mTvPhoneType.setText(phoneType);
    }

    public void setCaseName (String caseName) {
        mTvCaseType.setText(caseName);
    }

    public void closePopup() {
        BottomPopup.hidePopup();
    }

    public interface OnPhoneCasePopupClickListener {
        /**
         * type is one of TYPE_PHONE_SELECT, TYPE_CASE_SELECT or TYPE_NEXT.
         */
        void onConfirm(int type);
    }
}
