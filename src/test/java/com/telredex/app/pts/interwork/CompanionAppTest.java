package com.telredex.app.pts.interwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.VipStateCheckActivity;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.Pref;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** The screens the companion apps open: the account hand-over (InterWorkActivity) and the maker app's shop (KTMActivity). */
@RunWith(RobolectricTestRunner.class)
public class CompanionAppTest {

  private Context context;

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
    context = RuntimeEnvironment.getApplication();
  }

  private void signedIn(int userId) {
    Store.User u = Store.get().user(userId);
    Pref.save(context, "login_account", u.email);
    Pref.save(context, "login_type", AccountManager.TYPE_LOGIN_PTS);
    Pref.save(context, "login_idx", u.id);
  }

  private Intent handOver() {
    Robolectric.buildActivity(InterWorkActivity.class, new Intent(context, InterWorkActivity.class).putExtra("app_id", "ktm")).setup();
    // Returns the next intent the app started; each call consumes its own, so a second hand-over
    // sees only the second intent.
    return AppTestSupport.awaitStartedActivity();
  }

  @Test
  public void makerAppGetsTheAccountAndOnlyALicencedOneGetsPro() {
    signedIn(2);
    Intent licensed = handOver();
    assertEquals("kr.mave.kakaothememaker.pts", licensed.getComponent().getPackageName());
    // Both extras carry the id as the string "2" passed through KTMUtils.getBase64.
    assertEquals(KTMUtils.getBase64("2"), licensed.getStringExtra("PTS_ID"));
    assertEquals(KTMUtils.getBase64("2"), licensed.getStringExtra("KTM_PRO_CODE"));

    signedIn(1);
    // Only the prefs change between the two hand-overs; a new InterWorkActivity reads them again.
    Intent plain = handOver();
    assertEquals(KTMUtils.getBase64("1"), plain.getStringExtra("PTS_ID"));
    assertFalse(plain.hasExtra("KTM_PRO_CODE"));
  }

  @Test
  public void makerShopOpensTheStoreItsExtraNames() {
    ActivityController<KTMActivity> shop = Robolectric.buildActivity(KTMActivity.class,
        new Intent(context, KTMActivity.class).putExtra("KTM_SHOP_REQ_TYPE", "kuramee_store")).setup();
    // The adapter can be set before the store's items arrive, so the wait is for exactly two rows.
    AppTestSupport.await(() -> {
      ListView list = shop.get().findViewById(R.id.ktm_listview);
      return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 2;
    });
    ListView list = shop.get().findViewById(R.id.ktm_listview);
    TextView newest = list.getAdapter().getView(0, null, list).findViewById(R.id.item_name);
    assertEquals("쿠라미 파티 세트", newest.getText().toString());

    ActivityController<KTMActivity> pro = Robolectric.buildActivity(KTMActivity.class,
        new Intent(context, KTMActivity.class).putExtra("KTM_SHOP_REQ_TYPE", "ktm_pro_store")).setup();
    // There is no wait here: the pro store's fragment and its two buttons are checked right after
    // setup.
    assertTrue(pro.get().getFragment() instanceof KTMProView);
    assertTrue(pro.get().findViewById(R.id.one_btn).isShown());
    assertTrue(pro.get().findViewById(R.id.three_btn).isShown());
  }

  @Test
  public void vipStateCheckWithNoStateFolderCloses() {
    assertFalse(new File(Environment.getExternalStorageDirectory(), "iconnect").exists());
    // The wait below scans every live thread's stack for frames of this class or its nested
    // classes, so it passes only after the worker has left them.
    VipStateCheckActivity check = Robolectric.buildActivity(VipStateCheckActivity.class).setup().get();
    // The state file can't be written: the screen closes and its worker ends.
    AppTestSupport.await(() -> check.isFinishing() && Thread.getAllStackTraces().values().stream().noneMatch(
        trace -> Arrays.stream(trace).anyMatch(f -> f.getClassName().startsWith(VipStateCheckActivity.class.getName()))));
  }
}
