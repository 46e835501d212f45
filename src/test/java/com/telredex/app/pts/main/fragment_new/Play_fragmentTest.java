/*
 * Starts the main screen with the money-test setup, opens the play tab and reads the event
 * fragment's banner and card lists. The banner recycler keeps all five events as children and
 * hides the ones the chosen state excludes, so shown() counts only visible rows. Switching the
 * state buttons changes which banners are visible. Clicking a banner or a card opens an event
 * description fragment. described() polls the fragment manager for one whose title matches the
 * category.
 */
package com.telredex.app.pts.main.fragment_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment.EventDescriptionFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The play tab: running, coming and finished events from the server, and an event's description from a banner or a card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Play_fragmentTest {

  @Before
  public void setUp() {
    // No user is signed in for this test; the events are read without an account.
    MoneyTests.start();
  }

  @Test
  public void eventsAreListedByStateAndDescribed() {
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain();
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.play);
    EventList_fragment events = MoneyTests.awaitFragment(main, EventList_fragment.class);
    RecyclerView banners = events.getView().findViewById(R.id.banner_list);
    RecyclerView funny = events.getView().findViewById(R.id.funny_list);
    // All five banner rows are bound, but in the running state only three are visible.
    AppTestSupport.await(() -> banners.getChildCount() == 5 && funny.getChildCount() > 0);
    // An event still to come is listed with the running ones, not as finished.
    assertEquals("[나만의 배경화면 공모전, 출석체크 이벤트, 가을 단풍 테마전]", shown(banners).toString());
    // The banner's date is shown as two-digit year, month and day, joined by "~".
    assertEquals("24.05.01~99.06.30", ((TextView) banners.getChildAt(0).findViewById(R.id.date)).getText().toString());
    // The card adapter holds three events, whatever number of its children are laid out.
    assertEquals(3, funny.getAdapter().getItemCount());

    MoneyTests.click(events.getView(), R.id.done_event);
    // The finished state hides those three and shows the other two of the five rows.
    assertEquals("[봄 테마 인증샷, 신규 가입 환영 이벤트]", shown(banners).toString());

    // The state goes back to running, so child 0 is again the first running banner.
    MoneyTests.click(events.getView(), R.id.live_event);
    MoneyTests.click(banners.getChildAt(0), R.id.ad_img);
    View about = described(main, "공모전");
    assertEquals("나만의 배경화면 공모전", ((TextView) about.findViewById(R.id.text_content)).getText().toString());
    assertEquals("2024.05.01", ((TextView) about.findViewById(R.id.text_date)).getText().toString());

    // A running event's card opens its description through the app's own link.
    MoneyTests.click(funny.getChildAt(0), R.id.thumb);
    View card = described(main, "이벤트");
    assertEquals("나만의 배경화면 공모전", ((TextView) card.findViewById(R.id.text_content)).getText().toString());
    // The card's description text reaches the WebView through loadDataWithBaseURL, which the
    // shadow records.
    assertEquals("직접 만든 배경화면을 올리고 젤리를 받아가세요",
        shadowOf((WebView) card.findViewById(R.id.web_description)).getLastLoadDataWithBaseURL().data);
  }

  /** The view of the event description shown under the given category. */
  private static View described(PhoneThemeShopMainActivity_new main, String category) {
    // A one-slot array lets the lambda hand out the view it finds.
    View[] found = new View[1];
    MoneyTests.awaitTicking(() -> {
      // All fragments are scanned on each poll, and the last one that matches wins.
      for (Fragment f : main.getSupportFragmentManager().getFragments()) {
        // A description fragment with no view yet is skipped until a later poll.
        View v = f instanceof EventDescriptionFragment ? f.getView() : null;
        if (v != null && category.equals(((TextView) v.findViewById(R.id.text_title)).getText().toString())) found[0] = v;
      }
      return found[0] != null;
    });
    return found[0];
  }

  private static List<String> shown(RecyclerView list) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      // Hidden rows are left out, so the list matches only what the chosen state shows.
      if (row.getVisibility() == View.VISIBLE) out.add(((TextView) row.findViewById(R.id.title)).getText().toString());
    }
    return out;
  }
}
