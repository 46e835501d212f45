/*
 * Adds a clear button as the end compound drawable, shown only while the field is focused and not
 * empty. Text and focus changes refresh it, and a touch on its area clears the text instead of
 * reaching the text field.
 */
package com.telredex.app.pts.viewhelper;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** An input box with a clear (x) button at its end, shown while it has focus and text. */
public class ClearableEditText extends EditText {
    private final Drawable mClear;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClear = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // The icon is 1.4 times the text size, truncated to whole pixels.
        int size = (int) (getTextSize() * 1.4f);
        mClear.setBounds(0, 0, size, size);
        updateClear();
    }

    private void updateClear() {
        if (mClear == null) return; // TextView reports text before this view's fields are set
        Drawable[] d = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // The start, top and bottom drawables are kept; only the end slot changes.
        setCompoundDrawables(d[0], d[1], show ? mClear : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the icon's width just inside the right padding, measured from the view's
        // right edge.
        if (getCompoundDrawables()[2] != null && event.getX() >= getWidth() - getPaddingRight() - mClear.getBounds().width()) {
            // The text clears only on release, but every event in the area is consumed, so the
            // field never moves its cursor there.
            if (event.getAction() == MotionEvent.ACTION_UP) setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
