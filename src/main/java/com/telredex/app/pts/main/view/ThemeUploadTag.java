/*
 * Upload tag label view that inflates its own layout into itself and exposes setTextTag to set the
 * text of the tag-name TextView.
 */
package com.telredex.app.pts.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class ThemeUploadTag extends RelativeLayout {
    private TextView mTagText;

    public ThemeUploadTag(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tag_item_layout_upload, this);
        // The id is read from a separate generated R class from the one the layout above comes
        // from.
        mTagText = (TextView) findViewById(com.ogq.phonethemeshop.R.id.tag_name);
    }

    public void setTextTag(String text) {
        mTagText.setText(text);
    }
}
