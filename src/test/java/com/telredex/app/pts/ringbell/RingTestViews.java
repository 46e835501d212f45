package com.telredex.app.pts.ringbell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding the views a user would tap, by their text. */
public final class RingTestViews {
    private RingTestViews() {
    }

    /** The first view under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        // Only a shown view counts, so matching text on a hidden page or view is passed over.
        // contentEquals also matches styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            // Depth-first over children in order, so the first match in layout order wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Like AppTestSupport.await, but the main looper's clock moves on too, so the app's delayed
     * posts (popups shown a moment later) run.
     */
    public static void awaitTimed(java.util.function.BooleanSupplier condition) {
        // Wall-clock limit of 15 s.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // Moves the looper's clock 50 ms per round so delayed posts come due.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (System.currentTimeMillis() > deadline) throw new AssertionError("condition not met in 15 s");
            try {
                // The pause lets background threads, such as server requests, make progress
                // between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The list row holding the text: its nearest ancestor that is a direct child of a list. */
    public static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
