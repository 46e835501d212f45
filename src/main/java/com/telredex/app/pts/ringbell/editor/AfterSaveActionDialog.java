/*
 * Dialog that lets the user choose between two actions after saving, shown as two radio buttons,
 * and then confirm. Confirming writes the selected button's view id into the caller's Message as
 * arg1, sends it, dismisses the dialog and, if a listener is set, reports DOWNLOAD_COMPLETE to it.
 * The do-nothing button only dismisses.
 */
package com.telredex.app.pts.ringbell.editor;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.OnPopupClickListener;
import com.telredex.app.pts.popup.AlramPopup;

public class AfterSaveActionDialog extends Dialog implements View.OnClickListener {
    /**
     * Reply message supplied by the caller; its target handler receives the chosen id in arg1.
     */
    private Message mResponse;
    private RadioButton makeRadio;
    private RadioButton chooseRadio;
    /**
     * Holds a view id rather than an index, and starts as the make-default choice.
     */
    private int clickType;
    private OnPopupClickListener popupClickListener;

    public AfterSaveActionDialog(Context context, Message response) {
        super(context, R.style.dialog);
        setContentView(R.layout.ring_after_save_action);

        findViewById(R.id.button_make_default).setOnClickListener(this);
        findViewById(R.id.button_choose_contact).setOnClickListener(this);
        findViewById(R.id.button_do_nothing).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);

        makeRadio = (RadioButton) findViewById(R.id.make_radio);
        makeRadio.setOnClickListener(this);
        chooseRadio = (RadioButton) findViewById(R.id.certain_radio);
        chooseRadio.setOnClickListener(this);

        // The starting drawables show make-default as selected, which matches the initial
        // clickType.
        makeRadio.setButtonDrawable(R.drawable.btn_circle_check_select);
        chooseRadio.setButtonDrawable(R.drawable.btn_circle_check);
        clickType = R.id.button_make_default;

        mResponse = response;
    }

    public void setOnPopupListener(OnPopupClickListener onPopupClickListener) {
        this.popupClickListener = onPopupClickListener;
    }

    private void closeAndSendResult(int i) {
        // The receiver gets a resource id such as R.id.button_make_default, so it must compare
        // arg1 against those ids.
        mResponse.arg1 = i;
        mResponse.sendToTarget();
        dismiss();

        if(popupClickListener != null) {
            // The listener gets DOWNLOAD_COMPLETE with a null item, whichever option was chosen.
            popupClickListener.onPopupClickListener(AlramPopup.DOWNLOAD_COMPLETE, null);
        }
    }

    @Override
    public void onClick(View v) {
        // The row button and its radio map to the same choice, and the check drawables are swapped
        // by hand to show which one is selected.
        switch (v.getId()) {
            case R.id.button_make_default:
            case R.id.make_radio:
                makeRadio.setButtonDrawable(R.drawable.btn_circle_check_select);
                chooseRadio.setButtonDrawable(R.drawable.btn_circle_check);
                clickType = R.id.button_make_default;
                break;
        case R.id.button_choose_contact:
        case R.id.certain_radio:
            makeRadio.setButtonDrawable(R.drawable.btn_circle_check);
            chooseRadio.setButtonDrawable(R.drawable.btn_circle_check_select);
            clickType = R.id.button_choose_contact;
            break;
            case R.id.button_do_nothing:
                clickType = R.id.button_do_nothing;
                // Dismisses without sending mResponse and without calling the listener.
                dismiss();
                break;
            case R.id.confirm_btn:
                closeAndSendResult(clickType);
                break;
        }
    }
}
