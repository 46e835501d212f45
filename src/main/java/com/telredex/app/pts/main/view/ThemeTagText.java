/*
 * Tag label view that inflates a tag layout into itself; setTextTag sets the text of the TextView
 * found in that layout.
 */
package com.telredex.app.pts.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class ThemeTagText extends RelativeLayout {
    private TextView mTagText;

    public ThemeTagText(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tag_text_layout, this);
        mTagText = (TextView) findViewById(R.id.tag);
    }

    public void setTextTag(String text) {
        mTagText.setText(text);
    }
}
