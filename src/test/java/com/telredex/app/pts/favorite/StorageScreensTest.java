package com.telredex.app.pts.favorite;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.activity.LikeStorageActivity;
import com.telredex.app.pts.main.fragment.AddMoreFragment;
import com.telredex.app.pts.main.fragment.ThemeStorageFragment;
import com.telredex.app.pts.util.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Reply;
import stubserver.Store;
import stubserver.StubServer;

/** The storage screens list what the account liked and bought. */
@RunWith(RobolectricTestRunner.class)
public class StorageScreensTest {

  private Context context;

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
    context = RuntimeEnvironment.getApplication();
    // Logged in as the login screen leaves it; this account liked a wallpaper and a messenger
    // theme and bought a wallpaper.
    Pref.save(context, "login_account", "tester@pts.example");
    Pref.save(context, "login_idx", 1);
    // The user goes in as the string "1", matching the login_idx 1 saved above.
    Store.get().like("1", 1001, true);
    Store.get().like("1", 1014, true);
    Store.get().buy(Store.get().user(1), 1005, "jelly");
  }

  @Test
  public void likedItemsAreListedByKind() {
    LikeStorageActivity screen = Robolectric.buildActivity(LikeStorageActivity.class,
        new Intent(context, LikeStorageActivity.class)).setup().get();
    RecyclerView wallpapers = screen.findViewById(R.id.recycler);
    AppTestSupport.await(() -> wallpapers.getAdapter() != null && wallpapers.getVisibility() == View.VISIBLE);
    // Both items are liked, but this list counts one, because it shows a single kind.
    assertEquals(1, wallpapers.getAdapter().getItemCount());
  }

  @Test
  public void boughtItemsAreListedByMonth() {
    DefaultFragmentActivity screen = Robolectric.buildActivity(DefaultFragmentActivity.class,
        new Intent(context, DefaultFragmentActivity.class).putExtra("clsName", ThemeStorageFragment.class.getName()))
        .setup().get();
    screen.findViewById(R.id.buy_kongal_theme_layout).performClick();
    // The click swaps in the bought list, which may only appear once the looper runs, so the view
    // is awaited before it is looked up.
    AppTestSupport.await(() -> screen.findViewById(R.id.expandListView) != null);

    ExpandableListView months = screen.findViewById(R.id.expandListView);
    months.expandGroup(0);
    // Expanding the first month does not fill it at once; the await runs the looper until its one
    // purchase is in.
    AppTestSupport.await(() -> months.getExpandableListAdapter().getChildrenCount(0) == 1);
    // A null convertView makes the adapter inflate a fresh row, which can be read without being
    // laid out on screen.
    View row = months.getExpandableListAdapter().getChildView(0, 0, true, null, months);
    assertEquals("우주 여행 고양이", ((TextView) row.findViewById(R.id.title)).getText().toString());
    assertEquals("다운로드\n3 포인트", ((TextView) row.findViewById(R.id.info_point)).getText().toString()); // its 3 jellies
  }

  /** Starts the item list screen with these arguments. */
  private Intent itemList(int type, String serverType, String keyword) {
    Bundle args = new Bundle();
    args.putInt("TYPE", type);
    args.putString("SERVER_TYPE", serverType);
    args.putString("KEYWORD", keyword);
    // DefaultFragmentActivity makes the fragment named by clsName and hands it the "bundle" extra,
    // so TYPE, SERVER_TYPE and KEYWORD reach AddMoreFragment.
    return new Intent(context, DefaultFragmentActivity.class).putExtra("clsName", AddMoreFragment.class.getName()).putExtra("bundle", args);
  }

  @Test
  public void itemListOfAnotherTypeSearchesItsKeyword() {
    DefaultFragmentActivity screen = Robolectric.buildActivity(DefaultFragmentActivity.class, itemList(3, "bg", "곰")).setup().get();
    RecyclerView items = screen.findViewById(R.id.recycler);
    AppTestSupport.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
  }

  @Test
  public void itemListFailingAfterTheUserLeftOnlyTellsIt() {
    StubServer.routes().add("GET", "api.example/pts/v2/search/{themeType}", c -> {
      synchronized (Store.get()) {
        // The cut-off JSON body fails to parse. Taking Store's lock first keeps this reply from
        // being sent while the test holds that lock.
        return Reply.json("{\"data\":");
      }
    });
    try {
      synchronized (Store.get()) {
        // Under the lock the screen is created and destroyed before the search can be answered, so
        // the failure lands on a screen the user already left.
        Robolectric.buildActivity(DefaultFragmentActivity.class, itemList(1, "bg", "곰")).setup().pause().stop().destroy();
      }
      // Leaving the block lets the reply go; the only sign expected is the error_code toast.
      AppTestSupport.await(() -> context.getString(R.string.error_code).equals(ShadowToast.getTextOfLatestToast()));
    } finally {
      // The route is removed in finally, so it ends with this test even when the await throws.
      StubServer.routes().remove("GET", "api.example/pts/v2/search/{themeType}");
    }
  }
}
