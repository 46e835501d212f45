/*
 * Robolectric tests that drive the signed-in user's info tab and its screens against a stub
 * server, and check both the views and the server state kept in `Store`. `setUp` saves user 1's
 * email login before it starts the main activity on the info tab, then waits until the profile has
 * filled the tab. Each test clicks real views, waits with `AppTestSupport.await`, and compares the
 * screen, the prefs and the `Store` records. Several tests hold the `Store` monitor while a screen
 * is destroyed, so that a route which locks the `Store` cannot answer until the screen is gone.
 * `whileAnswering` swaps in a failing route for one block of steps.
 */
package com.telredex.app.pts.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.FaqActivity;
import com.telredex.app.pts.main.activity.MyThemeActivity;
import com.telredex.app.pts.main.fragment.CommonBrowserFragment;
import com.telredex.app.pts.main.fragment_new.CsFaqFragment;
import com.telredex.app.pts.main.fragment_new.EditInfoFragment;
import com.telredex.app.pts.main.fragment_new.FollowListFragment;
import com.telredex.app.pts.main.fragment_new.NotificationListFragment;
import com.telredex.app.pts.main.fragment_new.SettingNotificationFragment;
import com.telredex.app.pts.main.fragment_new.SettingsFragment_new;
import com.telredex.app.pts.main.fragment_new.UserInfoFragment;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.talktalktalk.ChatBlockActivity;
import com.telredex.app.pts.util.Pref;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Reply;
import stubserver.Store;
import stubserver.StubServer;

/** My page on the info tab for a signed-in account (user 1): profile, follows, notifications, settings, leaving. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

  /**
   * The main activity, started on the info tab in `setUp`. Tests pause, resume or destroy it to
   * drive the app's lifecycle.
   */
  private ActivityController<PhoneThemeShopMainActivity_new> main;
  /**
   * Root view of the info tab fragment. The same view is checked again after tests return to the
   * tab with back.
   */
  private View info;

  @Before
  public void setUp() {
    // The order matters: the login is saved before the main activity starts, so the activity
    // starts signed in as user 1.
    AppTestSupport.freshServer();
    SessionHolder.disconnect();
    AccountTestSupport.savedEmailLogin(1);
    main = AccountTestSupport.startOnInfoTab();
    info = AccountTestSupport.infoTab(main.get()).getView();
    // A non-empty follower count shows that the profile reply has reached the tab. Every test
    // relies on that loaded state, including the seeded values in the first test.
    AppTestSupport.await(() -> text(info, R.id.number_of_follower).length() > 0);
  }

  /**
   * The cast throws if the id is not a `TextView`, so a wrong id fails loudly instead of reading
   * stray text.
   */
  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /**
   * Robolectric does not lay out a `RecyclerView` on its own, so each poll measures and lays it
   * out at exactly 1080×1920. This binds view holders once the adapter has data. Only a position
   * that fits in that area can ever get a holder.
   */
  private static View row(RecyclerView list, int position) {
    AppTestSupport.await(() -> {
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1080, 1920);
      return list.findViewHolderForAdapterPosition(position) != null;
    });
    // The second lookup runs only after the await has seen a holder at this position, so it
    // returns the bound row's view.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * The app opens these fragments by starting `DefaultFragmentActivity` with the fragment's class
   * name in the "clsName" extra. The helper checks that name, then builds the host from the same
   * intent. Robolectric's `setup()` takes it through create, start and resume.
   */
  private <T extends androidx.fragment.app.Fragment> ActivityController<DefaultFragmentActivity> openHosted(Class<T> type) {
    Intent started = AppTestSupport.awaitStartedActivity();
    assertEquals(type.getName(), started.getStringExtra("clsName"));
    return Robolectric.buildActivity(DefaultFragmentActivity.class, started).setup();
  }

  /** Runs the body while the stand-in answers the pattern with the reply once the store is free; its own route is back after. */
  private static void whileAnswering(String method, String pattern, Reply reply, Runnable body) {
    // The reply waits on the `Store` monitor. While a test holds that lock, this route cannot
    // answer, which lets a test close a screen before the failure arrives.
    StubServer.routes().add(method, pattern, c -> {
      synchronized (Store.get()) {
        return reply;
      }
    });
    try {
      body.run();
    } finally {
      // This runs in `finally`, so the route is removed even when an assertion in the body fails.
      // Later steps and tests then see the normal route again.
      StubServer.routes().remove(method, pattern);
    }
  }

  private SettingsFragment_new openSettings() {
    // `shown` returns the settings fragment once the main activity is showing it. Callers then
    // work on its view.
    info.findViewById(R.id.btn_setting).performClick();
    return AccountTestSupport.shown(main.get(), SettingsFragment_new.class);
  }

  @Test
  public void myPageShowsTheAccountFromTheServer() {
    // These values come from the stub server's seed for user 1. The hidden login layout shows the
    // tab treats the account as signed in.
    assertEquals("테마러버", text(info, R.id.user_id));
    assertEquals("예쁜 테마 모으는 중", text(info, R.id.user_introduction));
    assertEquals("2", text(info, R.id.number_of_follower));
    assertEquals("2", text(info, R.id.number_of_following));
    assertEquals(View.GONE, info.findViewById(R.id.login_layout).getVisibility());
    assertEquals("2", text(info, R.id.txt_noti_count));
    assertEquals(View.GONE, info.findViewById(R.id.layout_membership_status).getVisibility());

    // A seeded PLUS host: the profile's grade shows the badge, and once the wallet has told the role, its words.
    AccountTestSupport.savedEmailLogin(2);
    // The pause and resume give the tab a resume after user 2's login has been saved. The wait
    // checks the saved email and role in the prefs, not the screen.
    main.pause().resume();
    AppTestSupport.await(() -> "haneul@pts.example".equals(Pref.load(AccountTestSupport.context(), "socialEmail"))
        && "HOST".equals(Pref.load(AccountTestSupport.context(), "pref_role")));
    assertEquals(View.VISIBLE, info.findViewById(R.id.layout_membership_status).getVisibility());
    // A second resume, after `pref_role` holds HOST, is what the test waits on for the subscribing
    // text. The badge was already visible after the first resume.
    main.pause().resume();
    AppTestSupport.await(() -> AccountTestSupport.string(R.string.my_page_membership_subscribing).equals(text(info, R.id.tv_membership_status)));
    assertEquals(View.VISIBLE, info.findViewById(R.id.layout_membership_status).getVisibility());
  }

  @Test
  public void editProfileSavesNicknameAndIntroduction() {
    // The edit screen opens inside the main activity, and its name field starts with the current
    // nickname.
    info.findViewById(R.id.btn_edit_profile).performClick();
    View edit = AccountTestSupport.shown(main.get(), EditInfoFragment.class).getView();
    assertEquals("테마러버", text(edit, R.id.edit_name));

    AccountTestSupport.type(edit, R.id.edit_name, "테마요정");
    AccountTestSupport.type(edit, R.id.edit_introduce, "파스텔 테마 수집가");
    edit.findViewById(R.id.save).performClick();
    // Both conditions are needed. The new nickname must reach the tab, and `isShown` confirms the
    // edit screen has closed and the tab is visible again.
    AppTestSupport.await(() -> "테마요정".equals(text(info, R.id.user_id)) && info.isShown());

    // The `Store` check proves the save reached the server, not only the screen.
    assertEquals("테마요정", Store.get().user(1).nick);
    assertEquals("파스텔 테마 수집가", Store.get().user(1).intro);
    assertEquals("파스텔 테마 수집가", text(info, R.id.user_introduction));
  }

  @Test
  public void editProfileKeepsATypedLinkWhenItsFieldIsTouchedAgain() {
    info.findViewById(R.id.btn_edit_profile).performClick();
    View edit = AccountTestSupport.shown(main.get(), EditInfoFragment.class).getView();
    AccountTestSupport.type(edit, R.id.edit_instagram, "https://www.instagram.com/pastel");
    // The arguments are downTime 0, eventTime 0, ACTION_DOWN, x 1, y 1 and no meta state. This is
    // a plain touch on the field that already holds the typed link.
    edit.findViewById(R.id.edit_instagram).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertEquals("https://www.instagram.com/pastel", text(edit, R.id.edit_instagram));
  }

  @Test
  public void profilePictureIsCroppedAndUploaded() throws Exception {
    // The old image value is kept so the test can prove the upload replaced it.
    String before = Store.get().user(1).img;
    info.findViewById(R.id.btn_edit_profile).performClick();
    EditInfoFragment edit = AccountTestSupport.shown(main.get(), EditInfoFragment.class);
    edit.getView().findViewById(R.id.btn_change_profile).performClick();
    AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
    // Item 1 is the second entry of the chooser dialog. The test expects it to start an
    // `ACTION_PICK` request.
    shadowOf(choose.getListView()).performItemClick(1);

    // A real 400×300 PNG is written to the cache directory, so the Uri returned as the pick result
    // points to a readable image.
    File photo = new File(AccountTestSupport.context().getCacheDir(), "photo.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // `getNextStartedActivityForResult` takes the pending pick request. Its intent is handed back
    // with the result below, so the result matches that request.
    Intent pick = shadowOf(main.get()).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    shadowOf(main.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

    // After the pick result, the app starts the crop screen. The test builds it from that same
    // intent.
    Intent crop = AppTestSupport.awaitStartedActivity();
    assertEquals(ProfileCropActivity.class.getName(), crop.getComponent().getClassName());
    ActivityController<ProfileCropActivity> cropper = Robolectric.buildActivity(ProfileCropActivity.class, crop).setup();
    cropper.get().findViewById(R.id.btn_done).performClick();
    // The crop screen finishes itself after Done. The wait ensures the upload has run before the
    // server state is read.
    AppTestSupport.await(() -> cropper.get().isFinishing());

    String after = Store.get().user(1).img;
    assertNotEquals(before, after);
    // The stored path contains "upload_1_", which carries the uploading user's id 1. The same
    // value must also be saved in the `login_img_url` pref.
    assertTrue(after.contains("/files/profile/upload_1_"));
    assertEquals(after, Pref.load(AccountTestSupport.context(), "login_img_url"));
  }

  @Test
  public void followingListUnfollowsFromARow() {
    // Tapping the following count opens the follow list in the hosting activity.
    info.findViewById(R.id.number_of_following).performClick();
    ActivityController<DefaultFragmentActivity> host = openHosted(FollowListFragment.class);
    RecyclerView list = AccountTestSupport.shown(host.get(), FollowListFragment.class).getView().findViewById(R.id.recyclerview);
    View first = row(list, 0);
    // The seed gives user 1 two follows. Row 0 is the one with the name checked below.
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals("하늘공방", ((TextView) first.findViewById(com.ogq.phonethemeshop.R.id.txt_username)).getText().toString());

    first.findViewById(R.id.btn_follow).performClick();
    // Unfollowing row 0 removes "2" from user 1's follow set. The check on "3" shows that the
    // other row's follow was left alone.
    AppTestSupport.await(() -> !Store.get().set("follow:1").contains("2"));
    assertTrue(Store.get().set("follow:1").contains("3"));
  }

  @Test
  public void aFollowChangeTheServerFailsLeavesTheButtonAsItWas() throws Exception {
    info.findViewById(R.id.number_of_following).performClick();
    ActivityController<DefaultFragmentActivity> host = openHosted(FollowListFragment.class);
    RecyclerView list = AccountTestSupport.shown(host.get(), FollowListFragment.class).getView().findViewById(R.id.recyclerview);
    // A followed row starts with its button selected. The test checks that this state survives a
    // failed change.
    assertTrue(row(list, 0).findViewById(R.id.btn_follow).isSelected());

    // Only the unfollow route returns 503, and only inside this block. The wait for the error
    // toast shows the request has come back before the checks after the block.
    whileAnswering("POST", "api.example/api/v1/follow/{userUid}/unFollowing/{targetIdx}", Reply.status(503, "busy"), () -> {
      row(list, 0).findViewById(R.id.btn_follow).performClick();
      AppTestSupport.await(() -> AccountTestSupport.string(R.string.error_code).equals(AccountTestSupport.toast()));
    });
    // After the failure, the button is still selected and the server still lists the follow. The
    // failed reply changed neither the screen nor the server.
    assertTrue(row(list, 0).findViewById(R.id.btn_follow).isSelected());
    assertTrue(Store.get().set("follow:1").contains("2"));

    // The same on another user's page: the follow the server fails leaves it unfollowed.
    Intent page = openFollower();
    View user = AccountTestSupport.shown(Robolectric.buildActivity(MyThemeActivity.class, page).setup().get(), UserInfoFragment.class).getView();
    AppTestSupport.await(() -> "파스텔연구소".equals(text(user, R.id.user_id)));
    whileAnswering("POST", "api.service.example/api/v1/follow/{userUid}/following/{targetIdx}", Reply.status(503, "busy"), () -> {
      // The toast is reset here, inside the block. Otherwise the wait below could match the error
      // toast still left from the unfollow failure.
      ShadowToast.reset();
      user.findViewById(R.id.btn_follow).performClick();
      AppTestSupport.await(() -> AccountTestSupport.string(R.string.error_code).equals(AccountTestSupport.toast()));
    });
    // After the failed follow, the button stays unselected and the follower count stays "0".
    assertFalse(user.findViewById(R.id.btn_follow).isSelected());
    assertEquals("0", text(user, R.id.number_of_follower));
  }

  /** Opens the follower list from the info tab and taps its second row; returns the page it starts. */
  private Intent openFollower() {
    // Opens the follower list, not the following list. Its second row is the follower checked as
    // user 4 elsewhere.
    info.findViewById(R.id.number_of_follower).performClick();
    ActivityController<DefaultFragmentActivity> host = openHosted(FollowListFragment.class);
    RecyclerView list = AccountTestSupport.shown(host.get(), FollowListFragment.class).getView().findViewById(R.id.recyclerview);
    // The tap goes to the row's item layout, not its follow button, so it opens the user's page.
    row(list, 1).findViewById(R.id.layout_follow_list_item).performClick();
    return AppTestSupport.awaitStartedActivity();
  }

  @Test
  public void anotherUsersPageFollowsAndBlocks() {
    Intent page = openFollower();
    assertEquals(MyThemeActivity.class.getName(), page.getComponent().getClassName());
    // The page is started for user 4, the follower in row 1.
    assertEquals("4", page.getStringExtra("userId"));
    ActivityController<MyThemeActivity> other = Robolectric.buildActivity(MyThemeActivity.class, page).setup();
    View user = AccountTestSupport.shown(other.get(), UserInfoFragment.class).getView();
    AppTestSupport.await(() -> "파스텔연구소".equals(text(user, R.id.user_id)));

    // Following from this page raises the shown count from 0 to 1 and adds "4" to user 1's follow
    // set.
    user.findViewById(R.id.btn_follow).performClick();
    AppTestSupport.await(() -> "1".equals(text(user, R.id.number_of_follower)));
    assertTrue(Store.get().set("follow:1").contains("4"));
    // The followed user is told.
    assertTrue(Store.get().record("notifications").stream().anyMatch(n -> Json.num(n, "userId", 0) == 4
        && Json.num(n, "sendId", 0) == 1 && "FOLLOW".equals(Json.str(n, "pushType"))));

    // The profile menu is a `PopupMenu`. The test calls its click listener directly with the block
    // item, as a tap on that item would.
    user.findViewById(R.id.imv_profile_menu).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.userBlock));
    // Confirming the dialog sends the block. The page finishes itself afterwards, which is what
    // the wait observes.
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_dialog_ok).performClick();
    AppTestSupport.await(() -> other.get().isFinishing());
    // The first recorded block must have user 1 as the blocker and user 4 as the target.
    JsonObject block = Store.get().record("blocks").get(0);
    assertEquals(1, Json.num(block, "user", 0));
    assertEquals(4, Json.num(block, "target", 0));
  }

  @Test
  public void anotherUsersThemeIsLikedThenUnliked() {
    ActivityController<MyThemeActivity> other = Robolectric.buildActivity(MyThemeActivity.class, openFollower()).setup();
    UserInfoFragment user = AccountTestSupport.shown(other.get(), UserInfoFragment.class);
    // The theme lists are child fragments of the user page. The wait needs the one whose
    // `userThemeType` argument is "userBackgroundThemes" to have a view before it is read below.
    AppTestSupport.await(() -> user.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
        && "userBackgroundThemes".equals(f.getArguments().getString("userThemeType"))));
    View themes = user.getChildFragmentManager().getFragments().stream()
        .filter(f -> "userBackgroundThemes".equals(f.getArguments().getString("userThemeType"))).findFirst().get().getView();
    // The heart in the first theme row is the only control used, for both the like and the unlike.
    View heart = row(themes.findViewById(com.ogq.phonethemeshop.R.id.recyclerview), 0).findViewById(R.id.heart_btn);

    // The second tap takes the like back.
    int before = Store.get().set("like:by:1").size();
    // The count was taken before the tap, so the test does not depend on how many likes the seed
    // holds. Each tap must move the count by exactly one.
    heart.performClick();
    AppTestSupport.await(() -> Store.get().set("like:by:1").size() == before + 1);
    heart.performClick();
    AppTestSupport.await(() -> Store.get().set("like:by:1").size() == before);
    // After the unlike, the heart must also show as unselected, not only be removed on the server.
    assertFalse(heart.isSelected());
  }

  @Test
  public void anotherUsersPageGoesOnWhenTheUserLeavesBeforeTheReply() {
    Intent page = openFollower();
    // The profile comes after the user has left the page.
    synchronized (Store.get()) {
      // The whole create-to-destroy run happens under the `Store` lock. Any route that locks the
      // `Store` therefore replies only after this first page is destroyed.
      Robolectric.buildActivity(MyThemeActivity.class, page).setup().pause().stop().destroy();
    }
    // A follow whose reply comes after the user has left is kept.
    ActivityController<MyThemeActivity> other = Robolectric.buildActivity(MyThemeActivity.class, page).setup();
    View user = AccountTestSupport.shown(other.get(), UserInfoFragment.class).getView();
    AppTestSupport.await(() -> "파스텔연구소".equals(text(user, R.id.user_id)));
    synchronized (Store.get()) {
      // The click and the destroy both happen under the lock, so the follow reply can only arrive
      // after the page is gone.
      user.findViewById(R.id.btn_follow).performClick();
      other.pause().stop().destroy();
    }
    // The follow is still recorded on the server even though the page was destroyed first.
    AppTestSupport.await(() -> Store.get().set("follow:1").contains("4"));
    // The test idles for 500 ms of wall time, so replies aimed at the destroyed screens run while
    // the test is still going.
    long settled = System.currentTimeMillis() + 500;
    AppTestSupport.await(() -> System.currentTimeMillis() > settled);
  }

  @Test
  public void notificationsListTheAccountsNews() {
    // The notification button on the tab opens the notification list in the hosting activity.
    info.findViewById(R.id.layout_btn_noti).performClick();
    ActivityController<DefaultFragmentActivity> host = openHosted(NotificationListFragment.class);
    RecyclerView list = AccountTestSupport.shown(host.get(), NotificationListFragment.class).getView()
        .findViewById(com.ogq.phonethemeshop.R.id.recyclerview);
    View newest = row(list, 0);
    // Two notifications, the same number the tab's badge showed in the first test.
    assertEquals(2, list.getAdapter().getItemCount());

    // The newest is the like; the follow below opens the follower's page.
    row(list, 1).findViewById(R.id.layout_notification_item).performClick();
    // The follow notification opens the follower's page through the hosting activity. The fragment
    // class is in "clsName" and the user id 4 is in the "bundle" extra.
    Intent page = AppTestSupport.awaitStartedActivity();
    assertEquals(UserInfoFragment.class.getName(), page.getStringExtra("clsName"));
    assertEquals("4", page.getBundleExtra("bundle").getString("userId"));
    // Row 0 is still shown after the tap on row 1.
    assertTrue(newest.isShown());
  }

  @Test
  public void aBlockBeforeTheProfileCameLeavesNoSpinner() {
    info.findViewById(R.id.layout_btn_noti).performClick();
    ActivityController<DefaultFragmentActivity> host = openHosted(NotificationListFragment.class);
    RecyclerView list = AccountTestSupport.shown(host.get(), NotificationListFragment.class).getView()
        .findViewById(com.ogq.phonethemeshop.R.id.recyclerview);
    // Row 1 is the follow notification, whose intent is reused below for the pages that fail.
    row(list, 1).findViewById(R.id.layout_notification_item).performClick();
    Intent page = AppTestSupport.awaitStartedActivity();
    // The follower's profile does not come; the user blocks from the menu all the same.
    whileAnswering("GET", "api.service.example/api/v1/user/{myToken}/{userType}/{searchUserIdx}", Reply.status(503, "busy"), () -> {
      // This clears the toasts so the wait below matches only this profile failure.
      ShadowToast.reset();
      // The page is built while the profile route returns 503. Its error toast shows the failed
      // reply has been handled before the menu is used.
      ActivityController<DefaultFragmentActivity> other = Robolectric.buildActivity(DefaultFragmentActivity.class, page).setup();
      View user = AccountTestSupport.shown(other.get(), UserInfoFragment.class).getView();
      AppTestSupport.await(() -> AccountTestSupport.string(R.string.error_code).equals(AccountTestSupport.toast()));
      user.findViewById(R.id.imv_profile_menu).performClick();
      PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
      shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.userBlock));
      android.app.Dialog ask = ShadowDialog.getLatestDialog();
      ask.findViewById(R.id.tv_custom_dialog_ok).performClick();
      // Confirming the block opens a second dialog, the spinner. After the block call returns,
      // that spinner must not still be showing.
      android.app.Dialog spinner = ShadowDialog.getLatestDialog();
      assertNotEquals(ask, spinner);
      assertFalse(spinner.isShowing());

      // The same failed profile after the user has left the page only tells it.
      ShadowToast.reset();
      // A third page is built and destroyed under the lock, so its failing profile reply arrives
      // after the page is gone.
      synchronized (Store.get()) {
        Robolectric.buildActivity(DefaultFragmentActivity.class, page).setup().pause().stop().destroy();
      }
      // Even for a destroyed page, the failure is still reported with the error toast.
      AppTestSupport.await(() -> AccountTestSupport.string(R.string.error_code).equals(AccountTestSupport.toast()));
    });
  }

  @Test
  public void notificationsThatFailAfterTheUserLeftOnlyTellIt() throws Exception {
    // The reply breaks off; the user has closed the list before it comes.
    whileAnswering("GET", "server.example/api/v1/notification/{userToken}", Reply.json("{\"data\":"), () -> {
      // Under the lock, the list is opened and its host destroyed before the broken reply can
      // arrive. The reply body is cut off partway, so it cannot be parsed.
      synchronized (Store.get()) {
        info.findViewById(R.id.layout_btn_noti).performClick();
        openHosted(NotificationListFragment.class).pause().stop().destroy();
      }
      // The failed reply is still reported with the error toast after the screen is gone.
      AppTestSupport.await(() -> AccountTestSupport.string(R.string.error_code).equals(AccountTestSupport.toast()));
    });
  }

  @Test
  public void pushTopicsAreSavedOnTheServer() {
    // Push topic settings open from the settings screen in the hosting activity.
    openSettings().getView().findViewById(R.id.layout_settings_push_notification).performClick();
    ActivityController<DefaultFragmentActivity> host = openHosted(SettingNotificationFragment.class);
    View topics = AccountTestSupport.shown(host.get(), SettingNotificationFragment.class).getView();
    View like = topics.findViewById(R.id.switch_notify_like);
    View follow = topics.findViewById(R.id.switch_notify_follow);
    // The like switch starts on. The `Store` set for user 1 is then filled directly, so both
    // topics start as subscribed on the server.
    assertTrue(like.isSelected());

    // Each tap sends its own request: the server's state is awaited before the next tap, so none overtakes another.
    Store.get().set("push:1").addAll(java.util.List.of("LIKE", "FOLLOW"));
    // Like off removes LIKE from the server. Follow is then turned off and back on, so the final
    // set must hold FOLLOW but not LIKE.
    like.performClick();
    AppTestSupport.await(() -> !Store.get().set("push:1").contains("LIKE"));
    follow.performClick();
    AppTestSupport.await(() -> !Store.get().set("push:1").contains("FOLLOW"));
    follow.performClick();
    AppTestSupport.await(() -> Store.get().set("push:1").contains("FOLLOW"));
    assertFalse(like.isSelected());
    assertFalse(Store.get().set("push:1").contains("LIKE"));
    // The like choice is also kept in the prefs as false. The cast requires a `Boolean` value
    // under that key.
    assertFalse((Boolean) Pref.load(AccountTestSupport.context(), "pref_key_str_receive_like"));
  }

  @Test
  public void settingsOpenNoticeFaqAndBlockList() {
    SettingsFragment_new settings = openSettings();
    // The version line is "1.0", a space, then the last-update string resource.
    assertEquals("1.0 " + settings.getString(R.string.last_update_version),
        ((TextView) settings.getView().findViewById(R.id.txt_version)).getText().toString());
    settings.getView().findViewById(R.id.layout_settings_cs).performClick();
    // The FAQ start intent is kept here and used later to build `FaqActivity`.
    Intent faqStarted = AppTestSupport.awaitStartedActivity();
    assertEquals(FaqActivity.class.getName(), faqStarted.getComponent().getClassName());
    settings.getView().findViewById(R.id.layout_block_user_setting).performClick();
    // The block list opens `ChatBlockActivity`.
    assertEquals(ChatBlockActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());

    // The notice opens inside the main activity as a browser fragment. Its "URL" argument ends
    // with the notice page path.
    settings.getView().findViewById(R.id.layout_settings_notice).performClick();
    CommonBrowserFragment notice = AccountTestSupport.shown(main.get(), CommonBrowserFragment.class);
    assertTrue(notice.getArguments().getString("URL").endsWith("notice.view?kind=newnotice"));

    // The FAQ page of the support site, for this account.
    ActivityController<FaqActivity> faq = Robolectric.buildActivity(FaqActivity.class, faqStarted).setup();
    // The first FAQ fragment loads the FAQ page and sends the "unique_key" header. Its value is
    // the signed-in account's email.
    WebView page = AccountTestSupport.shown(faq.get(), CsFaqFragment.class).getView().findViewById(R.id.web_view);
    assertEquals("https://cs.support.example/client/AOS/faq", shadowOf(page).getLastLoadedUrl());
    assertEquals("tester@pts.example", shadowOf(page).getLastAdditionalHttpHeaders().get("unique_key"));
  }

  @Test
  public void aLinkOnTheSupportPageIsLoadedOnceWithTheHeaders() {
    // Opens the support activity from the settings screen.
    openSettings().getView().findViewById(R.id.layout_settings_cs).performClick();
    ActivityController<FaqActivity> faq = Robolectric.buildActivity(FaqActivity.class, AppTestSupport.awaitStartedActivity()).setup();
    WebView page = AccountTestSupport.shown(faq.get(), CsFaqFragment.class).getView().findViewById(R.id.web_view);
    // The app loads the link itself, so the WebView is told not to load it a second time.
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://cs.support.example/client/AOS/inquiry"));
    // The link is reloaded by the app with the same "unique_key" header as the first page.
    assertEquals("https://cs.support.example/client/AOS/inquiry", shadowOf(page).getLastLoadedUrl());
    assertEquals("tester@pts.example", shadowOf(page).getLastAdditionalHttpHeaders().get("unique_key"));
  }

  @Test
  public void theSupportPagesComeBackAfterRotation() {
    openSettings().getView().findViewById(R.id.layout_settings_cs).performClick();
    ActivityController<FaqActivity> faq = Robolectric.buildActivity(FaqActivity.class, AppTestSupport.awaitStartedActivity()).setup();
    ((androidx.viewpager.widget.ViewPager) faq.get().findViewById(R.id.pager)).setCurrentItem(2);
    // `recreate` runs a full configuration change, so the pager and its fragments are rebuilt from
    // saved state.
    faq.recreate();
    // The re-created inquiry tab still loads the inquiry page.
    ((androidx.viewpager.widget.ViewPager) faq.get().findViewById(R.id.pager)).setCurrentItem(2);
    // After the rebuild, the shown support fragment is the one on the selected tab, and it loads
    // the inquiry page.
    WebView page = AccountTestSupport.shown(faq.get(), CsFaqFragment.class).getView().findViewById(R.id.web_view);
    assertEquals("https://cs.support.example/client/AOS/inquiry", shadowOf(page).getLastLoadedUrl());
    // A picture picker opened there and backed out of tells that page.
    boolean[] told = {false};
    // Both the file chooser params and the callback's captured value are handled by the page's
    // chrome client. The callback records whether it got null, and the page passes the chooser's
    // pending request on below.
    shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> told[0] = uris == null, null);
    // Cancelling the picker's request with no data must give the page's callback null, which
    // `told[0]` records.
    shadowOf(faq.get()).receiveResult(shadowOf(faq.get()).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);
    assertTrue(told[0]);
  }

  @Test
  public void passwordChangeNeedsTheCurrentOne() {
    openSettings().getView().findViewById(R.id.layout_settings_account).performClick();
    // The password form opens from the account screen, which opens from settings, all inside the
    // main activity.
    AccountTestSupport.shown(main.get(), AccountInfoFragment.class).getView().findViewById(R.id.btn_change_password).performClick();
    View form = AccountTestSupport.shown(main.get(), PasswordChangeFragment.class).getView();

    // A wrong current password with a matching new pair must not change the password.
    AccountTestSupport.type(form, R.id.edt_password, "notmypass1");
    AccountTestSupport.type(form, R.id.new_password, "brandnew123");
    AccountTestSupport.type(form, R.id.new_password_repeat, "brandnew123");
    form.findViewById(R.id.btn_ok).performClick();
    // The description under the current-password field appears, and the server password stays at
    // the seeded "password1".
    AppTestSupport.await(() -> form.findViewById(R.id.txt_prev_password_desc).getVisibility() == View.VISIBLE);
    assertEquals("password1", Store.get().user(1).pw);

    // Only the current password is retyped. The new password fields keep their earlier values for
    // the second try.
    AccountTestSupport.type(form, R.id.edt_password, "password1");
    form.findViewById(R.id.btn_ok).performClick();
    // The success toast and the server's new password both confirm the change.
    AppTestSupport.await(() -> AccountTestSupport.string(R.string.sucess_change_password).equals(AccountTestSupport.toast()));
    assertEquals("brandnew123", Store.get().user(1).pw);
  }

  @Test
  public void passwordChangeGoesOnWhenTheUserLeavesBeforeTheReply() {
    openSettings().getView().findViewById(R.id.layout_settings_account).performClick();
    AccountTestSupport.shown(main.get(), AccountInfoFragment.class).getView().findViewById(R.id.btn_change_password).performClick();
    PasswordChangeFragment change = AccountTestSupport.shown(main.get(), PasswordChangeFragment.class);
    View form = change.getView();

    AccountTestSupport.type(form, R.id.edt_password, "password1");
    AccountTestSupport.type(form, R.id.new_password, "brandnew123");
    AccountTestSupport.type(form, R.id.new_password_repeat, "brandnew123");
    // A slow server: the user closes the app before it answers.
    synchronized (Store.get()) {
      // The click and the activity's destroy both happen under the `Store` lock, so the reply can
      // only come after the main activity is gone.
      form.findViewById(R.id.btn_ok).performClick();
      main.pause().stop().destroy();
    }

    // The server still applies the new password after the screen was destroyed.
    AppTestSupport.await(() -> "brandnew123".equals(Store.get().user(1).pw));
    // The reply reaches the screen that is gone; the app goes on.
    long settled = System.currentTimeMillis() + 500;
    // The test waits 500 ms of wall time, so the late reply reaches the destroyed screen while the
    // test still runs.
    AppTestSupport.await(() -> System.currentTimeMillis() > settled);
  }

  @Test
  public void logoutEndsTheSessionAndShowsTheLoginAgain() {
    openSettings().getView().findViewById(R.id.layout_settings_account).performClick();
    AccountInfoFragment account = AccountTestSupport.shown(main.get(), AccountInfoFragment.class);
    // The account screen shows the same nickname as the tab.
    assertEquals("테마러버", text(account.getView(), R.id.user_id));
    account.getView().findViewById(R.id.btn_logout).performClick();
    // Logout is complete once the `login_account` pref is cleared. The session and the stored user
    // id are checked only after that.
    AppTestSupport.await(() -> Pref.load(AccountTestSupport.context(), "login_account") == null);

    assertFalse(SessionHolder.hasSession());
    assertNull(AccountManager.getUserId(AccountTestSupport.context()));
    // Back returns to the info tab, which now shows the login layout that was hidden while signed
    // in.
    main.get().onBackPressed();
    AppTestSupport.await(() -> info.isShown());
    assertEquals(View.VISIBLE, info.findViewById(R.id.login_layout).getVisibility());
  }

  @Test
  public void logoutGoesOnWhenTheUserLeavesBeforeTheReply() {
    openSettings().getView().findViewById(R.id.layout_settings_account).performClick();
    View account = AccountTestSupport.shown(main.get(), AccountInfoFragment.class).getView();
    // A slow server: the user closes the app before it answers.
    synchronized (Store.get()) {
      // The logout click and the destroy both happen under the `Store` lock, so any reply comes
      // after the app's screen is gone.
      account.findViewById(R.id.btn_logout).performClick();
      main.pause().stop().destroy();
    }

    // Even so, the local login and the stored user id are cleared.
    AppTestSupport.await(() -> Pref.load(AccountTestSupport.context(), "login_account") == null);
    assertNull(AccountManager.getUserId(AccountTestSupport.context()));
  }

  @Test
  public void logoutWithNoLoginTypeSavedStillLogsOut() {
    openSettings().getView().findViewById(R.id.layout_settings_account).performClick();
    View account = AccountTestSupport.shown(main.get(), AccountInfoFragment.class).getView();
    // No login type saved, as after an earlier logout has cleared it.
    Pref.save(AccountTestSupport.context(), "login_type", null);
    // With a null `login_type`, the logout must still clear the local login and the stored user
    // id.
    account.findViewById(R.id.btn_logout).performClick();

    AppTestSupport.await(() -> Pref.load(AccountTestSupport.context(), "login_account") == null);
    assertNull(AccountManager.getUserId(AccountTestSupport.context()));
  }

  @Test
  public void deletingTheAccountClosesItOnTheServer() {
    openSettings().getView().findViewById(R.id.layout_settings_account).performClick();
    AccountTestSupport.shown(main.get(), AccountInfoFragment.class).getView().findViewById(R.id.btn_delete_account).performClick();
    View reasons = AccountTestSupport.shown(main.get(), DeleteAccountFragment.class).getView();
    // Done with no reason chosen shows a toast at once, which is why the check below needs no
    // wait.
    reasons.findViewById(com.ogq.phonethemeshop.R.id.done).performClick();
    assertEquals(AccountTestSupport.string(R.string.delete_account_choose_reason_toast), AccountTestSupport.toast());
    // Selecting the second reason lets Done start the confirmation screen.
    reasons.findViewById(R.id.select_layout2).performClick();
    reasons.findViewById(com.ogq.phonethemeshop.R.id.done).performClick();

    Intent term = AppTestSupport.awaitStartedActivity();
    assertEquals(DeleteAccountTermActivity.class.getName(), term.getComponent().getClassName());
    ActivityController<DeleteAccountTermActivity> confirm = Robolectric.buildActivity(DeleteAccountTermActivity.class, term).setup();
    // The radio must be set before Done. The button in the final dialog then confirms the
    // deletion.
    confirm.get().findViewById(R.id.radio).performClick();
    confirm.get().findViewById(R.id.done).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

    // After deletion the app starts the intro screen. The wait below ensures the server has
    // recorded the withdrawal before it is checked.
    assertEquals(IntroActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
    AppTestSupport.await(() -> !Store.get().record("withdrawals").isEmpty());
    // With a default of -1, a missing `withdrawalIdx` field cannot pass the check.
    assertEquals(2, Json.num(Store.get().record("withdrawals").get(0), "withdrawalIdx", -1));
    // The account is removed on the server, so no user is found by the login email, and the local
    // login is cleared.
    assertNull(Store.get().userByEmail("tester@pts.example"));
    assertNull(Pref.load(AccountTestSupport.context(), "login_account"));
  }
}
