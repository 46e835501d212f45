/*
 * A FrameLayout base offering overridable defaults: no title (null) and a fixed drawable resource
 * id as icon.
 */
package com.telredex.app.pts.main;

import android.content.Context;
import android.widget.FrameLayout;

import com.telredex.app.pts.a.R;

public class BaseFrameLayout extends FrameLayout {

    public BaseFrameLayout(Context context) {
        super(context);
    }

    public String getTitle(){
        return null;
    }

    public int getIcon() { return R.drawable.new_icon; }
}
