/*
 * Drives the account screens end to end under Robolectric. Each test starts the main activity on
 * the info tab or the companion-link host, taps through to a login or sign-up form, then checks
 * the app's stored preferences and the stub server's Store. Messenger, Facebook and Google sign-in
 * run in a DefaultFragmentActivity built from the intent the login chooser started, with the SDK
 * results fed in through Robolectric's shadows. The e-mail tests type into LoginFragment,
 * SignFragment and FindPasswordFragment. Teardown clears the test accounts set on the Kakao
 * Session and on FirebaseAuth so none carries into the next test.
 */
package com.telredex.app.pts.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.kakao.auth.Session;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.usermgmt.response.model.Profile;
import com.kakao.usermgmt.response.model.UserAccount;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.interwork.InterWorkActivity;
import com.telredex.app.pts.interwork.LoginInterWorkFragment;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;
import stubserver.Store;
import stubserver.StubServer;

/** Sign-in from the info tab's login selector, and e-mail accounts. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  @Before
  public void setUp() {
    // Tests assert exact counts on server records, such as a single custom token or the first
    // mail, so the stub server is reset before every test rather than once per class.
    AppTestSupport.freshServer();
    // The SDK's start-up provider, as the system runs it when the app's process starts.
    Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telredex.app.pts.a.FacebookInitProvider");
  }

  @After
  public void tearDown() {
    // The test accounts are set through static calls, so without clearing them a test that set one
    // would leave it for later tests, such as the Facebook and Google cases that set none.
    Session.setTestAccount(null, null);
    // Closing the current session as well keeps a session opened by a messenger test from staying
    // open into the next test.
    Session.getCurrentSession().close();
    // Clears all four fields the tests set, in the same order: uid, name, e-mail, then the last
    // value.
    FirebaseAuth.setTestAccount(null, null, null, null);
  }

  @Test
  public void messengerSignInOpensTheAccountAndMyPage() {
    // Kakao user 77 carries the nickname 별빛. The Firebase account set next supplies the uid, and
    // the server key below is built from that uid, not from the Kakao id 77.
    Session.setTestAccount("kakao-access-77", new MeV2Response(77, new UserAccount(new Profile("별빛", null, null))));
    FirebaseAuth.setTestAccount("uid-kakao-77", "별빛", "star@kakao.example", null);

    ActivityController<PhoneThemeShopMainActivity_new> main = AccountTestSupport.startOnInfoTab();
    View info = AccountTestSupport.infoTab(main.get()).getView();
    // Signed out, the info tab shows the login layout; after sign-in the test expects it GONE.
    assertEquals(View.VISIBLE, info.findViewById(R.id.login_layout).getVisibility());

    info.findViewById(R.id.login_btn).performClick();
    // chooseLogin returns the intent the chooser started. Its clsName extra names the fragment
    // that DefaultFragmentActivity will host, so building the activity from this same intent runs
    // the Kakao login.
    Intent started = AccountTestSupport.chooseLogin(R.id.btn_kakao);
    assertEquals(KakaoLoginFragment.class.getName(), started.getStringExtra("clsName"));
    ActivityController<DefaultFragmentActivity> login = Robolectric.buildActivity(DefaultFragmentActivity.class, started).setup();
    // The login activity finishes once sign-in is done, so waiting for isFinishing keeps the Store
    // and Pref checks from running before the account exists.
    AppTestSupport.await(() -> login.get().isFinishing());

    Store.User account = null;
    // Matches the account by its snsKey, which is the provider prefix and the Firebase uid joined
    // by a colon, for example kakao:uid-kakao-77. If several matched, the loop would keep the last
    // one.
    for (Store.User u : Store.get().users()) if ("kakao:uid-kakao-77".equals(Json.str(u.extra, "snsKey"))) account = u;
    assertNotNull(account);
    assertEquals("별빛", account.nick);
    assertEquals(AccountManager.TYPE_LOGIN_KAKAO, Pref.load(AccountTestSupport.context(), "login_type"));

    // The login ran in a separately built activity, so its result is handed back to the main
    // activity by hand. The pause and resume that follow let the info tab reload with the
    // signed-in profile.
    AccountTestSupport.returnResult(login.get(), main.get(), started);
    main.pause().resume();
    // Waits for both the nickname and a non-empty follower count, so the count asserted below is
    // read only after it has been filled in.
    AppTestSupport.await(() -> "별빛".contentEquals(((TextView) info.findViewById(R.id.user_id)).getText())
        && ((TextView) info.findViewById(R.id.number_of_follower)).length() > 0);
    assertEquals(View.GONE, info.findViewById(R.id.login_layout).getVisibility());
    assertEquals("0", ((TextView) info.findViewById(R.id.number_of_follower)).getText().toString());
    // Exactly one custom_tokens record is allowed for this whole sign-in and reload, so a repeated
    // token request would fail the test.
    assertTrue(Store.get().record("custom_tokens").size() == 1);
  }

  @Test
  public void messengerSignInWithoutProfileConsentStillOpensTheAccount() {
    // The user declined to share the profile: the account comes back without one.
    Session.setTestAccount("kakao-access-78", new MeV2Response(78, new UserAccount(null)));
    // No name or e-mail comes back from Firebase either, so the account can be found only by its
    // uid-based snsKey.
    FirebaseAuth.setTestAccount("uid-kakao-78", null, null, null);

    ActivityController<PhoneThemeShopMainActivity_new> main = AccountTestSupport.startOnInfoTab();
    AccountTestSupport.infoTab(main.get()).getView().findViewById(R.id.login_btn).performClick();
    Intent started = AccountTestSupport.chooseLogin(R.id.btn_kakao);
    ActivityController<DefaultFragmentActivity> login = Robolectric.buildActivity(DefaultFragmentActivity.class, started).setup();
    AppTestSupport.await(() -> login.get().isFinishing());

    Store.User account = null;
    for (Store.User u : Store.get().users()) if ("kakao:uid-kakao-78".equals(Json.str(u.extra, "snsKey"))) account = u;
    assertNotNull(account);
    assertEquals(AccountManager.TYPE_LOGIN_KAKAO, Pref.load(AccountTestSupport.context(), "login_type"));
    // login_idx must still hold the server's id for the new account, even though no nickname came
    // back.
    assertEquals(account.id, Pref.load(AccountTestSupport.context(), "login_idx"));
  }

  @Test
  public void facebookSignInUnconfiguredOpensNoAccount() {
    ActivityController<PhoneThemeShopMainActivity_new> main = AccountTestSupport.startOnInfoTab();
    AccountTestSupport.infoTab(main.get()).getView().findViewById(R.id.login_btn).performClick();
    Intent started = AccountTestSupport.chooseLogin(R.id.btn_facebook);
    assertEquals(FacebookLoginFragment.class.getName(), started.getStringExtra("clsName"));
    // The Facebook SDK has no configuration here. The login fragment starts the SDK's screen for a
    // result, and the test answers that request directly.
    ActivityController<DefaultFragmentActivity> login = Robolectric.buildActivity(DefaultFragmentActivity.class, started).setup();

    // The SDK's login screen comes back without a login (no app, no key).
    Intent facebook = shadowOf(login.get()).getNextStartedActivityForResult().intent;
    // The result is cancelled and carries no data intent. The fragment must finish without storing
    // a login.
    shadowOf(login.get()).receiveResult(facebook, Activity.RESULT_CANCELED, null);
    AppTestSupport.await(() -> login.get().isFinishing());
    // A null login_type means no account was kept on the device.
    assertNull(Pref.load(AccountTestSupport.context(), "login_type"));
  }

  @Test
  public void googleSignInWithoutAnAccountFailsAndIsReported() {
    ActivityController<PhoneThemeShopMainActivity_new> main = AccountTestSupport.startOnInfoTab();
    AccountTestSupport.infoTab(main.get()).getView().findViewById(R.id.login_btn).performClick();
    Intent started = AccountTestSupport.chooseLogin(R.id.btn_google);
    assertEquals(GoogleLoginFragment.class.getName(), started.getStringExtra("clsName"));
    ActivityController<DefaultFragmentActivity> login = Robolectric.buildActivity(DefaultFragmentActivity.class, started).setup();

    // The sign-in screen of the real library ends with no account chosen.
    Intent signIn = shadowOf(login.get()).getNextStartedActivityForResult().intent;
    shadowOf(login.get()).receiveResult(signIn, Activity.RESULT_CANCELED, null);
    // The wait covers both conditions, so the report assertions cannot run before the failure
    // report has been recorded on the server.
    AppTestSupport.await(() -> login.get().isFinishing() && !Store.get().record("login_fail_reports").isEmpty());

    assertNull(Pref.load(AccountTestSupport.context(), "login_type"));
    // The first failure report must be typed SNS, since only the social login ran.
    assertEquals("SNS", Json.str(Store.get().record("login_fail_reports").get(0), "reportType"));
    // Compared against Boolean.TRUE with assertEquals, so a null answer for a path that was never
    // requested fails just as FALSE does.
    assertEquals(Boolean.TRUE, StubServer.cameSecure("/api/v1/report/login-fail"));
  }

  @Test
  public void googleSignInWithAnAccountOpensItOnTheServer() {
    // Set before starting, so a Firebase account is present when the login continues after the
    // library hands back the Google account.
    FirebaseAuth.setTestAccount("uid-google-5", "구름", "cloud@gmail.example", null);
    ActivityController<PhoneThemeShopMainActivity_new> main = AccountTestSupport.startOnInfoTab();
    AccountTestSupport.infoTab(main.get()).getView().findViewById(R.id.login_btn).performClick();
    Intent started = AccountTestSupport.chooseLogin(R.id.btn_google);
    ActivityController<DefaultFragmentActivity> login = Robolectric.buildActivity(DefaultFragmentActivity.class, started).setup();

    // The library's sign-in screen comes back with the account the user picked, as it hands it over.
    Intent signIn = shadowOf(login.get()).getNextStartedActivityForResult().intent;
    // RESULT_OK with the picked account under the googleSignInAccount extra. The Account name
    // matches the e-mail given to Firebase above.
    shadowOf(login.get()).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
        GoogleSignInAccount.fromAccount(new Account("cloud@gmail.example", "com.google"))));
    AppTestSupport.await(() -> login.get().isFinishing());
    // The login's answer keeps the account's e-mail; the push token registration's answer, which follows it,
    // then keeps the Firebase UID as the account's token: that is the state the sign-in ends in.
    AppTestSupport.await(() -> Boolean.TRUE.equals(Pref.load(AccountTestSupport.context(), "pref_register_fcm_token")));

    assertEquals(AccountManager.TYPE_LOGIN_GOOGLE, Pref.load(AccountTestSupport.context(), "login_type"));
    assertEquals("uid-google-5", Pref.load(AccountTestSupport.context(), "login_account"));
    Store.User account = Store.get().userByToken("uid-google-5");
    assertEquals("google:uid-google-5", Json.str(account.extra, "snsKey"));
    assertEquals("구름", account.nick);
    // login_idx ties the device to the server account found by its token.
    assertEquals(account.id, Pref.load(AccountTestSupport.context(), "login_idx"));
  }

  @Test
  public void emailLoginFromTheCompanionAppRefusesWrongInputThenSignsIn() {
    // The companion app is installed, signed with the app's own signature.
    PackageManager pm = AccountTestSupport.context().getPackageManager();
    // Both packages get this same one-element signature array, so any signature comparison between
    // the app and the companion sees them as equal.
    Signature[] own = {new Signature("0a1b2c3d")};
    // The app's own package info is edited in place through the shadow, so its other fields stay
    // as they were.
    shadowOf(pm).getInternalMutablePackageInfo(AccountTestSupport.context().getPackageName()).signatures = own;
    PackageInfo themeBot = new PackageInfo();
    themeBot.packageName = "com.telredex.app.themebot";
    themeBot.signatures = own;
    shadowOf(pm).installPackage(themeBot);
    // The host opens with app_id themebot and shows LoginInterWorkFragment, whose login button
    // leads to LoginFragment.
    ActivityController<InterWorkActivity> host = Robolectric.buildActivity(InterWorkActivity.class,
        new Intent(AccountTestSupport.context(), InterWorkActivity.class).putExtra("app_id", "themebot")).setup();
    AccountTestSupport.shown(host.get(), LoginInterWorkFragment.class).getView().findViewById(R.id.btn_login).performClick();
    View form = AccountTestSupport.shown(host.get(), LoginFragment.class).getView();

    AccountTestSupport.type(form, R.id.edt_id, "tester@pts.example");
    // With only the id filled, the login button stays disabled; it needs a password as well.
    assertFalse(form.findViewById(R.id.btn_login).isEnabled());
    AccountTestSupport.type(form, R.id.edt_pw, "wrongpass1");
    form.findViewById(R.id.btn_login).performClick();
    // A wrong password only shows the invalid-password toast. The next assertion checks that no
    // login_type was stored.
    AppTestSupport.await(() -> AccountTestSupport.string(R.string.invaild_pw).equals(AccountTestSupport.toast()));
    assertNull(Pref.load(AccountTestSupport.context(), "login_type"));

    AccountTestSupport.type(form, R.id.edt_pw, "password1");
    form.findViewById(R.id.btn_login).performClick();
    Intent companion = AppTestSupport.awaitStartedActivity();
    assertEquals("com.telredex.app.themebot", companion.getComponent().getPackageName());
    assertEquals("tester@pts.example", companion.getStringExtra("PTS_ID"));
    // getIntExtra falls back to 0, so a missing IDX fails rather than matching by chance.
    assertEquals(1, companion.getIntExtra("IDX", 0));
    assertEquals(AccountTestSupport.string(R.string.sucess_login), AccountTestSupport.toast());
  }

  @Test
  public void emailSignUpChecksTheFormAndOpensTheAccount() {
    ActivityController<InterWorkActivity> host = Robolectric.buildActivity(InterWorkActivity.class,
        new Intent(AccountTestSupport.context(), InterWorkActivity.class).putExtra("app_id", "themebot")).setup();
    AccountTestSupport.shown(host.get(), LoginInterWorkFragment.class).getView().findViewById(R.id.btn_sign).performClick();
    View form = AccountTestSupport.shown(host.get(), SignFragment.class).getView();

    AccountTestSupport.type(form, R.id.edt_id, "tester@pts.example");
    AccountTestSupport.type(form, R.id.edt_nick, "새싹이");
    AccountTestSupport.type(form, R.id.edt_pw, "sprout1234");
    AccountTestSupport.type(form, R.id.edt_pw_repeat, "sprout9999");
    form.findViewById(R.id.btn_regist).performClick();
    // Checked right after the click, with no wait, because the mismatch between sprout1234 and
    // sprout9999 is caught in the form itself.
    assertEquals(View.VISIBLE, form.findViewById(R.id.txt_password_error).getVisibility());

    AccountTestSupport.type(form, R.id.edt_pw_repeat, "sprout1234");
    form.findViewById(R.id.btn_regist).performClick();
    // The passwords now match, but neither agreement is ticked, so the form stops and asks for
    // agreement.
    assertEquals(AccountTestSupport.string(R.string.need_agreement), AccountTestSupport.toast());

    // The left touch areas tick the terms and privacy agreements; both are needed before the
    // request goes out.
    form.findViewById(R.id.view_touch_agreement_left).performClick();
    form.findViewById(R.id.view_touch_privacy_left).performClick();
    form.findViewById(R.id.btn_regist).performClick();
    TextView idError = form.findViewById(R.id.txt_id_error);
    AppTestSupport.await(() -> idError.getVisibility() == View.VISIBLE);
    assertEquals(AccountTestSupport.string(R.string.already_used_id), idError.getText().toString());

    // A fresh address lets sign-up pass. The new user keeps the typed nickname and password, and
    // the app saves the e-mail and the server id as the current login.
    AccountTestSupport.type(form, R.id.edt_id, "sprout@pts.example");
    form.findViewById(R.id.btn_regist).performClick();
    AppTestSupport.await(() -> AccountTestSupport.string(R.string.sucess_sign).equals(AccountTestSupport.toast()));
    Store.User made = Store.get().userByEmail("sprout@pts.example");
    assertEquals("새싹이", made.nick);
    assertEquals("sprout1234", made.pw);
    assertEquals("sprout@pts.example", Pref.load(AccountTestSupport.context(), "login_account"));
    assertEquals(made.id, Pref.load(AccountTestSupport.context(), "login_idx"));
  }

  @Test
  public void findPasswordMailsATemporaryOne() {
    ActivityController<InterWorkActivity> host = Robolectric.buildActivity(InterWorkActivity.class,
        new Intent(AccountTestSupport.context(), InterWorkActivity.class).putExtra("app_id", "themebot")).setup();
    AccountTestSupport.shown(host.get(), LoginInterWorkFragment.class).getView().findViewById(R.id.btn_login).performClick();
    AccountTestSupport.shown(host.get(), LoginFragment.class).getView().findViewById(R.id.txt_findpw).performClick();
    View form = AccountTestSupport.shown(host.get(), FindPasswordFragment.class).getView();

    AccountTestSupport.type(form, R.id.edt_id, "tester@pts.example");
    form.findViewById(R.id.btn_ok).performClick();
    // The OK button opens a confirmation dialog, and its reset button is what sends the request.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset_password).performClick();
    AppTestSupport.await(() -> AccountTestSupport.string(R.string.sent_temp_password).equals(AccountTestSupport.toast()));

    // The first recorded mail holds the temporary password. The user's stored password must now
    // equal it, so the mailed value is the one that works.
    String temp = Json.str(Store.get().record("mails").get(0), "tempPassword");
    assertEquals(temp, Store.get().userByEmail("tester@pts.example").pw);
  }
}
