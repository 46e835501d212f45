/*
 * Declares how a scrollable view takes a callbacks listener and a touch-interception ViewGroup,
 * and how it scrolls to or reports its vertical position.
 */
package com.telredex.app.pts.main.scrollview;

import android.view.ViewGroup;

public interface Scrollable {
    void setTouchInterceptionViewGroup(ViewGroup view);

    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    void scrollVerticallyTo(int y);

    int getCurrentScrollY();
}
