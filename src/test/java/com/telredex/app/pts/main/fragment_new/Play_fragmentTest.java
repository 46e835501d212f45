package com.telredex.app.pts.main.fragment_new;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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

/** The play tab: running and finished events from the server, and an event's description. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Play_fragmentTest {

  @Before
  public void setUp() {
    MoneyTests.start();
  }

  @Test
  public void eventsAreListedByStateAndDescribed() {
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain();
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.play);
    EventList_fragment events = MoneyTests.awaitFragment(main, EventList_fragment.class);
    RecyclerView banners = events.getView().findViewById(R.id.banner_list);
    RecyclerView funny = events.getView().findViewById(R.id.funny_list);
    AppTestSupport.await(() -> banners.getChildCount() == 4 && funny.getChildCount() > 0);
    assertEquals("[나만의 배경화면 공모전, 출석체크 이벤트]", shown(banners).toString());
    assertEquals(4, funny.getAdapter().getItemCount());

    MoneyTests.click(events.getView(), R.id.done_event);
    assertEquals("[봄 테마 인증샷, 신규 가입 환영 이벤트]", shown(banners).toString());

    MoneyTests.click(events.getView(), R.id.live_event);
    MoneyTests.click(banners.getChildAt(0), R.id.ad_img);
    EventDescriptionFragment about = MoneyTests.awaitFragment(main, EventDescriptionFragment.class);
    assertEquals("공모전", ((TextView) about.getView().findViewById(R.id.text_title)).getText().toString());
    assertEquals("나만의 배경화면 공모전", ((TextView) about.getView().findViewById(R.id.text_content)).getText().toString());
  }

  private static List<String> shown(RecyclerView list) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (row.getVisibility() == View.VISIBLE) out.add(((TextView) row.findViewById(R.id.title)).getText().toString());
    }
    return out;
  }
}
