package com.telredex.app.pts.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.kakao.auth.Session;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.usermgmt.response.model.Profile;
import com.kakao.usermgmt.response.model.UserAccount;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.util.Pref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Json;
import stubserver.Store;

/** Sign-in from the info tab's login selector, and e-mail accounts. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  @Before
  public void setUp() {
    AppTestSupport.freshServer();
    if (FirebaseApp.getApps(AccountTestSupport.context()).isEmpty()) {
      FirebaseApp.initializeApp(AccountTestSupport.context(), new FirebaseOptions.Builder()
          .setApplicationId("1:1:android:1").setProjectId("stub").setApiKey("stub").build());
    }
  }

  @After
  public void tearDown() {
    Session.setTestAccount(null, null);
    Session.getCurrentSession().close();
    FirebaseAuth.setTestAccount(null, null, null, null);
  }

  @Test
  public void messengerSignInOpensTheAccountAndMyPage() {
    Session.setTestAccount("kakao-access-77", new MeV2Response(77, new UserAccount(new Profile("별빛", null, null))));
    FirebaseAuth.setTestAccount("uid-kakao-77", "별빛", "star@kakao.example", null);

    ActivityController<PhoneThemeShopMainActivity_new> main = AccountTestSupport.startOnInfoTab();
    View info = AccountTestSupport.infoTab(main.get()).getView();
    assertEquals(View.VISIBLE, info.findViewById(R.id.login_layout).getVisibility());

    info.findViewById(R.id.login_btn).performClick();
    Intent started = AccountTestSupport.chooseLogin(R.id.btn_kakao);
    assertEquals(KakaoLoginFragment.class.getName(), started.getStringExtra("clsName"));
    ActivityController<DefaultFragmentActivity> login = Robolectric.buildActivity(DefaultFragmentActivity.class, started).setup();
    AppTestSupport.await(() -> login.get().isFinishing());

    Store.User account = null;
    for (Store.User u : Store.get().users()) if ("kakao:uid-kakao-77".equals(Json.str(u.extra, "snsKey"))) account = u;
    assertNotNull(account);
    assertEquals("별빛", account.nick);
    assertEquals(AccountManager.TYPE_LOGIN_KAKAO, Pref.load(AccountTestSupport.context(), "login_type"));

    AccountTestSupport.returnResult(login.get(), main.get(), started);
    main.pause().resume();
    AppTestSupport.await(() -> "별빛".contentEquals(((TextView) info.findViewById(R.id.user_id)).getText())
        && ((TextView) info.findViewById(R.id.number_of_follower)).length() > 0);
    assertEquals(View.GONE, info.findViewById(R.id.login_layout).getVisibility());
    assertEquals("0", ((TextView) info.findViewById(R.id.number_of_follower)).getText().toString());
    assertTrue(Store.get().record("custom_tokens").size() == 1);
  }
}
