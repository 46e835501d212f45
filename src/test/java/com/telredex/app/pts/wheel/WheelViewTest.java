/*
 * Builds a WheelView in a bare activity with a seven-item cyclic adapter and replays the slot
 * popup's spin arithmetic. It then checks that the reel stops on the winning item and that the
 * scroll listener fires start and finish exactly once each. The main looper only advances when the
 * test idles it, so layout and the scroll animation run at the idle calls.
 */
package com.telredex.app.pts.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The slot game spins the reel by a computed count and reads the prize from where it stops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {
    @Test
    public void spinStopsOnTheWinningItemAndReportsStartAndFinish() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity, null);
        // 600 px of height with 200 px items shows three items.
        activity.setContentView(wheel, new ViewGroup.LayoutParams(300, 600));
        final int count = 7; // 6 gifts + the fixed "lose" card, as GameSlotPopup's adapter
        wheel.setViewAdapter(new AbstractWheelAdapter() {
            @Override public int getItemsCount() { return count; }
            @Override public View getItem(int index, View convertView, ViewGroup parent) {
                TextView v = new TextView(parent.getContext());
                v.setText("gift " + index);
                v.setHeight(200);
                return v;
            }
        });
        // Cyclic, so a scroll of hundreds of items wraps around the seven items instead of
        // stopping at an end.
        wheel.setCyclic(true);
        wheel.setCurrentItem(0);
        final int[] events = new int[2];
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override public void onScrollingStarted(WheelView w) { events[0]++; }
            @Override public void onScrollingFinished(WheelView w) { events[1]++; }
        });
        // Lets the first layout run before the scroll starts.
        shadowOf(Looper.getMainLooper()).idle();

        // GameSlotPopup.mixWheel's arithmetic for a win on gift 4
        int win = 4, n = wheel.getCurrentItem();
        // With count 7 and n 0: 400 % 7 is 1, so item = 400 - 1 - 7 + 0 = 392, a multiple of 7
        // plus the current item.
        int item = 400 - 400 % count - count + n;
        // Scrolls by -392 + 4 = -388 items over 4000 ms. Since -392 is 56 whole turns, the reel
        // stops at item 4.
        wheel.scroll(-item + win, 4000);
        // 4500 ms covers the 4000 ms spin with margin to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));

        assertEquals(win, wheel.getCurrentItem());
        assertEquals(1, events[0]);
        assertEquals(1, events[1]);
    }
}
