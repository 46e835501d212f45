/*
 * Robolectric tests of the recommend-user form that a push link opens inside the running main
 * screen: the account's own key must be issued first, then a typed code is sent. The stub Store
 * records the pair for a known code and nothing for an unknown one. Each test starts from a fresh
 * server.
 */
package com.telredex.app.pts.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.util.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Json;
import stubserver.Store;

/** Recommending a user, opened by a push's link: one's own code first, then another user's code. */
@RunWith(RobolectricTestRunner.class)
public class RecommendUserTest {

  /**
   * No login is saved here, unlike the my page tests.
   */
  @Before
  public void setUp() {
    AppTestSupport.freshServer();
  }

  /** Opens the form as a push's link tapped while the app runs: the launcher hands it to the running main screen. */
  private static RecommandUserFragment openForm() {
    // The running main screen comes first; the launcher, given a uri whose clsName names the form,
    // starts an intent that newIntent hands to that same main screen rather than to a new one.
    ActivityController<PhoneThemeShopMainActivity_new> main = AccountTestSupport.startOnInfoTab();
    Robolectric.buildActivity(IntroActivity.class, new Intent(AccountTestSupport.context(), IntroActivity.class)
        .putExtra("uri", "pts://fragment?clsName=" + RecommandUserFragment.class.getName())).setup();
    main.newIntent(AppTestSupport.awaitStartedActivity());
    return AccountTestSupport.shown(main.get(), RecommandUserFragment.class);
  }

  @Test
  public void ownCodeThenAnotherUsersCodeIsRecorded() {
    View form = openForm().getView();

    // Committing before any key exists is refused with a toast.
    form.findViewById(R.id.btn_commit).performClick();
    assertEquals("키를 먼저 발급받아 주세요!", AccountTestSupport.toast());
    form.findViewById(R.id.btn_get_code).performClick();
    // Asking for a key stores it in the preferences; the test waits for it and expects six
    // characters.
    AppTestSupport.await(() -> Pref.load(AccountTestSupport.context(), "pref_str_new_user_key") != null);
    String mine = (String) Pref.load(AccountTestSupport.context(), "pref_str_new_user_key");
    assertEquals(6, mine.length());

    AccountTestSupport.type(form, R.id.edt_id, "482913");
    form.findViewById(R.id.btn_commit).performClick();
    AppTestSupport.await(() -> AccountTestSupport.string(R.string.sucess_recommand_user).equals(AccountTestSupport.toast()));
    // The Store's first recommend pairs this account's own key with the typed code.
    assertEquals(mine, Json.str(Store.get().record("recommends").get(0), "userKey"));
    assertEquals("482913", Json.str(Store.get().record("recommends").get(0), "recommendUserKey"));
  }

  @Test
  public void anUnknownCodeIsRefusedAndTheFormStaysOpen() {
    RecommandUserFragment shown = openForm();
    View form = shown.getView();
    form.findViewById(R.id.btn_get_code).performClick();
    AppTestSupport.await(() -> Pref.load(AccountTestSupport.context(), "pref_str_new_user_key") != null);

    AccountTestSupport.type(form, R.id.edt_id, "000000");
    // The Store refuses this code: the failure toast shows and no recommend is recorded.
    form.findViewById(R.id.btn_commit).performClick();
    AppTestSupport.await(() -> AccountTestSupport.string(R.string.faild_recommand_user).equals(AccountTestSupport.toast()));
    assertTrue(Store.get().record("recommends").isEmpty());
    // The user can correct the code: the form is still shown.
    assertTrue(shown.isVisible());
  }
}
