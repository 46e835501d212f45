/*
 * Signs a user in, starts the main screen and walks from the info tab through its settings button
 * to the settings fragment. Two of its rows open the jelly history activity and the bought themes
 * activity. The history activity holds two list fragments, charges and uses, each with its own
 * recycler. Rows load asynchronously, so each check first waits for the expected child count. The
 * rows() helper then flattens each row's texts into one string per row, and the test compares the
 * whole list as text.
 */
package com.telredex.app.pts.main.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.MoneyTests;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment_new.ChargeList_Fragment;
import com.telredex.app.pts.main.fragment_new.InfoFragment;
import com.telredex.app.pts.main.fragment_new.SettingsFragment_new;
import com.telredex.app.pts.main.fragment_new.UsageList_Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The jelly histories the settings page opens: charges with their expiry, uses, and the themes bought. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so every row is laid out
public class Usage_list_ActivityTest {

  @Before
  public void setUp() throws Exception {
    MoneyTests.start();
    // The sign-in needs the server started on the line before it.
    MoneyTests.signIn("tester@pts.example", "password1");
  }

  @Test
  public void historiesListWhatTheServerHolds() {
    PhoneThemeShopMainActivity_new main = MoneyTests.startMain();
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.info);
    // The settings button lives in the info fragment, so the info tab is selected first.
    MoneyTests.click(MoneyTests.awaitFragment(main, InfoFragment.class).getView(), R.id.btn_setting);
    View settings = MoneyTests.awaitFragment(main, SettingsFragment_new.class).getView();

    MoneyTests.click(settings, R.id.layout_used_jelly_list);
    // Takes the history activity that the row's click started.
    Usage_list_Activity usage = MoneyTests.startNext(Usage_list_Activity.class);
    RecyclerView charges = MoneyTests.awaitFragment(usage, ChargeList_Fragment.class).getView().findViewById(R.id.recycler);
    // getChildCount counts only rows laid out so far, so the wait ends once all three charges are
    // bound.
    AppTestSupport.await(() -> charges.getChildCount() == 3);
    // Newest first; "0" never expires, a past date has expired.
    assertEquals("[이벤트 보상 젤리 2024.05.01 유효기간 : 2099.12.31 20젤리, 출석 보상 젤리 2024.04.01 유효기간 만료 10젤리, "
        + "젤리 120개 2024.03.02 무제한 120젤리]", rows(charges, R.id.title, R.id.date, R.id.content, R.id.jelly).toString());

    RecyclerView uses = MoneyTests.awaitFragment(usage, UsageList_Fragment.class).getView().findViewById(R.id.recycler);
    AppTestSupport.await(() -> uses.getChildCount() == 3);
    // A refunded use is listed like the others but reads 환불 in place of 사용.
    assertEquals("[곰 발바닥 키보드 2젤리 사용, 우주 여행 고양이 3젤리 사용, 말풍선 꾸미기 아이템 4젤리 환불]",
        rows(uses, R.id.title, R.id.content).toString());

    MoneyTests.click(settings, R.id.layout_purchased_theme_list);
    Purchase_list_Activity bought = MoneyTests.startNext(Purchase_list_Activity.class);
    RecyclerView themes = bought.findViewById(R.id.recycler);
    AppTestSupport.await(() -> themes.getChildCount() == 2);
    // The bought list holds the two used themes and leaves out the refunded one.
    assertEquals("[곰 발바닥 키보드 2젤리 사용, 우주 여행 고양이 3젤리 사용]", rows(themes, R.id.title, R.id.content).toString());
  }

  /** Each row's texts of the given views, joined by spaces. */
  private static List<String> rows(RecyclerView list, int... ids) {
    List<String> out = new ArrayList<>();
    // Only attached children are read, so rows off screen would be missed.
    for (int i = 0; i < list.getChildCount(); i++) {
      // Every row must be a ViewGroup holding a TextView for each id; otherwise the cast or the
      // lookup fails.
      ViewGroup row = (ViewGroup) list.getChildAt(i);
      StringBuilder b = new StringBuilder();
      // The space goes in only before the second and later texts, so title "곰 발바닥 키보드" and content
      // "2젤리 사용" give "곰 발바닥 키보드 2젤리 사용".
      for (int id : ids) b.append(b.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
      out.add(b.toString());
    }
    return out;
  }
}
