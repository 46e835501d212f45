package com.telredex.app.pts.event;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.Pref;

import java.util.Random;

/**
 * The duck event: a duck shows up somewhere along the screen's event layer and goes away when
 * tapped. It stays hidden when the user has turned the duck event off in settings
 * (Pref.KEY_USE_DUCKEVENT); screens clear the layer with removeAllViews when they leave.
 */
public class Make_eventview {

    private final Activity mActivity;
    private final FrameLayout mLayout;

    public Make_eventview(Activity activity, FrameLayout layout) {
        mActivity = activity;
        mLayout = layout;
    }

    /**
     * Adds one more duck on each call. Nothing happens when the activity or the layout is missing,
     * or when the duck event preference is off.
     */
    public void duck_appear() {
        if (mActivity == null || mLayout == null)
            return;
        if (!(Boolean) Pref.load(mActivity, Pref.KEY_USE_DUCKEVENT))
            return;

        final ImageView duck = new ImageView(mActivity);
        duck.setImageResource(R.drawable.event_duck);
        // The duck is 48dp converted to pixels, e.g. 144 px at density 3.0.
        int size = (int) (48 * mActivity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
        // Anywhere across the screen's width, as long as the whole duck is visible.
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        // Math.max keeps the bound at 1 or more, because nextInt throws for 0 or less, as it would
        // when the screen is no wider than the duck.
        params.leftMargin = new Random().nextInt(Math.max(1, width - size));
        // The duck goes away only when tapped or when the layer is cleared.
        duck.setOnClickListener(v -> mLayout.removeView(duck));
        mLayout.addView(duck, params);
    }
}
