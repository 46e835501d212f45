/*
 * Adds items to the stub server as if the signed-in user had made them, then opens the theme box
 * and the my page to check which of those items are listed. In the theme box test, one item is
 * checked in delete mode and deleted through the confirm popup; the test then checks the grid and
 * the item's status in the store. In the my page test, a hidden item must still be listed and must
 * open its detail screen. Both tests depend on setUp having signed in first, and own marks items
 * with maker id 1, the maker whose items the lists are expected to show.
 */
package com.telredex.app.pts.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telredex.app.backgroundbulider.BackgroundDetailActivity;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.fragment_new.MyPageUserThemeListFragment;
import com.telredex.app.pts.wallpaper.MakerTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

/** One's own makes on the my-page side: the theme box's made wallpapers (and deleting them), and the my page's backgrounds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPageListsTest {

  @Before
  public void setUp() throws Exception {
    MakerTestSupport.start();
    // Both tests open screens that list the signed-in user's items, so this login must come before
    // them.
    MakerTestSupport.signIn("tester@pts.example", "password1");
  }

  /**
   * Stores a new item with maker id 1 and returns the stored item, whose id the assertions compare
   * against what the screens show.
   */
  private static Store.Item own(String serverType, String title) {
    Store.Item it = new Store.Item();
    it.serverType = serverType;
    it.title = title;
    it.makerId = 1;
    return Store.get().addItem(it);
  }

  @Test
  public void themeBoxListsMadeWallpapersAndDeletesTheChecked() {
    Store.Item first = own("bg_maker", "첫 문구 배경");
    Store.Item second = own("bg_maker", "둘째 문구 배경");
    // This item is changed to belong to maker 2, so only the first two are expected in the grid.
    own("bg_maker", "남의 문구 배경").makerId = 2;

    PhoneThemeShopMainActivity_new main = MakerTestSupport.openMakeTab();
    main.findViewById(R.id.theme_box_btn).performClick();
    // Runs the pending main-thread work from the theme box tap, so that the next button can be
    // found and clicked.
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(R.id.nega_make_bg).performClick();
    NegaMakeBG list = MakerTestSupport.awaitFragment(main, NegaMakeBG.class);
    GridView grid = list.getView().findViewById(R.id.gridview);
    // Waits until the adapter exists and shows exactly the two items of maker 1.
    AppTestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);

    list.getView().findViewById(R.id.view_rignt_click).performClick(); // the waste basket: delete mode
    // The test does not rely on the grid's order; it finds which position holds the first item.
    int pos = ((com.telredex.packet.pts.ThemeItem) grid.getAdapter().getItem(0)).id == first.id ? 0 : 1;
    // A view is made for that position and passed to the grid, which in delete mode marks the item
    // as checked.
    grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
    list.getView().findViewById(R.id.titlebar_right_text).performClick();
    View ask = main.getWindow().getDecorView().findViewById(R.id.popup_msg); // the bottom popup asking first
    while (ask.findViewById(R.id.right_btn) == null) ask = (View) ask.getParent();
    // The confirm button is in one of the popup's parent views, found by the climb above.
    ask.findViewById(R.id.right_btn).performClick();

    // Deleting updates the grid in place, so the test waits until it shows one item.
    AppTestSupport.await(() -> grid.getAdapter().getCount() == 1);
    assertEquals(second.id, (int) ((com.telredex.packet.pts.ThemeItem) grid.getAdapter().getItem(0)).id);
    // The store item itself is marked as deleted, not removed.
    assertEquals("DELETED", first.extra.get("status").getAsString());
  }

  @Test
  public void myPageListsOwnBackgroundsIncludingPrivateOnes() {
    Store.Item made = own("userBackgroundThemes", "나만 보는 배경");
    made.visible = false;
    // A hidden item with a finished upload; the my page must still list it because it is the
    // user's own.
    made.extra.addProperty("status", "UPLOAD_COMPLETE");

    PhoneThemeShopMainActivity_new main = MakerTestSupport.openMakeTab();
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.info);
    MyPageUserThemeListFragment backgrounds = MakerTestSupport.awaitFragment(main, MyPageUserThemeListFragment.class);
    RecyclerView grid = backgrounds.getView().findViewById(R.id.recyclerview);
    // Waits for the row's view holder as well as the count, so the click below has a view to
    // press.
    AppTestSupport.await(() -> grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
    assertEquals(View.VISIBLE, backgrounds.getView().findViewById(R.id.list_layout).getVisibility());
    // The fragment is expected to be opened for the background type.
    assertTrue(backgrounds.getArguments().getString("userThemeType").equals("userBackgroundThemes"));

    // Tapping it opens its detail.
    grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumb).performClick();
    android.content.Intent detail = AppTestSupport.awaitStartedActivity(BackgroundDetailActivity.class);
    assertEquals(BackgroundDetailActivity.class.getName(), detail.getComponent().getClassName());
    // The detail screen gets the item id as a string extra.
    assertEquals(String.valueOf(made.id), detail.getStringExtra("itemId"));
  }
}
