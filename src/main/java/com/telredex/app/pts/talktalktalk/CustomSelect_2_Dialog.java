/*
 * Two-button selection dialog with no title bar and a transparent window background, so only the
 * select_dialog2 layout is visible, and the back key can cancel it. The constructor binds both
 * buttons through init, so the text setters and getters work right after construction.
 */
package com.telredex.app.pts.talktalktalk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.telredex.app.pts.a.R;

public class CustomSelect_2_Dialog extends Dialog {

    Button button1, button2;

    public void setButtonText1(String text)
    {
        // The concatenation turns a null argument into the text null instead of failing.
        button1.setText("" + text);
    }

    public void setButtonText2(String text)
    {
        button2.setText("" + text);
    }

    public Button getButton1()
    {
        return button1;
    }

    public Button getButton2()
    {
        return button2;
    }

    public CustomSelect_2_Dialog (Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(View.inflate(context, R.layout.select_dialog2, null));
        setCancelable(true);
        init();
    }

    private void init() {
        button1 = (Button)findViewById(R.id.select_dialog2_button1);
        button2 = (Button)findViewById(R.id.select_dialog2_button2);
    }
}
