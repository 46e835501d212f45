package com.telredex.app.pts.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.interwork.KTMActivity;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** A free item from the maker app's shop downloads through the download popup and is saved in the maker's folder. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPopupTest {

  @Test
  public void freeItemDownloadsIntoTheMakersFolder() {
    AppTestSupport.freshServer();
    Context context = RuntimeEnvironment.getApplication();
    // The prefs a PTS login leaves for user 1, which the shop reads as the signed-in account.
    Pref.save(context, "login_account", Store.get().user(1).email);
    Pref.save(context, "login_type", AccountManager.TYPE_LOGIN_PTS);
    Pref.save(context, "login_idx", 1);
    // The count before, so the end can require exactly one more.
    int downloads = Store.get().item(901).downloads;

    KTMActivity shop = Robolectric.buildActivity(KTMActivity.class,
        new Intent(context, KTMActivity.class).putExtra("KTM_SHOP_REQ_TYPE", "kuramee_store")).setup().get();
    // The shop lists its items asynchronously; both rows must be there before picking one.
    AppTestSupport.await(() -> {
      ListView list = shop.findViewById(R.id.ktm_listview);
      return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 2;
    });
    ListView list = shop.findViewById(R.id.ktm_listview);
    // Builds row 1, the free item, directly from the adapter rather than from the laid-out list.
    View free = list.getAdapter().getView(1, null, list);
    assertEquals("쿠라미 기본 세트", ((TextView) free.findViewById(R.id.item_name)).getText().toString());
    free.findViewById(R.id.item_layout).performClick();
    // The download button exists only once the item's detail has opened.
    AppTestSupport.await(() -> shop.findViewById(R.id.btn_download) != null);
    shop.findViewById(R.id.btn_download).performClick();

    File folder = new File(Environment.getExternalStorageDirectory(), ".KakaoThemeMakerPts/Kuramees");
    // The popup hands the file over 100 ms after the download ends; the test's clock moves only when
    // advanced (animations happened to advance it when this test ran alone).
    AppTestSupport.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      File[] saved = folder.listFiles();
      // Exactly one non-empty file must land in the folder.
      return saved != null && saved.length == 1 && saved[0].length() > 0;
    });
    // Counted once: by the shop's update_download_count, not again by download_item.
    AppTestSupport.await(() -> Store.get().item(901).downloads > downloads);
    assertEquals(downloads + 1, Store.get().item(901).downloads);
  }
}
