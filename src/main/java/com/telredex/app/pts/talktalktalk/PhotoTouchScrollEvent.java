/*
 * Click listener that ignores every click, since onClick has an empty body.
 */
package com.telredex.app.pts.talktalktalk;

import android.view.View;

public class PhotoTouchScrollEvent implements View.OnClickListener {

    @Override
    public void onClick(View view) {

    }

}
